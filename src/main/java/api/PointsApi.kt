package api

import com.alrilor.aibeautycamera.data.PointConfigData
import com.alrilor.aibeautycamera.data.PointsRecordData
import com.alrilor.aibeautycamera.data.response.ResultContentData

import zf.f_2
import zf.t_2

interface PointsApi {
    /**
     * Unlike size in the other paged calls, pageSize has no default and must always be given.
     */
    @f_2("user-centre/app/account-point/flow/page")
    suspend fun getPointsFlow(
        @t_2("pointCondition") pointCondition: Boolean,
        @t_2("page") page: Int,
        @t_2("pageSize") pageSize: Int
    ): ResultContentData<PointsRecordData>

    @f_2("pay-centre/app/goods-point/group-test/type/not")
    suspend fun getPointConfigs(): List<PointConfigData>
}
