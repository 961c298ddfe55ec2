package api

import com.alrilor.aibeautycamera.data.SignWeekData
import com.alrilor.aibeautycamera.data.UnSignRespData
import com.alrilor.aibeautycamera.data.request.SignRequestData

import zf.a_2
import zf.f_2
import zf.o_2
import zf.s_2
import zf.t_2

interface CheckInApi {
    @o_2("checkin/checkin")
    suspend fun checkIn(@a_2 signRequestData: SignRequestData): Boolean

    @f_2("checkin/unchecked-days")
    suspend fun getUncheckedDays(@t_2("yearMonth") yearMonth: String): UnSignRespData

    /**
     * userId is a path segment; the result list may contain null entries that callers must handle.
     */
    @f_2("checkin/weekly/{userId}")
    suspend fun getWeeklyCheckIns(
        @s_2("userId") userId: String,
        @t_2("dateArray") dateArray: Array<String>
    ): List<SignWeekData?>
}
