package com.welsalia.base.net.exception

import com.welsalia.base.net.CommonResponse

/**
 * A failed call. For [ErrorKind.SERVER] [response] holds the server's envelope (its code and msg);
 * for the other kinds [cause] holds the original failure.
 */
class RetrofitException(
    val kind: ErrorKind,
    val response: CommonResponse? = null,
    cause: Throwable? = null
) : RuntimeException(response?.msg ?: cause?.message ?: kind.name, cause) {

    /** The server's error code, or null when the server gave none. */
    val code: Int?
        get() = response?.code
}
