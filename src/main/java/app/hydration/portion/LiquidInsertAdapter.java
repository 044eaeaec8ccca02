/*
 * Supplies the SQL and argument binding that Room's EntityInsertionAdapter uses to write
 * LiquidEntity rows into the liquids table. The constructor's kind picks the conflict rule in
 * createQuery, and bind fills the two placeholders from the entity. LiquidDaoImpl keeps the kind-0
 * instance for its inserts.
 */
package app.hydration.portion;

import hydration.entity.LiquidEntity;

import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase;

public final class LiquidInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final int kind;

    public LiquidInsertAdapter(HydrationDatabase hydrationDatabase, int kind) {
        super(hydrationDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) sends an entity whose id is 0 as a NULL id instead of the value 0.
                // Kind 0 skips any row that hits a constraint conflict, and other kinds replace
                // the stored row.
                return "INSERT OR IGNORE INTO `liquids` (`id`,`liquid_family`) VALUES (nullif(?, 0),?)";
            default:
                return "INSERT OR REPLACE INTO `liquids` (`id`,`liquid_family`) VALUES (nullif(?, 0),?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        int kind = this.kind;
        int outerKind = kind;
        int innerKind = kind;
        // Every branch of both switches binds the same values, with id at position 1 and
        // liquidCategoryId at position 2, matching the column order in createQuery.
        switch (outerKind) {
            case 0:
                LiquidEntity liquidEntity = (LiquidEntity) obj;
                switch (innerKind) {
                    case 0:
                        statement.bindLong(1, (long) liquidEntity.id);
                        statement.bindString(2, liquidEntity.liquidCategoryId);
                        return;
                    default:
                        statement.bindLong(1, (long) liquidEntity.id);
                        statement.bindString(2, liquidEntity.liquidCategoryId);
                        return;
                }
            default:
                LiquidEntity liquidEntity2 = (LiquidEntity) obj;
                switch (innerKind) {
                    case 0:
                        statement.bindLong(1, (long) liquidEntity2.id);
                        statement.bindString(2, liquidEntity2.liquidCategoryId);
                        return;
                    default:
                        statement.bindLong(1, (long) liquidEntity2.id);
                        statement.bindString(2, liquidEntity2.liquidCategoryId);
                        return;
                }
        }
    }
}
