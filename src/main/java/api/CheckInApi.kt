/*
 * Retrofit service interface for daily check-in: posting a check-in, reading the unchecked days of
 * a month, and fetching a user's weekly records.
 */
package api

import com.alrilor.aibeautycamera.data.SignWeekData
import com.alrilor.aibeautycamera.data.UnSignRespData
import com.alrilor.aibeautycamera.data.request.SignRequestData

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CheckInApi {
    @POST("checkin/checkin")
    suspend fun checkIn(@Body signRequestData: SignRequestData): Boolean

    @GET("checkin/unchecked-days")
    suspend fun getUncheckedDays(@Query("yearMonth") yearMonth: String): UnSignRespData

    /**
     * For the Array query parameter, Retrofit repeats the dateArray key once per element in the
     * URL.
     */
    @GET("checkin/weekly/{userId}")
    suspend fun getWeeklyCheckIns(
        @Path("userId") userId: String,
        @Query("dateArray") dateArray: Array<String>
    ): List<SignWeekData?>
}
