package app.hydration2

import java.util.UUID

import dao.DrinkDaoCallable
import hydration.repository.HistoryRepository
import app.progress.HydrationMapper
import model.Drink
import hydration.model.LiquidType
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase

class AddDrinkInteractor(
    @JvmField val changeSelectedPortionInteractor: ChangeSelectedPortionInteractor,
    @JvmField val changeSelectedLiquidTypeInteractor: ChangeSelectedLiquidTypeInteractor,
    @JvmField val repository: HistoryRepository,
    @JvmField val deleteAdditionalDailyHydrationInteractor: UpdateDailyPrefsInteractor,
    @JvmField val insertAdditionalDailyHydrationInteractor: HistoryPrefsUpdater,
) {

    @JvmField
    val mapper = HydrationMapper(4)


    suspend fun addDrink(
        liquidType: LiquidType,
        drink: Drink,
        exceptVolume: Drink?
    ): Drink {
        // A blank id means the drink is new and gets a fresh one.
        val id = drink.id.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
        val sb = drink.copy(id = id)
        // The replaced drink is removed before the new one is recorded.
        if (exceptVolume != null) deleteAdditionalDailyHydrationInteractor(exceptVolume)
        insertAdditionalDailyHydrationInteractor(sb)
        val entity = HydrationMapper.toEntity(sb)
        val dao = (repository.database as HydrationDatabase).drinkDao()
        // The row is stored before the selections change. If either selection update throws, the
        // drink stays saved.
        androidx.room.CoroutinesRoom.execute(dao.db, true, DrinkDaoCallable(dao, entity, 3))
        changeSelectedPortionInteractor(liquidType)
        changeSelectedLiquidTypeInteractor(liquidType)
        // Returns the copy so the caller sees the id actually stored, including a generated one.
        return sb
    }
}
