/*
 * Turns a DailyWeightEntity into the three bound parameters of an insert into daily_weight, with
 * the conflict clause picked by the variant. Room's EntityInsertionAdapter compiles the query text
 * once and then calls bind for each entity, so bind must fill every placeholder each time. The
 * date and the timestamp go through converters owned by the DAO passed in, which is why the
 * adapter keeps a reference to it.
 */
package app.database.impl;

import java.time.LocalDate;
import java.time.LocalDateTime;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.DailyWeightEntity;
import app.entity.PersistenceConverters;
import androidx.room.EntityInsertionAdapter;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

public final class DailyWeightInsertAdapter extends EntityInsertionAdapter {
    /**
     * Read on every bind for its two converters; the adapter holds no converters of its own.
     */
    public final DailyWeightDaoImpl dao;
    // 0 inserts with OR IGNORE, anything else with OR REPLACE.
    public final int variant;

    public DailyWeightInsertAdapter(DailyWeightDaoImpl dao, PersistenceDatabase database, int i) {
        super(database);
        this.variant = i;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "INSERT OR IGNORE INTO `daily_weight` (`weight_date`,`weight`,`created_at`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `daily_weight` (`weight_date`,`weight`,`created_at`) VALUES (?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // Binding is the same for both variants; only the SQL text from createQuery differs
        // between them.
        switch (variant) {
            case 0:
                bindEntity(sqlStatement, (DailyWeightEntity) obj);
                return;
            default:
                bindEntity(sqlStatement, (DailyWeightEntity) obj);
                return;
        }
    }

    public final void bindEntity(SupportSQLiteStatement sqlStatement, DailyWeightEntity dailyWeightEntity) {
        switch (variant) {
            case 0: {
                PersistenceConverters fastingHelpers = this.dao.dateConverter;
                LocalDate date = dailyWeightEntity.getDate();
                // getClass only dereferences the converter field; the conversion itself is a
                // static call, so no instance state is consulted.
                fastingHelpers.getClass();
                Long epochMillis = PersistenceConverters.toEpochMillis(date);
                // A null from the converter is bound as SQL NULL instead of being unboxed, so
                // longValue is only called on a non-null result.
                if (epochMillis == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindLong(1, epochMillis.longValue());
                }
                // Placeholders are 1-based and follow the column list order weight_date, weight,
                // created_at, so weight goes to index 2 as a double.
                sqlStatement.bindDouble(2, dailyWeightEntity.getWeight());
                PersistenceConverters fastingHelpers2 = this.dao.dateTimeConverter;
                LocalDateTime createdAt = dailyWeightEntity.getCreatedAt();
                fastingHelpers2.getClass();
                // created_at uses the date-time conversion, separate from the date conversion used
                // for index 1, and gets the same null check before index 3 is bound.
                Long epochMillisTime = PersistenceConverters.toEpochMillisTime(createdAt);
                if (epochMillisTime == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindLong(3, epochMillisTime.longValue());
                }
                return;
            }
            // Same three bindings as variant 0, used with the OR REPLACE statement.
            default: {
                PersistenceConverters fastingHelpers3 = this.dao.dateConverter;
                LocalDate date2 = dailyWeightEntity.getDate();
                fastingHelpers3.getClass();
                Long epochMillis2 = PersistenceConverters.toEpochMillis(date2);
                if (epochMillis2 == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindLong(1, epochMillis2.longValue());
                }
                sqlStatement.bindDouble(2, dailyWeightEntity.getWeight());
                PersistenceConverters fastingHelpers4 = this.dao.dateTimeConverter;
                LocalDateTime createdAt2 = dailyWeightEntity.getCreatedAt();
                fastingHelpers4.getClass();
                Long epochMillisTime2 = PersistenceConverters.toEpochMillisTime(createdAt2);
                if (epochMillisTime2 == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindLong(3, epochMillisTime2.longValue());
                }
                return;
            }
        }
    }
}
