package app.fasting5;

import app.database.SqlStatement;
import app.fasting4.FastingHelpers;
import androidx.room.EntityInsertionAdapter;
import fasting.entity.FastingEntity;
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase;

/**
 * Supplies the insert SQL for FastingEntity and binds its fields. Kind 0 uses INSERT OR IGNORE, so
 * a row whose key already exists is left as it is. Any other kind uses INSERT OR REPLACE, which
 * deletes the conflicting row and writes the new one.
 */
public final class FastingInsertAdapter extends EntityInsertionAdapter {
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
            case 0 -> "INSERT OR IGNORE INTO `fasting` (`id`,`start_fasting_date`,`end_fasting_date`,`fast_duration`,`fasting_plan_id`,`emoji`,`is_synchronized`) VALUES (?,?,?,?,?,?,?)";
            default -> "INSERT OR REPLACE INTO `fasting` (`id`,`start_fasting_date`,`end_fasting_date`,`fast_duration`,`fasting_plan_id`,`emoji`,`is_synchronized`) VALUES (?,?,?,?,?,?,?)";
        };
    }

    @Override
    public final void bind(SqlStatement statement, Object arg) {
        switch (kind) {
            case 0 -> bindValues(statement, (FastingEntity) arg);
            default -> bindValues(statement, (FastingEntity) arg);
        }
    }

    /**
     * Placeholders 1 to 7 follow the column list in createQuery(). bindString2 takes the index
     * first and bindLong2 takes the value first. A null date is bound as NULL, which the readers
     * reject when the row is loaded.
     */
    public final void bindValues(SqlStatement statement, FastingEntity entity) {
        switch (kind) {
            case 0 -> {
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
                // Booleans are stored as 1 or 0, and the readers treat any nonzero value as true.
                statement.bindLong2((long) (entity.isSynchronized ? 1 : 0), 7);
                return;
            }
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
                return;
            }
        }
    }
}
