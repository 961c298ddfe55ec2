/*
 * Runs SimpleHttpUtil's request builders end to end against the stub server. base reads the
 * server's URL on each access. Each request runs inside runBlocking and gives back a Kotlin
 * Result, which the tests unwrap or inspect for its failure. The storage/ path works as a
 * write-then-read store: a POST saves its body under a key and a GET returns it, so the tests can
 * see exactly what was sent.
 */
package com.welsalia.common.util

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import testsupport.AppTest
import testsupport.Backend

class SimpleHttpUtilTest : AppTest() {

    private val base get() = Backend.server.baseUrl

    // GET with query params and headers, parsed into the caller's type
    @Test
    fun getReadsTheAnswer() {
        val answer = runBlocking {
            SimpleHttpUtil.newGetRequest(base + "ai/home/templates/p1").addParam("capabilityType", "one_img_to_one_img")
                .addHeader("token", "none").execute<Map<*, *>>()
        }.getOrThrow()
        // The untyped Map holds JSON numbers as Double, so a code of 0 compares as 0.0.
        assertEquals(0.0, answer["code"])
        assertEquals("法式复古", (answer["data"] as Map<*, *>)["name"])
    }

    // form POST sends the params form-encoded; JSON POST keeps value types
    @Test
    fun formAndJsonPostsSendTheirParams() {
        // System.nanoTime makes the key unique, so a body stored by an earlier run can't pass the
        // check.
        val formKey = "simple-http/form-${System.nanoTime()}.txt"
        val stored = runBlocking {
            SimpleHttpUtil.newPostRequest(base + "storage/" + formKey).addParam("name", "a b").addParam("count", 2)
                .execute<Map<*, *>>()
        }.getOrThrow()
        assertEquals(0.0, stored["code"])
        // The stored body is URL-decoded before comparison, so the space in "a b" and the number 2
        // show as plain text.
        assertEquals("name=a b&count=2", java.net.URLDecoder.decode(Backend.get("storage/$formKey"), "UTF-8"))

        val jsonKey = "simple-http/json-${System.nanoTime()}.json"
        runBlocking {
            SimpleHttpUtil.newJsonPostRequest(base + "storage/" + jsonKey).addParam("name", "a b").addParam("count", 2)
                .addParam("vip", true).execute<Map<*, *>>()
        }.getOrThrow()
        val readBack = runBlocking { SimpleHttpUtil.newGetRequest(base + "storage/" + jsonKey).execute<Map<*, *>>() }.getOrThrow()
        assertEquals(mapOf("name" to "a b", "count" to 2.0, "vip" to true), readBack)
    }

    // an HTTP error, an unreadable body and an unreachable host come back as Result.failure
    @Test
    fun failuresComeBackAsResultFailure() = runBlocking {
        val missing = SimpleHttpUtil.newGetRequest(base + "storage/simple-http/missing.json").execute<Map<*, *>>()
        assertEquals(404, (missing.exceptionOrNull() as HttpException).code())

        val notJson = SimpleHttpUtil.newGetRequest(base + "media/img/ffb74d-photo-1.png").execute<Map<*, *>>()
        assertTrue(notJson.isFailure)

        // Binding port 0 takes a free loopback port; use closes the socket, so that port has no
        // listener and the request can't connect.
        val closed = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        val unreachable = SimpleHttpUtil.newGetRequest("http://127.0.0.1:$closed/").execute<Map<*, *>>()
        assertTrue(unreachable.exceptionOrNull() is java.io.IOException)
    }
}
