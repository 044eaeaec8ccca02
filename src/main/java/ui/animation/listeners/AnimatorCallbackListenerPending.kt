package ui.animation.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import app.dispatch6.DispatchTask
import app.tint.TintCompat
import app.tint.TintTarget
import app.ui.input.TextInputField
import app.ui.panel.PanelTransition
import app.ui.resize.ResizeEndListener
import app.ui.resize.ResizeTarget
import app.ui.resize.ResizeUpdateListener
import app.util.sparse.ViewStringUtils
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior

// Kinds of AnimatorCallbackListener whose targets are still out of the build (every kind but the
// function kind, e.g. 12); they move back into AnimatorCallbackListener when those classes compile.
class AnimatorCallbackListenerPending(
    private val callbackKind: Int,
    private val callbackTarget: Any,
) : AnimatorListenerAdapter() {

    /**
     * callbackTarget must have the type its callbackKind casts to, or the first callback throws
     * ClassCastException.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (callbackKind) {
            0 -> {
                val overlay = callbackTarget as ActionBarOverlayLayout
                // End and cancel reset the same two fields, so a cancelled animation leaves the
                // overlay as a finished one does.
                overlay.m0 = null
                overlay.M = false
            }

            1 -> {
                val dispatchTask = callbackTarget as DispatchTask
                dispatchTask.release()
                // Detaching after release means a restart of this animator cannot release the task
                // a second time.
                animation.removeListener(this)
            }

            2 -> {
                val target = callbackTarget as TintTarget
                // Iterates a copy, so changes to target.items during the loop do not affect it.
                val items = ArrayList(target.items)
                var i = 0
                val size = items.size
                while (i < size) {
                    val item = items[i]
                    // On end the whole tint list is restored; items without one are skipped.
                    val colorStateList = item.state.tintList
                    if (colorStateList != null) {
                        TintCompat.setTintList(target, colorStateList)
                    }
                    i++
                }
            }

            3 -> {
                val hide = callbackTarget as HideBottomViewOnScrollBehavior<*>
                hide.h = null
            }

            5 -> {
                val sheet = callbackTarget as BottomSheetBehavior<*>
                sheet.L(5)

                // requestLayout runs only when U is set and get() returns a view.
                if (sheet.U != null && sheet.U.get() != null) {
                    val view = sheet.U.get() as View
                    view.requestLayout()
                }
            }

            6 -> {
                ViewStringUtils.throwIfNotNull(callbackTarget)
                throw NullPointerException()
            }

            7 -> {
                val transition = callbackTarget as PanelTransition
                // Translation and progress both go to zero so the panel ends at rest.
                transition.view.translationY = 0f
                transition.setProgress(0f)
            }

            8 -> {
                val sheet = callbackTarget as SideSheetBehavior<*>
                sheet.x(5)

                if (sheet.p != null && sheet.p.get() != null) {
                    val view = sheet.p.get() as View
                    view.requestLayout()
                }
            }

            9 -> {
                val field = callbackTarget as TextInputField
                field.resetState()
                // The animator starts again only after the field state is reset.
                field.animator.start()
            }

            10 -> {
                val behavior = callbackTarget as ExpandableTransformationBehavior<*>
            }

            11 -> {
                val target = callbackTarget as ResizeTarget

                // Animates the height from its current value down to 1 px, e.g. 240 to 1 over
                // target.duration.
                val distance = intArrayOf(target.view.height, 1)
                val expander = ValueAnimator.ofInt(*distance).setDuration(target.duration)

                val layoutParams = target.view.layoutParams
                // Height is captured before the animator starts, so the end listener gets the
                // starting height.
                val finalHeight = target.view.height

                expander.addListener(ResizeEndListener(target, layoutParams, finalHeight))
                expander.addUpdateListener(ResizeUpdateListener(target, 3, layoutParams))
                expander.start()
            }

        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (callbackKind) {
            2 -> {
                val target = callbackTarget as TintTarget
                val items = ArrayList(target.items)
                var i = 0
                val size = items.size
                while (i < size) {
                    val item = items[i]
                    val colorStateList = item.state.tintList
                    if (colorStateList != null) {
                        // On start a single colour is applied for the item's current drawable
                        // state, falling back to the list's default colour.
                        val color = colorStateList.getColorForState(
                            item.state.drawableState,
                            colorStateList.defaultColor
                        )
                        TintCompat.setTintColor(target, color)
                    }
                    i++
                }
            }

            6 -> {
                ViewStringUtils.throwIfNotNull(callbackTarget)
                throw NullPointerException()
            }

            else -> {
                super.onAnimationStart(animation)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (callbackKind) {
            0 -> {
                val overlay = callbackTarget as ActionBarOverlayLayout
                overlay.m0 = null
                overlay.M = false
            }

            else -> {
                super.onAnimationCancel(animation)
            }
        }
    }
}
