/*
 * Navigation event carrying a string resource id for a toast message, together with its
 * ResultStatus.
 */
package app.state

import androidx.annotation.StringRes
import app.core2.ResultStatus
import app.navigation.NavigationEvent

data class ShowToast(@StringRes val messageResId: Int, val toastType: ResultStatus) : NavigationEvent()
