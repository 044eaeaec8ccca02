/*
 * Room DAO for the users table. Writes go through CoroutinesRoom.execute, with a task object and
 * the caller's continuation. Reads of the first user row come back either once on the caller's
 * thread or as Flows that Room re-queries whenever users changes. deleteAll runs a shared delete
 * statement. The two PersistenceConverters fields are read by UserInsertionAdapter when it binds
 * created_at and allergies.
 */
package app.database.impl;

import java.util.List;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;


import app.entity.UserEntity;
import app.entity.PersistenceConverters;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

public final class UserEntityDao extends common.BaseDao {
    public static final int DEFAULT_KIND = 0;
    public final PersistenceConverters dateConverter = new PersistenceConverters();
    public final PersistenceConverters allergiesConverter = new PersistenceConverters();
    public final androidx.room.RoomDatabase database;
    public final UserInsertionAdapter insertAdapter;
    public final PersistenceUpdateAdapter deleteAdapter;
    public final UserUpdateStatement updateWeightStatement;
    public final UserUpdateStatement updateHydrationStatement;
    public final UserUpdateStatement updatePaymentStatement;
    public final UserUpdateStatement updateSkuStatement;
    public final UserUpdateStatement deleteAllStatement;

    public UserEntityDao(PersistenceDatabase persistenceDatabase) {
        this.database = persistenceDatabase;
        // With kind 0, insertAdapter inserts using OR IGNORE.
        this.insertAdapter = new UserInsertionAdapter(this, persistenceDatabase, 0);
        new UserInsertionAdapter(this, persistenceDatabase, 1);
        this.deleteAdapter = new PersistenceUpdateAdapter(this, persistenceDatabase, 12);
        // Kinds 0 to 4 select the SQL in UserUpdateStatement. The first four set weight,
        // hydration_goal_ml, payment_platform or sku_product_name on every users row, and the last
        // deletes all rows.
        this.updateWeightStatement = new UserUpdateStatement(persistenceDatabase, 0);
        this.updateHydrationStatement = new UserUpdateStatement(persistenceDatabase, 1);
        this.updatePaymentStatement = new UserUpdateStatement(persistenceDatabase, 2);
        this.updateSkuStatement = new UserUpdateStatement(persistenceDatabase, 3);
        this.deleteAllStatement = new UserUpdateStatement(persistenceDatabase, 4);
    }

    @Override
    public final Object insert(Object obj, kotlin.coroutines.Continuation continuation) {
        // insert and update use EntityWriteTask with kinds 1 and 0. A non-UserEntity argument throws
        // ClassCastException at the cast.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new EntityWriteTask(this, (UserEntity) obj, 1), continuation);
    }

    @Override
    public final Object insertAll(List list, kotlin.coroutines.Continuation continuation) {
        // The list task gets kind 0 here and kind 1 in updateAll. The true argument makes Room run
        // the task inside a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new UserEntityListWriteTask(this, list, 0), continuation);
    }

    @Override
    public final Object update(Object obj, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new EntityWriteTask(this, (UserEntity) obj, 0), continuation);
    }

    @Override
    public final Object updateAll(List list, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new UserEntityListWriteTask(this, list, 1), continuation);
    }

    /** The first user's units, read on the caller's thread. */
    public final String getUnits() {
        // Room's check fails when this is called inside a suspending transaction. The read itself
        // blocks the calling thread.
        this.database.assertNotSuspendingTransaction();
        // No user row, or a NULL units value, gives null.
        return readFirst(RoomSQLiteQuery.acquire("SELECT units FROM users LIMIT 1", 0), false);
    }

    /** The first user's units, again after every change to users. */
    public final Flow<String> observeUnits() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT units FROM users LIMIT 1", 0);
        // Room re-runs the lambda on each invalidation of users and emits its result. The same
        // acquired query object is reused for every run.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"users"}, () -> (String) readFirst(query, false));
    }

    /** The first user, again after every change to users; null while there is none. */
    public final Flow<UserEntity> observeUser() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `users`.`id` AS `id`, `users`.`name` AS `name`, `users`.`email` AS `email`, `users`.`gender` AS `gender`, `users`.`diet` AS `diet`, `users`.`age` AS `age`, `users`.`units` AS `units`, `users`.`height` AS `height`, `users`.`start_weight` AS `start_weight`, `users`.`target_weight` AS `target_weight`, `users`.`weight` AS `weight`, `users`.`goal` AS `goal`, `users`.`daily_step_goal` AS `daily_step_goal`, `users`.`activity_level` AS `activity_level`, `users`.`fitness_level` AS `fitness_level`, `users`.`is_paid` AS `is_paid`, `users`.`validation_status` AS `validation_status`, `users`.`created_at` AS `created_at`, `users`.`hydration_goal_ml` AS `hydration_goal_ml`, `users`.`has_password` AS `has_password`, `users`.`consent_marketing` AS `consent_marketing`, `users`.`platform` AS `platform`, `users`.`payment_platform` AS `payment_platform`, `users`.`is_donation_main_screen_enabled` AS `is_donation_main_screen_enabled`, `users`.`is_donation_user_profile_enabled` AS `is_donation_user_profile_enabled`, `users`.`guides_purchased` AS `guides_purchased`, `users`.`fasting_familiarity` AS `fasting_familiarity`, `users`.`fasting_level` AS `fasting_level`, `users`.`allergies` AS `allergies`, `users`.`marketing_branch_name` AS `marketing_branch_name`, `users`.`sku_product_name` AS `sku_product_name`, `users`.`is_journey_completed` AS `is_journey_completed` FROM users LIMIT 1", 0);
        // The query and kind 0 are handed to QueryTask, which the flow calls for each emission.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"users"}, new QueryTask(this, query, 0));
    }

    /** The first user's daily step goal, again after every change to users. */
    public final Flow<Integer> observeDailyStepGoal() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT daily_step_goal FROM users LIMIT 1", 0);
        // Passing asInt as true makes readFirst read daily_step_goal with getInt and box it as an
        // Integer.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"users"}, () -> (Integer) readFirst(query, true));
    }

    // The first column of the first row (null without a row); the query is kept for the flow's next read.
    private <T> T readFirst(final RoomSQLiteQuery query, final boolean asInt) {
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // A missing row and a NULL first column both return null, so no getter ever reads a
            // NULL value.
            if (!cursor.moveToFirst() || cursor.isNull(0)) return null;
            // The unchecked cast relies on the caller: asInt true must go with T as Integer, and
            // false with T as String.
            return (T) (asInt ? (Object) cursor.getInt(0) : cursor.getString(0));
        } finally {
            cursor.close();
        }
    }

    // Runs "DELETE FROM users" in one transaction.
    public final Object deleteAll(kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, () -> {
            // acquire() hands back Room's shared compiled statement. The release in the outer
            // finally returns it for the next caller, even when the transaction throws.
            androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
            try {
                this.database.beginTransaction();
                try {
                    // The count of deleted rows is discarded. The task returns Unit once the
                    // transaction has been marked successful.
                    statement.executeUpdateDelete();
                    this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    this.database.endTransaction();
                }
            } finally {
                this.deleteAllStatement.release(statement);
            }
        }, continuation);
    }
}
