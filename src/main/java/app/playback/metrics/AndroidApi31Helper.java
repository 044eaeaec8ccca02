/*
 * Static wrappers around platform calls that read the top-left and top-right rounded corners from
 * window insets and mark a job builder as expedited.
 */
package app.playback.metrics;

import android.app.job.JobInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class AndroidApi31Helper {
    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static void setExpeditedJob(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }
}
