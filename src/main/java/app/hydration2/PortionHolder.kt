package app.hydration2

/**
 * The hydration role of the holder R8 merged with library code (the library roles are in
 * PortionHolderLibraryRoles.kt, out of the build). It keeps the three interactors it is built with
 * and exposes no members of its own.
 */
class PortionHolder(
    val getLiquidHistoryInteractor: GetLiquidHistoryInteractor,
    val changeSelectedLiquidType: ChangeSelectedLiquidTypeInteractor,
    val additionalDailyHydrationInteractor: AdditionalDailyHydrationInteractor,
)
