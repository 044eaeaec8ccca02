/*
 * Gson root for a JSON object whose `plans` array holds FastingPlanPojo entries.
 */
package tech.jalmelio.fitapps_fasting_core.data.local.assets

import com.google.gson.annotations.SerializedName

class FastingPlansContainer(
    @field:SerializedName("plans") val plans: List<FastingPlanPojo>,
)
