package app.selector

/**
 * The host of a single-choice selector: takes the chosen item and tells which one is selected.
 */
interface SingleSelectorCallback<T> {
    fun select(item: T)

    fun getSelectedItem(): T?
}
