/*
 * Gson shape of one allergy, with slug, name and preview all declared as non-null strings.
 */
package tech.torravel.fastingapp.data.network.model

import com.google.gson.annotations.SerializedName

data class AllergyApiModel(
    @SerializedName("slug")
    val slug: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("preview")
    val preview: String,
)
