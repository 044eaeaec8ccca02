package tech.torravel.fastingapp.data.remote_config.model

import gk.b_2

/**
 * Every criterion is nullable, so callers must tell null from empty lists.
 */
data class Target(
    @b_2("created_on")
    val createdOn: List<String>?,

    @b_2("client_platform")
    val clientPlatform: List<String>?,

    @b_2("payment_platform")
    val paymentPlatform: List<String>?,

    @b_2("is_paid")
    val isPaid: Boolean?,
)
