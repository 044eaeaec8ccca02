/*
 * A BaseItem naming the ToolbarItem tooltip to scroll to.
 */
package app.overlay

internal data class ScrollToTooltip(val tooltip: ToolbarItem) : BaseItem()
