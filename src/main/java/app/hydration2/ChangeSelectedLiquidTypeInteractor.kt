package app.hydration2

import liquid.LiquidTypeRepository
import hydration.model.LiquidType

class ChangeSelectedLiquidTypeInteractor(
    @JvmField val repository: LiquidTypeRepository
) {

    /**
     * Из-за того, что флаг selected является частью таблицы, в которой хранятся все возможные
     * варианты типов жидкости, то получается следующая ситуация. Надо сбросить флаг selected
     * со всех типов определённого семейства напитка, а затем установить флаг selected на выбранный тип.
     */
    suspend operator fun invoke(liquidType: LiquidType) {
        val familyId = repository.getLiquidIdsByFamily(liquidType.family)
        val old = repository.getLiquidTypes(familyId)
        // If no type in the family matches, first throws NoSuchElementException before the update
        // runs, so no flag changes are saved.
        old.onEach { it.selected = false }.first { it.type == liquidType.type }.apply { selected = true }
        // The whole family is written in one update.
        repository.database.liquidTypeDao().update(old)
    }
}
