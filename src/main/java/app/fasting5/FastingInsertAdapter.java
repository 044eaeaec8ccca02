/*
 * Supplies Room's insertion adapter for the fasting table, with the conflict rule chosen by kind:
 * kind 0 ignores a row whose key already exists, and any other kind replaces it. Both kinds bind
 * the same seven values in the query's column order. Both dates are turned into epoch milliseconds
 * by FastingConverters, and the sync flag is stored as 1 or 0. The repository field is used only
 * to reach its converters.
 */
package app.fasting5;

import androidx.sqlite.db.SupportSQLiteStatement;
import fasting.entity.FastingConverters;
import androidx.room.EntityInsertionAdapter;
import fasting.entity.FastingEntity;
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase;

public final class FastingInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed at construction and read by both createQuery and bindValues, so an instance always
     * pairs its SQL with the matching binding.
     */
    public final int kind;
    public final FastingRepository repository;

    public FastingInsertAdapter(FastingRepository _repository, FastingDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.repository = _repository;
    }

    @Override
    public final String createQuery() {
        return switch (kind) {
            // OR IGNORE leaves an existing row with the same key untouched and skips the new one
            // without raising an error.
            case 0 -> "INSERT OR IGNORE INTO `fasting` (`id`,`start_fasting_date`,`end_fasting_date`,`fast_duration`,`fasting_plan_id`,`emoji`,`is_synchronized`) VALUES (?,?,?,?,?,?,?)";
            // OR REPLACE deletes the conflicting row and writes the new one in its place.
            default -> "INSERT OR REPLACE INTO `fasting` (`id`,`start_fasting_date`,`end_fasting_date`,`fast_duration`,`fasting_plan_id`,`emoji`,`is_synchronized`) VALUES (?,?,?,?,?,?,?)";
        };
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object arg) {
        // Both branches cast the argument to FastingEntity, so an argument of any other type
        // throws ClassCastException.
        switch (kind) {
            case 0 -> bindValues(statement, (FastingEntity) arg);
            default -> bindValues(statement, (FastingEntity) arg);
        }
    }

    public final void bindValues(SupportSQLiteStatement statement, FastingEntity entity) {
        switch (kind) {
            case 0 -> {
                // Placeholder numbers follow the column list: 1 id, 2 start date, 3 end date, 4
                // duration, 5 plan id, 6 emoji, 7 sync flag.
                statement.bindString(1, entity.getId());
                repository.converters.getClass();
                Long fromLocalDateTimeTime = FastingConverters.toEpochMillisTime(entity.getStartFastingDate());
                // A null conversion result binds SQL NULL for the start date, and the end date
                // below is handled the same way.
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
                statement.bindLong(7, (long) (entity.isSynchronized() ? 1 : 0));
                return;
            }
            default -> {
                statement.bindString(1, entity.getId());
                repository.converters.getClass();
                Long fromLocalDateTimeTime = FastingConverters.toEpochMillisTime(entity.getStartFastingDate());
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
                statement.bindLong(7, (long) (entity.isSynchronized() ? 1 : 0));
                return;
            }
        }
    }
}
