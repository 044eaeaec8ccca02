/*
 * One named option of a user section with its checked flag.
 */
package app.onboarding

data class UserSectionOption(val name: String, val checked: Boolean)
