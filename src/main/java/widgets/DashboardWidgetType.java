package widgets;

import app.overlay.ToolbarItem;
import app.overlay.TooltipPosition;
import fasteasy.dailyburn.fastingtracker.R;

/**
 * The dashboard's product tour, in the order the tour shows it: the cards DashboardViewModel scrolls to (TIMER,
 * MEAL_TRACKER, HYDRATION, MY_INSIGHTS), each with its tooltip's key (the analytics name), title, description and
 * the half of the screen its card is shown in.
 */
public enum DashboardWidgetType implements ToolbarItem {
    TIMER("timer", R.string.tooltip_timer_title, R.string.tooltip_timer_description, TooltipPosition.TOP),
    MEAL_TRACKER("meal_tracker", R.string.tooltip_meal_tracker_title, R.string.tooltip_meal_tracker_description, TooltipPosition.TOP),
    HYDRATION("hydration", R.string.tooltip_hydration_title, R.string.tooltip_hydration_description, TooltipPosition.TOP),
    MY_INSIGHTS("my_insights", R.string.tooltip_my_insights_title, R.string.tooltip_my_insights_description, TooltipPosition.BOTTOM);

    private final String key;
    private final int title;
    private final int description;
    private final TooltipPosition position;

    DashboardWidgetType(String key, int title, int description, TooltipPosition position) {
        this.key = key;
        this.title = title;
        this.description = description;
        this.position = position;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public int getTitle() {
        return title;
    }

    @Override
    public int getDescription() {
        return description;
    }

    @Override
    public TooltipPosition getPosition() {
        return position;
    }
}
