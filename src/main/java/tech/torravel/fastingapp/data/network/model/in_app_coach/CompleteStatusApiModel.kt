/*
 * Holds the completion status string sent as JSON under "completion_status".
 */
package tech.torravel.fastingapp.data.network.model.in_app_coach

import com.google.gson.annotations.SerializedName

data class CompleteStatusApiModel(
    @SerializedName("completion_status") val completionStatus: String,
)
