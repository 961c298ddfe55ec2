/*
 * Sends raw OkHttp requests through ApiClient's shared client, so the app's interceptors run on
 * them. Each test compares the request the response reports with the one built. call closes each
 * response and returns that final request with the body text.
 */
package interceptors

import api.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import testsupport.AppTest
import testsupport.Backend

class InterceptorsTest : AppTest() {

    private fun call(request: Request): Pair<Request, String> =
        ApiClient.okHttpClient.newCall(request).execute().use { it.request to it.body!!.string() }

    // HeaderInterceptor: the request reaches the server as built (method, header, body)
    @Test
    fun headerInterceptorSendsTheRequestUnchanged() {
        val key = "interceptor-${System.nanoTime()}.txt"
        val (sent, _) = call(
            Request.Builder().url(ApiClient.baseUrl + "storage/" + key).header("X-Probe", "1")
                .post("body as built".toRequestBody("text/plain".toMediaType())).build()
        )
        assertEquals("POST", sent.method)
        assertEquals("1", sent.header("X-Probe"))
        assertEquals("body as built", Backend.get("storage/$key"))
    }

    // BaseUrlReplaceInterceptor: the header's base URL replaces the client's; without the header the URL stays
    @Test
    fun baseUrlIsReplacedOnlyWhenTheHeaderIsSet() {
        val url = ApiClient.baseUrl + "ai-camera/channels/list"
        val (plain, plainBody) = call(Request.Builder().url(url).build())
        assertEquals(url, plain.url.toString())

        val otherBase = ApiClient.baseUrl.replace("localhost", "127.0.0.1")
        val (replaced, body) = call(
            Request.Builder().url(url).header(BaseUrlReplaceInterceptor.BASE_URL_HEADER, otherBase).build()
        )
        assertEquals(otherBase + "ai-camera/channels/list", replaced.url.toString())
        assertEquals(plainBody, body)
    }
}
