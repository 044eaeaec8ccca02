/*
 * Room insertion adapter for the users table. createQuery() gives one of two INSERT statements
 * with 32 placeholders that differ only in conflict handling. bind() copies a UserEntity into
 * those placeholders, using the owning UserEntityDao's converters for the creation date and the
 * allergies. Room compiles the query and then calls bind() for each entity before executing it.
 */
package app.database.impl;

import app.entity.UserEntity;
import app.entity.PersistenceConverters;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

public final class UserInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    // 0 inserts with OR IGNORE, any other value with OR REPLACE
    public final int type;
    /**
     * Holds the two converter fields, which are read on every bind.
     */
    public final UserEntityDao dao;

    public UserInsertionAdapter(UserEntityDao userEntityDao, PersistenceDatabase persistenceDatabase, int i) {
        super(persistenceDatabase);
        this.type = i;
        this.dao = userEntityDao;
    }

    @Override
    public final String createQuery() {
        // With OR IGNORE, a new row whose id already exists is skipped and the stored row stays.
        // With OR REPLACE, the stored row is removed and the new one is written in its place. The
        // two column lists must stay identical and must match the positions used in bind().
        switch (this.type) {
            case 0:
                return "INSERT OR IGNORE INTO `users` (`id`,`name`,`email`,`gender`,`diet`,`age`,`units`,`height`,`start_weight`,`target_weight`,`weight`,`goal`,`daily_step_goal`,`activity_level`,`fitness_level`,`is_paid`,`validation_status`,`created_at`,`hydration_goal_ml`,`has_password`,`consent_marketing`,`platform`,`payment_platform`,`is_donation_main_screen_enabled`,`is_donation_user_profile_enabled`,`guides_purchased`,`fasting_familiarity`,`fasting_level`,`allergies`,`marketing_branch_name`,`sku_product_name`,`is_journey_completed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `users` (`id`,`name`,`email`,`gender`,`diet`,`age`,`units`,`height`,`start_weight`,`target_weight`,`weight`,`goal`,`daily_step_goal`,`activity_level`,`fitness_level`,`is_paid`,`validation_status`,`created_at`,`hydration_goal_ml`,`has_password`,`consent_marketing`,`platform`,`payment_platform`,`is_donation_main_screen_enabled`,`is_donation_user_profile_enabled`,`guides_purchased`,`fasting_familiarity`,`fasting_level`,`allergies`,`marketing_branch_name`,`sku_product_name`,`is_journey_completed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqlStatement, Object obj) {
        // Both types cast to UserEntity, so any other object throws ClassCastException before a
        // value is bound.
        switch (this.type) {
            case 0:
                bind(sqlStatement, (UserEntity) obj);
                return;
            default:
                bind(sqlStatement, (UserEntity) obj);
                return;
        }
    }

    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqlStatement, UserEntity userEntity) {
        // The type 0 branch and the other branch bind the same values to the same positions. A
        // column added to createQuery() needs a matching binding in both branches.
        if (this.type == 0) {
            // Positions are 1-based and follow the column list in createQuery(): 1 is `id`, 18 is
            // `created_at` and 32 is `is_journey_completed`.
            sqlStatement.bindLong(1, userEntity.getId());
            // Nullable text fields such as name and email are tested first and written as SQL NULL
            // when absent.
            if (userEntity.getName() == null) {
                sqlStatement.bindNull(2);
            } else {
                sqlStatement.bindString(2, userEntity.getName());
            }
            if (userEntity.getEmail() == null) {
                sqlStatement.bindNull(3);
            } else {
                sqlStatement.bindString(3, userEntity.getEmail());
            }
            // gender, diet and units are bound with no null branch, so the entity must supply a
            // value for each.
            sqlStatement.bindString(4, userEntity.getGender());
            sqlStatement.bindString(5, userEntity.getDiet());
            sqlStatement.bindLong(6, userEntity.getAge());
            sqlStatement.bindString(7, userEntity.getUnits());
            // Height, weight and the hydration goal are nullable numbers. Null becomes SQL NULL;
            // otherwise the value is unboxed into bindDouble.
            if (userEntity.getHeight() == null) {
                sqlStatement.bindNull(8);
            } else {
                sqlStatement.bindDouble(8, userEntity.getHeight());
            }
            // Unlike height and weight, start weight and target weight have no null branch.
            sqlStatement.bindDouble(9, userEntity.getStartWeight());
            sqlStatement.bindDouble(10, userEntity.getTargetWeight());
            if (userEntity.getWeight() == null) {
                sqlStatement.bindNull(11);
            } else {
                sqlStatement.bindDouble(11, userEntity.getWeight());
            }
            if (userEntity.getGoal() == null) {
                sqlStatement.bindNull(12);
            } else {
                sqlStatement.bindString(12, userEntity.getGoal());
            }
            // The step goal goes in as an integer, and the activity level goes in as text without
            // a null branch.
            sqlStatement.bindLong(13, userEntity.getStepsGoal());
            sqlStatement.bindString(14, userEntity.getActivityLevel());
            if (userEntity.getFitnessLevel() == null) {
                sqlStatement.bindNull(15);
            } else {
                sqlStatement.bindString(15, userEntity.getFitnessLevel());
            }
            // Booleans are stored as integers, with true as 1 and false as 0. For example, a paid
            // user writes 1 to is_paid.
            sqlStatement.bindLong(16, (long) (userEntity.isPaid() ? 1 : 0));
            sqlStatement.bindString(17, userEntity.getValidationStatus());
            // getClass() serves only as a null check on the converter field; its result is
            // discarded, and the conversion itself is a static call.
            PersistenceConverters fastingHelpers = this.dao.dateConverter;
            fastingHelpers.getClass();
            // created_at is converted to epoch millis by PersistenceConverters. When the converter
            // returns null, the column gets SQL NULL.
            Long epochMillis = PersistenceConverters.toEpochMillis(userEntity.getCreatedAt());
            if (epochMillis == null) {
                sqlStatement.bindNull(18);
            } else {
                sqlStatement.bindLong(18, epochMillis.longValue());
            }
            if (userEntity.getHydrationGoalMl() == null) {
                sqlStatement.bindNull(19);
            } else {
                sqlStatement.bindDouble(19, userEntity.getHydrationGoalMl());
            }
            sqlStatement.bindLong(20, (long) (userEntity.getHasPassword() ? 1 : 0));
            // consentMarketing has three states: null stays SQL NULL, TRUE becomes 1 and FALSE
            // becomes 0. An unknown consent is therefore kept distinct from a refusal.
            Boolean consentMarketing = userEntity.getConsentMarketing();
            Integer valueOf = consentMarketing != null ? Integer.valueOf(consentMarketing.booleanValue() ? 1 : 0) : null;
            if (valueOf == null) {
                sqlStatement.bindNull(21);
            } else {
                sqlStatement.bindLong(21, valueOf.intValue());
            }
            // platform is an integer column bound without a null branch.
            sqlStatement.bindLong(22, userEntity.getPlatform());
            if (userEntity.getPaymentPlatform() == null) {
                sqlStatement.bindNull(23);
            } else {
                sqlStatement.bindString(23, userEntity.getPaymentPlatform());
            }
            // The two donation flags and guides_purchased are plain booleans stored as 1 or 0.
            sqlStatement.bindLong(24, (long) (userEntity.isDonationMainScreenEnabled() ? 1 : 0));
            sqlStatement.bindLong(25, (long) (userEntity.isDonationUserProfileEnabled() ? 1 : 0));
            sqlStatement.bindLong(26, (long) (userEntity.getGuidesPurchased() ? 1 : 0));
            if (userEntity.getFastingFamiliarity() == null) {
                sqlStatement.bindNull(27);
            } else {
                sqlStatement.bindString(27, userEntity.getFastingFamiliarity());
            }
            if (userEntity.getFastingLevel() == null) {
                sqlStatement.bindNull(28);
            } else {
                sqlStatement.bindString(28, userEntity.getFastingLevel());
            }
            PersistenceConverters appUtils = this.dao.allergiesConverter;
            appUtils.getClass();
            // The allergies are reduced to a single string by joinWithCommas. A null result binds
            // SQL NULL.
            String joinWithCommas = PersistenceConverters.joinWithCommas(userEntity.getAllergies());
            if (joinWithCommas == null) {
                sqlStatement.bindNull(29);
            } else {
                sqlStatement.bindString(29, joinWithCommas);
            }
            if (userEntity.getMarketingBranchName() == null) {
                sqlStatement.bindNull(30);
            } else {
                sqlStatement.bindString(30, userEntity.getMarketingBranchName());
            }
            if (userEntity.getSkuProductName() == null) {
                sqlStatement.bindNull(31);
            } else {
                sqlStatement.bindString(31, userEntity.getSkuProductName());
            }
            long j = (long) (userEntity.isJourneyCompleted() ? 1 : 0);
            sqlStatement.bindLong(32, j);
        } else {
            // Same bindings as in the type 0 branch, in the same order. The only difference
            // between kinds lies in the SQL from createQuery().
            sqlStatement.bindLong(1, userEntity.getId());
            if (userEntity.getName() == null) {
                sqlStatement.bindNull(2);
            } else {
                sqlStatement.bindString(2, userEntity.getName());
            }
            if (userEntity.getEmail() == null) {
                sqlStatement.bindNull(3);
            } else {
                sqlStatement.bindString(3, userEntity.getEmail());
            }
            sqlStatement.bindString(4, userEntity.getGender());
            sqlStatement.bindString(5, userEntity.getDiet());
            sqlStatement.bindLong(6, userEntity.getAge());
            sqlStatement.bindString(7, userEntity.getUnits());
            if (userEntity.getHeight() == null) {
                sqlStatement.bindNull(8);
            } else {
                sqlStatement.bindDouble(8, userEntity.getHeight());
            }
            sqlStatement.bindDouble(9, userEntity.getStartWeight());
            sqlStatement.bindDouble(10, userEntity.getTargetWeight());
            if (userEntity.getWeight() == null) {
                sqlStatement.bindNull(11);
            } else {
                sqlStatement.bindDouble(11, userEntity.getWeight());
            }
            if (userEntity.getGoal() == null) {
                sqlStatement.bindNull(12);
            } else {
                sqlStatement.bindString(12, userEntity.getGoal());
            }
            sqlStatement.bindLong(13, userEntity.getStepsGoal());
            sqlStatement.bindString(14, userEntity.getActivityLevel());
            if (userEntity.getFitnessLevel() == null) {
                sqlStatement.bindNull(15);
            } else {
                sqlStatement.bindString(15, userEntity.getFitnessLevel());
            }
            sqlStatement.bindLong(16, (long) (userEntity.isPaid() ? 1 : 0));
            sqlStatement.bindString(17, userEntity.getValidationStatus());
            // This branch reads dateConverter and allergiesConverter from the DAO as well, so both
            // kinds convert created_at and allergies the same way.
            PersistenceConverters fastingHelpers2 = this.dao.dateConverter;
            fastingHelpers2.getClass();
            Long epochMillis2 = PersistenceConverters.toEpochMillis(userEntity.getCreatedAt());
            if (epochMillis2 == null) {
                sqlStatement.bindNull(18);
            } else {
                sqlStatement.bindLong(18, epochMillis2.longValue());
            }
            if (userEntity.getHydrationGoalMl() == null) {
                sqlStatement.bindNull(19);
            } else {
                sqlStatement.bindDouble(19, userEntity.getHydrationGoalMl());
            }
            sqlStatement.bindLong(20, (long) (userEntity.getHasPassword() ? 1 : 0));
            Boolean consentMarketing2 = userEntity.getConsentMarketing();
            // Same three-state mapping for consent as in the type 0 branch: null, 1 or 0.
            Integer valueOf2 = consentMarketing2 != null ? Integer.valueOf(consentMarketing2.booleanValue() ? 1 : 0) : null;
            if (valueOf2 == null) {
                sqlStatement.bindNull(21);
            } else {
                sqlStatement.bindLong(21, valueOf2.intValue());
            }
            sqlStatement.bindLong(22, userEntity.getPlatform());
            if (userEntity.getPaymentPlatform() == null) {
                sqlStatement.bindNull(23);
            } else {
                sqlStatement.bindString(23, userEntity.getPaymentPlatform());
            }
            sqlStatement.bindLong(24, (long) (userEntity.isDonationMainScreenEnabled() ? 1 : 0));
            sqlStatement.bindLong(25, (long) (userEntity.isDonationUserProfileEnabled() ? 1 : 0));
            sqlStatement.bindLong(26, (long) (userEntity.getGuidesPurchased() ? 1 : 0));
            if (userEntity.getFastingFamiliarity() == null) {
                sqlStatement.bindNull(27);
            } else {
                sqlStatement.bindString(27, userEntity.getFastingFamiliarity());
            }
            if (userEntity.getFastingLevel() == null) {
                sqlStatement.bindNull(28);
            } else {
                sqlStatement.bindString(28, userEntity.getFastingLevel());
            }
            PersistenceConverters appUtils2 = this.dao.allergiesConverter;
            appUtils2.getClass();
            String joinWithCommas2 = PersistenceConverters.joinWithCommas(userEntity.getAllergies());
            if (joinWithCommas2 == null) {
                sqlStatement.bindNull(29);
            } else {
                sqlStatement.bindString(29, joinWithCommas2);
            }
            if (userEntity.getMarketingBranchName() == null) {
                sqlStatement.bindNull(30);
            } else {
                sqlStatement.bindString(30, userEntity.getMarketingBranchName());
            }
            if (userEntity.getSkuProductName() == null) {
                sqlStatement.bindNull(31);
            } else {
                sqlStatement.bindString(31, userEntity.getSkuProductName());
            }
            long j2 = (long) (userEntity.isJourneyCompleted() ? 1 : 0);
            sqlStatement.bindLong(32, j2);
        }
    }
}
