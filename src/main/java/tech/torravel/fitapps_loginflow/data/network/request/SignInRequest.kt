/*
 * Bundles email and password with two nullable identifiers, which Gson writes from private fields
 * under their SerializedName keys.
 */
package tech.torravel.fitapps_loginflow.data.network.request

import com.google.gson.annotations.SerializedName

data class SignInRequest(
    @SerializedName("password") private val password: String,
    @SerializedName("email") private val email: String,
    @SerializedName("pelveno_contact_id") private val pelvenoContactId: Int?,
    @SerializedName("appsflyer_id") private val appsFlyerId: String?,
)
