/*
 * OkHttp interceptor that lets a single request swap its base URL. When the REPLACE-BASE-URL
 * header is present and non-empty, every occurrence of baseUrl in the request URL is replaced by
 * the header's value.
 */
package interceptors

import log.LogManager

import okhttp3.Interceptor
import okhttp3.Response

@Deprecated("recommend using @Url")
class BaseUrlReplaceInterceptor(val baseUrl: String) : Interceptor {
    companion object {
        const val BASE_URL_HEADER = "REPLACE-BASE-URL"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val specifyBaseUrl = request.header(BASE_URL_HEADER)
        LogManager.log("intercept, request: $request")
        if (specifyBaseUrl.isNullOrEmpty()) {
            return chain.proceed(request)
        } else {
            val newUrl = request.url.toString().replace(baseUrl, specifyBaseUrl, false)
            val newReq = request.newBuilder().url(newUrl).build()
            return chain.proceed(newReq)
        }
    }
}
