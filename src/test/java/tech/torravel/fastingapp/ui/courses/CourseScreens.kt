package tech.torravel.fastingapp.ui.courses

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

// How the course screens' tests read, tap and wait for the Compose screens they drive.

internal fun nodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
    is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
}

// The texts on screen, in no particular order (the semantics tree lists nodes as they were created).
internal fun texts(view: View) = nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

internal fun node(view: View, text: String) =
    nodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

// Clicks the node or, where the text sits inside a clickable row, the nearest clickable parent.
internal fun click(node: SemanticsNode) {
    var n: SemanticsNode? = node
    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
    n!!.config[SemanticsActions.OnClick].action!!.invoke()
}

private fun measureComposeRoots(view: View) {
    if (view is ViewRootForTest) view.requestLayout()
    if (view is ViewGroup) (0 until view.childCount).forEach { measureComposeRoots(view.getChildAt(it)) }
}

// Robolectric draws nothing, so a view invalidated once is not invalidated again: Compose's remeasure of a lazy
// list whose items arrive after the first layout would wait for a draw that never comes. Each round asks the
// window's Compose roots for a layout, as a frame would on a device.
internal fun idleUntil(activity: Activity, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(10)
        measureComposeRoots(activity.window.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
    }
}
