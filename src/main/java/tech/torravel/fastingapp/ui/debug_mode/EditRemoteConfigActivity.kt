package tech.torravel.fastingapp.ui.debug_mode

import app.theme.StoryTheme
import debugmenu.ComponentActivityBase
import debugmenu.EditRemoteConfigEffect
import androidx.compose.runtime.internal.composableLambda
import app.remoteconfig.RemoteConfigViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import animation2.DispatchLambda
import app.content.ScreenContentLambda

class EditRemoteConfigActivity : ComponentActivityBase() {

    /**
     * lateinit: it must be assigned before renderContent or the effect reads it. Otherwise access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RemoteConfigViewModel

    override fun renderContent(composer: Composer, i: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-290758794)
        StoryTheme.themed(
            composableLambda(composerImpl, -1251803034, true, DispatchLambda(26, this)), composerImpl, 6
        )

        LaunchedEffect(
            Unit, EditRemoteConfigEffect(this, null), composerImpl
        )

        val endRestartGroup = composerImpl.endRestartGroup()

        // v() may return null. The callback is stored only when it does not.
        if (endRestartGroup != null) {
            endRestartGroup.d = ScreenContentLambda(this, i, 18)
        }
    }
}
