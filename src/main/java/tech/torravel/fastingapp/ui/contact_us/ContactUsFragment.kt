/*
 * Hosts the contact-us web screen and connects its file chooser to an activity result. The screen
 * hands up its WebView and the pending file chooser callback. The launcher later parses the picked
 * result and answers that callback.
 */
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
import androidx.navigation.fragment.findNavController
import android.webkit.WebView
import app.state4.CollectEffects
import app.ui.effects.EffectFunction

@AndroidEntryPoint
class ContactUsFragment : HiltBaseFragment() {

    private val viewModel by viewModels<ContactUsViewModel>()

    var filePathCallback: ValueCallback<Array<Uri>>? = null

    var webViewController: WebView? = null

    /**
     * Registered in a property initializer, so registration happens before the fragment is
     * created, as the activity result API requires.
     */
    val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            filePathCallback?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            )
            // Cleared after use so the same callback is never answered twice.
            filePathCallback = null
        }

    @Composable
    override fun renderContent() {
        StoryTheme {
            ContactUsScreen(viewModel = viewModel, onWebView = { webViewController = it }, onFilePathCallback = { filePathCallback = it })
        }
        viewModel.CollectEffects { EffectFunction(4, this@ContactUsFragment)(it, null) }
    }

    override fun onBackPressed(): Boolean {
        // Back always pops this screen off the navigation stack and reports the press as handled.
        findNavController().popBackStack()
        return true
    }
}
