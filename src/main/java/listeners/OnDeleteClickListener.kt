package listeners

/** Told when a list row's delete button is tapped, with the row's item. */
interface OnDeleteClickListener<T> {
    fun onDeleteClick(item: T)
}
