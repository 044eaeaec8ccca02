/*
 * Holds one purchased feature group with its platform, status, product name and update time.
 */
package app.user2

import app.meal3.FeatureGroup
import app.meal3.UserFlowType
import java.time.LocalDateTime

data class PurchaseFeature(
    val feature: FeatureGroup,
    val platform: UserFlowType?,
    val updatedAt: LocalDateTime,
    val status: String,
    val productName: String
)
