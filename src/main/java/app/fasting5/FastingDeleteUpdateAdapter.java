package app.fasting5;

import app.database.SqlStatement;
import app.fasting4.FastingHelpers;
import androidx.room.EntityDeletionOrUpdateAdapter;
import fasting.entity.FastingEntity;
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase;

/**
 * Kind 0 deletes the row whose id matches, and any other kind overwrites every column of that row.
 * UPDATE OR ABORT stops the statement on a constraint violation. An id with no matching row
 * changes nothing in either case.
 */
public final class FastingDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;
    public final FastingRepository repository;

    public FastingDeleteUpdateAdapter(FastingRepository _repository, FastingDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.repository = _repository;
    }

    @Override
    public final String createQuery() {
        return switch (kind) {
            case 0 -> "DELETE FROM `fasting` WHERE `id` = ?";
            default -> "UPDATE OR ABORT `fasting` SET `id` = ?,`start_fasting_date` = ?,`end_fasting_date` = ?,`fast_duration` = ?,`fasting_plan_id` = ?,`emoji` = ?,`is_synchronized` = ? WHERE `id` = ?";
        };
    }

    @Override
    public final void bind(SqlStatement statement, Object arg) {
        switch (kind) {
            case 0 -> bindValues(statement, (FastingEntity) arg);
            default -> bindValues(statement, (FastingEntity) arg);
        }
    }

    public final void bindValues(SqlStatement statement, FastingEntity entity) {
        switch (kind) {
            // The delete needs only the id, so the other fields of the entity are ignored.
            case 0 -> statement.bindString2(1, entity.id);
            default -> {
                statement.bindString2(1, entity.id);
                repository.converters.getClass();
                Long fromLocalDateTimeTime = FastingHelpers.toEpochMillisTime(entity.startFastingDate);
                if (fromLocalDateTimeTime == null) {
                    statement.bindNull2(2);
                } else {
                    statement.bindLong2(fromLocalDateTimeTime, 2);
                }
                repository.converters.getClass();
                fromLocalDateTimeTime = FastingHelpers.toEpochMillisTime(entity.endFastingDate);
                if (fromLocalDateTimeTime == null) {
                    statement.bindNull2(3);
                } else {
                    statement.bindLong2(fromLocalDateTimeTime, 3);
                }
                statement.bindLong2(entity.fastDuration, 4);
                statement.bindLong2(entity.fastingPlanId, 5);
                statement.bindString2(6, entity.emoji);
                statement.bindLong2((long) (entity.isSynchronized ? 1 : 0), 7);
                // Placeholder 8 is the WHERE key. Binding the same id as placeholder 1 keeps the
                // id itself unchanged.
                statement.bindString2(8, entity.id);
                return;
            }
        }
    }
}
