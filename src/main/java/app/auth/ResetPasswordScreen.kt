package app.auth

import androidx.fragment.app.activityViewModels
import app.auth.ui.BaseResetPasswordFragment
import authstate.AuthViewModel
import tech.torravel.fastingapp.ui.auth.AuthActivity

/**
 * The auth flow's reset-password screen (auth_nav_graph's reset_password, opened from the login's forgot-password
 * button): the login flow's BaseResetPasswordFragment over AuthActivity's AuthViewModel, so a failed request reaches
 * the activity's error dialog.
 */
class ResetPasswordScreen : BaseResetPasswordFragment() {
    private val authViewModel: AuthViewModel by activityViewModels { (requireActivity() as AuthActivity).authFlowState }

    override fun getViewModel(): AuthViewModel = authViewModel
}
