/*
 * Holds a legal popup's URL, consent type and update time, three string lists and two optional
 * flags.
 */
package app.legal

import java.time.LocalDateTime

data class LegalPopupConfig(
    val updatedAt: LocalDateTime?,
    val consentType: ConsentType?,
    val url: String,
    val createdOn: List<String>,
    val clientPlatform: List<String>,
    val paymentPlatform: List<String>,
    val isPaid: Boolean?,
    val isTargetNull: Boolean?,
)
