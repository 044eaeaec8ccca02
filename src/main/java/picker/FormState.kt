package picker

import java.lang.ref.WeakReference
import tech.torravel.fitapps_valuepicker.ValuePicker

/**
 * The item adapter of the value-picker widget: the items a ValuePicker shows, the formatter that
 * turns an item into its label, and the selection the picker reports. Written from its callers
 * (ValuePicker, timepicker2.TimePickerDialog); the formatter defaults to the item's own text.
 */
class FormState(data: List<Any?>, val formatter: (Any?) -> Any? = PickerFormatter) {

    var items: List<*> = data
        private set

    /** The index the picker last centred; null until the picker reports one. */
    var selectedIndex: Int? = null

    /** Set by the picker when the adapter is attached. */
    var pickerRef: WeakReference<ValuePicker>? = null

    /** Whether attaching the adapter reports the current selection at once. */
    var notifyInitial: Boolean = false

    var listener: OnItemSelectedListener? = null

    fun interface OnItemSelectedListener {
        fun onItemSelected(item: Any)
    }

    /**
     * Replaces the items and redraws the attached picker; with notifySelection the item now at the
     * picker's selection is reported to the listener.
     */
    fun setItems(items: List<*>, notifySelection: Boolean) {
        this.items = items
        val picker = pickerRef?.get() ?: return
        picker.updateScrollRange()
        picker.updateLabels(true)
        picker.invalidate()
        if (notifySelection) {
            picker.selectedItemIndex?.let { items.getOrNull(it) }?.let { listener?.onItemSelected(it) }
        }
    }

    /** The item at index as text, or null outside the list. */
    fun getValueAt(index: Int): String? = items.getOrNull(index)?.toString()

    /** The label of the item at index, or null outside the list. */
    fun getLabel(index: Int): String? = items.getOrNull(index)?.let { formatter(it).toString() }
}
