package api

import com.alrilor.aibeautycamera.data.AiDanceCreateRespData
import com.alrilor.aibeautycamera.data.AiDanceListData
import com.alrilor.aibeautycamera.data.AiPhotoRespData
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.data.CosInfoData
import com.alrilor.aibeautycamera.data.CreateResultData
import com.alrilor.aibeautycamera.data.HomeAiModuleData
import com.alrilor.aibeautycamera.data.HomeTabConfigData
import com.alrilor.aibeautycamera.data.SearchHotWordsData
import com.alrilor.aibeautycamera.data.SearchTagData
import com.alrilor.aibeautycamera.data.TempTryData
import com.alrilor.aibeautycamera.data.request.AiCreateRequestData
import com.alrilor.aibeautycamera.data.request.CreateWatchRewardRequestData
import com.alrilor.aibeautycamera.data.response.ResultContentData

import zf.a_2
import zf.b
import zf.f_2
import zf.o_2
import zf.s_2
import zf.t_2

/**
 * Most list calls return nullable lists, so callers must treat null like an empty list; paged
 * calls default size to 20.
 */
interface AiApi {
    // 获取模板详情
    @f_2("ai/home/templates/{id}")
    suspend fun getTemplateById(@s_2("id") id:String, @t_2("capabilityType") capabilityType:String): AiTempData?

    // 首页功能列表
    @f_2("ai/home/list/v2/{tabId}")
    suspend fun getHomeModules(@s_2("tabId")tabId: String): List<HomeAiModuleData>?

    @f_2("ai/home/hotWords")
    suspend fun getHotWords(): List<SearchHotWordsData>?

    @f_2("ai/home/tags")
    suspend fun getSearchTags(): List<SearchTagData>?

    @o_2("ai/task/submit")
    suspend fun submitAiTask(@a_2 data:AiCreateRequestData):AiDanceCreateRespData

    /**
     * The response is typed Any, so nothing specific can be read from it without a cast.
     */
    @o_2("ai/task/incentive-videos")
    suspend fun submitWatchReward(@a_2 data:CreateWatchRewardRequestData): Any

    /**
     * 查询列表
     */
    @f_2("ai/task/list")
    suspend fun getTaskList(
        @t_2("userId") userId: String,
        @t_2("page") page: Int,
        @t_2("size") size: Int = 20
    ): ResultContentData<CreateResultData>

    /**
     * userId goes into the path; the result is nullable, so null must be told apart from false.
     */
    @b("ai/task/user-logout/{userId}")
    suspend fun logoutUser(@s_2("userId") userId: String): Boolean?

    @f_2("ai/home/templates/trial-configs")
    suspend fun getTrialConfigs(): List<TempTryData>?

    @f_2("upload/cos/sts")
    suspend fun getCosCredentials(): CosInfoData?

    @f_2("ai/home/templates/random-two")
    suspend fun getRandomTemplates(): List<AiTempData>?

    @f_2("ai/img/portrait/list")
    suspend fun getAiPhotoList(
        @t_2("page") page: Int,
        @t_2("size") size: Int=20
    ): AiPhotoRespData

    /**
     * The keyword is passed unchanged; no matches may arrive as null rather than an empty list.
     */
    @f_2("ai/home/search")
    suspend fun searchTemplates(@t_2("keyword") keyword: String): List<AiTempData>?

    @f_2("ai-camera/channels/list")
    suspend fun getChannelList(): List<HomeTabConfigData>?

    @f_2("ai/video/dance/list")
    suspend fun getAiDanceList(@t_2("page") page: Int, @t_2("size") size: Int = 20, @t_2("name") name: String=""): AiDanceListData

    // 热舞
    @f_2("video/hot_dance/list")
    suspend fun getAiDanceHotList(@t_2("page") page: Int, @t_2("size") size: Int = 20): AiDanceListData
}
