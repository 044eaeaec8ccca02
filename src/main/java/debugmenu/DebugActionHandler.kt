/*
 * Runs debug menu actions as a flow collector. The action is picked by the integer fixed at
 * construction, not by the emitted value. Code 0 and the fallback read the value as a String,
 * while codes 1, 2 and 3 ignore it.
 */
package debugmenu

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.debug.DebugStatus
import app.restartApp
import java.util.Locale
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fastingapp.ui.debug_mode.EditRemoteConfigActivity
import app.core2.LanguageUtils

class DebugActionHandler(
  private val context: AppCompatActivity,
  private val flowEffectClass: Int
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    // Returns early by throwing if the collecting coroutine was cancelled, so no clipboard write
    // or restart runs after cancellation.
    currentCoroutineContext().ensureActive()
    when (flowEffectClass) {
      0 -> {
        val text = value as String
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        // The same string serves as both the clip label and its text.
        val clip = ClipData.newPlainText(text, text)
        clipboard?.setPrimaryClip(clip)
      }
      1 -> {
        context.startActivity(Intent(context, EditRemoteConfigActivity::class.java))
      }
      2 -> {
        context.restartApp()
      }
      3 -> {
        context.restartApp()
      }
      else -> {
        // Any code other than 0 to 3, negative codes included, ends up here.
        val stringValue = value as String
        // Only debuggable builds may override the system language
        LanguageUtils.setCurrentLanguage(if (!DebugStatus.isDebuggable(context)) {
          Locale.getDefault().language
        } else {
          stringValue
        })
        // Rebuilds the activity so its UI is created again after the language is set.
        context.recreate()
      }
    }
  }
}
