/*
 * Holds one fasting record, with its dates, feeling and plan as strings.
 */
package app.fasting.remote

data class RemoteFasting(
    val id: String,
    val startDate: String,
    val finishDate: String,
    val finishFeeling: String?,
    val plan: String,
)
