package selection

/** An item of a selectable list that knows whether it is selected. */
interface Selectable {
    val isSelected: Boolean
}
