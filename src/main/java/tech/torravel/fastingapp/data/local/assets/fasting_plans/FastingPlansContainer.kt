/*
 * Gson-mapped wrapper that holds the list of fasting plans read from "plans".
 */
package tech.torravel.fastingapp.data.local.assets.fasting_plans

import com.google.gson.annotations.SerializedName

class FastingPlansContainer(
    @SerializedName("plans")
    val plans: List<FastingPlanPojo>,
)
