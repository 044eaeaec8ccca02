package app.deeplink;

import android.os.Parcelable;

import app.util.sparse.ViewStringUtils;

import java.util.Map;

import tech.torravel.fastingapp.ui.main.model.LaunchAction$LogWeight;
import tech.torravel.fastingapp.ui.main.model.LaunchAction$OpenCourse;
import tech.torravel.fastingapp.ui.main.model.LaunchAction$OpenJournal;
import tech.torravel.fastingapp.ui.main.model.LaunchAction$OpenRecipes;
import tech.torravel.fastingapp.ui.main.model.LaunchAction$OpenStatistics;
import tech.torravel.fastingapp.ui.main.model.LaunchAction$TrackHydration;
import tech.torravel.fastingapp.ui.main.model.LaunchAction$TrackMeal;

/**
 * Maps each launch-action subtype to an analytics event name. Subtypes not listed here get no
 * event and no parameters.
 */
public abstract class DeeplinkAction implements Parcelable {
    /**
     * Returns null for any subclass other than the seven handled types, so callers must treat null
     * as "log nothing".
     */
    public final String getDeeplinkEvent() {
        if (this instanceof LaunchAction$TrackHydration) {
            return "deeplink__liquid_add__click";
        } else if (this instanceof LaunchAction$OpenRecipes) {
            return "deeplink__recipe__click";
        } else if (this instanceof LaunchAction$TrackMeal) {
            return "deeplink__meal_tracker__click";
        } else if (this instanceof LaunchAction$OpenStatistics) {
            return "deeplink__statistic__click";
        } else if (this instanceof LaunchAction$OpenJournal) {
            return "deeplink__journal__click";
        } else if (this instanceof LaunchAction$LogWeight) {
            return "deeplink__add_weight__click";
        } else if (this instanceof LaunchAction$OpenCourse) {
            return "deeplink__course__click";
        } else {
            return null;
        }
    }

    /**
     * Only course openings carry parameters: a one-entry map keyed "course_id". Every other action
     * gets null, not an empty map.
     */
    public final Map<String, String> getDeeplinkEventParams() {
        if (!(this instanceof LaunchAction$OpenCourse)) {
            return null;
        }
        LaunchAction$OpenCourse openCourse = (LaunchAction$OpenCourse) this;
        return ViewStringUtils.mapOf("course_id", openCourse.getId());
    }
}
