package tech.torravel.fastingapp.data.remote_config.model

import gk.b_2

data class IntroVideoEntity(
    @b_2("variant") val variant: String,
    @b_2("video_id") val videoId: String,
    @b_2("video_url") val videoUrl: String,
    @b_2("video_preview") val videoPreview: String,
) {
    /**
     * Exact, case-sensitive match, so "a" or " A" is not variant A.
     */
    fun isVariantA() = variant == "A"
}
