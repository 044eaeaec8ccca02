package app.hydration.portion;

import hydration.entity.LiquidEntity;

import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase;

/**
 * Kind 0 inserts with OR IGNORE, so a row whose key already exists stays unchanged. Other kinds
 * use OR REPLACE, which deletes the conflicting row and writes the new one.
 */
public final class LiquidInsertAdapter extends x7.k_2 {
    public final int kind;

    public LiquidInsertAdapter(HydrationDatabase hydrationDatabase, int kind) {
        super(hydrationDatabase, 1);
        this.kind = kind;
    }

    @Override
    public final String e() {
        switch (this.kind) {
            case 0:
                // nullif writes an id of 0 as NULL, so 0 never lands in the id column.
                return "INSERT OR IGNORE INTO `liquids` (`id`,`liquid_family`) VALUES (nullif(?, 0),?)";
            default:
                return "INSERT OR REPLACE INTO `liquids` (`id`,`liquid_family`) VALUES (nullif(?, 0),?)";
        }
    }

    @Override
    public final void s(b8.i_2 statement, Object obj) {
        int kind = this.kind;
        int outerKind = kind;
        int innerKind = kind;
        switch (outerKind) {
            case 0:
                LiquidEntity liquidEntity = (LiquidEntity) obj;
                switch (innerKind) {
                    case 0:
                        statement.S((long) liquidEntity.id, 1);
                        statement.w(2, liquidEntity.liquidCategoryId);
                        return;
                    default:
                        statement.S((long) liquidEntity.id, 1);
                        statement.w(2, liquidEntity.liquidCategoryId);
                        return;
                }
            default:
                LiquidEntity liquidEntity2 = (LiquidEntity) obj;
                switch (innerKind) {
                    case 0:
                        statement.S((long) liquidEntity2.id, 1);
                        statement.w(2, liquidEntity2.liquidCategoryId);
                        return;
                    default:
                        statement.S((long) liquidEntity2.id, 1);
                        statement.w(2, liquidEntity2.liquidCategoryId);
                        return;
                }
        }
    }
}
