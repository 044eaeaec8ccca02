/*
 * Bundles unrelated callbacks into one function object. The kind, fixed at construction, picks the
 * branch that invoke runs, and the four untyped fields hold that branch's inputs, cast back to
 * their real types on every call. Kinds 0 and 2 both go through onAnimationFrame, which branches
 * on kind again: 0 clamps an Animatable and 2 drives a scroll. Kind 1 advances an
 * InfiniteTransition through onInfiniteFrame. The other kinds place flow items, restart text
 * input, add a back stack entry, build a WebView, copy meal plan state, draw two brush strips or
 * launch a tap handler. Fields that do not match the kind fail at one of the casts.
 */
package app.content

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.durationScale
import androidx.compose.animation.core.updateState
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.FlowResult
import androidx.compose.foundation.layout.RowColumnMeasurementHelper
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.calendar.events.MealPlanState
import app.tap.TapAtOffsetLambda
import app.ui7.NavigationWebViewClient
import app.ui7.ProgressChromeClient
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Several callbacks sharing one class; [kind] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class MultiActionLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds the kind 5 callback: the NavController passed as navDestination becomes primary, the
     * NavDestination passed as navigator becomes secondary, the bundle becomes tertiary and the
     * flag quaternary.
     */
    constructor(
        navigated: Ref.BooleanRef,
        navDestination: NavController,
        navigator: NavDestination,
        bundle: Bundle?
    ) : this(
        primary = navDestination,
        secondary = navigator,
        tertiary = bundle,
        quaternary = navigated,
        kind = 5
    )

    /**
     * Builds the kind 7 WebView factory, storing the chrome client as primary, the view client as
     * secondary, the setup function as tertiary and the state that receives the view as
     * quaternary.
     */
    constructor(
        function: Function1<WebView, Unit>,
        webChromeClient: ProgressChromeClient,
        webViewClient: NavigationWebViewClient,
        state: MutableState<WebView?>
    ) : this(
        primary = webChromeClient,
        secondary = webViewClient,
        tertiary = function,
        quaternary = state,
        kind = 7
    )

    /**
     * Per-frame animation callback. Kind 0 expects an Animatable, its AnimationState, an optional
     * callback and a flag; any other kind expects a FloatRef of the last value, a ScrollScope and
     * a FloatRef for the velocity.
     */
    fun onAnimationFrame(scope: AnimationScope<Any?, AnimationVector>) {
        when (kind) {
            0 -> {
                // Keeps an animatable within its bounds and stops the animation once it hits one.
                val animatable = primary as Animatable<Any?, AnimationVector>
                // Copies the scope's current frame into the Animatable's internal state before
                // clamping, so the clamp and the callback see this frame.
                scope.updateState(animatable.internalState)
                val clamped = animatable.clampToBounds(scope.value)
                // For example, with bounds 0..100 and a frame value of 120, clamped is 100: both
                // states are set to 100, the callback runs, the animation is cancelled and the
                // flag records that a bound was reached.
                if (clamped != scope.value) {
                    animatable.internalState.value = clamped
                    (secondary as AnimationState<Any?, AnimationVector>).value = clamped
                    val callback = tertiary as ((Animatable<Any?, AnimationVector>) -> Unit)?
                    callback?.invoke(animatable)
                    scope.cancelAnimation()
                    (quaternary as Ref.BooleanRef).element = true
                } else {
                    // Inside the bounds the callback still runs on every frame.
                    val callback = tertiary as ((Animatable<Any?, AnimationVector>) -> Unit)?
                    callback?.invoke(animatable)
                }
            }
            else -> {
                // Scrolls by each frame's delta and stops when the scroll is not fully consumed.
                val value = (scope.value as Number).toFloat()
                // primary holds the value already applied, so only the change since the previous
                // frame is scrolled.
                val lastValue = primary as Ref.FloatRef
                val delta = value - lastValue.element
                val consumed = (secondary as ScrollScope).scrollBy(delta)
                // These are stored before the cancel check, so the refs hold the last value and
                // velocity after the animation ends.
                lastValue.element = (scope.value as Number).toFloat()
                (tertiary as Ref.FloatRef).element = (scope.velocity as Number).toFloat()
                // Example: the last value is 10 and the frame value 25, so delta is 15; if
                // scrollBy consumes only 10, the 5 left over exceeds 0.5 and the animation stops.
                if (abs(delta - consumed) > 0.5f) {
                    scope.cancelAnimation()
                }
            }
        }
    }

    /**
     * Returns Unit for most kinds, a DisposableEffectResult for 4, null for 6, the new WebView for
     * 7 and a copied MealPlanState for 8.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kinds 0 and 2 share this call; onAnimationFrame picks clamping for 0 and
                // scrolling for 2.
                onAnimationFrame(p1.cast())
                Unit
            }
            1 -> {
                // p1 is the frame time in nanoseconds.
                onInfiniteFrame((p1 as Number).toLong())
                Unit
            }
            2 -> {
                onAnimationFrame(p1.cast())
                Unit
            }
            3 -> {
                val placementScope = p1 as Placeable.PlacementScope
                val items = (primary as FlowResult).items
                val measureHelper = secondary as RowColumnMeasurementHelper
                val crossAxisPositions = tertiary as IntArray
                val measureScope = quaternary as MeasureScope
                // Each item is placed at the cross-axis position with the same index, so
                // crossAxisPositions needs at least as many entries as there are items.
                items.forEachIndexed { index, item ->
                    measureHelper.placeHelper(
                        placementScope,
                        item,
                        crossAxisPositions[index],
                        measureScope.layoutDirection
                    )
                }
                Unit
            }
            4 -> {
                // Without a text input service nothing is restarted, but an effect result is still
                // returned.
                val textInputService = primary as TextInputService?
                if (textInputService != null) {
                    val state = secondary as TextFieldState
                    // Input is restarted only while the field has focus, and the new session
                    // replaces state.inputSession.
                    if (state.hasFocus) {
                        state.inputSession = TextFieldDelegate.restartInput(
                            textInputService,
                            tertiary as TextFieldValue,
                            state.processor,
                            quaternary as ImeOptions,
                            state.onValueChange,
                            state.onImeActionPerformed
                        )
                    }
                }
                object : DisposableEffectResult {
                    override fun dispose() {
                        // Nothing to release.
                    }
                }
            }
            5 -> {
                // The flag is set before the entry is added, so it is already true even if
                // addEntryToBackStack throws.
                val entry = p1 as NavBackStackEntry
                (quaternary as Ref.BooleanRef).element = true
                (primary as NavController).addEntryToBackStack(
                    secondary as NavDestination,
                    tertiary as Bundle?,
                    entry,
                    emptyList()
                )
                Unit
            }
            6 -> {
                val descriptor = primary as? ClassDescriptor
                // The class id is looked up, but no refined descriptor is returned.
                descriptor?.classId
                null
            }
            7 -> {
                // The setup function runs on the new view before the layout params and both
                // clients are assigned, so those assignments replace any it made.
                val view = WebView(p1 as Context)
                (tertiary as Function1<WebView, Unit>).invoke(view)
                // -1 by -1 is MATCH_PARENT in both directions, so the view fills its parent.
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                view.webChromeClient = primary as ProgressChromeClient
                view.webViewClient = secondary as NavigationWebViewClient
                (quaternary as MutableState<WebView?>).value = view
                view
            }
            8 -> {
                val state = p1 as MealPlanState
                val weekPosition = (primary as Ref.IntRef).element
                val contentPosition = (secondary as Ref.IntRef).element
                // Only the listed fields change; animatedStartScroll is true only when the week
                // position is 0.
                state.copy(
                    weekList = tertiary.cast(),
                    weekPosition = weekPosition,
                    contentPosition = contentPosition,
                    dayStateMap = quaternary.cast(),
                    animatedStartScroll = weekPosition == 0
                )
            }
            9 -> {
                // The content is drawn first, so both strips lie on top of it.
                val drawScope = p1 as ContentDrawScope
                drawScope.drawContent()
                val topHeight = secondary as State<Float>
                drawScope.drawRect(
                    brush = primary as Brush,
                    size = Size(drawScope.size.width, topHeight.value)
                )
                val bottomHeight = quaternary as State<Float>
                // The bottom strip starts at the height minus its own height. For example, with a
                // height of 800 and a bottom height of 40, it starts at y 760 and reaches the
                // bottom edge.
                drawScope.drawRect(
                    brush = tertiary as Brush,
                    topLeft = Offset(0.0f, drawScope.size.height - bottomHeight.value),
                    size = Size(drawScope.size.width, bottomHeight.value)
                )
                Unit
            }
            else -> {
                // Every kind outside 0 to 9 lands here. It launches a coroutine in the primary
                // scope that runs TapAtOffsetLambda with the tapped offset and the other three
                // fields.
                val offset = p1 as Offset
                (primary as CoroutineScope).launch(
                    block = TapAtOffsetLambda(secondary.cast(), tertiary.cast(), offset, quaternary.cast(), null)
                )
                Unit
            }
        }
    }

    /**
     * Moves every child animation of the transition to the given frame. primary may hold a state
     * whose time replaces the frame time, tertiary caches the last duration scale and quaternary
     * supplies the current one.
     */
    private fun onInfiniteFrame(frameTimeNanos: Long) {
        val toolingOverride = (primary as MutableState<State<Long>?>).value
        val currentTimeNanos = toolingOverride?.value ?: frameTimeNanos
        val transition = secondary as InfiniteTransition
        val durationScale = tertiary as Ref.FloatRef
        val coroutineScope = quaternary as CoroutineScope
        val animations = transition._animations
        // Restarts all animations on the first frame and whenever the duration scale changes.
        if (transition.startTimeNanos == Long.MIN_VALUE ||
            durationScale.element != coroutineScope.coroutineContext.durationScale
        ) {
            transition.startTimeNanos = frameTimeNanos
            // Flagging each child makes it re-base its play time offset on its next update.
            animations.forEach { it.startOnTheNextFrame = true }
            durationScale.element = coroutineScope.coroutineContext.durationScale
        }
        val scale = durationScale.element
        if (scale == 0.0f) {
            // A zero scale finishes the animations at once.
            animations.forEach {
                it.value = it.animation.targetValue
                it.startOnTheNextFrame = true
            }
        } else {
            // Play time is stretched by the scale. With a start of 1,000,000 ns, a current time of
            // 3,000,000 ns and a scale of 0.5, it is 4,000,000 ns.
            val playTimeNanos = ((currentTimeNanos - transition.startTimeNanos) / scale).toLong()
            var allFinished = true
            animations.forEach {
                if (!it.isFinished) {
                    transition.refreshChildNeeded = false
                    // A child that starts now stores the current play time as its offset, so its
                    // own playTime begins at 0.
                    if (it.startOnTheNextFrame) {
                        it.startOnTheNextFrame = false
                        it.playTimeNanosOffset = playTimeNanos
                    }
                    val playTime = playTimeNanos - it.playTimeNanosOffset
                    it.value = it.animation.getValueFromNanos(playTime)
                    // Children marked finished are skipped on later frames.
                    it.isFinished = it.animation.isFinishedFromNanos(playTime)
                }
                if (!it.isFinished) {
                    allFinished = false
                }
            }
            // The transition counts as running while any child is unfinished; with no children
            // allFinished stays true and it stops.
            transition.isRunning = !allFinished
        }
    }
}

/**
 * An unchecked cast: T is erased, so a wrong type is caught not here but where the value is used.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.cast(): T = this as T
