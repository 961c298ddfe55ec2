/*
 * OkHttp interceptor that rebuilds each outgoing request through buildRequest before passing it
 * down the chain; buildRequest returns the copied request as built.
 */
package interceptors

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(val netParams: Map<String, Any>) : Interceptor {

    fun buildRequest(builder: Request.Builder): Request {
        return builder.build()
    }

    @Throws(IOException::class)
    fun applyHeaders(request: Request): Request {
        val builder = request.newBuilder()
        try {
            return buildRequest(builder)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure is rethrown as IOException, which intercept declares and OkHttp reports
            // to the caller as a failed call.
            throw IOException("make header fail-->" + e.message)
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(applyHeaders(chain.request()))
    }
}
