/*
 * Holds one mutable File reference, null until a caller assigns it.
 */
package com.alrilor.aibeautycamera.utils

import java.io.File

class TempFileHolder(
    var file: File? = null
)
