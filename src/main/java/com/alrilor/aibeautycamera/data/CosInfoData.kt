package com.alrilor.aibeautycamera.data

// 临时密钥信息
data class CosInfoData (
    var credentials: CosCredentialsData? = null,
    var requestId: String = "",
    var expiration: String = "",
    var bucketName: String = "",
    var cosPath: String = "",
    var startTime: Long = 0,
    var expiredTime: Long = 0
)
