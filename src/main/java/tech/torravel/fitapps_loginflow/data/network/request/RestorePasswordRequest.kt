package tech.torravel.fitapps_loginflow.data.network.request

import gk.b_2

/**
 * Holds only the email, kept private like the other requests.
 */
data class RestorePasswordRequest(@b_2("email") private val email: String)
