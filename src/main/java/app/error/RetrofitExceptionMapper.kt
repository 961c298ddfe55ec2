/*
 * Wraps failures in a RetrofitException tagged with an ErrorKind, so callers can tell network,
 * data-parse and server errors apart.
 */
package app.error

import com.welsalia.base.net.CommonResponse
import com.welsalia.base.net.exception.ErrorKind
import com.welsalia.base.net.exception.RetrofitException

/**
 * 将异常或服务端响应包装为 RetrofitException
 */
object RetrofitExceptionMapper {

    fun toNetworkException(runtimeException: RuntimeException): RetrofitException {
        return RetrofitException(ErrorKind.NETWORK, cause = runtimeException)
    }

    fun toDataParseException(runtimeException: RuntimeException): RetrofitException {
        return RetrofitException(ErrorKind.DATA_PARSE, cause = runtimeException)
    }

    /**
     * Server errors carry the response itself rather than a wrapped cause.
     */
    fun toServerException(commonResponse: CommonResponse): RetrofitException {
        return RetrofitException(ErrorKind.SERVER, commonResponse)
    }
}
