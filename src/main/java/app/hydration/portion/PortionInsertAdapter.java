/*
 * Binds one PortionEntity's eight fields into a Room insert statement for the portion columns, and
 * the constructor's variant picks the conflict policy. Room takes the SQL from createQuery() and
 * calls bind() for each entity, which casts it and passes it to bindEntity() to fill the
 * placeholders in column order.
 */
package app.hydration.portion;

import androidx.sqlite.db.SupportSQLiteStatement;
import hydration.entity.PortionEntity;
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase;
import androidx.room.EntityInsertionAdapter;

public final class PortionInsertAdapter extends EntityInsertionAdapter {
    /**
     * Changes only the conflict clause in createQuery(); bind() and bindEntity() do the same work
     * for every value.
     */
    public final int variant;
    public final PortionDao dao;

    public PortionInsertAdapter(PortionDao portionDao, HydrationDatabase hydrationDatabase, int i) {
        super(hydrationDatabase);
        this.variant = i;
        this.dao = portionDao;
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object object) {
        // The cast throws ClassCastException for anything that is not a PortionEntity.
        switch (this.variant) {
            case 0: {
                this.bindEntity(sqlStatement, (PortionEntity)object);
                break;
            }
            default: {
                this.bindEntity(sqlStatement, (PortionEntity)object);
            }
        }
    }

    /**
     * Indices 1 to 8 must follow the column list in createQuery(). Booleans go in as 1/0.
     */
    public final void bindEntity(SupportSQLiteStatement sqlStatement, PortionEntity portionEntity) {
        switch (this.variant) {
            case 0: {
                sqlStatement.bindLong(1, portionEntity.id);
                sqlStatement.bindString(2, portionEntity.liquidCategoryId);
                sqlStatement.bindString(3, portionEntity.liquidTypeCategoryId);
                sqlStatement.bindDouble(4, portionEntity.millilitres);
                sqlStatement.bindDouble(5, portionEntity.ounces);
                sqlStatement.bindLong(6, portionEntity.isCustom ? 1 : 0);
                sqlStatement.bindLong(7, portionEntity.isSelected ? 1 : 0);
                // The category is stored as the text from PortionDao.fromHydrationAmount; the
                // readers in PortionQueryCallable map it back with toHydrationAmount.
                sqlStatement.bindString(8, PortionDao.fromHydrationAmount(portionEntity.portionCategory));
                break;
            }
            default: {
                sqlStatement.bindLong(1, portionEntity.id);
                sqlStatement.bindString(2, portionEntity.liquidCategoryId);
                sqlStatement.bindString(3, portionEntity.liquidTypeCategoryId);
                sqlStatement.bindDouble(4, portionEntity.millilitres);
                sqlStatement.bindDouble(5, portionEntity.ounces);
                sqlStatement.bindLong(6, portionEntity.isCustom ? 1 : 0);
                sqlStatement.bindLong(7, portionEntity.isSelected ? 1 : 0);
                sqlStatement.bindString(8, PortionDao.fromHydrationAmount(portionEntity.portionCategory));
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0: {
                // With variant 0, a row that breaks a uniqueness or other constraint is skipped
                // instead of failing. nullif(?, 0) turns a bound id of 0 into NULL, so id 0
                // inserts NULL while id 7 inserts 7.
                return "INSERT OR IGNORE INTO `portions` (`id`,`liquid`,`liquid_type`,`millilitres`,`ounces`,`is_custom`,`is_selected`,`portion_category`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        }
        // Every other variant uses REPLACE, so a row that clashes on a unique key, such as an
        // existing id, deletes the stored row and writes the new one.
        return "INSERT OR REPLACE INTO `portions` (`id`,`liquid`,`liquid_type`,`millilitres`,`ounces`,`is_custom`,`is_selected`,`portion_category`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
