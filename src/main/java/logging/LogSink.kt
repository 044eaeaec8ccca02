package logging

/**
 * Where [codec.BinaryCodec] hands the throwables reported to it: [handler] receives each one.
 */
class LogSink(val enabled: Boolean, val handler: (Throwable) -> Unit, val mode: Int)
