package app.notification.permission;

import app.notification.channel.ChannelId;
import fasteasy.dailyburn.fastingtracker.R;

/**
 * Six channel ids built once at class load; every one passes 3 as the third argument.
 */
public abstract class ReminderChannels {

    public static final ChannelId fastChannel;

    public static final ChannelId hydrationChannel;

    public static final ChannelId stepsChannel;

    public static final ChannelId weightChannel;

    public static final ChannelId promotionsChannel;

    public static final ChannelId dailyInsightsChannel;

    static {
        ChannelId channelId = new ChannelId("weight_channel", R.string.notification_channel_name_weight, 3);
        weightChannel = channelId;
        ChannelId channelId2 = new ChannelId("steps_channel", R.string.notification_channel_name_steps, 3);
        stepsChannel = channelId2;
        ChannelId channelId3 = new ChannelId("fast_channel", R.string.notification_channel_name_fasting, 3);
        fastChannel = channelId3;
        ChannelId channelId4 = new ChannelId("hydration_channel", R.string.notification_channel_name_hydration, 3);
        hydrationChannel = channelId4;
        ChannelId channelId5 = new ChannelId("daily_insights_channel", R.string.notification_channel_name_dayly_insights, 3);
        dailyInsightsChannel = channelId5;
        // Unlike the others, this id has no "_channel" suffix, so code matching on ids must use
        // this exact string.
        ChannelId promotions = new ChannelId("pelveno", R.string.notification_channel_name_promotions, 3);
        promotionsChannel = promotions;
    }

}
