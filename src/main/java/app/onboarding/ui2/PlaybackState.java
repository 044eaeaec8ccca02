/*
 * Three playback phases; getEntries returns an entries list built once from values().
 */
package app.onboarding.ui2;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntriesKt;

public enum PlaybackState {
	INTRO,
	PLAYING,
	PAUSED;

	@NotNull
	public static EnumEntries getEntries() {
		return $ENTRIES;
	}

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
