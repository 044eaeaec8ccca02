package statistics;

import android.content.Context;

import app.fasting.model.StatisticsCategory;

import units.UnitSystem;

/**
 * The boxed Integer getters can return null; the int and long getters cannot.
 */
public interface ConfigProvider {
    UnitSystem getLogger();

    BottomBarData createWorker(Context context);

    String formatText(Context context);

    FilterGroup getCache();

    StatisticsCategory getEndpoints();

    Integer getErrorCodes();

    long getIntervalMillis();

    int getPriority();

    int getReplayQuickNote();

    Integer getScheduler();

    long getTimeoutMillis();
}
