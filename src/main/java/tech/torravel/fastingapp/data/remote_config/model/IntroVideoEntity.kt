/*
 * Gson-mapped intro video config holding a variant label, video id, URL and preview, with a check
 * for variant A.
 */
package tech.torravel.fastingapp.data.remote_config.model

import com.google.gson.annotations.SerializedName

data class IntroVideoEntity(
    @SerializedName("variant") val variant: String,
    @SerializedName("video_id") val videoId: String,
    @SerializedName("video_url") val videoUrl: String,
    @SerializedName("video_preview") val videoPreview: String,
) {
    /**
     * The comparison is exact and case-sensitive, so "a", "B" or an empty variant all give false.
     */
    fun isVariantA() = variant == "A"
}
