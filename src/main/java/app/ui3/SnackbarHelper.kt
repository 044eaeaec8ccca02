/*
 * Shows snackbars pinned to the top that host a view the caller builds, and animates views sliding
 * in or out. showSnackbar finds the activity from the context and climbs from its content view to
 * a parent. It swaps the snackbar's own content and background for the custom view and applies
 * window insets. It then installs a touch listener for taps and swipe-up dismissal. That listener
 * reuses animateSlide when a drag ends, and the toast helpers are thin wrappers that build the
 * view with ToastViewFactory.
 */
package app.ui3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.GestureDetector
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ui.animation.listeners.AnimatorCallbackListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import insets.applyWindowInsets
import app.dispatch4.SwitchedFunction
import fasteasy.dailyburn.fastingtracker.R
import kotlin.jvm.internal.Ref.FloatRef
import logging.logError
import theme.resolveColorAttr

@SuppressLint("RestrictedApi")
object SnackbarHelper {
    /**
     * Slides the view to translationY 0 at full alpha, or upward by its height plus top margin at
     * alpha 0. For example, height 120 and margin 24 end at -144. Both animations start from the
     * current values, so a half-dragged view continues from where it is, over 300 ms.
     */
    fun animateSlide(view: View, isSlideIn: Boolean, onAnimationEnd: (() -> Any?)?) {
        val startY = view.translationY

        val endY = if (isSlideIn) {
            0f
        } else {
            val height = view.height
            // Layout params without margins count as a zero top margin.
            val topMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            -(height + topMargin).toFloat()
        }

        val endAlpha = if (isSlideIn) 1f else 0f

        val translationAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startY, endY)
        val alphaAnim = ObjectAnimator.ofFloat(view, View.ALPHA, endAlpha)

        val animatorSet = AnimatorSet()
        animatorSet.play(alphaAnim).with(translationAnim)
        animatorSet.duration = 300L
        animatorSet.startDelay = 0L

        // The end listener is attached only when a callback is given.
        onAnimationEnd?.let {
            animatorSet.addListener(AnimatorCallbackListener(12, it))
        }

        animatorSet.start()
    }

    /**
     * Returns the 300 ms scale animation for both axes unstarted, so the caller must start it.
     */
    fun animateScale(view: MaterialButton, targetScale: Float): AnimatorSet {
        val scaleXAnim = ObjectAnimator.ofFloat(view, View.SCALE_X, targetScale)
        val scaleYAnim = ObjectAnimator.ofFloat(view, View.SCALE_Y, targetScale)

        return AnimatorSet().apply {
            play(scaleXAnim).with(scaleYAnim)
            duration = 300L
        }
    }

    fun showSnackbar(
        context: Context,
        duration: Int,
        onTap: (() -> Unit)?,
        onDismiss: (() -> Unit)?,
        createView: () -> View
    ) {
        var view: View? = null
        try {
            // Unwraps ContextWrapper layers until an Activity appears. A context chain without one
            // reaches the throw below, which is caught and logged, so nothing is shown.
            var ctx = context

            // 1. Find the activity and its content view
            while (ctx is ContextWrapper) {
                if (ctx is Activity) {
                    view = ctx.findViewById(android.R.id.content)
                    break
                }
                ctx = ctx.baseContext
            }

            if (ctx !is Activity) {
                throw IllegalStateException("Can't find activity by using this context")
            }
        } catch (e: Exception) {
            e.logError()
            return
        }

        // 2. Find the best suitable parent for the snackbar
        var snackbarParent: ViewGroup? = null
        var tempView = view
        // Climbs the parents. A CoordinatorLayout or the content FrameLayout is taken at once, and
        // any other FrameLayout is kept as a fallback, with the highest one seen winning.
        while (tempView != null) {
            if (tempView is CoordinatorLayout) {
                snackbarParent = tempView
                break
            } else if (tempView is FrameLayout) {
                if (tempView.id == android.R.id.content) {
                    snackbarParent = tempView
                    break
                } else {
                    snackbarParent = tempView
                }
            }
            val parent = tempView.parent
            tempView = parent as? View
        }

        // Reached with null when no content view was found. Unlike the activity lookup, this
        // exception propagates to the caller.
        if (snackbarParent == null) {
            throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
        }

        // The text is empty because the snackbar's own children are removed below.
        val transientSnackbar = Snackbar.make(snackbarParent, "", duration)
        transientSnackbar.setAnimationMode(1)
        transientSnackbar.isGestureInsetBottomIgnored = false

        // Forwards dismissal of this snackbar to onDismiss.
        val dismissCallback = SnackbarDismissCallback(transientSnackbar, onDismiss)
        transientSnackbar.addCallback(dismissCallback)

        val snackbarLayout = transientSnackbar.view as ViewGroup

        // Access layout parameters and set gravity
        val layoutParams = snackbarLayout.layoutParams as FrameLayout.LayoutParams
        // Pins the view to the top center with no margins. animateSlide and the swipe listener
        // read this top margin for the hide distance.
        layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        layoutParams.setMargins(0, 0, 0, 0)
        snackbarLayout.layoutParams = layoutParams

        // Disable default background
        snackbarLayout.background = null

        // Clear any existing views
        snackbarLayout.removeAllViews()

        // Add custom view created by the provided function
        snackbarLayout.addView(createView())

        // Apply window insets
        applyWindowInsets(snackbarLayout) { insets, _, _ -> SwitchedFunction(7, snackbarLayout).applyInsets(insets.left, insets.top, insets.right, insets.bottom); insets }

        // Setup swipe-to-dismiss functionality
        val pointY = FloatRef()
        // pointY is shared with the touch listener, where it holds the y of the last ACTION_DOWN.
        // Tap detection gets onTap.
        val gestureDetector = GestureDetector(snackbarLayout.context, GestureListener(0, onTap))
        snackbarLayout.setOnTouchListener(SwipeDismissTouchListener(gestureDetector, pointY, transientSnackbar))

        // Show the snackbar through the snackbar manager
        transientSnackbar.show()
    }

    fun showToast(context: Context, message: String, backgroundColor: Int, textColor: Int) {
        // Passes no tap or dismiss handlers.
        showSnackbar(context, 0, null, null, ToastViewFactory(context, message, textColor, backgroundColor))
    }

    fun showSuccessToast(context: Context, message: String) {
        // Theme attributes come first. The fixed color resources are used only when
        // resolveColorAttr returns null.
        val backgroundColor = context.resolveColorAttr(R.attr.toast_success_color) ?: context.getColor(R.color.toast_default_success_color)
        val textColor = context.resolveColorAttr(R.attr.toast_success_text_color) ?: context.getColor(R.color.toast_default_success_text_color)
        showToast(context, message, backgroundColor, textColor)
    }
}
