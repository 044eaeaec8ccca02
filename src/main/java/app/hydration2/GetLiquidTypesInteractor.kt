package app.hydration2

import app.hydration.local.HydrationDataSource

/**
 * Holds only the repository and declares no operations.
 */
class GetLiquidTypesInteractor(
    @JvmField val repository: HydrationDataSource,
) {
}
