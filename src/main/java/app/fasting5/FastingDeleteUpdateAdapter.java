/*
 * Supplies Room's delete-or-update adapter for the fasting table: kind 0 deletes a row by its id,
 * and any other kind rewrites every column of the row whose id matches. createQuery gives the SQL,
 * and bind fills its placeholders from a FastingEntity. The two LocalDateTime fields are converted
 * to epoch-millisecond longs through FastingConverters.
 */
package app.fasting5;

import androidx.sqlite.db.SupportSQLiteStatement;
import fasting.entity.FastingConverters;
import androidx.room.EntityDeletionOrUpdateAdapter;
import fasting.entity.FastingEntity;
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase;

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
            // OR ABORT makes a constraint conflict fail this statement and undo its own changes,
            // leaving the row as it was.
            default -> "UPDATE OR ABORT `fasting` SET `id` = ?,`start_fasting_date` = ?,`end_fasting_date` = ?,`fast_duration` = ?,`fasting_plan_id` = ?,`emoji` = ?,`is_synchronized` = ? WHERE `id` = ?";
        };
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object arg) {
        switch (kind) {
            case 0 -> bindValues(statement, (FastingEntity) arg);
            default -> bindValues(statement, (FastingEntity) arg);
        }
    }

    public final void bindValues(SupportSQLiteStatement statement, FastingEntity entity) {
        switch (kind) {
            case 0 -> statement.bindString(1, entity.getId());
            default -> {
                // The update binds the id twice, at 1 for SET id and at 8 for the WHERE clause. An
                // entity with id "a" therefore rewrites row "a" and keeps the same id.
                statement.bindString(1, entity.getId());
                repository.converters.getClass();
                Long fromLocalDateTimeTime = FastingConverters.toEpochMillisTime(entity.getStartFastingDate());
                // A null millisecond value is bound as SQL NULL instead of a number.
                if (fromLocalDateTimeTime == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, fromLocalDateTimeTime);
                }
                repository.converters.getClass();
                fromLocalDateTimeTime = FastingConverters.toEpochMillisTime(entity.getEndFastingDate());
                if (fromLocalDateTimeTime == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, fromLocalDateTimeTime);
                }
                statement.bindLong(4, entity.getFastDuration());
                statement.bindLong(5, entity.getFastingPlanId());
                statement.bindString(6, entity.getEmoji());
                // Stored as an integer: true becomes 1 and false becomes 0.
                statement.bindLong(7, (long) (entity.isSynchronized() ? 1 : 0));
                statement.bindString(8, entity.getId());
                return;
            }
        }
    }
}
