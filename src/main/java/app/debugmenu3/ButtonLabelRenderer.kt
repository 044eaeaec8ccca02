/*
 * Maps each kind of debug menu button to its fixed text. The text is drawn through a RowScope
 * extension.
 */
package app.debugmenu3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Labels drawn inside the debug menu buttons.
internal enum class ButtonLabelRenderer {
    ClearLocalDataButton,
    ClearAgreementButton,
    ClearAgreementOutlined,
    DisableForAllButton,
    EnableForAllButton,
    OpenButton;

    @Composable
    fun RowScope.renderButton() {
        when (this@ButtonLabelRenderer) {
            // Both of these constants draw the same label.
            ClearLocalDataButton,
            ClearAgreementButton -> {
                Text("Clear Local data")
            }

            ClearAgreementOutlined -> {
                Text("Clear Agreement")
            }

            DisableForAllButton -> {
                Text("Disable for all")
            }

            EnableForAllButton -> {
                Text("Enable for all")
            }

            OpenButton -> {
                Text("Open")
            }
        }
    }
}
