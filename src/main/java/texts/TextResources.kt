package texts

import app.core2.LabelProvider
import app.core2.ResourceText

/** A string resource id as a label. */
fun Int.toTextResource(): LabelProvider = ResourceText(this)
