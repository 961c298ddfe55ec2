package com.welsalia.base.net.exception

/** What went wrong with a call: no answer, an answer that could not be read, or an error the server reported. */
enum class ErrorKind {
    NETWORK,
    DATA_PARSE,
    SERVER
}
