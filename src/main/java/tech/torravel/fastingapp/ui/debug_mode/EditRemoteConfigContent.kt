package tech.torravel.fastingapp.ui.debug_mode

import app.theme.StoryTheme
import debugmenu.EditRemoteConfigEffect
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import animation2.DispatchLambda
import app.content.ScreenContentLambda

/**
 * The decompiled body of EditRemoteConfigActivity.renderContent, which passes the composer by
 * hand; the activity composes the same screen from source.
 */
fun EditRemoteConfigActivity.renderContent(composer: Composer, i: Int) {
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
