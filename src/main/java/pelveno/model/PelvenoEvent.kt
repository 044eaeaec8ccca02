package pelveno.model

/** An event on its way to Pelveno; a [pelveno.PelvenoListener] may replace it before it is sent. */
data class PelvenoEvent(
    val name: String,
    val attributes: Map<String, String?>?,
    val externalCustomerId: String?,
    val sendAttr: Boolean,
)
