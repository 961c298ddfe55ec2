package com.alrilor.aibeautycamera.data

// 临时密钥
data class CosCredentialsData (
    var tmpSecretId: String = "",
    var tmpSecretKey: String = "",
    var sessionToken: String = ""
)
