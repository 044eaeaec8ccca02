/*
 * Holds two optional timestamps: the agreement time and the legal time.
 */
package app.legal

import java.time.LocalDateTime

data class LegalAgreement(
    val agreementDateTime: LocalDateTime?,
    val legalDateTime: LocalDateTime?,
)
