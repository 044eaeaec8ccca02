/*
 * Gson reads one serving size, given in whole millilitres and whole ounces.
 */
package tech.torravel.fitapps_hydration.data.assets.model

import com.google.gson.annotations.SerializedName

data class PortionFromJson(
    @SerializedName("millilitres")
    val millilitres: Int,
    @SerializedName("ounces")
    val ounces: Int
)
