/*
 * Provides a lifecycle credential provider whose refresh hook returns fixed session credentials
 * instead of fetching new ones. CosUploadManager sets credentials on each request itself.
 */
package com.alrilor.cos

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

/**
 * 此类用于临时密钥的获取
 */
internal class SessionCredentialProvider : BasicLifecycleCredentialProvider() {

    // 临时密钥过期时自动被调用，这里返回空的临时密钥
    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        return SessionQCloudCredentials("", "", "", "")
    }
}
