/*
 * A MotionLayout that collapses a toolbar as a child view scrolls. At construction it inflates the
 * toolbar views into itself and sets the title from XML. When it is attached to a window, it loads
 * the motion scene, finds the first scrollable child and ties the scene's first transition's swipe
 * to that child. Action buttons get the theme's selectable background and go into the toolbar's
 * menu container. setState does nothing until the scene has supplied constraint sets.
 */
package tech.torravel.fastingapp.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.OnSwipe
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.CollapsingToolbarBinding
import fasteasy.dailyburn.fastingtracker.R

class CollapsingToolbarLayout(context: Context, attrs: AttributeSet?) : MotionLayout(context, attrs, defaultStyle) {

    private companion object {
        private const val defaultStyle = 0
    }

    val binding: CollapsingToolbarBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Binding must be assigned before the styled attributes are read, because the title setter
        // below writes straight into binding.tvTitle.
        binding = CollapsingToolbarBinding.inflate(inflater, this)

        // Parsing custom layout attr
        context.theme.obtainStyledAttributes(attrs, R.styleable.CollapsingToolbarLayout, 0, 0).apply {
            // The styleable's title attribute (this build's index 22 is another attribute). A missing attribute yields null,
            // which becomes an empty title.
            val toolbarTitle = getString(R.styleable.CollapsingToolbarLayout_title)
            // Title has no backing field, only binding-backed accessors, so assigning it here
            // before its declaration is valid.
            title =  toolbarTitle ?: ""
            recycle()
        }
    }

    var title: String
        get() = binding.tvTitle.text.toString()
        set(value) {
            binding.tvTitle.text = value
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The scene is reloaded on every attach, and the posted requestLayout forces a relayout
        // after the current pass has finished with the new description.
        loadLayoutDescription(R.xml.common_collpsing_toolbar)
        post { requestLayout() }
        var scrollableView: View? = null
        // By attach time the XML children have been added, so they are searched in child order and
        // only the first match is used; with no match the scene's transition is left untouched.
        for (child in children) {
            if ((child is NestedScrollView) || (child is RecyclerView) || (child is SwipeRefreshLayout)) {
                scrollableView = child
                break
            }
        }
        if (scrollableView != null) setScrollableContainerId(scrollableView.id)
    }

    private fun setScrollableContainerId(@IdRes viewId: Int) {
        // first() throws if the loaded scene defines no transitions.
        val transition = scene.definedTransitions.first()
        transition.setOnSwipe(
            OnSwipe()
                .setTouchAnchorId(viewId)
                .setDragDirection(0)
                .setTouchAnchorSide(0)
        )
        // The transition is set again so that the replaced OnSwipe takes effect.
        setTransition(transition)

        // Views keep their own visibility in both states
        // Constraint sets hold the layout's own children (MotionLayout reads them in as the scene loads).
        children.forEach { view ->
            getConstraintSet(R.id.expanded).getConstraint(view.id).propertySet.mVisibilityMode = 1
            getConstraintSet(R.id.collapsed).getConstraint(view.id).propertySet.mVisibilityMode = 1
        }
    }

    fun addActionButton(
        @DrawableRes iconRes: Int,
        callback: () -> Unit
    ) {
        val button = createActionButton(iconRes, callback)
        // Each call appends, so buttons appear in the order they were added.
        binding.menuContainer.addView(button)
    }

    /**
     * Builds the button without attaching it; the caller decides where it goes.
     */
    fun createActionButton(
        @DrawableRes iconRes: Int,
        callback: () -> Unit,
    ): AppCompatImageButton {

        val button = AppCompatImageButton(context)

        val typedValue = TypedValue()
        // With resolveRefs true, resourceId holds the drawable the theme attribute points to, and
        // that drawable is used as the ripple background.
        button.context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            typedValue,
            true
        )
        button.setBackgroundResource(typedValue.resourceId)

        button.setOnClickListener { callback() }

        button.setImageResource(iconRes)
        // The content description follows the icon; any icon not listed falls back to the
        // favorites string.
        button.contentDescription = context.getString(when (iconRes) {
            R.drawable.ic_settings -> R.string.profile_account_settings
            R.drawable.ic_profile -> R.string.action_profile
            R.drawable.ic_add_primary -> R.string.action_add
            else -> R.string.insights_favorites
        })
        return button
    }

    /** The insights tab's form: the action's result is not used. */
    @JvmName("addActionButtonForResult")
    fun addActionButton(@DrawableRes iconResId: Int, action: () -> Any) = addActionButton(iconResId) { action() }

    /**
     * Both overloads take a Function0 on the JVM, so they would clash without distinct JvmNames.
     */
    @JvmName("createActionButtonForResult")
    fun createActionButton(@DrawableRes iconResId: Int, action: () -> Any) = createActionButton(iconResId) { action() }

    fun setState(state: Int) {
        // Before onAttachedToWindow loads the scene there are no constraint set ids, so an early
        // call is silently dropped.
        if (this.constraintSetIds == null || this.constraintSetIds!!.isEmpty()) return
        jumpToState(state)
        rebuildScene()
    }
}
