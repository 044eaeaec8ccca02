package host

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import com.google.android.material.chip.Chip
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessagingService
import java.io.BufferedReader
import java.io.File
import java.io.PrintStream
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.time.Duration
import java.util.concurrent.locks.LockSupport
import kotlin.concurrent.thread
import kotlin.io.path.Path
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import store.PlayReviewService
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.main.installPlayStore
import tech.torravel.fitapps_valuepicker.ValuePicker

// The start command's host (build/start): the system around the app under Robolectric, outside the app's own code. It
// opens the launcher of the manifest's App as on a fresh install, follows the activities and services the app starts,
// keeps the clock moving, prints what the user sees after each step and reads the user's commands from stdin.

fun main() {
    val result = JUnitCore().run(Device::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}

// The device: one run of the session on stdin and stdout (Robolectric's native graphics draw the screen for `shot`).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Device {
    @Test
    fun run() = Session(System.`in`.bufferedReader(), System.out).run()
}

// One thing on screen: its texts, what a tap does (a control's; else a touch at its centre) and, for a field, what
// typing does.
private class Item(val line: String, val texts: List<String>, val tap: (() -> Unit)?, val type: ((String) -> Unit)? = null, val empty: Boolean = false, val focused: Boolean = false) {
    var x = 0
    var y = 0
    var root: View? = null
    var centre = PointF()
    var disabled = false  // a control that takes no tap
    fun at(x: Int, y: Int) = also { this.x = x; this.y = y }
    fun on(root: View, x: Float, y: Float) = also { this.root = root; centre = PointF(x, y) }
}

private class Ended(message: String) : Exception(message)

// The device's browser, which the app's web links open over it: the page (HostWebView loads it); back returns to the app.
class Browser : Activity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply { loadUrl(intent.dataString!!) })
    }
}

class Session(private val input: BufferedReader, private val out: PrintStream) {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val requests = mutableMapOf<Activity, Pair<Activity, Intent>>()  // started for a result: the caller, the intent
    private val notes get() = app.getSystemService(NotificationManager::class.java)!!.activeNotifications.toList()
    private var shownNotes = emptySet<Any>()
    private var toasts = 0
    private var answered: ShadowActivity.PermissionsRequest? = null

    fun run() {
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> out.println("(the app crashed in thread ${t.name})"); e.printStackTrace(out) }
        ShadowAlarmManager.setAutoSchedule(false)  // alarms go off as their clock passes them (system())
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!  // the device is online
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET); shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })  // on Wi-Fi
        ShadowChoreographer.setPaused(true)  // frames come as the clock moves (a progress indicator asks for them without end)
        RuntimeEnvironment.setQualifiers("w411dp-h891dp")  // a phone's screen (Robolectric's own is a small one, 320 x 470)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1c0ffee0d0a1b2")  // a device has one
        installPlayStore(app as App)  // a device has the Play Store (its stand-in: nothing bought, nothing sold)
        // The store is Google's, signed with Google's release certificate (play-services-basement keeps it: zzn.zzc), which
        // play review checks before it binds: its review service answers (PlayReviewService); its update service refuses the binding.
        shadowOf(app.packageManager).getInternalMutablePackageInfo("com.android.vending").signatures =
            arrayOf(Signature(ReflectionHelpers.callInstanceMethod<ByteArray>(ReflectionHelpers.getStaticField(Class.forName("com.google.android.gms.common.zzn"), "zzc"), "zzf")))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending"),
            ComponentName("com.android.vending", "com.google.android.finsky.inappreviewservice.InAppReviewService"), PlayReviewService(app))
        shadowOf(app).declareActionUnbindable("com.google.android.play.core.install.BIND_UPDATE_SERVICE")
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")  // and a browser (launch() prints what it opens)
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https") })
        // At process start the system installs the manifest's providers (androidx.startup's initializers).
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().sortedByDescending { it.initOrder }
            .forEach { @Suppress("UNCHECKED_CAST") Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it) }
        handToken()
        app.startActivity(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        try {
            settle()
            while (true) {
                val line = input.readLine()?.trim() ?: break
                if (line.isEmpty()) continue
                out.println("> $line")
                val arg = line.substringAfter(' ', "").trim()
                when (line.substringBefore(' ')) {
                    "quit" -> break
                    "tap" -> tap(arg)
                    "type" -> type(arg)
                    "scroll" -> scroll(arg)
                    "back" -> back()
                    "wait" -> advance(Duration.ofMillis(((arg.toDoubleOrNull() ?: 0.0) * 1000).toLong()))
                    "push" -> push(arg)
                    "shortcut" -> shortcut(arg)
                    "allow", "deny" -> answer(line == "allow")
                    "shot" -> runCatching { shot(File(arg)) }.onFailure { out.println("(no shot: $it)") }
                    else -> out.println("(commands: tap TEXT, tap 2nd TEXT, type TEXT, scroll up|down|left|right [TEXT], back, wait SECONDS, push KEY=VALUE..., shortcut LABEL, allow, deny, shot FILE, quit)")
                }
                settle()
            }
        } catch (ended: Ended) {
            out.println(ended.message)
        } finally {
            stack.reversed().forEach { it.close() }
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    private val top get() = stack.lastOrNull()?.get()
    private val instrumentation = shadowOf(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation())

    // The clock moves as real time passes while the app works, until the screen has stayed the same for a while
    // (a screen that shows nothing or only progress is waited out longer), then the screen is printed.
    private fun settle() {
        val start = System.nanoTime()
        var last = ""
        var since = start
        var then = start
        while (true) {
            system()
            val now = System.nanoTime()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - then))
            then = now
            val screen = screen().joinToString("\n") { it.line }
            if (screen + notes.map { it.id } != last) { last = screen + notes.map { it.id }; since = now }  // a notification posted shows with this step
            val busy = screen.lines().all { it.isBlank() || it.startsWith("(progress") }
            if (now - since > (if (busy) 8_000 else 1_500) * 1_000_000L || now - start > 60_000 * 1_000_000L) break
            Thread.sleep(20)
        }
        show()
    }

    // `wait`: the clock moves by the given time, the wall clock that the app reads with it, in tenths (at least a second
    // each); alarms and work that fall due run, and coroutines' delays: kotlinx.coroutines' DefaultExecutor sleeps for the
    // time it computed before the step, so it is woken to count again by the moved clock.
    private fun advance(time: Duration) {
        val until = SystemClock.uptimeMillis() + time.toMillis()
        while (SystemClock.uptimeMillis() < until) {
            system()
            val step = minOf(maxOf(1_000, time.toMillis() / 10), until - SystemClock.uptimeMillis())
            ahead += step
            clock?.let {
                File("$it.new").writeText("+${ahead / 1000.0}")
                Files.move(Path("$it.new"), it.toPath(), StandardCopyOption.ATOMIC_MOVE)
                Thread.sleep(1_100)  // libfaketime reads the file again after a second
            }
            Thread.getAllStackTraces().keys.filter { it.name == "kotlinx.coroutines.DefaultExecutor" }.forEach(LockSupport::unpark)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
        }
    }

    // The app's wall clock (System.currentTimeMillis, java.time's now()) is the JVM's: under build/start libfaketime
    // sets it ahead by the offset in this file.
    private val clock = System.getProperty("host.clockFile")?.let(::File)
    private var ahead = 0L

    // What the system does as the app asks (services: HostContext): start activities, end finished ones, lay windows out.
    private fun system() {
        var starts = 0
        while (true) {  // each start is kept twice: with its request code, and plain
            val started = ReflectionHelpers.callInstanceMethod<ShadowActivity.IntentForResult?>(instrumentation, "getNextStartedActivityForResult") ?: break
            shadowOf(app).nextStartedActivity
            // An app that starts activities without end never shows a screen: the run ends, as a user would end it.
            if (++starts > 100) throw Ended("(the app keeps starting activities, the last ${started.intent}: the run ends)")
            launch(Intent(started.intent), started.requestCode)  // a copy of its own, as the system parcels it
        }
        // Alarms go off once their clock passes them: the wall clock (RTC) or the time since boot.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        alarms.scheduledAlarms.filter { it.triggerAtMs <= if (it.type == AlarmManager.RTC || it.type == AlarmManager.RTC_WAKEUP) System.currentTimeMillis() else SystemClock.elapsedRealtime() }
            .forEach(alarms::fireAlarm)
        // finishAffinity(): the activity and every one below it in the task (the app's one affinity) end with it.
        stack.take(stack.indexOfLast { it.get() in HostActivity.affinityEnded }.coerceAtLeast(0)).forEach { it.get().finish() }
        HostActivity.affinityEnded.clear()
        stack.filter { it.get().isFinishing }.forEach { finished ->
            val wasTop = finished === stack.last()
            stack.remove(finished)
            requests.remove(finished.get())?.let { (caller, intent) -> shadowOf(caller).receiveResult(intent, shadowOf(finished.get()).resultCode, shadowOf(finished.get()).resultIntent) }
            if (wasTop) stack.lastOrNull()?.restart()?.resume()
            finished.close()
        }
        roots().forEach(::requestComposeLayout)
    }

    private fun launch(intent: Intent, requestCode: Int) {
        val web = intent.action == Intent.ACTION_VIEW && intent.data?.scheme in listOf("http", "https")
        val info = intent.component?.let { runCatching { app.packageManager.getActivityInfo(it, 0) }.getOrNull() }
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }
            ?: ActivityInfo().takeIf { web }?.apply { name = Browser::class.java.name }  // the browser comes over the app
        if (info == null) {  // a permission's request is printed with the screen
            if (intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS) out.println("(opens outside the app: $intent)")
            return
        }
        if (info.name == Browser::class.java.name) out.println("(the browser opens ${intent.data})")
        val caller = top
        val existing = stack.indexOfLast { it.get().javaClass.name == info.name }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.reversed().forEach { it.close() }
            stack.clear()
        } else if (existing >= 0 && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 ||
                existing == stack.lastIndex && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0))) {
            while (stack.size > existing + 1) stack.removeAt(stack.lastIndex).close()
            if (existing == stack.lastIndex && caller !== stack.last().get()) stack.last().restart().resume()
            stack.last().newIntent(intent)
            return
        }
        stack.lastOrNull()?.pause()
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, intent).create()
        if (requestCode >= 0 && caller != null) requests[controller.get()] = caller to intent
        if (controller.get().isFinishing) {  // finished in onCreate: Android runs none of its later callbacks
            controller.close()
            stack.lastOrNull()?.resume()
            return
        }
        stack.lastOrNull()?.let { below -> controller.start().postCreate(null).resume().visible(); below.stop() } ?: controller.start().postCreate(null).resume().visible()
        stack += controller
    }

    // The windows of the activity on top (its own, then dialogs and sheets over it), bottom to top.
    private fun roots(): List<View> {
        val activity = top ?: return emptyList()
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown && (it === activity.window.decorView || activityOf(it) === activity) }
    }

    private fun activityOf(view: View): Activity? {
        var context = view.context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        return context as? Activity
    }

    // Robolectric runs no draw pass, so Compose would wait for a frame to lay out what arrives later: ask each round.
    private fun requestComposeLayout(view: View) {
        if (view is ViewRootForTest) view.requestLayout()
        if (view is ViewGroup) (0 until view.childCount).forEach { requestComposeLayout(view.getChildAt(it)) }
    }

    // What each window shows, top to bottom and left to right, the windows bottom to top.
    private fun screen(): List<Item> = roots().flatMapIndexed { i, root ->
        (if (i > 0) listOf(Item("-- over it:", emptyList(), null)) else emptyList()) + items(root, root).sortedWith(compareBy({ it.y }, { it.x }))
    }

    private fun items(view: View, root: View): List<Item> {
        if (!view.isShown) return emptyList()
        val (x, y) = IntArray(2).also { view.getLocationInWindow(it) }
        if (x >= root.width || x + view.width <= 0) return emptyList()  // a pager's other pages
        val click = click(view)
        // An unlabelled button is named by its id (without one, by its container's).
        val own = idName(view)
        val label = view.contentDescription?.toString() ?: (if (view.isClickable && (view as? TextView)?.text.isNullOrBlank()) "#" + (own ?: idOf(view.parent as? View) ?: view.javaClass.simpleName) else "")
        val off = click == null && view.isClickable && !view.isEnabled  // a disabled control
        val button = if (click != null) "[button] " else if (off) "[button disabled] " else ""
        return when (view) {
            is ViewRootForTest -> return view.semanticsOwner.getAllSemanticsNodes(true).filter { it.size.width > 0 && it.size.height > 0 }
                .filter { it.boundsInWindow.left < root.width && it.boundsInWindow.right > 0 }.mapNotNull { item(it, root) }
            // A field without a hint is named by its row's title, as a switch is; a tap on the name focuses it.
            is EditText -> (view.hint ?: rowTitle(view))?.toString().let { name -> listOf(Item("[field] ${name.orEmpty()}: ${view.text}", listOfNotNull(name, view.text.toString()), { view.requestFocus() },
                { view.setText(it) }, view.text.isEmpty(), view.isFocused)) }
            // A chip shows itself chosen when selected as when checked; a switch without a text is named by its row's title.
            is CompoundButton -> view.text.ifBlank { rowTitle(view) ?: label }.toString().let { name ->
                listOf(Item("[${if (view.isChecked || view is Chip && view.isSelected) "on" else "off"}] $name", listOf(view.text.toString(), label, name), click)) }
            is TextView -> if (view.text.isBlank() && label.isEmpty()) emptyList() else listOf(Item(button + view.text.ifBlank { label }, listOf(view.text.toString(), label), click))
            is ImageView -> if (label.isEmpty()) emptyList() else listOf(Item("[${if (click != null) "button" else if (off) "button disabled" else "image"}] $label", listOf(label), click))
            is ProgressBar -> listOf(Item(if (view.isIndeterminate) "(progress)" else "(progress ${view.progress} of ${view.max})", emptyList(), null))
            is ValuePicker -> listOf(Item("[wheel] ${nameOf(view)}: ${view.selectedItemIndex?.let { view.adapter?.getLabel(it) }.orEmpty()}${view.postfixText?.let { " $it" }.orEmpty()}",
                listOf(nameOf(view)), null))
            is ViewGroup -> return (0 until view.childCount).flatMap { items(view.getChildAt(it), root) }.let { inside ->
                // A clickable group is a button of its own when it is labelled or nothing in it is.
                if (view.isClickable && label.isNotEmpty() && (own != null || view.contentDescription != null || inside.isEmpty()))
                    listOf(Item("[button] $label", listOf(label), click).at(x, y).on(root, x + view.width / 2f, y + view.height / 2f)) + inside.filter { it.texts.firstOrNull() != label }
                else if (inside.isEmpty() && label.isEmpty() && touchOnly(view)) touchParts(view, root) else inside
            }
            else -> if (click != null && label.isNotEmpty()) listOf(Item("[button] $label", listOf(label), click))
                else if (label.isEmpty() && touchOnly(view)) touchParts(view, root) else emptyList()
        }.map { it.at(x, y).on(root, x + view.width / 2f, y + view.height / 2f).apply { disabled = off } } + (view as? TextView)?.let { links(it, root) }.orEmpty()
    }

    // A text's links (its clickable spans), each listed as `[link] TEXT`: the text's click reaches none of them, so a tap
    // touches the link as a finger does, and the text's movement method hands the touch on to it.
    private fun links(view: TextView, root: View): List<Item> {
        val text = view.text as? Spanned ?: return emptyList()
        val layout = view.layout ?: return emptyList()
        val (x, y) = IntArray(2).also { view.getLocationInWindow(it) }
        return text.getSpans(0, text.length, ClickableSpan::class.java).map { span ->
            val start = text.getSpanStart(span)
            val line = layout.getLineForOffset(start)
            val last = minOf(text.getSpanEnd(span), layout.getLineEnd(line)) - 1  // its first line's last character
            val px = x + view.totalPaddingLeft - view.scrollX + (layout.getPrimaryHorizontal(start) + layout.getPrimaryHorizontal(last)) / 2
            val py = y + view.totalPaddingTop - view.scrollY + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f
            val link = text.subSequence(start, text.getSpanEnd(span)).toString()
            Item("[link] $link", listOf(link), { touch(root, px, py) }).at(px.toInt(), py.toInt()).on(root, px, py)
        }
    }

    // A view that takes touches of its own (its own onTouchEvent, or a touch listener) but is neither clickable nor labelled,
    // e.g. a rating bar's stars: listed by its id (else its container's), and a tap touches it.
    private fun touchOnly(view: View) = !view.isClickable && !view.isLongClickable && view.isEnabled &&
        (view.javaClass.getMethod("onTouchEvent", MotionEvent::class.java).declaringClass.name.let { n -> listOf("android", "com.android.", "com.google.").none(n::startsWith) } ||
            ReflectionHelpers.getField<Any?>(view, "mListenerInfo")?.let { ReflectionHelpers.getField<Any?>(it, "mOnTouchListener") } != null)

    // Where its parts show (the stars), each is touched at its centre: "#id 1", "#id 2", ... as a person would pick one.
    private fun touchParts(view: View, root: View): List<Item> {
        val name = nameOf(view)
        val parts = (view as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) }.filter { it.isShown } }?.takeIf { it.size > 1 }
            ?: return listOf(IntArray(2).also { view.getLocationInWindow(it) }.let { (x, y) -> Item("[touch] $name", listOf(name), null).at(x, y).on(root, x + view.width / 2f, y + view.height / 2f) })
        return parts.mapIndexed { i, part ->
            val (x, y) = IntArray(2).also { part.getLocationInWindow(it) }
            Item("[touch] $name ${i + 1}", listOf("$name ${i + 1}", name), null).at(x, y).on(root, x + part.width / 2f, y + part.height / 2f)
        }
    }

    // The first text beside the view in its row (its container), else null.
    private fun rowTitle(view: View) = (view.parent as? ViewGroup)?.let { row -> (0 until row.childCount).map(row::getChildAt) }.orEmpty().filterIsInstance<TextView>()
        .firstOrNull { it !is CompoundButton && it !is EditText && it.isShown && it.text.isNotBlank() }?.text

    private fun nameOf(view: View) = "#" + (idName(view) ?: idOf(view.parent as? View) ?: view.javaClass.simpleName)

    private fun idName(view: View) = view.id.takeIf { it ushr 24 == 0x7f || it ushr 24 == 1 }?.let { runCatching { view.resources.getResourceEntryName(it) }.getOrNull() }

    private fun idOf(view: View?): String? = generateSequence(view) { it.parent as? View }.firstNotNullOfOrNull(::idName)

    // A click on the view or, where it sits in a clickable row, on the row.
    private fun click(view: View): (() -> Unit)? = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable && it.isEnabled }?.let { v -> { v.performClick() } }

    // A finger put down at (x, y) of the window, moved by (dx, dy) and lifted, as the window hands touches on.
    private fun touch(root: View, x: Float, y: Float, dx: Float = 0f, dy: Float = 0f) {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, time: Long, part: Float) = MotionEvent.obtain(down, down + time, action, x + dx * part, y + dy * part, 0).let { root.dispatchTouchEvent(it); it.recycle() }
        val moves = if (dx == 0f && dy == 0f) 0 else 10
        send(MotionEvent.ACTION_DOWN, 0, 0f)
        (1..moves).forEach { send(MotionEvent.ACTION_MOVE, it * 20L, it / 10f) }
        if (moves > 0) send(MotionEvent.ACTION_MOVE, 400, 1f)  // a swipe is held still before it is lifted: no fling
        send(MotionEvent.ACTION_UP, if (moves > 0) 400 else 50, 1f)
    }

    private fun item(node: SemanticsNode, root: View): Item? {
        val config = node.config
        val named = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        val editable = config.getOrNull(SemanticsProperties.EditableText)?.text
        val setText = config.getOrNull(SemanticsActions.SetText)?.action
        // An unlabelled control is named by its test tag, else by its role.
        val texts = named.ifEmpty { if (setText == null && config.contains(SemanticsActions.OnClick))
            listOf("#" + (config.getOrNull(SemanticsProperties.TestTag) ?: config.getOrNull(SemanticsProperties.Role)?.toString()?.lowercase() ?: "button")) else emptyList() }
        // A disabled control takes no tap (a touch at its centre, which it ignores).
        val control = generateSequence(node) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) }
        val disabled = control?.config?.contains(SemanticsProperties.Disabled) == true
        val click = control?.takeIf { !disabled }?.config?.getOrNull(SemanticsActions.OnClick)?.action
        val state = config.getOrNull(SemanticsProperties.ToggleableState) ?: config.getOrNull(SemanticsProperties.Selected)?.let { if (it) "selected" else null }
        val progress = config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)
        return when {
            setText != null -> Item("[field] ${texts.joinToString(" | ")}: ${editable.orEmpty()}", texts + listOfNotNull(editable), { click?.invoke() }, { setText(AnnotatedString(it)) },
                editable.isNullOrEmpty(), config.getOrNull(SemanticsProperties.Focused) == true)
            texts.isEmpty() -> progress?.let { Item(if (it.range.isEmpty()) "(progress)" else "(progress ${it.current} of ${it.range.endInclusive})", emptyList(), null) }
            else -> {
                val kind = config.getOrNull(SemanticsProperties.Role)?.takeIf { it != Role.Image }?.toString()?.lowercase() ?: if (config.contains(SemanticsActions.OnClick)) "button" else null
                Item(listOfNotNull(kind?.let { "[$it${state?.let { s -> " $s" }.orEmpty()}${if (disabled) " disabled" else ""}]" }, texts.joinToString(" | ")).joinToString(" "), texts, click?.let { { it() } })
            }
        }?.also { it.disabled = disabled }?.at(node.boundsInWindow.left.toInt(), node.boundsInWindow.top.toInt())?.on(root, node.boundsInWindow.center.x, node.boundsInWindow.center.y)
    }

    private fun show() {
        out.println("== ${top?.javaClass?.simpleName ?: "(no activity: the app is in the background)"}")
        screen().forEach { out.println("  ${it.line}") }
        val now = notes
        now.filter { it.notification !in shownNotes }.forEach { n ->
            val extras = n.notification.extras
            out.println("notification: ${listOfNotNull(extras.getCharSequence("android.title"), extras.getCharSequence("android.text")).joinToString(" — ")}" +
                n.notification.actions.orEmpty().joinToString("") { " [${it.title}]" })
        }
        shownNotes = now.map { it.notification }.toSet()
        shadowOf(app).shownToasts.drop(toasts).forEach { out.println("toast: ${ReflectionHelpers.getField<String?>(shadowOf(it), "text") ?: it.view?.let(::textOf)}") }
        toasts = shadowOf(app).shownToasts.size
        pendingPermission()?.let { out.println("permission asked: ${it.requestedPermissions.joinToString()} (answer allow or deny)") }
        roots().flatMap(::webViews).mapNotNull { it.url ?: shadowOf(it).lastLoadedUrl }.forEach { out.println("web page: $it (${loads(it)})") }
    }

    private fun webViews(view: View): List<WebView> = if (!view.isShown) emptyList() else if (view is WebView) listOf(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } }.orEmpty()

    // Robolectric's WebView draws no page: whether its address loads from here (HostWebView, the web engine).
    private fun loads(url: String) = HostWebView.answer(url).let { if ((it.toIntOrNull() ?: 400) < 400) "loads" else "does not load: ${if (it.toIntOrNull() != null) "HTTP $it" else it}" }

    private fun textOf(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString(" ") { textOf(view.getChildAt(it)) }.trim()
        else -> ""
    }

    // The windows a touch reaches, the topmost first: those above the first that takes every touch (a dialog or sheet
    // does), and that one.
    private fun reachable(): List<View> {
        val windows = roots().reversed().filter { window -> (window.layoutParams as? WindowManager.LayoutParams)?.let { it.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0 } != true }
        val modal = windows.indexOfFirst { window ->
            (window.layoutParams as? WindowManager.LayoutParams)?.let { it.flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0 } != false }
        return if (modal < 0) windows else windows.take(modal + 1)
    }

    // The item a touch reaches that shows the text (exact, then a part; controls before the rest), the topmost window
    // first, each window's as listed; "2nd TEXT" (where no item shows that whole text): the second of those (of all that
    // show it, a disabled control among them, where fewer controls do).
    private fun find(text: String): Item? {
        val items = reachable().flatMap { root -> items(root, root).sortedWith(compareBy({ it.y }, { it.x })) }
        fun matching(text: String) = listOf<(String) -> Boolean>({ it.equals(text, true) }, { it.contains(text, true) })
            .flatMap { match -> listOf(items.filter { it.tap != null }, items).map { some -> some.filter { i -> i.texts.any(match) } } }.filter { it.isNotEmpty() }
        val nth = Regex("""(\d+)(?:st|nd|rd|th) (.+)""", RegexOption.IGNORE_CASE).matchEntire(text)
        return matching(text).firstOrNull()?.firstOrNull() ?: nth?.let { matching(it.groupValues[2]).firstNotNullOfOrNull { some -> some.getOrNull(it.groupValues[1].toInt() - 1) } }
    }

    // `tap`: the item on screen with that text (its control's action, else a touch at its centre), else a
    // notification's action or text, whose PendingIntent is sent as the notification shade sends it.
    private fun tap(text: String) {
        val item = find(text)
        if (item?.disabled == true && item.tap == null) out.println("(\"$text\" is disabled: it takes no tap)")
        if (item != null) return item.tap?.invoke() ?: touch(item.root!!, item.centre.x, item.centre.y)
        for (n in notes) {
            val extras = n.notification.extras
            n.notification.actions.orEmpty().firstOrNull { it.title.toString().equals(text, true) }?.let { return it.actionIntent.send() }
            if (listOf("android.title", "android.text").any { extras.getCharSequence(it)?.toString()?.contains(text, true) == true }) {
                if (n.notification.flags and android.app.Notification.FLAG_AUTO_CANCEL != 0) app.getSystemService(NotificationManager::class.java)!!.cancel(n.tag, n.id)
                return n.notification.contentIntent.send()
            }
        }
        out.println("(nothing to tap reads \"$text\")")
    }

    // `type`: into the focused field, else the first empty one, else the first.
    private fun type(text: String) {
        val fields = reachable().flatMap { items(it, it) }.filter { it.type != null }
        (fields.firstOrNull { it.focused } ?: fields.firstOrNull { it.empty } ?: fields.firstOrNull())?.type?.invoke(text) ?: out.println("(no field to type into)")
    }

    // `scroll DIRECTION [TEXT]`: a finger drawn across the middle of the topmost window (or from the item with that text)
    // by two thirds of the window's width or height, so that what lies that way comes in.
    private fun scroll(arg: String) {
        val way = mapOf("up" to PointF(0f, 1f), "down" to PointF(0f, -1f), "left" to PointF(1f, 0f), "right" to PointF(-1f, 0f))[arg.substringBefore(' ').lowercase()]
            ?: return out.println("(scroll up, down, left or right, then where: a text on screen, else the middle)")
        val text = arg.substringAfter(' ', "").trim()
        val item = if (text.isEmpty()) null else find(text) ?: return out.println("(nothing reads \"$text\")")
        val root = item?.root ?: reachable().firstOrNull() ?: return out.println("(no window)")
        val dx = way.x * root.width * 2 / 3
        val dy = way.y * root.height * 2 / 3
        item?.let { touch(root, it.centre.x, it.centre.y, dx, dy) } ?: touch(root, (root.width - dx) / 2, (root.height - dy) / 2, dx, dy)
    }

    // `back`: the back key to the topmost window (a dialog or sheet, else the activity).
    private fun back() {
        val root = roots().lastOrNull() ?: return out.println("(no window)")
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    // `push`: a data message handed to the app's messaging service (the manifest's MESSAGING_EVENT one) as FCM hands it.
    private fun push(args: String) {
        val data = Regex("""(\S+?)=(.*?)(?=\s+\S+=|$)""").findAll(args).map { it.groupValues[1] to it.groupValues[2] }.toList()
        messagingService(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(bundleOf(*data.toTypedArray())).putExtra("from", "host"))
    }

    private fun messagingService(intent: Intent) {
        val info = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)!!.serviceInfo
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(info.name) as Class<FirebaseMessagingService>).create().get()
        thread(name = "Firebase-Messaging-Intent-Handle") { service.handleIntent(intent) }
    }

    // At the first start Play services hand the app its FCM token: FirebaseMessaging keeps it for the app's requests, and
    // the messaging service gets it as NEW_TOKEN.
    private fun handToken() {
        val firebase = FirebaseApp.getApps(app).firstOrNull { it.name == FirebaseApp.DEFAULT_APP_NAME } ?: return
        val token = "host-" + Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        @Suppress("DEPRECATION")
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        val store = ReflectionHelpers.callConstructor(Class.forName("com.google.firebase.messaging.Store"), ClassParameter(Context::class.java, app))
        val sender = firebase.options.gcmSenderId ?: firebase.options.applicationId.split(":")[1]
        ReflectionHelpers.callInstanceMethod<Unit>(store, "saveToken", *listOf("", sender, token, version).map { ClassParameter(String::class.java, it) }.toTypedArray())
        messagingService(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token))
    }

    // `shortcut`: a published shortcut opened as the launcher opens it (a new task).
    private fun shortcut(label: String) {
        val manager = app.getSystemService(ShortcutManager::class.java)!!
        val shortcuts = manager.dynamicShortcuts + manager.pinnedShortcuts
        val shortcut = shortcuts.firstOrNull { it.shortLabel.toString().equals(label, true) || it.longLabel?.toString().equals(label, true) }
            ?: return out.println("(shortcuts: ${shortcuts.joinToString { it.shortLabel.toString() }.ifEmpty { "none published" }})")
        app.startActivity(Intent(shortcut.intents!!.last()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    private fun pendingPermission() = top?.let { shadowOf(it).lastRequestedPermission }?.takeIf { it !== answered }

    // `allow` / `deny`: the answer to the permission the app asked for.
    private fun answer(allow: Boolean) {
        val request = pendingPermission() ?: return out.println("(no permission asked)")
        answered = request
        if (allow) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        top!!.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    // `shot`: the screen's windows drawn into a PNG (smaller ones centred, as dialogs are).
    private fun shot(file: File) {
        val windows = roots().ifEmpty { return out.println("(no window)") }
        val bitmap = Bitmap.createBitmap(windows[0].width, windows[0].height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { w ->
            canvas.save()
            canvas.translate((bitmap.width - w.width) / 2f, (bitmap.height - w.height) / 2f)
            w.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out.println("(screen written to $file)")
    }
}
