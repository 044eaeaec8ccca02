/*
 * Lists three tracking event kinds and exposes them, in declaration order, through an EnumEntries
 * list built once from values().
 */
package analytics3;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum TrackingEventType {
  SWIPE_WEEK,
  CLICK_DAY,
  CLICK_TODAY;

  private static final EnumEntries<TrackingEventType> ENTRIES = EnumEntriesKt.enumEntries(
      values());

  @NotNull
  public static EnumEntries<TrackingEventType> getEntries() {
    return ENTRIES;
  }
}
