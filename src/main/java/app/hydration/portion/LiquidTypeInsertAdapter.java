package app.hydration.portion;

import hydration.entity.LiquidTypeEntity;

import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase;

/**
 * Kind 0 writes with INSERT OR IGNORE, keeping the existing row on a key conflict. Other kinds use
 * INSERT OR REPLACE, which removes the conflicting row first.
 */
public final class LiquidTypeInsertAdapter extends x7.k_2 {
    public final int kind;

    public LiquidTypeInsertAdapter(HydrationDatabase hydrationDatabase, int kind) {
        super(hydrationDatabase, 1);
        this.kind = kind;
    }

    @Override
    public final String e() {
        switch (this.kind) {
            case 0:
                // nullif writes an id of 0 as NULL, so 0 never lands in the id column.
                return "INSERT OR IGNORE INTO `liquid_types` (`id`,`liquid_id`,`type`,`hydration`,`calories_in_100_ml`,`fasting_appropriate`,`is_selected`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `liquid_types` (`id`,`liquid_id`,`type`,`hydration`,`calories_in_100_ml`,`fasting_appropriate`,`is_selected`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }

    @Override
    public final void s(b8.i_2 statement, Object obj) {
        switch (this.kind) {
            case 0:
                bindLiquidType(statement, (LiquidTypeEntity) obj);
                return;
            default:
                bindLiquidType(statement, (LiquidTypeEntity) obj);
                return;
        }
    }

    /**
     * Both branches bind identically. Positions 1 to 7 follow the column list in e(), hydration is
     * widened from float to double, and the two booleans go in as 1 or 0, which LiquidTypeQuery
     * reads back with != 0.
     */
    public final void bindLiquidType(b8.i_2 statement, LiquidTypeEntity liquidTypeEntity) {
        LiquidTypeEntity liquidTypeEntity2 = liquidTypeEntity;
        switch (this.kind) {
            case 0:
                statement.S((long) liquidTypeEntity2.id, 1);
                statement.S((long) liquidTypeEntity2.liquidId, 2);
                statement.w(3, liquidTypeEntity2.liquidTypeCategoryId);
                statement.A((double) liquidTypeEntity2.hydration, 4);
                statement.S((long) liquidTypeEntity2.caloriesPer100ml, 5);
                statement.S(liquidTypeEntity2.fastingAppropriate ? 1 : 0, 6);
                statement.S(liquidTypeEntity2.isSelected ? 1 : 0, 7);
                return;
            default:
                statement.S((long) liquidTypeEntity2.id, 1);
                statement.S((long) liquidTypeEntity2.liquidId, 2);
                statement.w(3, liquidTypeEntity2.liquidTypeCategoryId);
                statement.A((double) liquidTypeEntity2.hydration, 4);
                statement.S((long) liquidTypeEntity2.caloriesPer100ml, 5);
                statement.S(liquidTypeEntity2.fastingAppropriate ? 1 : 0, 6);
                statement.S(liquidTypeEntity2.isSelected ? 1 : 0, 7);
                return;
        }
    }
}
