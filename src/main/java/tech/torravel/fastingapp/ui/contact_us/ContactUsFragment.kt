package tech.torravel.fastingapp.ui.contact_us

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.screens.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.theme.StoryTheme
import utils.navigator
import app.ui7.WebContentState
import app.ui7.WebViewController

@AndroidEntryPoint
class ContactUsFragment : HiltBaseFragment() {

    private val viewModel by viewModels<ContactUsViewModel>()

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private var webViewController: WebViewController? = null

    private var webContentState: WebContentState? = null

    /**
     * The launcher is registered as a field so registration happens before the fragment starts,
     * which the activity result API requires. It passes the parsed file URIs, or null if the
     * chooser was cancelled, to the pending WebView callback.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            filePathCallback?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            )
            // Cleared after one delivery so the same chooser callback is never answered twice.
            filePathCallback = null
        }

    @Composable
    override fun Content() {
        StoryTheme {
            ContactUsScreen(viewModel = viewModel)
        }
    }

    /**
     * Returning true marks back as handled, since the back stack is popped here.
     */
    override fun onBackPressed(): Boolean {
        navigator().popBackStack()
        return true
    }
}
