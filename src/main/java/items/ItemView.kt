package items

/**
 * The settings rows (SelectableItemView, EditableItemView) that screens bind by id. Its callers use
 * no members.
 */
interface ItemView
