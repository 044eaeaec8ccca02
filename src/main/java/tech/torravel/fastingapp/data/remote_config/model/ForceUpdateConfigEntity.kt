/*
 * Gson target for a force-update config object, mapping the snake_case keys "app_version" and
 * "is_skip" onto Kotlin properties.
 */
package tech.torravel.fastingapp.data.remote_config.model

import com.google.gson.annotations.SerializedName

data class ForceUpdateConfigEntity(
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("is_skip")
    val isSkip: Boolean
)
