/*
 * Holds one app-wide Compose state with the highlighting config, default off.
 */
package highlight

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object HighlightHolder {
    @JvmField
    val config: MutableState<HighlightConfig> = mutableStateOf(HighlightConfig())
}
