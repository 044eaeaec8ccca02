/*
 * Three choices for an image: the camera, the gallery or removal. getEntries returns a cached
 * EnumEntries over them.
 */
package app.media2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ImageSource {
  CAMERA,
  GALLERY,
  REMOVE;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
