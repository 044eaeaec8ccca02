/*
 * Holds the top-level JSON object as Gson parses it: a numeric version plus the list of liquid
 * entries.
 */
package tech.torravel.fitapps_hydration.data.assets.model

import com.google.gson.annotations.SerializedName

data class DefaultLiquidsFromJson(
    @SerializedName("version")
    val version: Double,
    @SerializedName("liquids")
    val liquids: List<LiquidTypeFromJson>,
)
