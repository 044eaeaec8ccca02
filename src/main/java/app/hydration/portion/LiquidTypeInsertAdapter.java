/*
 * Supplies the SQL and argument binding that Room's EntityInsertionAdapter uses to write
 * LiquidTypeEntity rows into liquid_types. createQuery picks the conflict rule from the
 * constructor's kind, and bind passes each entity to bindLiquidType, which fills the seven
 * placeholders. LiquidTypeDaoImpl keeps the kind-0 instance, so its inserts use the IGNORE rule.
 */
package app.hydration.portion;

import hydration.entity.LiquidTypeEntity;

import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase;

public final class LiquidTypeInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final int kind;

    public LiquidTypeInsertAdapter(HydrationDatabase hydrationDatabase, int kind) {
        super(hydrationDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) sends an id of 0 as NULL instead of the value 0. The seven columns
                // listed here fix the placeholder positions that bindLiquidType must follow.
                return "INSERT OR IGNORE INTO `liquid_types` (`id`,`liquid_id`,`type`,`hydration`,`calories_in_100_ml`,`fasting_appropriate`,`is_selected`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `liquid_types` (`id`,`liquid_id`,`type`,`hydration`,`calories_in_100_ml`,`fasting_appropriate`,`is_selected`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // Both branches make the same call, and bindLiquidType switches on kind again, so every
        // kind ends in identical bindings.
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
     * Both branches bind identically. Positions 1 to 7 follow the column list in createQuery(), hydration is
     * widened from float to double, and the two booleans go in as 1 or 0, which LiquidTypeQuery
     * reads back with != 0.
     */
    public final void bindLiquidType(androidx.sqlite.db.SupportSQLiteStatement statement, LiquidTypeEntity liquidTypeEntity) {
        LiquidTypeEntity liquidTypeEntity2 = liquidTypeEntity;
        switch (this.kind) {
            case 0:
                statement.bindLong(1, (long) liquidTypeEntity2.id);
                statement.bindLong(2, (long) liquidTypeEntity2.liquidId);
                statement.bindString(3, liquidTypeEntity2.liquidTypeCategoryId);
                statement.bindDouble(4, (double) liquidTypeEntity2.hydration);
                // The int ids and caloriesPer100ml are widened to long, so no value changes on the
                // way into the statement.
                statement.bindLong(5, (long) liquidTypeEntity2.caloriesPer100ml);
                statement.bindLong(6, liquidTypeEntity2.fastingAppropriate ? 1 : 0);
                statement.bindLong(7, liquidTypeEntity2.isSelected ? 1 : 0);
                return;
            default:
                statement.bindLong(1, (long) liquidTypeEntity2.id);
                statement.bindLong(2, (long) liquidTypeEntity2.liquidId);
                statement.bindString(3, liquidTypeEntity2.liquidTypeCategoryId);
                statement.bindDouble(4, (double) liquidTypeEntity2.hydration);
                statement.bindLong(5, (long) liquidTypeEntity2.caloriesPer100ml);
                statement.bindLong(6, liquidTypeEntity2.fastingAppropriate ? 1 : 0);
                statement.bindLong(7, liquidTypeEntity2.isSelected ? 1 : 0);
                return;
        }
    }
}
