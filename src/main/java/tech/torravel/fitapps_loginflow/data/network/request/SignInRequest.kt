package tech.torravel.fitapps_loginflow.data.network.request

import gk.b_2

/**
 * Both ids are nullable, so sign-in is built without either.
 */
data class SignInRequest(
    @b_2("password") private val password: String,
    @b_2("email") private val email: String,
    @b_2("pelveno_contact_id") private val pelvenoContactId: Int?,
    @b_2("appsflyer_id") private val appsFlyerId: String?,
)
