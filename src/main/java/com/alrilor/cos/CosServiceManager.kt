/*
 * Keeps one CosXmlService per region in a map, built on first request from an HTTPS, debuggable
 * config with 10 s connect and 30 s socket timeouts. removeService drops the entry so the next
 * request builds a new service.
 */
package com.alrilor.cos

import android.content.Context

import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig

object CosServiceManager {

    private val serviceCache: MutableMap<String, CosXmlService> = mutableMapOf()

    private fun createService(context: Context, config: CosXmlServiceConfig) =
        CosXmlService(context, config)

    /**
     * A cached region returns its service, so the context passed later is ignored.
     */
    fun getService(context: Context, region: String) =
        serviceCache[region] ?: createService(context, createConfig(region)).also {
            serviceCache[region] = it
        }

    fun removeService(region: String) {
        serviceCache.remove(region)
    }

    private fun createConfig(region: String) = CosXmlServiceConfig.Builder().setRegion(region)
        .setDebuggable(true).isHttps(true).setConnectionTimeout(10 * 1000).setSocketTimeout(30 * 1000)
        .builder()
}
