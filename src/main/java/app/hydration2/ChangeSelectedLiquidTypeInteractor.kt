package app.hydration2

import app.hydration.local.HydrationDataSource
import hydration.model.LiquidRequest

class ChangeSelectedLiquidTypeInteractor(
    @JvmField val repository: HydrationDataSource
) {

    /**
     * Из-за того, что флаг selected является частью таблицы, в которой хранятся все возможные
     * варианты типов жидкости, то получается следующая ситуация. Надо сбросить флаг selected
     * со всех типов определённого семейства напитка, а затем установить флаг selected на выбранный тип.
     */
    suspend operator fun invoke(liquidType: LiquidRequest) {
        val familyId = repository.getLiquidIdsByFamily(liquidType.liquidCategoryId)
        val old = repository.getLiquidTypes(familyId)
        // If no type in the family matches, first throws NoSuchElementException before the update
        // runs, so no flag changes are saved.
        old.onEach { it.isSelected = false }.first { it.liquidTypeCategoryId == liquidType.liquidTypeCategoryId }.apply { isSelected = true }
        // The whole family is written in one update.
        repository.database.liquidTypeDao().updateAll(old)
    }
}
