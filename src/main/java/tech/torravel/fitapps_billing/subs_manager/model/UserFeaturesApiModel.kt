package tech.torravel.fitapps_billing.subs_manager.model

import gk.b_2
import kotlinx.serialization.Serializable

/**
 * A List keeps order and duplicates, unlike the Set of product ids.
 */
@Serializable
internal data class UserFeaturesApiModel(
    @b_2("features") val features: List<String>
)
