/*
 * Receives a command string and, depending on kind, either exposes it as the accessibility text of
 * the debug command view or switches the app locale to it. Because it is a (String) -> Unit, an
 * instance can be passed wherever a string callback is expected.
 */
package app.debug3

import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import widget.DebugTriggerView
import fasteasy.dailyburn.fastingtracker.R
import java.util.Locale

class DebugCommandHandler(
    val owner: BaseDebugMenuInitializer<*>,
    val kind: Int,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        handle(p1)
    }

    // Kind 0 passes the command to the debug command view, any other kind applies it as the app locale.
    fun handle(p1: String) {
        when(kind){
            0 -> {
                // Nothing happens when the activity or the view is missing.
                owner.getActivity()?.findViewById<DebugTriggerView>(R.id.view_debug_command_receiver)?.let {
                    ViewCompat.setAccessibilityDelegate(it, object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            // Each call installs a new delegate, so the view reports the most
                            // recent command as its text.
                            info.text = p1
                        }
                    })
                }
            }
            else -> {
                owner.getActivity()?.apply {
                    // The string is taken as a language code, for example "fr" for French. It
                    // becomes both the default locale and the resource configuration's locale.
                    val newLocale = Locale(p1)
                    Locale.setDefault(newLocale)
                    val config = resources.configuration
                    config?.setLocale(newLocale)
                    resources?.updateConfiguration(config, resources.displayMetrics)
                    // Recreating the activity on the UI thread rebuilds its views with the updated
                    // resources.
                    runOnUiThread { recreate() }
                }
            }
        }
    }

}
