/*
 * Story page entry holding only an identifier and an order position.
 */
package tech.torravel.fastingapp.data.network.model.insights

import com.google.gson.annotations.SerializedName

data class StoryPageApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("position") val position: Int,
)
