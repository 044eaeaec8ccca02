package app.auth

import androidx.fragment.app.activityViewModels
import app.auth.ui.LoginFragment
import authstate.AuthViewModel
import tech.torravel.fastingapp.ui.auth.AuthActivity

/**
 * The auth flow's login screen (auth_nav_graph's start): the login flow's LoginFragment over AuthActivity's
 * AuthViewModel, so a failed sign-in reaches the activity's error dialog.
 */
class LoginScreen : LoginFragment() {
    override val viewModel: AuthViewModel by activityViewModels { (requireActivity() as AuthActivity).authFlowState }
}
