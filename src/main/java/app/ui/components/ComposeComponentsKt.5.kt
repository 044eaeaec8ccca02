package app.ui.components

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.bundling.RecipeSettingsContent
import app.core.RenderHelpers
import app.fasting.typography.FastingExtraTypography
import app.model.Reviewer
import app.screens.MealPlanContent
import app.theme.CardBackground
import app.theme.ExtendedThemeKey
import app.ui.image.rememberRemotePainter
import app.view.util.KeyEventComponent
import app.view.util.UnhandledKeyEventHelper
import app.view.util.UnhandledKeyEventManager
import app.webscreen.WebScreenState
import app.ui7.WebContentState
import app.ui7.WebViewController
import fasteasy.dailyburn.fastingtracker.R
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.RoundingMode
import java.util.ArrayList
import kotlin.math.abs

var menuKeyMethodLookupDone: Boolean = false

var cachedMethod: Method? = null

var fieldLookupDone: Boolean = false

var cachedField: Field? = null

@Composable
fun FramedContainer(
    modifier: Modifier = Modifier,
    color: Color = CardBackground,
    content: @Composable ColumnScope.() -> Unit
) {
    // The width-to-height ratio is 328:311, so a 328 dp wide frame is 311 dp tall.
    Column(
        modifier = modifier
            .aspectRatio(1.0546623f)
            .background(color, MaterialTheme.shapes.large)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
}

/**
 * Throws instead of wrapping: Long.MAX_VALUE + 1 would wrap to Long.MIN_VALUE.
 */
fun checkedAdd2(a: Long, b: Long): Long {
    val sum = a + b

    // Check overflow: operands share a sign but the sum does not
    val overflow = (a xor b) >= 0 && (a xor sum) < 0

    if (overflow) {
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }

    return sum
}

@Composable
fun ClickableCardRow(
    modifier: Modifier = Modifier,
    color: Color,
    onClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 120.dp)
            .background(color, MaterialTheme.shapes.large)
            .clip(MaterialTheme.shapes.large)
            .clickable(onClick = remember(onClick) { { onClick() } })
            .padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
    ) {
        content()
    }
}

/**
 * On API 28 and above this always returns false. Below it, one manager is created lazily per view
 * and kept in the view's tag.
 */
fun dispatchUnhandledKeyEvent(v: View, event: KeyEvent): Boolean {
    var handled = false

    if (Build.VERSION.SDK_INT < 28) {
        var unhandledKeyEventManager = v.getTag(R.id.tag_unhandled_key_event_manager) as UnhandledKeyEventManager?
        if (unhandledKeyEventManager == null) {
            unhandledKeyEventManager = UnhandledKeyEventManager()
            unhandledKeyEventManager.listenerViews = null
            unhandledKeyEventManager.keyCodeToView = null
            unhandledKeyEventManager.lastDispatchedEvent = null
            v.setTag(R.id.tag_unhandled_key_event_manager, unhandledKeyEventManager)
        }

        // An event that was already dispatched is not handled again.
        val lastEvent = unhandledKeyEventManager.lastDispatchedEvent
        if (lastEvent == null || lastEvent.get() !== event) {
            // Held weakly so the manager does not keep the last event alive.
            unhandledKeyEventManager.lastDispatchedEvent = WeakReference(event)

            if (unhandledKeyEventManager.keyCodeToView == null) {
                unhandledKeyEventManager.keyCodeToView = SparseArray()
            }

            val sparseArray: SparseArray<WeakReference<View>> = unhandledKeyEventManager.keyCodeToView!!

            // On ACTION_UP the entry for the key code is consumed.
            var componentMapRef: WeakReference<View>? = null
            if (event.action == KeyEvent.ACTION_UP) {
                val index = sparseArray.indexOfKey(event.keyCode)
                if (index >= 0) {
                    componentMapRef = sparseArray.valueAt(index)
                    sparseArray.removeAt(index)
                }
            }

            // Other actions only look up the entry and leave it in place. On ACTION_UP this lookup
            // finds nothing once the entry has been removed.
            if (componentMapRef == null) {
                componentMapRef = sparseArray.get(event.keyCode)
            }

            if (componentMapRef != null) {
                val viewComponent = componentMapRef.get()

                if (viewComponent != null && viewComponent.isAttachedToWindow) {
                    val componentItems = viewComponent.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                    if (componentItems != null) {
                        val last = componentItems.size - 1
                        if (last >= 0) {
                            RenderHelpers.castListener(componentItems[last])
                            throw NullPointerException()
                        }
                    }
                }

                // Reports handled whenever an entry existed for the key code, even if its view was
                // collected or detached.
                handled = true
            }
        }
    }

    return handled
}

/**
 * Below API 28 this dispatches by hand for an Activity or a Dialog. Any other callback gets the
 * view's unhandled listeners first, then the component.
 */
fun dispatchKeyEventCompat(component: KeyEventComponent?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
    if (component == null) return false

    if (Build.VERSION.SDK_INT >= 28) {
        return component.dispatchKeyEvent(event)
    }

    if (callback is Activity) {
        val componentActivity = callback
        componentActivity.onUserInteraction()
        val win = componentActivity.window
        if (win.hasFeature(Window.FEATURE_ACTION_BAR)) {
            val actionBar = componentActivity.actionBar
            if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                // The lookup runs once. The flag is set even when the method is missing, so a
                // failed lookup is not retried.
                if (!menuKeyMethodLookupDone) {
                    try {
                        cachedMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                    } catch (e: NoSuchMethodException) {
                    }
                    menuKeyMethodLookupDone = true
                }
                val mm = cachedMethod
                if (mm != null) {
                    try {
                        val handled = mm.invoke(actionBar, event)
                        if (handled != null && handled as Boolean) {
                            return true
                        }
                    } catch (ex: IllegalAccessException) {
                    } catch (ex: InvocationTargetException) {
                    }
                }
            }
        }

        // Order: the window hierarchy, then the unhandled-key listeners on the decor view, then
        // the Activity's own key callbacks.
        if (!win.superDispatchKeyEvent(event)) {
            val decorView = win.decorView
            if (!UnhandledKeyEventHelper.dispatchBeforeHierarchy(decorView, event)) {
                return event.dispatch(componentActivity, decorView?.keyDispatcherState, componentActivity)
            }
        }

        return true
    }

    if (callback is Dialog) {
        val componentDialog = callback
        // The private listener field is looked up once. If it is absent, the dialog is treated as
        // having no key listener.
        if (!fieldLookupDone) {
            try {
                cachedField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                cachedField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
            }
            fieldLookupDone = true
        }

        val fieldRef = cachedField

        val dialogKeyListener: DialogInterface.OnKeyListener? = if (fieldRef != null) {
            try {
                fieldRef.get(componentDialog) as DialogInterface.OnKeyListener?
            } catch (e: IllegalAccessException) {
                null
            }
        } else null

        // A key listener that returns true ends dispatch with true, before the window sees the
        // event.
        if (dialogKeyListener == null || !dialogKeyListener.onKey(componentDialog, event.keyCode, event)) {
            // Throws if the dialog has no window.
            val win = componentDialog.window!!
            if (!win.superDispatchKeyEvent(event)) {
                val decorView = win.decorView
                if (!UnhandledKeyEventHelper.dispatchBeforeHierarchy(decorView, event)) {
                    return event.dispatch(componentDialog, decorView?.keyDispatcherState, componentDialog)
                }
            }
        }

        return true
    }

    return (
            (
                    view != null && UnhandledKeyEventHelper.dispatchBeforeHierarchy(
                        view,
                        event
                    )
                    ) ||
                    component.dispatchKeyEvent(event)
            )
}

@Composable
fun WebViewScreen(
    screenState: WebScreenState,
    webViewState: WebContentState,
    navigator: WebViewController,
    postEvent: (Any?) -> Unit,
    onFilePathCallback: (Any?) -> Unit,
    modifier: Modifier = Modifier
) {
    ContentContainer(modifier = modifier, topBar = {
        RecipeSettingsContent(onAction = postEvent)
    }, body = {
        MealPlanContent(
            screenState = screenState,
            state = webViewState,
            navigator = navigator,
            postEvent = postEvent,
            onFilePathCallback = onFilePathCallback
        )
    })
}

/**
 * p / q truncates toward zero and the mode only decides whether to step one further from zero.
 * Examples: 7/2 gives 3, and HALF_UP makes it 4; -7/2 gives -3, and FLOOR makes it -4. A zero q
 * throws ArithmeticException from the division.
 */
fun divideRounded(p: Long, q: Long, mode: RoundingMode): Long {
    var result = p / q
    val remainder = p - q * result

    // An exact quotient returns before the mode is read, so UNNECESSARY throws only when a
    // remainder exists.
    if (remainder == 0L) {
        return result
    }

    // (p xor q) shr 63 is -1 when p and q differ in sign and 0 otherwise, so sign is -1 or +1: the
    // direction away from zero for the truncated quotient.
    val sign = 1 or ((p xor q) shr 63).toInt()

    fun inc() { result += sign }

    val roundingMode = mode

    when(roundingMode) {
        RoundingMode.UNNECESSARY -> {
            if(remainder == 0L) { return result }

            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        }

        RoundingMode.DOWN -> {

        }

        RoundingMode.UP -> inc()

        RoundingMode.FLOOR -> if(sign < 0) inc()

        RoundingMode.CEILING -> if(sign > 0) inc()

        RoundingMode.HALF_DOWN,

        RoundingMode.HALF_UP,

        RoundingMode.HALF_EVEN -> {

            val absRemainder = abs(remainder)

            val absDivisor = abs(q)

            // Compares the remainder with its distance to the next multiple of q, without doubling
            // it. Zero means an exact half: 7/2 has remainder 1 against distance 1.
            val diff = absRemainder - (absDivisor - absRemainder)

            if(diff == 0L) {

                // On a tie, HALF_EVEN steps away from zero only when the truncated result is odd:
                // 5/2 stays 2, while 7/2 goes from 3 to 4.
                if(mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (result and 1L) != 0L)) {

                    inc()
                }

            } else if(diff > 0) {

                inc()

            }
        }
    }

    return result
}

@Composable
fun TitledDescription(reviewer: Reviewer, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = rememberRemotePainter(reviewer.avatar),
            contentDescription = "",
            modifier = Modifier.size(64.dp).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Column(verticalArrangement = Arrangement.SpaceAround, horizontalAlignment = Alignment.Start) {
            // Throws if the surrounding theme does not provide FastingExtraTypography through
            // ExtendedThemeKey.
            val nameTypography = ExtendedThemeKey.current as? FastingExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = reviewer.fullName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = nameTypography.bodyBold
            )
            Spacer(modifier = Modifier.height(4.dp))
            val titleTypography = ExtendedThemeKey.current as? FastingExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = reviewer.jobTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = titleTypography.labelMain
            )
        }
    }
}
