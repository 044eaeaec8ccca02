/*
 * One drink as a single millilitre volume with its family, type and creation time.
 */
package hydration.model

import hydration2.HydrationCategory
import hydration2.HydrationSubtype
import java.time.LocalDateTime

data class HydrationEntry(
    val id: String,
    val volumeMl: Float,
    val category: HydrationCategory,
    val subType: HydrationSubtype,
    val createdAt: LocalDateTime,
)
