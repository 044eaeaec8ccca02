package network.errors

import app.fasting.model.NetworkChannel
import okhttp3.Request

/**
 * Reports failed network requests to [errorLogger], if one is set.
 */
object NetworkErrorReporter {
    /**
     * Receives the channel and the details of each reported error.
     */
    @JvmField
    var errorLogger: ((channel: NetworkChannel, details: Map<String, Any?>) -> Unit)? = null

    /**
     * Report a network error.
     * Builds the event details and passes them to the configured logger (if set).
     */
    @JvmStatic
    fun reportNetworkError(
        request: Request,
        error: Throwable? = null,
        errorCode: Int? = null,
        errorMessage: String? = null
    ) {
        // When no logger is set, nothing is built. Null arguments still appear as keys with null
        // values, and exception_type is the error's class string, or null without an error.
        errorLogger?.let { logger ->
            logger(NetworkChannel.NETWORK, mapOf(
                "url" to request.url,
                "method" to request.method,
                "error_code" to errorCode,
                "error_message" to errorMessage,
                "exception_type" to (error?.javaClass?.toString())
            ))
        }
    }
}
