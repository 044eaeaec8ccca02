package presenters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import kotlin.math.abs
import ui.selector.api.SelectorController
import ui.selector.api.SelectorGroupController
import ui.selector.api.SelectorListener

/**
 * Fills a selector fragment's container with one view per option, in a group the subclass creates.
 * Each view's id is the absolute hash code of its option, the id the group reports on a pick.
 */
abstract class BaseSelectorPresenter : SelectorController, SelectorGroupController {
    private var group: ViewGroup? = null

    private var listener: SelectorListener? = null

    /** Options by the id of their view. */
    val optionsById = HashMap<Int, Any>()

    abstract val options: List<Any>

    abstract fun createOptionView(option: Any): View

    abstract fun createContainer(context: Context): ViewGroup

    abstract fun matchParentWidth(view: View)

    abstract fun hasSelection(): Boolean

    abstract fun select(item: Any)

    /** Valid after attach. */
    fun selectGroup(): ViewGroup = group!!

    override fun groupView(): ViewGroup = selectGroup()

    override fun attach(fragment: Fragment, container: ViewGroup, horizontalSpacing: Int, verticalSpacing: Int) {
        bindFragment(fragment, container, horizontalSpacing, verticalSpacing)
    }

    /**
     * Options are stacked in list order with horizontalSpacing at both sides and verticalSpacing
     * between two of them; the stored answer is then shown as selected.
     */
    open fun bindFragment(fragment: Fragment, container: ViewGroup, horizontalSpacing: Int, verticalSpacing: Int) {
        listener = fragment as? SelectorListener
        val group = createContainer(container.context)
        this.group = group
        options.forEachIndexed { index, option ->
            val view = createOptionView(option)
            view.id = abs(option.hashCode())
            optionsById[view.id] = option
            group.addView(view)
            matchParentWidth(view)
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = horizontalSpacing
                rightMargin = horizontalSpacing
                topMargin = if (index == 0) 0 else verticalSpacing
            }
        }
        container.addView(group)
        syncSelection()
        notifyHasSelection()
    }

    /** Called by the group's listener with the id of the picked view. */
    fun onSelectedIdChanged(id: Int?) {
        // An id with no option (a cleared selection) picks nothing.
        optionsById[id]?.let { select(it) }
        notifyHasSelection()
    }

    fun notifyHasSelection() {
        listener?.setContinueEnabled(hasSelection())
    }
}
