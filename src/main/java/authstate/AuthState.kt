package authstate

/**
 * The result of a sign-in or reset request: isSuccess once the backend accepted it.
 */
data class AuthState(val isSuccess: Boolean = false)
