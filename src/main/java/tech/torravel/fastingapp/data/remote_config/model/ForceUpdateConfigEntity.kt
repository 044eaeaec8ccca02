package tech.torravel.fastingapp.data.remote_config.model

import gk.b_2

/**
 * appVersion stays a raw string and is not parsed or compared here.
 */
data class ForceUpdateConfigEntity(
    @b_2("app_version")
    val appVersion: String,
    @b_2("is_skip")
    val isSkip: Boolean
)
