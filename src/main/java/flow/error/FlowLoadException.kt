package flow.error

/**
 * A zenleto flow could not be fetched; the cause is the network or parse failure.
 */
class FlowLoadException(cause: Throwable) : Exception(cause)
