package app.hydration2

import liquid.LiquidTypeRepository

/**
 * Holds only the repository and declares no operations.
 */
class GetLiquidTypesInteractor(
    @JvmField val repository: LiquidTypeRepository,
) {
}
