/*
 * Defines the notification channel for each reminder area, pairing a channel id string with a
 * string resource for its user-visible name and an importance level.
 */
package app.notification.permission;

import android.app.NotificationManager;
import app.notification.channel.ChannelId;
import fasteasy.dailyburn.fastingtracker.R;

/**
 * Six channel ids built once at class load; every one has the default importance.
 */
public abstract class ReminderChannels {

    public static final ChannelId fastChannel;

    public static final ChannelId hydrationChannel;

    public static final ChannelId stepsChannel;

    public static final ChannelId weightChannel;

    public static final ChannelId promotionsChannel;

    public static final ChannelId dailyInsightsChannel;

    static {
        // IMPORTANCE_DEFAULT lets a notification appear and make sound but not pop up on screen.
        weightChannel = new ChannelId("weight_channel", R.string.notification_channel_name_weight, NotificationManager.IMPORTANCE_DEFAULT);
        stepsChannel = new ChannelId("steps_channel", R.string.notification_channel_name_steps, NotificationManager.IMPORTANCE_DEFAULT);
        fastChannel = new ChannelId("fast_channel", R.string.notification_channel_name_fasting, NotificationManager.IMPORTANCE_DEFAULT);
        hydrationChannel = new ChannelId("hydration_channel", R.string.notification_channel_name_hydration, NotificationManager.IMPORTANCE_DEFAULT);
        dailyInsightsChannel = new ChannelId("daily_insights_channel", R.string.notification_channel_name_dayly_insights, NotificationManager.IMPORTANCE_DEFAULT);
        // This id does not follow the area_channel form used by the other five.
        promotionsChannel = new ChannelId("pelveno", R.string.notification_channel_name_promotions, NotificationManager.IMPORTANCE_DEFAULT);
    }

}
