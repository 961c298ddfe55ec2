/*
 * Retrofit service interface that declares the app's AI endpoints as suspend functions: template
 * lookup and search, home modules and channels, hot words and tags, task submission and paging,
 * trial configs, upload credentials, portrait photos and dance lists. Retrofit builds the
 * implementation from these annotations, and callers invoke each method from a coroutine, each
 * call making one HTTP request. Paged methods take a page number and default size to 20 when the
 * caller omits it. Calls are independent, with no shared state or required order between them.
 */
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

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path here is relative, so it is resolved against the base URL of the Retrofit instance
 * that creates this interface.
 */
interface AiApi {
    // 获取模板详情
    @GET("ai/home/templates/{id}")
    suspend fun getTemplateById(@Path("id") id:String, @Query("capabilityType") capabilityType:String): AiTempData?

    // 首页功能列表
    @GET("ai/home/list/v2/{tabId}")
    suspend fun getHomeModules(@Path("tabId")tabId: String): List<HomeAiModuleData>?

    @GET("ai/home/hotWords")
    suspend fun getHotWords(): List<SearchHotWordsData>?

    @GET("ai/home/tags")
    suspend fun getSearchTags(): List<SearchTagData>?

    @POST("ai/task/submit")
    suspend fun submitAiTask(@Body data:AiCreateRequestData):AiDanceCreateRespData

    /**
     * The result is typed as Any, so the converter decides its runtime shape and callers cannot
     * rely on a particular structure.
     */
    @POST("ai/task/incentive-videos")
    suspend fun submitWatchReward(@Body data:CreateWatchRewardRequestData): Any

    /**
     * 查询列表
     */
    @GET("ai/task/list")
    suspend fun getTaskList(
        @Query("userId") userId: String,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): ResultContentData<CreateResultData>

    /**
     * Sends an HTTP DELETE with the user id placed in the path, and returns a nullable Boolean.
     */
    @DELETE("ai/task/user-logout/{userId}")
    suspend fun logoutUser(@Path("userId") userId: String): Boolean?

    @GET("ai/home/templates/trial-configs")
    suspend fun getTrialConfigs(): List<TempTryData>?

    @GET("upload/cos/sts")
    suspend fun getCosCredentials(): CosInfoData?

    @GET("ai/home/templates/random-two")
    suspend fun getRandomTemplates(): List<AiTempData>?

    @GET("ai/img/portrait/list")
    suspend fun getAiPhotoList(
        @Query("page") page: Int,
        @Query("size") size: Int=20
    ): AiPhotoRespData

    /**
     * Retrofit URL-encodes the keyword as a query parameter; the default name of "" in
     * getAiDanceList below is still sent as an empty name parameter, because Retrofit only omits
     * null query values.
     */
    @GET("ai/home/search")
    suspend fun searchTemplates(@Query("keyword") keyword: String): List<AiTempData>?

    @GET("ai-camera/channels/list")
    suspend fun getChannelList(): List<HomeTabConfigData>?

    @GET("ai/video/dance/list")
    suspend fun getAiDanceList(@Query("page") page: Int, @Query("size") size: Int = 20, @Query("name") name: String=""): AiDanceListData

    // 热舞
    @GET("video/hot_dance/list")
    suspend fun getAiDanceHotList(@Query("page") page: Int, @Query("size") size: Int = 20): AiDanceListData
}
