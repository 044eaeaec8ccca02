package dialog

/**
 * The view-binding dialog base under the name RateUsDialog and EatingWindowDialog import: basedialog.ViewBindingDialog.
 */
typealias BaseBindingDialog<VB> = basedialog.ViewBindingDialog<VB>
