package views

import androidx.recyclerview.widget.RecyclerView
import decoration.RecyclerItemDecoration

/**
 * The lists' spacing as the insights tab calls it (InsightsFragment, BaseInsightBlockViewHolder); setItemSpacing moved
 * here from app.ui8's file (a composable body left out). A null filter spaces every row.
 */
object ViewBindings {
    @JvmStatic
    fun setItemSpacing(recyclerView: RecyclerView, spacingRes: Int, filter: ((Int) -> Boolean)?) =
        recyclerView.setItemSpacing(spacingRes, filter ?: { true })

    /** Spacing of the given dimension before the rows, the first and last too, whose position the rule accepts. */
    @JvmStatic
    fun addSpacingDecoration(recyclerView: RecyclerView, spaceDimenId: Int, expandFirstAndLastItems: (Int) -> Boolean) =
        recyclerView.setItemSpacing(spaceDimenId, expandFirstAndLastItems)
}

// Replaces any spacing decoration already on the list with one of the given dimension.
fun RecyclerView.setItemSpacing(spacingRes: Int, filter: (Int) -> Boolean) {
    var index = 0
    while (index < itemDecorationCount) {
        val decoration = getItemDecorationAt(index++)
        if (decoration is RecyclerItemDecoration) {
            removeItemDecoration(decoration)
        }
    }
    // Converts the dimension resource to whole pixels, as the decoration takes an Int.
    val spacing = context.resources.getDimensionPixelSize(spacingRes)
    addItemDecoration(RecyclerItemDecoration(spacing, filter))
}
