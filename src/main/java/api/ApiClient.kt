package api

import com.google.gson.Gson
import com.welsalia.base.net.EnvelopeConverterFactory
import com.welsalia.customerservice.model.ChatInfo
import interceptors.BaseUrlReplaceInterceptor
import interceptors.HeaderInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

/**
 * The Retrofit client every API of the app and the framework goes through.
 *
 * The base URL is the setting `app.api.base.url` (a Java system property), default [DEFAULT_BASE_URL].
 * Each request carries the signed-in user's token in the [TOKEN_HEADER] header, read through
 * [tokenProvider] when the request is made. Answers are `{code, msg, data}` envelopes that
 * [EnvelopeConverterFactory] unwraps.
 *
 * Services: `ApiClient.create(AiApi::class.java)` (or `ApiClient.retrofit.create(...)`).
 */
class ApiClient {

    fun getCustomerServiceApi(): CustomerServiceApi = create(CustomerServiceApi::class.java)

    companion object {
        const val BASE_URL_PROPERTY = "app.api.base.url"
        const val DEFAULT_BASE_URL = "http://localhost:8088/"
        const val TOKEN_HEADER = "token"

        /** Returns the signed-in user's token, or null when nobody is signed in. Set by AhzyLib. */
        @JvmStatic
        @Volatile
        var tokenProvider: () -> String? = { null }

        @JvmStatic
        val baseUrl: String by lazy {
            val url = System.getProperty(BASE_URL_PROPERTY).orEmpty().ifBlank { DEFAULT_BASE_URL }
            if (url.endsWith("/")) url else "$url/"
        }

        @JvmStatic
        val gson: Gson by lazy { Gson() }

        @JvmStatic
        val okHttpClient: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(TokenInterceptor)
                .addInterceptor(HeaderInterceptor(emptyMap()))
                .addInterceptor(BaseUrlReplaceInterceptor(baseUrl))
                .build()
        }

        @JvmStatic
        val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(EnvelopeConverterFactory(gson, GsonConverterFactory.create(gson)))
                .build()
        }

        @JvmStatic
        fun <T> create(service: Class<T>): T = retrofit.create(service)
    }

    /** Adds the [TOKEN_HEADER] header when a user is signed in and the request does not set one itself. */
    private object TokenInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            val token = tokenProvider()
            if (token.isNullOrEmpty() || request.header(TOKEN_HEADER) != null) {
                return chain.proceed(request)
            }
            return chain.proceed(request.newBuilder().header(TOKEN_HEADER, token).build())
        }
    }
}

/** The customer-service account the chat is opened with. */
interface CustomerServiceApi {
    /** Returns the IM user id of the customer-service agent for [chatInfo], or null when none is free. */
    @POST("customer-service/service-id")
    suspend fun getServiceId(@Body chatInfo: ChatInfo): String?
}
