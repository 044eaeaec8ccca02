package tech.torravel.fastingapp.ui.main.loading_screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Stand-in: the main loading screen. The tree shows only MainLoadingFragment's call and that its state holds
 * nothing but the loader (LoadingState), so it is a progress indicator in the middle of the screen.
 */
@Composable
fun MainLoadingScreen(viewModel: MainLoadingViewModel) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
