/*
 * Click callback that ignores both the index and the option.
 */
package app.config.ui

import app.onboarding.UserSectionOption

object IgnoreItemCallback : (Int, UserSectionOption) -> Unit {
    override fun invoke(p1: Int, p2: UserSectionOption) = Unit
}
