package navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * Navigates by the action only when the current destination has it, so a repeated tap after the
 * destination has already changed does nothing instead of throwing.
 */
fun NavController.safeNavigate(@IdRes actionId: Int, args: Bundle? = null) {
    if (currentDestination?.getAction(actionId) != null) {
        navigate(actionId, args)
    }
}
