package com.welsalia.common.api

import android.content.Context
import com.google.gson.Gson

/** The app config from the user centre (switches and ad units), kept from the last fetch so it is known at start-up. */
internal object RemoteConfig {
    private const val PREFS = "ahzy_config"
    private const val KEY = "config"
    private val gson = Gson()

    @Volatile
    var config: AppConfig? = null
        private set

    fun restore(context: Context) {
        if (config == null) {
            config = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)
                ?.let { runCatching { gson.fromJson(it, AppConfig::class.java) }.getOrNull() }
        }
    }

    suspend fun refresh(context: Context, api: AhzyApi) {
        val fresh = api.appConfig()
        config = fresh
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, gson.toJson(fresh)).apply()
    }
}
