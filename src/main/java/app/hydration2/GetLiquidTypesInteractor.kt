package app.hydration2

import app.hydration.local.HydrationDataSource

/**
 * True while no liquids are stored, so the defaults still have to be seeded.
 */
class GetLiquidTypesInteractor(
    @JvmField val repository: HydrationDataSource,
) {
    suspend operator fun invoke(): Boolean = repository.countLiquids()
}
