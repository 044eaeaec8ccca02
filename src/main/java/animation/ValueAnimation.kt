/*
 * Runs a value animation that registers itself as a frame callback with a per-thread
 * AnimationHost. start() must be called on the main thread: it captures the start value from
 * valueHolder, checks it against minValue and maxValue, and adds this object to the host's
 * callbacks, posting a frame first if the list was empty. endAnimation() takes this object out of
 * the host, resets its timing state and then runs each end action. updateValue() writes into
 * valueHolder and notifies the update listeners. Both listener lists allow null slots and remove
 * them after each pass.
 */
package animation

import android.os.Looper
import android.util.AndroidRuntimeException
import app.dashboard.ui.CutoutShape
import app.dispatch3.ActionEntry
import app.dispatch3.DispatchConstants
import app.dispatch3.DispatchRoot
import app.dispatch3.DispatchTarget
import app.hydration2.HydrationHolder
import app.hydration2.PickerHolder
import datatransport.storage.DispatchAdapter
import tech.torravel.fitapps_valuepicker.ValuePicker

abstract class ValueAnimation(cutoutShape: CutoutShape?) : AnimationFrameCallback {
    /**
     * Every non-null entry is cast to ActionEntry in endAnimation, so adding any other type throws
     * ClassCastException there.
     */
    val endActions: ArrayList<EndAction?> = ArrayList()
    val updateListeners: ArrayList<FloatSetter?> = ArrayList()
    val valueHolder = ValueHolderAnimation(cutoutShape)
    var timeScale = 1.0f

    var running = false
    var started = false
    /**
     * Float.MAX_VALUE marks an unset value; start() replaces it from valueHolder while started is
     * false.
     */
    var startValue = Float.MAX_VALUE

    var maxValue = Float.MAX_VALUE

    /**
     * The lower bound is -Float.MAX_VALUE because Float.MIN_VALUE is the smallest positive float,
     * which would reject zero and negative start values.
     */
    var minValue = -Float.MAX_VALUE

    var value: Float = 0f
    /**
     * endAnimation resets this to 0.
     */
    var lastUpdateTime: Long = 0

    fun endAnimation(canceled: Boolean) {
        running = false
        // If threadHandler holds no host yet, one is created and stored, so the cast below never
        // meets null.
        val threadHandler = AnimationHost.threadHandler
        if (threadHandler.get() == null) {
            threadHandler.set(AnimationHost())
        }
        val animationHost = threadHandler.get() as AnimationHost
        animationHost.callbackTimes.remove(this)
        // The slot is set to null instead of removed, and hasPendingRemoval is set to true.
        val callbackId = animationHost.callbacks.indexOf(this)
        if (callbackId >= 0) {
            animationHost.callbacks[callbackId] = null
            animationHost.hasPendingRemoval = true
        }
        lastUpdateTime = 0L
        started = false

        // Removed listeners are nulled out during dispatch and purged afterwards
        var i = 0
        while (i < endActions.size) {
            val endAction = endActions[i]
            if (endAction != null) {
                // The branch below depends on the start value. For example, 0.5 takes the
                // re-rooting path and 1.0 or more takes the plain transfer.
                val lastValue = startValue
                val dispatchEntry = endAction as ActionEntry
                if (dispatchEntry.kind == 0) {
                    val dispatchTarget = dispatchEntry.payload as DispatchTarget
                    // A canceled end skips the dispatch work, but the loop still visits every
                    // remaining entry.
                    if (!canceled) {
                        dispatchTarget.node.let { dispatchNode ->
                            val adapter: DispatchAdapter = DispatchConstants.DEFAULT_ADAPTER
                            if (lastValue < 1.0f) {
                                // rootId is read before the two moveTo calls change the node. The
                                // first child's old parent is kept so it can be transferred after
                                // the reset action has run and pending has been cleared.
                                val newId = dispatchNode.rootId
                                val firstChild = (dispatchNode as DispatchRoot).childAt(0)
                                val firstChildParent = firstChild.parent
                                firstChild.parent = null
                                dispatchNode.moveTo(-1L, dispatchTarget.currentTime)
                                dispatchNode.moveTo(newId, -1L)
                                dispatchTarget.currentTime = newId
                                val dispatchRunnable = dispatchTarget.resetAction
                                dispatchRunnable?.run()
                                dispatchNode.pending.clear()
                                if (firstChildParent != null) firstChildParent.transfer(
                                    firstChildParent,
                                    adapter,
                                    true
                                )
                            } else {
                                dispatchNode.transfer(dispatchNode, adapter, false)
                            }
                        }
                    }
                } else {
                    // Any kind other than 0 is treated as a HydrationHolder. If it has a picker
                    // holder, the picker's change listener is fired with that picker.
                    val hydrationHolder = dispatchEntry.payload as HydrationHolder
                    if (!canceled) {
                        val pickerHolder = hydrationHolder.pickerHolder as PickerHolder?
                        if (pickerHolder != null) {
                            val valuePicker: ValuePicker = pickerHolder.picker
                            valuePicker.changeListener.onValueChanged(valuePicker)
                        }
                    }
                }
            }
            i++
        }


        // The list is walked from the end so that removeAt does not shift entries that have not
        // been checked yet.
        for (index in endActions.size - 1 downTo 0) {
            if (endActions[index] == null) {
                endActions.removeAt(index)
            }
        }
    }

    fun updateValue(value: Float) {
        valueHolder.holder.value = value
        var i = 0
        while (i < updateListeners.size) {
            val updateListener = updateListeners[i]
            updateListener?.let {
                updateListener.setValue(startValue)
            }
            i++
        }

        // Null slots are removed from the end backward, for the same index reason as in
        // endAnimation.
        for (index in updateListeners.size - 1 downTo 0) {
            if (updateListeners[index] == null) {
                updateListeners.removeAt(index)
            }
        }
    }

    open fun start() {
        // Any other thread gets an AndroidRuntimeException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw AndroidRuntimeException("Animations may only be started on the main thread")
        }
        if (!running && !running) {
            running = true
            // startValue is taken from valueHolder only while started is false; endAnimation sets
            // started back to false.
            if (!started) {
                startValue = valueHolder.holder.value
            }
            // With the default bounds every finite value passes. With maxValue 1.0, a holder value
            // of 1.5 throws here.
            if (startValue > maxValue || startValue < minValue) {
                throw IllegalArgumentException("Starting value need to be in between min value and max value")
            }
            val threadHandler = AnimationHost.threadHandler
            if (threadHandler.get() == null) {
                threadHandler.set(AnimationHost())
            }
            val animationHost = threadHandler.get() as AnimationHost
            val frameHandler: ArrayList<AnimationFrameCallback?> = animationHost.callbacks
            // Only the first registration posts a frame. The scheduler is created lazily and then
            // reused.
            if (frameHandler.size == 0) {
                if (animationHost.scheduler == null) {
                    animationHost.scheduler = FrameScheduler(animationHost.dispatcher)
                }
                animationHost.scheduler!!.postFrame()
            }
            // The contains check keeps this object from being registered twice.
            if (!frameHandler.contains(this)) {
                frameHandler.add(this)
            }
        }
    }

    abstract fun doAnimationFrame(frameTime: Long): Boolean
}
