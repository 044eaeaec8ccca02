package tech.torravel.fastingapp.ui.start

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.mealplan4.EffectHandlerAdapter

/**
 * Stand-in (named in the README) for the start screen, written from StartActivity's call alone:
 * hands the view model's effects to StartActivity and shows a progress indicator while the state
 * is loading and the splash is no longer up.
 */
@Composable
internal fun StartContent(
    viewModel: StartViewModel,
    activity: StartActivity,
    isSplashEnabled: Boolean,
) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(viewModel) {
        val handler = EffectHandlerAdapter(22, activity)
        viewModel.events.collect { effect -> handler(effect, null) }
    }
    if (state.loading && !isSplashEnabled) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
