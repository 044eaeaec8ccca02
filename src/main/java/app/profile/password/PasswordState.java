/*
 * Lists six password-flow states; getEntries returns them as Kotlin EnumEntries built once from
 * values(), in declaration order.
 */
package app.profile.password;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PasswordState {
   RESET_PASSWORD,
   FAILED_RESET_PASSWORD,
   PASSWORD_NOT_MATCH,
   PASSWORD_CREATED,
   PASSWORD_CHANGED,
   OLD_PASSWORD_INCORRECT;

   private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
