package com.alrilor.aibeautycamera;

import com.bumptech.glide.annotation.GlideModule;
import com.welsalia.common.util.AhzyGlideModule;

import api.ApiClient;

/**
 * The app's Glide module: Glide's annotation processor registers it (GeneratedAppGlideModuleImpl),
 * and every image load sends the API host as its Referer.
 */
@GlideModule
public final class AppGlideModuleImpl extends AhzyGlideModule {

    @Override
    public String getBaseUrl() {
        return ApiClient.getBaseUrl();
    }
}
