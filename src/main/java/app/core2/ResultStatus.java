package app.core2;

import enumentries.EnumEntriesKt;

import kotlinenums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Outcome flag with two states. getEntries returns one shared list.
 */
public enum ResultStatus {

  DEFAULT,

  ERROR;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
