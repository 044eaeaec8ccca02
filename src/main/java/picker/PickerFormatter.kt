package picker

/** The default label of a picker item: its own text. */
object PickerFormatter : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item.toString()
}
