package tech.jalmelio.fitapps_fasting_core.data.local.assets

import gk.b_2

/**
 * Holds the "plans" list; an empty list means no plans were given.
 */
class FastingPlansContainer(
    @field:b_2("plans") val plans: List<FastingPlanPojo>,
)
