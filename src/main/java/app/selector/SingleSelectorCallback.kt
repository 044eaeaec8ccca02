package app.selector

import android.view.View

/**
 * The host of a single-choice selector: supplies the options and their views, tells which one is
 * stored as the answer, and takes the option the user picks.
 */
interface SingleSelectorCallback<T> {
    val options: List<T>

    fun getSelectedOption(): T?

    fun onOptionSelected(option: T)

    fun createOptionView(option: T): View
}
