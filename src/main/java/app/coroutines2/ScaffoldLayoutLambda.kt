/*
 * Lays out a scaffold screen with top bar, snackbar, floating action button, bottom bar and main
 * content in a single pass. invoke subcomposes and measures the top bar, snackbar and FAB slots,
 * drops zero-sized FAB entries, and works out the FAB's x position from fabPosition and the layout
 * direction. It then passes those results to finishLayout, which subcomposes the bottom bar and
 * then the main content, and places every slot. Each step reads the captured width, height,
 * constraints and contentPadding, so the measurements from invoke must exist before finishLayout
 * runs.
 */
package app.coroutines2

import action.Action
import app.database2.ChannelUtils
import app.ui.compose.ScaffoldPadding
import app.view.util.SnackbarPlacement
import core.callback.LayoutMeasureScope
import core.callback.Measurable
import core.callback.PlacementEntry
import core.callback.SubcomposeScope
import fasting.ui.compose.ComposeShape
import lambda.LambdaBase
import density.LayoutDirection

/**
 * Runs as a one-argument function whose argument must be a LayoutMeasureScope; the constructor
 * values are read on each call.
 */
public class ScaffoldLayoutLambda(
    val scope: SubcomposeScope,
    val topBarContent: Function2<Any?, Any?, Unit>,
    val snackbarContent: Function2<Any?, Any?, Unit>,
    val fabContent: Function2<Any?, Any?, Unit>,
    val fabPosition: Int,
    val width: Int,
    val contentPadding: ScaffoldPadding,
    val constraints: Long,
    val bottomBarContent: Function2<Any?, Any?, Unit>,
    val mainContent: Action,
    val height: Int
) : LambdaBase(1), Function1<Any?, Unit> {

    /**
     * Receives the measured top bar, snackbar and FAB entries from invoke. snackbarPlacementHolder
     * holds the FAB x position and height, and is null when no FAB was measured.
     */
    private fun finishLayout(placementScope: LayoutMeasureScope, scope: SubcomposeScope, topBarContentPlaceable: List<PlacementEntry>, topBarHeight: Int, snackbarContentPlaceables: List<PlacementEntry>, snackbarPlacementHolder: SnackbarPlacement?, snackbarHeight: Int, snackbarWidth: Int, fabMeasurables: List<PlacementEntry>, constraints: Long) {
        val bottomBarSlotId: ScaffoldSlot = ScaffoldSlot.BottomBar
        val bottomBarItemSlot: BottomBarWrapper = BottomBarWrapper(snackbarPlacementHolder, bottomBarContent, 0)

        val bottomEntriesTmp: MutableList<PlacementEntry> = ArrayList()
        // The bottom bar is measured with the unmodified scaffold constraints, unlike the snackbar
        // and FAB.
        for (element2 in scope.subcompose(bottomBarSlotId, ComposeShape(bottomBarItemSlot, true, -791102355))) {
            bottomEntriesTmp.add(
                (element2.measure(constraints))
            )
        }
        val bottomEntries: List<PlacementEntry> = bottomEntriesTmp
        // maxByOrNull yields null for an empty slot, so bottomBarHeight stays null rather than 0,
        // and the offsets below fall back to padding values.
        val bottomBarPlaceable: PlacementEntry? = bottomEntries.maxByOrNull { it.height }
        val bottomBarHeight: Int? = bottomBarPlaceable?.height

        // Distance of the FAB's top edge from the bottom of the layout
        val snackbarOffsetY: Int? = if (snackbarPlacementHolder != null) {
            // With a bottom bar of 56 px, a FAB height of 56 and spacing rounding to 16 px, this
            // gives 128. Without a bottom bar, the top padding takes the bottom bar's place.
            if (bottomBarHeight == null) scope.roundToPx(ScaffoldDefaults.HorizontalSpacing) + snackbarPlacementHolder.y + contentPadding.calculateTopPadding(scope) else bottomBarHeight + snackbarPlacementHolder.y + scope.roundToPx(ScaffoldDefaults.HorizontalSpacing)
        } else null
        // Snackbar sits above the FAB, else above the bottom bar, else above the inset
        val bottomBarPadding: Int = if (snackbarHeight != 0) snackbarHeight + (snackbarOffsetY ?: bottomBarHeight ?: contentPadding.calculateTopPadding(scope)) else 0

        val mainContentSlotId: ScaffoldSlot = ScaffoldSlot.MainContent
        // Main content is subcomposed after the bottom bar so that it can receive both bar heights
        // and the bar entries.
        val mainContentItemSlot: MainContentWrapper = MainContentWrapper(contentPadding, scope, topBarContentPlaceable, topBarHeight, bottomEntries, bottomBarHeight, mainContent, 0)

        val contentMeasurablesTmp: MutableList<PlacementEntry> = ArrayList()
        for (element4 in scope.subcompose(mainContentSlotId, ComposeShape(mainContentItemSlot, true, 495329982))) {
            contentMeasurablesTmp.add(
                (element4.measure(constraints))
            )
        }
        val contentMeasurables: List<PlacementEntry> = contentMeasurablesTmp
        // Main content and top bar are both placed at the origin.
        for (index in contentMeasurables.indices) {
            LayoutMeasureScope.place(placementScope, contentMeasurables.get(index), 0, 0)
        }
        for (index in topBarContentPlaceable.indices) {
            LayoutMeasureScope.place(placementScope, topBarContentPlaceable.get(index), 0, 0)
        }
        // Holds the full layout height; each bottom-anchored y below is this value minus an
        // offset.
        val yCenter: Int = this.height
        for (index in snackbarContentPlaceables.indices) {
            val snackbarMeasurable: PlacementEntry = snackbarContentPlaceables.get(index)
            // Centers the widest snackbar entry, shifted by the start padding; for example width
            // 1080 and snackbarWidth 600 give 240 before the padding is added.
            val centerX: Int = (this.width - snackbarWidth) / 2
            val snackbarXEnd: Int = centerX + contentPadding.calculateStartPadding(scope, scope.layoutDirection)
            // With height 2000, snackbarHeight 48 and a FAB offset of 128, bottomBarPadding is
            // 176, so the snackbar top lands at 1824.
            val snackbarYEnd: Int = yCenter - bottomBarPadding
            LayoutMeasureScope.place(placementScope, snackbarMeasurable, snackbarXEnd, snackbarYEnd)
        }
        for (index in bottomEntries.indices) {
            val bottomBarHeightTmp: Int = bottomBarHeight ?: 0
            // Aligns every bottom bar entry to the bottom edge, for example 2000 - 56 = 1944; with
            // no bottom bar this is the layout height.
            LayoutMeasureScope.place(placementScope, bottomEntries.get(index), 0, yCenter - bottomBarHeightTmp)
        }
        if (snackbarPlacementHolder != null) {
            // Not null here because snackbarOffsetY is computed whenever snackbarPlacementHolder
            // is non-null.
            val centerX2: Int = snackbarOffsetY!!
            val snackbarYEnd3: Int = yCenter - centerX2
            for (index in fabMeasurables.indices) {
                LayoutMeasureScope.place(placementScope, fabMeasurables.get(index), snackbarPlacementHolder.x, snackbarYEnd3)
            }
        }
    }

    public override fun invoke(p1: Any?): Unit {
        // Any other argument type throws ClassCastException.
        val placementScope: LayoutMeasureScope = p1 as LayoutMeasureScope
        val topBarSlotId: ScaffoldSlot = ScaffoldSlot.TopBar
        val topBarContent: Function2<Any?, Any?, Unit> = this.topBarContent

        val topBarContentPlaceableTmp: MutableList<PlacementEntry> = ArrayList()
        for (element6 in this.scope.subcompose(topBarSlotId, topBarContent)) {
            topBarContentPlaceableTmp.add(
                (element6.measure(this.constraints))
            )
        }
        val topBarContentPlaceable: List<PlacementEntry> = topBarContentPlaceableTmp
        val topBarPlaceableFinal: PlacementEntry? = topBarContentPlaceable.maxByOrNull { it.height }
        // A missing top bar counts as height 0.
        val topBarHeight: Int = topBarPlaceableFinal?.height ?: 0

        val snackbarSlotId: ScaffoldSlot = ScaffoldSlot.Snackbar
        val snackbarContent: Function2<Any?, Any?, Unit> = this.snackbarContent
        val snackbarContentPlaceablesTmp: MutableList<PlacementEntry> = ArrayList()
        for (element8 in this.scope.subcompose(snackbarSlotId, snackbarContent)) {
            val measurement: Measurable = element8
            val measureScope: SubcomposeScope = this.scope
            // The start plus end padding and the top padding are passed negated to
            // offsetConstraints together with the scaffold constraints.
            snackbarContentPlaceablesTmp.add(
                (measurement.measure(
                    ChannelUtils.offsetConstraints(
                        -this.contentPadding.calculateStartPadding(measureScope, measureScope.layoutDirection) - this.contentPadding.calculateEndPadding(measureScope, measureScope.layoutDirection),
                        -this.contentPadding.calculateTopPadding(measureScope),
                        this.constraints
                    )
                ))
            )
        }
        val snackbarContentPlaceables: List<PlacementEntry> = snackbarContentPlaceablesTmp
        val snackbarMaxHeight: PlacementEntry? = snackbarContentPlaceables.maxByOrNull { it.height }
        val snackbarHeight: Int = snackbarMaxHeight?.height ?: 0
        // The width maximum and the height maximum are taken separately, so they can come from
        // different entries.
        val snackbarMaxWidth: PlacementEntry? = snackbarContentPlaceables.maxByOrNull { it.width }
        val snackbarWidth: Int = snackbarMaxWidth?.width ?: 0

        val fabSlotId: ScaffoldSlot = ScaffoldSlot.Fab
        val fabContent: Function2<Any?, Any?, Unit> = this.fabContent
        val fabMeasurables: MutableList<PlacementEntry> = ArrayList()
        for (element10 in this.scope.subcompose(fabSlotId, fabContent)) {
            val measurement2: Measurable = element10
            val measureScope: SubcomposeScope = this.scope
            // Uses the same negated inset offsets as the snackbar measurement.
            val constraints: Long = ChannelUtils.offsetConstraints(
                -this.contentPadding.calculateStartPadding(measureScope, measureScope.layoutDirection) - this.contentPadding.calculateEndPadding(measureScope, measureScope.layoutDirection),
                -this.contentPadding.calculateTopPadding(measureScope),
                this.constraints
            )
            val placeable: PlacementEntry = measurement2.measure(constraints)
            // Empty FABs are left out
            val fabPlaceable: PlacementEntry? = if (placeable.height == 0 || placeable.width == 0) null else placeable
            if (fabPlaceable != null) {
                fabMeasurables.add(fabPlaceable)
            }
        }
        // False when the FAB slot is empty or every entry had zero width or height; finishLayout
        // then skips placing the FAB.
        val containsFab: Boolean = fabMeasurables.isNotEmpty()
        val widthAllocatedForFab: Int = this.width
        val fabPlacementHolder: SnackbarPlacement?
        if (containsFab) {
            // The list is non-empty in this branch, so maxByOrNull cannot return null.
            val fabMaxWidth: PlacementEntry = fabMeasurables.maxByOrNull { it.width }!!
            val fabWidth: Int = fabMaxWidth.width
            val fabMaxHeight: PlacementEntry = fabMeasurables.maxByOrNull { it.height }!!
            val fabHeight: Int = fabMaxHeight.height
            val fabPosition: Int = this.fabPosition
            val snackbarHolder: SnackbarPlacement
            // 0 aligns the FAB to the start, 2 to the end, anything else centers it
            if (FabAlignment.matches(fabPosition, 0)) {
                val lD: LayoutDirection = this.scope.layoutDirection
                // Start edge: in LTR the x is the spacing; in RTL it is width - spacing -
                // fabWidth, for example 1080 - 16 - 56 = 1008.
                snackbarHolder = SnackbarPlacement(if (lD === LayoutDirection.Ltr) this.scope.roundToPx(ScaffoldDefaults.HorizontalSpacing) else widthAllocatedForFab - this.scope.roundToPx(ScaffoldDefaults.HorizontalSpacing) - fabWidth, fabHeight)
            } else if (FabAlignment.matches(fabPosition, 2)) {
                val lD2: LayoutDirection = this.scope.layoutDirection
                snackbarHolder = SnackbarPlacement(if (lD2 === LayoutDirection.Ltr) widthAllocatedForFab - this.scope.roundToPx(ScaffoldDefaults.HorizontalSpacing) - fabWidth else this.scope.roundToPx(ScaffoldDefaults.HorizontalSpacing), fabHeight)
            } else {
                // Centered, for example (1080 - 56) / 2 = 512.
                snackbarHolder = SnackbarPlacement((widthAllocatedForFab - fabWidth) / 2, fabHeight)
            }
            fabPlacementHolder = snackbarHolder
        } else {
            fabPlacementHolder = null
        }
        // The FAB placement is passed in the snackbarPlacementHolder parameter of finishLayout.
        this.finishLayout(placementScope, this.scope, topBarContentPlaceable, topBarHeight, snackbarContentPlaceables, fabPlacementHolder, snackbarHeight, snackbarWidth, fabMeasurables, this.constraints)
        return Unit
    }
}
