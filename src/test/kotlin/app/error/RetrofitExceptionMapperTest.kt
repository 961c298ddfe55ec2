/*
 * Makes a real AiApi call through ApiClient under AppTest and inspects the exception that escapes
 * the suspend call.
 */
package app.error

import api.AiApi
import api.ApiClient
import com.welsalia.base.net.exception.ErrorKind
import com.welsalia.base.net.exception.RetrofitException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import testsupport.AppTest

class RetrofitExceptionMapperTest : AppTest() {

    // an error answer of the server becomes RetrofitException(SERVER) with the server's code and message
    @Test
    fun aServerErrorBecomesAServerException() {
        val api = ApiClient.create(AiApi::class.java)
        val error = assertThrows(RetrofitException::class.java) {
            // runBlocking lets the suspend call run inside assertThrows. An unknown template id is
            // expected to bring a 404 from the server.
            runBlocking { api.getTemplateById("no-such-template", "one_img_to_one_img") }
        }
        assertEquals(ErrorKind.SERVER, error.kind)
        assertEquals(404, error.code)
        // The server's text must be in both the parsed response body and the exception message.
        assertEquals("模板不存在", error.response!!.msg)
        assertEquals("模板不存在", error.message)
    }
}
