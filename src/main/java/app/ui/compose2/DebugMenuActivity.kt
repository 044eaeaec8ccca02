/*
 * Activity base for BaseActivity screens with the same context wrapping, edge-to-edge setup and
 * debug-menu key hook as the view-binding activity, without binding or update handling.
 */
package app.ui.compose2

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer
import ui.base.BaseActivity
import app.util2.AppUtils

abstract class DebugMenuActivity : BaseActivity() {

    /**
     * Must be assigned before the first key press, because onKeyDown reads it on every key.
     */
    lateinit var debugMenuInitializer: BaseDebugMenuInitializer<*>

    final override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(AppUtils.wrapBaseContext(newBase) ?: newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT))

        AppUtils.prepareActivity(this)

        super.onCreate(savedInstanceState)
    }

    final override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // Called for every key code, not only volume keys, before default handling.
        debugMenuInitializer.handleVolumeKey(keyCode)
        return super.onKeyDown(keyCode, event)
    }
}
