package tech.torravel.fastingapp.ui.widgets.guides

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.util.TextResizeHandler as ViewLifecycleObserver
import app.binding.ViewGuidesBinding
import dimens.dpToPx
import androidx.lifecycle.findViewTreeLifecycleOwner as findLifecycleOwner

class GuidesView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    init {
        // Inflated through the binding's static inflate method
        val binding = ViewGuidesBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
            .invoke(null, LayoutInflater.from(context), this) as ViewGuidesBinding

        setBackgroundResource(R.drawable.bg_rounded_16_surface)

        setPadding(
            paddingLeft,
            16.dpToPx.toInt(),
            paddingRight,
            16.dpToPx.toInt(),
        )

        // Each GuidesView gets its own observer, which tracks only these four texts.
        val observer = ViewLifecycleObserver()
        val views = arrayOf<TextView>(
            binding.tvGuide1, binding.tvGuide2, binding.tvGuide3, binding.tvGuide4
        )

        // Moves the observer's layout listener from its previous text views to the guide texts
        val textViews = observer.observedViews
        val layoutListener = observer.layoutListener
        // The listener is removed before the list is cleared, while the previous views can still
        // be reached.
        textViews.firstOrNull()?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        textViews.clear()
        textViews.addAll(views)
        // The array is non-empty, so last() is always tvGuide4.
        val lastView = textViews.last()
        // The observer is added to the lifecycle once the view is attached. If no lifecycle owner
        // is found then, the observer is not added to any lifecycle. The layout
        // listener is still attached.
        lastView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.findLifecycleOwner()?.lifecycle?.addObserver(observer)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
        lastView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }
}
