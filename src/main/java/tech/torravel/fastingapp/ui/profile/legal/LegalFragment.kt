package tech.torravel.fastingapp.ui.profile.legal

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.legal.hilt.HiltLegalFragmentBase
import theme.themed

@AndroidEntryPoint
internal class LegalFragment : HiltLegalFragmentBase() {

    /**
     * Scoped to this fragment, so it outlives configuration changes but not the fragment itself.
     */
    private val viewModel: LegalViewModel by viewModels()

    @Composable
    override fun Content() {
        themed {
            LegalScreen(viewModel)
        }
    }

    companion object;
}
