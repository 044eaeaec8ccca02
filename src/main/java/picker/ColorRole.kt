package picker

/** How a ValuePicker aligns its labels (the vp_align attribute, in this order). */
enum class ColorRole {
    CENTER,
    LEFT,
    RIGHT,
}
