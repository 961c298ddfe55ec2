/*
 * Sets up Glide so that network images for GlideUrl models are loaded through an OkHttp client.
 * Its interceptor adds a Referer header, taken from getBaseUrl, to each request. Subclasses can
 * override getBaseUrl to supply their own value.
 */
package com.welsalia.common.util

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import java.io.InputStream
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

abstract class AhzyGlideModule : AppGlideModule() {

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        // 图片请求统一带上 Referer 请求头
        val interceptor = object : Interceptor {
            // getBaseUrl is called inside intercept, so an override is read on each image request
            // rather than once at registration.
            override fun intercept(chain: Interceptor.Chain): Response {
                val newRequestBuilder = chain.request().newBuilder().apply {
                    // addHeader appends rather than replaces, so a Referer already on the request
                    // is kept alongside this one.
                    addHeader("Referer", getBaseUrl())
                }

                return chain.proceed(newRequestBuilder.build())
            }

        }

        // registry.replace drops Glide's default GlideUrl-to-InputStream loaders, so such loads go
        // only through this client and its interceptor.
        val okHttpClient = OkHttpClient.Builder().addInterceptor(interceptor).build()

        // 使用 OkHttp 加载网络图片
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
    }

    /**
     * This is the default when a subclass does not override.
     */
    open fun getBaseUrl(): String {
        return "http://app-api.example"
    }

}
