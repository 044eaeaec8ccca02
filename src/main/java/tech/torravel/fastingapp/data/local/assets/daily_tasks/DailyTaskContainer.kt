/*
 * Serializable holder that wraps a list of DailyTask values under the "tasks" key.
 */
package tech.torravel.fastingapp.data.local.assets.daily_tasks

import com.google.gson.annotations.SerializedName
import dailytasks.DailyTask
import kotlinx.serialization.Serializable

@Serializable
data class DailyTaskContainer(
    @SerializedName("tasks")
    val tasks: List<DailyTask>,
)
