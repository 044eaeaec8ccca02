/*
 * Room insertion adapter for the daily_steps table. createQuery() supplies the INSERT text with
 * five placeholders, and bind() fills them from a DailyStepsEntity. The entity's LocalDate is
 * converted through the converters of the owning DailyStepsDaoImpl. Room compiles the text from
 * createQuery() and then calls bind() for each entity before executing the statement.
 */
package app.database.impl;

import java.time.LocalDate;

import app.entity.PersistenceConverters;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;
import tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity;

public final class DailyStepsInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    // 0 inserts with OR IGNORE, any other value with OR REPLACE
    public final int kind;
    public final DailyStepsDaoImpl dao;

    public DailyStepsInsertionAdapter(DailyStepsDaoImpl dailyStepsDaoImpl, PersistenceDatabase persistenceDatabase, int i) {
        super(persistenceDatabase);
        this.kind = i;
        this.dao = dailyStepsDaoImpl;
    }

    @Override
    public final String createQuery() {
        // On a clash with an existing primary or unique key, OR IGNORE keeps the stored row and
        // skips the new one. OR REPLACE removes the stored row and writes the new one.
        switch (this.kind) {
            case 0:
                return "INSERT OR IGNORE INTO `daily_steps` (`steps_date`,`steps`,`calories`,`distance`,`time`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `daily_steps` (`steps_date`,`steps`,`calories`,`distance`,`time`) VALUES (?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqlStatement, Object obj) {
        // Both kinds cast to DailyStepsEntity, so any other object throws ClassCastException
        // before anything is bound.
        switch (this.kind) {
            case 0:
                bind(sqlStatement, (DailyStepsEntity) obj);
                return;
            default:
                bind(sqlStatement, (DailyStepsEntity) obj);
                return;
        }
    }

    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqlStatement, DailyStepsEntity dailyStepsEntity) {
        // Both branches bind the same five values in the column order of createQuery(); only the
        // SQL text differs by kind, so a column change must be made in both branches.
        if (this.kind == 0) {
            PersistenceConverters converters = this.dao.converters;
            LocalDate date = dailyStepsEntity.getDate();
            converters.getClass();
            // The date becomes epoch millis through PersistenceConverters. When the converter
            // yields null, steps_date gets SQL NULL instead of a number.
            Long epochMillis = PersistenceConverters.toEpochMillis(date);
            if (epochMillis == null) {
                sqlStatement.bindNull(1);
            } else {
                sqlStatement.bindLong(1, epochMillis.longValue());
            }
            // steps (an int widened to long) and time go in as integers; calories and distance go
            // in as doubles.
            sqlStatement.bindLong(2, dailyStepsEntity.getSteps());
            sqlStatement.bindDouble(3, dailyStepsEntity.getCalories());
            sqlStatement.bindDouble(4, dailyStepsEntity.getDistance());
            sqlStatement.bindLong(5, dailyStepsEntity.getTime());
        } else {
            PersistenceConverters converters2 = this.dao.converters;
            LocalDate date2 = dailyStepsEntity.getDate();
            converters2.getClass();
            Long epochMillis2 = PersistenceConverters.toEpochMillis(date2);
            if (epochMillis2 == null) {
                sqlStatement.bindNull(1);
            } else {
                sqlStatement.bindLong(1, epochMillis2.longValue());
            }
            sqlStatement.bindLong(2, dailyStepsEntity.getSteps());
            sqlStatement.bindDouble(3, dailyStepsEntity.getCalories());
            sqlStatement.bindDouble(4, dailyStepsEntity.getDistance());
            sqlStatement.bindLong(5, dailyStepsEntity.getTime());
        }
    }
}
