/*
 * Base activity that draws its Compose content edge to edge. Both the launch intent and later
 * intents go to handleIntent.
 */
package ui.base

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

abstract class BaseActivity : AppCompatActivity() {

    @Composable
    abstract fun renderContent()

    open fun handleIntent(intent: Intent) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContent, so state set from the intent is in place before
        // renderContent is installed.
        this.handleIntent(intent)
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        this.setContent { renderContent() }
    }

    /**
     * This method is final, so subclasses handle new intents only by overriding handleIntent.
     */
    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.handleIntent(intent)
    }
}
