/*
 * A generic holder that wraps a mutable list of content items.
 */
package com.alrilor.aibeautycamera.data.response

data class ResultContentData<T>(var content: MutableList<T> = arrayListOf())
