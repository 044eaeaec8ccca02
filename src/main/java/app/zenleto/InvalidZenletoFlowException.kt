package app.zenleto

/**
 * A fetched Zenleto flow failed its validation; code tells which check.
 */
class InvalidZenletoFlowException(message: String, val code: Int) : Exception(message)
