package com.alrilor.aibeautycamera.data.event

/**
 * 创建结果页需要刷新
 */
class CreateResultRefreshEvent
