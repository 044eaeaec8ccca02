/*
 * Service command carrying the id of a fasting that was saved.
 */
package app.fasting

internal data class HandleFastingSaved(val savedFastingId: String) : ServiceCommand()
