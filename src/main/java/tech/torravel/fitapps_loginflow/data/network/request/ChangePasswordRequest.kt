package tech.torravel.fitapps_loginflow.data.network.request

import gk.b_2

/**
 * Both fields are private, so nothing in Kotlin reads them after construction.
 */
data class ChangePasswordRequest(
    @b_2("old_password") private val oldPassword: String,
    @b_2("new_password") private val newPassword: String
)
