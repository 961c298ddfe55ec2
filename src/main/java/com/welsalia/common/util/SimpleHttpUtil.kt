/*
 * Runs ad hoc HTTP requests through a SimpleHttpApi and a Moshi instance taken from Koin, and
 * returns the parsed body as a Result. Callers pick a factory, chain addHeader and addParam, then
 * call the suspend execute with the target type. Transport errors, a non-2xx status, a null body
 * and parse errors all come back as Result.failure.
 */
package com.welsalia.common.util

import api.SimpleHttpApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

/**
 * 通用的网络请求工具
 */
object SimpleHttpUtil {

    fun newGetRequest(url: String) = SimpleRequest(url, SimpleRequestMethod.Get)

    fun newPostRequest(url: String) = SimpleRequest(url, SimpleRequestMethod.Post)

    /**
     * jsonBody is read only for Post requests.
     */
    fun newJsonPostRequest(url: String) = SimpleRequest(url, SimpleRequestMethod.Post, true)

    class SimpleRequest(
        val url: String,
        val method: SimpleRequestMethod,
        val jsonBody: Boolean = false
    ) {
        var headers: MutableMap<String, String> = mutableMapOf()

        var params: MutableMap<String, Any> = mutableMapOf()

        // apply returns this request, so calls can be chained, and a repeated key overwrites the
        // earlier value.
        fun addHeader(key: String, value: String) = apply {
            headers[key] = value
        }


        fun addParam(key: String, value: Any) = apply {
            params[key] = value
        }


        // It is inline with a reified T so that T::class.java can be passed to Moshi, which drops
        // any generic arguments of T.
        suspend inline fun <reified T : Any> execute(): Result<T> {
            val moshi = KoinJavaComponent.get<Moshi>(Moshi::class.java)

            val response = try {
                val api = KoinJavaComponent.get<SimpleHttpApi>(SimpleHttpApi::class.java)

                val response = if (method == SimpleRequestMethod.Get) {
                    api.get(
                        url,
                        params.mapValues { it.value.toString() },
                        headers
                    )
                } else {
                    if (jsonBody) {
                        // For example, params {page=1} becomes the body {"page":1}, keeping the
                        // value's JSON type, unlike the toString used for Get and form Post.
                        val requestBody = moshi.adapter<Map<String, Any>>(
                            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
                        ).toJson(params).toRequestBody("application/json".toMediaTypeOrNull())

                        api.postJson(
                            url,
                            requestBody,
                            headers
                        )

                    } else {
                        api.post(
                            url,
                            params.mapValues { it.value.toString() },
                            headers
                        )
                    }
                }

                // A non-2xx status becomes an HttpException, so the catch below returns it as a
                // failure.
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }

                response

            } catch (throwable: Throwable) {
                return Result.failure(throwable)
            }

            val httpCode = response.code()
            val httpMessage = response.message()

            // 获取 responseBody
            val responseBody = try {
                // use closes the body after reading it, and a null body is reported with the
                // status code and message.
                val bodyStr = response.body()?.use {
                    it.string()
                } ?: throw Throwable("httpCode: $httpCode, httpMessage: $httpMessage, response body is null")

                bodyStr

            } catch (throwable: Throwable) {
                return Result.failure(throwable)
            }

            // 解析数据
            return try {
                // The !! turns a JSON null literal into a NullPointerException, which is returned
                // as a failure below.
                Result.success(
                    moshi.adapter(
                        T::class.java
                    ).fromJson(responseBody)!!
                )

            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }
        }
    }

    enum class SimpleRequestMethod {
        Get, Post
    }

}
