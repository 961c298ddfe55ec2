/*
 * Retrofit service interface for the points account, with one call for a paged points-flow history
 * and one for the point configurations.
 */
package api

import com.alrilor.aibeautycamera.data.PointConfigData
import com.alrilor.aibeautycamera.data.PointsRecordData
import com.alrilor.aibeautycamera.data.response.ResultContentData

import retrofit2.http.GET
import retrofit2.http.Query

interface PointsApi {
    /**
     * The page and pageSize values are passed straight through, with no defaults.
     */
    @GET("user-centre/app/account-point/flow/page")
    suspend fun getPointsFlow(
        @Query("pointCondition") pointCondition: Boolean,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ResultContentData<PointsRecordData>

    @GET("pay-centre/app/goods-point/group-test/type/not")
    suspend fun getPointConfigs(): List<PointConfigData>
}
