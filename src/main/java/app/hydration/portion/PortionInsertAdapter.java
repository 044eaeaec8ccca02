package app.hydration.portion;

import app.database.i_2;
import hydration.entity.PortionEntity;
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase;
import app.ui.recipes.k_2;

/**
 * Binds a PortionEntity to the portions insert. Variant 0 ignores conflicting rows and any other
 * variant replaces them.
 */
public final class PortionInsertAdapter extends k_2 {
    public final int variant;
    public final PortionDao dao;

    public PortionInsertAdapter(PortionDao portionDao, HydrationDatabase hydrationDatabase, int i) {
        super(hydrationDatabase, 1);
        this.variant = i;
        this.dao = portionDao;
    }

    @Override
    public final void s(i_2 sqlStatement, Object object) {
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
     * Indices 1 to 8 must follow the column list in e(). S and A take the value first and the
     * index second, while w takes the index first. Booleans go in as 1/0.
     */
    public final void bindEntity(i_2 sqlStatement, PortionEntity portionEntity) {
        switch (this.variant) {
            case 0: {
                sqlStatement.S(portionEntity.id, 1);
                sqlStatement.w(2, portionEntity.liquidCategoryId);
                sqlStatement.w(3, portionEntity.liquidTypeCategoryId);
                sqlStatement.A(portionEntity.millilitres, 4);
                sqlStatement.A(portionEntity.ounces, 5);
                sqlStatement.S(portionEntity.isCustom ? 1 : 0, 6);
                sqlStatement.S(portionEntity.isSelected ? 1 : 0, 7);
                sqlStatement.w(8, PortionDao.fromHydrationAmount(portionEntity.portionCategory));
                break;
            }
            default: {
                sqlStatement.S(portionEntity.id, 1);
                sqlStatement.w(2, portionEntity.liquidCategoryId);
                sqlStatement.w(3, portionEntity.liquidTypeCategoryId);
                sqlStatement.A(portionEntity.millilitres, 4);
                sqlStatement.A(portionEntity.ounces, 5);
                sqlStatement.S(portionEntity.isCustom ? 1 : 0, 6);
                sqlStatement.S(portionEntity.isSelected ? 1 : 0, 7);
                sqlStatement.w(8, PortionDao.fromHydrationAmount(portionEntity.portionCategory));
            }
        }
    }

    @Override
    public final String e() {
        switch (this.variant) {
            case 0: {
                // nullif stores an id of 0 as NULL, so 0 means no id. OR IGNORE keeps the existing
                // row on a key conflict, while OR REPLACE below deletes that row and writes the
                // new one.
                return "INSERT OR IGNORE INTO `portions` (`id`,`liquid`,`liquid_type`,`millilitres`,`ounces`,`is_custom`,`is_selected`,`portion_category`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        }
        return "INSERT OR REPLACE INTO `portions` (`id`,`liquid`,`liquid_type`,`millilitres`,`ounces`,`is_custom`,`is_selected`,`portion_category`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
