package tech.torravel.fastingapp.ui.debug_mode

import app.theme.StoryTheme
import debugmenu.ComponentActivityBase
import androidx.compose.runtime.Composable
import app.remoteconfig.RemoteConfigViewModel
import androidx.compose.runtime.LaunchedEffect
import app.config.ui.showCloseableDialog
import app.ui3.SnackbarHelper

class EditRemoteConfigActivity : ComponentActivityBase() {

    /**
     * lateinit: it must be assigned before renderContent or the effect reads it. Otherwise access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RemoteConfigViewModel

    /**
     * The decompiled body is kept in EditRemoteConfigContent.kt: the editor closes through
     * finish, and each saved event shows the success toast and finishes.
     */
    @Composable
    override fun renderContent() {
        StoryTheme { showCloseableDialog(::finish, viewModel) }
        LaunchedEffect(Unit) {
            viewModel.events.collect {
                SnackbarHelper.showSuccessToast(applicationContext, "success")
                finish()
            }
        }
    }
}
