/*
 * Static helper that calls rebase on a given theme, in place.
 */
package app.dispatch5;

import android.content.res.Resources;

import androidx.annotation.NonNull;

public abstract class ThemeUtils {

    public static void rebaseTheme(@NonNull Resources.Theme theme) {
        theme.rebase();
    }
}
