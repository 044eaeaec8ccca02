/*
 * Holds the old and new passwords, which Gson writes under the keys old_password and new_password.
 */
package tech.torravel.fitapps_loginflow.data.network.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("old_password") private val oldPassword: String,
    @SerializedName("new_password") private val newPassword: String
)
