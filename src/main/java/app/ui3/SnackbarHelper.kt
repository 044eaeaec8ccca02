package app.ui3

import graphics.canvas.AccessibilityUtils
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ui.animation.listeners.AnimatorCallbackListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.SnackbarContentLayout
import app.analytics.AppUtils
import app.dispatch4.SwitchedFunction
import fasteasy.dailyburn.fastingtracker.R
import kotlin.jvm.internal.Ref.FloatRef
import logging.Errors
import qg.k_2
import qg.l_2
import qg.m_2
import util.ViewBindings

@SuppressLint("RestrictedApi")
object SnackbarHelper {
    /**
     * Slide-in ends at translationY 0 and alpha 1. Slide-out moves up by height plus top margin
     * and fades to 0. For example, height 120 and margin 24 give endY -144. Both run together over
     * 300 ms.
     */
    fun animateSlide(view: View, isSlideIn: Boolean, onAnimationEnd: (() -> Unit)?) {
        val startY = view.translationY

        val endY = if (isSlideIn) {
            0f
        } else {
            val height = view.height
            val topMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            -(height + topMargin).toFloat()
        }

        val endAlpha = if (isSlideIn) 1f else 0f

        // Starting from the current translationY lets a partly dragged view continue from where it
        // is.
        val translationAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startY, endY)
        val alphaAnim = ObjectAnimator.ofFloat(view, View.ALPHA, endAlpha)

        val animatorSet = AnimatorSet()
        animatorSet.play(alphaAnim).with(translationAnim)
        animatorSet.duration = 300L
        animatorSet.startDelay = 0L

        onAnimationEnd?.let {
            animatorSet.addListener(AnimatorCallbackListener(12, it))
        }

        animatorSet.start()
    }

    /**
     * Returns the set unstarted, so the caller must start it. Both axes scale to the same target.
     */
    fun animateScale(view: MaterialButton, targetScale: Float): AnimatorSet {
        val scaleXAnim = ObjectAnimator.ofFloat(view, View.SCALE_X, targetScale)
        val scaleYAnim = ObjectAnimator.ofFloat(view, View.SCALE_Y, targetScale)

        return AnimatorSet().apply {
            play(scaleXAnim).with(scaleYAnim)
            duration = 300L
        }
    }

    /**
     * If no Activity is found, the error is logged and nothing is shown. If the Activity has no
     * content view, no parent is found and IllegalArgumentException propagates to the caller.
     */
    fun showSnackbar(
        context: Context,
        duration: Int,
        onTap: (() -> Unit)?,
        onDismiss: (() -> Unit)?,
        createView: () -> View
    ) {
        var view: View? = null
        try {
            var ctx = context

            // 1. Find the activity and its content view
            while (ctx is ContextWrapper) {
                if (ctx is Activity) {
                    view = ctx.findViewById(android.R.id.content)
                    break
                }
                ctx = ctx.baseContext
            }

            // The loop also ends when the chain stops being a ContextWrapper, so this tells a
            // found Activity from an exhausted chain.
            if (ctx !is Activity) {
                throw IllegalStateException("Can't find activity by using this context")
            }
        } catch (e: Exception) {
            Errors.logException(e)
            return
        }

        // 2. Find the best suitable parent for the snackbar
        var snackbarParent: ViewGroup? = null
        var tempView = view
        // A CoordinatorLayout or the content FrameLayout ends the walk at once. Any other
        // FrameLayout is only remembered, so the outermost one seen becomes the fallback.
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

        if (snackbarParent == null) {
            throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
        }

        // Inflate the content layout matching the theme's snackbar styles
        val parentContext = snackbarParent.context
        val inflater = LayoutInflater.from(parentContext)
        // The Material layout is used only when both attributes resolve. -1 marks a missing
        // attribute.
        val styledAttributes = parentContext.obtainStyledAttributes(k_2.D)
        val firstStyleId = styledAttributes.getResourceId(0, -1)
        val secondStyleId = styledAttributes.getResourceId(1, -1)
        styledAttributes.recycle()
        val contentLayout = inflater.inflate(
            if (firstStyleId != -1 && secondStyleId != -1) R.layout.mtrl_layout_snackbar_include
            else R.layout.design_layout_snackbar_include,
            snackbarParent,
            false
        ) as SnackbarContentLayout

        val transientSnackbar = k_2(parentContext, snackbarParent, contentLayout, contentLayout)

        // Configure the content layout
        (transientSnackbar.i.getChildAt(0) as SnackbarContentLayout).messageView.text = ""
        transientSnackbar.k = duration
        transientSnackbar.i.setAnimationMode(1)
        transientSnackbar.l = false

        val dismissCallback = SnackbarDismissCallback(transientSnackbar, onDismiss)
        // The callback list may not exist yet, so it is created before the first add.
        if (transientSnackbar.t == null) {
            transientSnackbar.t = ArrayList()
        }
        transientSnackbar.t.add(dismissCallback)

        val snackbarLayout = transientSnackbar.i as ViewGroup

        // Access layout parameters and set gravity
        val layoutParams = snackbarLayout.layoutParams as FrameLayout.LayoutParams
        // Pins the bar to the top centre with no margins, so it appears where a toast would.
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
        AppUtils.applyWindowInsets(snackbarLayout, SwitchedFunction(7, snackbarLayout))

        // Setup swipe-to-dismiss functionality
        val pointY = FloatRef()
        val gestureDetector = GestureDetector(snackbarLayout.context, GestureListener(0, onTap))
        snackbarLayout.setOnTouchListener(SwipeDismissTouchListener(gestureDetector, pointY, transientSnackbar))

        // Show the snackbar through the snackbar manager
        val manager = m_2.b()
        var timeout = transientSnackbar.k
        // A duration of -2 is passed through unchanged. On API 29 and up, other durations are
        // adjusted to the recommended accessibility timeout.
        if (timeout != -2 && Build.VERSION.SDK_INT >= 29) {
            timeout = AccessibilityUtils.getRecommendedTimeout(transientSnackbar.C, timeout)
        }
        val managerCallback = transientSnackbar.v
        // Under the manager lock there are two cases. If this bar is already current, its timeout
        // is replaced and rescheduled. Otherwise it becomes the next entry, reusing a queued entry
        // for the same callback. The current one is then cleared and the next shown, unless
        // manager.a(current, 4) returns true.
        synchronized(manager.a) {
            if (manager.c(managerCallback)) {
                val current = manager.c
                current.b = timeout
                manager.b.removeCallbacksAndMessages(current)
                manager.f(manager.c)
            } else {
                val next = manager.d
                if (next != null && managerCallback != null && next.a.get() === managerCallback) {
                    manager.d.b = timeout
                } else {
                    manager.d = l_2(timeout, managerCallback)
                }
                val current = manager.c
                if (current == null || !manager.a(current, 4)) {
                    manager.c = null
                    manager.g()
                }
            }
        }
    }

    fun showToast(context: Context, message: String, backgroundColor: Int, textColor: Int) {
        // Uses duration 0 with no tap or dismiss callbacks.
        showSnackbar(context, 0, null, null, ToastViewFactory(context, message, textColor, backgroundColor))
    }

    fun showSuccessToast(context: Context, message: String) {
        // The theme attribute wins, and the colour resource applies only when it does not resolve.
        val backgroundColor = ViewBindings.resolveColorAttr(context, R.attr.toast_success_color) ?: context.getColor(R.color.toast_default_success_color)
        val textColor = ViewBindings.resolveColorAttr(context, R.attr.toast_success_text_color) ?: context.getColor(R.color.toast_default_success_text_color)
        showToast(context, message, backgroundColor, textColor)
    }
}
