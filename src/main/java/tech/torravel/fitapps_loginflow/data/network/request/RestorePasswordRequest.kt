/*
 * Wraps one email address as a JSON body under the key email.
 */
package tech.torravel.fitapps_loginflow.data.network.request

import com.google.gson.annotations.SerializedName

data class RestorePasswordRequest(@SerializedName("email") private val email: String)
