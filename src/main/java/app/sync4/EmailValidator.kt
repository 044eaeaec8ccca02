/*
 * Checks email addresses against a lowercase-only pattern, so any uppercase letter fails, as does
 * an empty string.
 */
package app.sync4

object EmailValidator {

    val EMAIL_PATTERN: Regex = Regex(
        "^[a-z0-9+_-]+(?:\\.[a-z0-9+_-]+)*@(?:[a-z0-9-](?:[a-z0-9-]*[a-z0-9-])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])$"
    )

    fun isValidEmail(email: String): Boolean {
        return if (email.isEmpty()) false else EMAIL_PATTERN.matches(email)
    }

}
