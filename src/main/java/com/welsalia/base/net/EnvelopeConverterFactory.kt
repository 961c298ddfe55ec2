/*
 * Turns each Retrofit response body into the payload its call declares, after checking the
 * envelope; request bodies are left to another factory. convert reads the whole body as a JSON
 * object, takes code and msg, throws on a non-success code, and only then maps data to the target
 * type.
 */
package com.welsalia.base.net

import app.error.RetrofitExceptionMapper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads the `{code, msg, data}` envelope around every answer and hands the caller `data` as the
 * declared return type. A code other than [CommonResponse.SUCCESS_CODE] becomes
 * `RetrofitException(ErrorKind.SERVER, response)`; an answer that is not such an envelope becomes
 * `RetrofitException(ErrorKind.DATA_PARSE, cause = …)`, both made by [RetrofitExceptionMapper].
 * Request bodies go through [delegate].
 */
class EnvelopeConverterFactory(
    private val gson: Gson,
    private val delegate: Converter.Factory
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // No type is declined, so converter factories registered after this one never see a
        // response body.
        return EnvelopeConverter<Any?>(gson, type)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    private class EnvelopeConverter<T>(
        private val gson: Gson,
        private val type: Type
    ) : Converter<ResponseBody, T> {

        override fun convert(value: ResponseBody): T? {
            val envelope: JsonObject
            val code: Int
            val msg: String?
            try {
                // use closes the body even when parsing throws; an empty body makes fromJson
                // return null, which is treated as an empty answer.
                envelope = value.use { gson.fromJson(it.charStream(), JsonObject::class.java) }
                    ?: throw JsonParseException("empty answer")
                val codeElement = envelope.get("code") ?: throw JsonParseException("answer has no code")
                // asInt throws on a non-numeric code such as "abc"; the catch below turns that
                // into a parse error.
                code = codeElement.asInt
                msg = envelope.get("msg")?.takeUnless { it.isJsonNull }?.asString
            } catch (e: RuntimeException) {
                throw RetrofitExceptionMapper.toDataParseException(e)
            }
            // A missing data field is read like "data": null.
            val data: JsonElement = envelope.get("data") ?: JsonNull.INSTANCE
            if (code != CommonResponse.SUCCESS_CODE) {
                // data becomes plain maps, lists and primitives here, so the exception carries
                // whatever the server sent.
                throw RetrofitExceptionMapper.toServerException(CommonResponse(code, msg, gson.fromJson(data, Any::class.java)))
            }
            if (type == CommonResponse::class.java) {
                @Suppress("UNCHECKED_CAST")
                return CommonResponse(code, msg, gson.fromJson(data, Any::class.java)) as T
            }
            // A shape mismatch, e.g. a string where an object is expected, also becomes a parse
            // error.
            return try {
                @Suppress("UNCHECKED_CAST")
                gson.getAdapter(TypeToken.get(type)).fromJsonTree(data) as T?
            } catch (e: RuntimeException) {
                throw RetrofitExceptionMapper.toDataParseException(e)
            }
        }
    }
}
