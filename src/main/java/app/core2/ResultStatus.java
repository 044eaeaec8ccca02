/*
 * Two outcome states, a default and an error. getEntries exposes them as an EnumEntries list that
 * is built once from values().
 */
package app.core2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ResultStatus {

  DEFAULT,

  ERROR;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
