/*
 * Maps JSON nested as data then url, so callers reach the string through data.url.
 */
package tech.torravel.fastingapp.data.network.model

import com.google.gson.annotations.SerializedName

data class WebUrlDataApiModel(
    @SerializedName("data") val data: UrlApiModel,
) {

    data class UrlApiModel(
        @SerializedName("url") val url: String,
    )

}
