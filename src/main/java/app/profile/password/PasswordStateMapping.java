/*
 * Builds an int table once, at class load, indexed by PasswordState ordinal, giving each constant
 * a case number from 1 to 6. PASSWORD_CHANGED gets 4 and PASSWORD_CREATED gets 5, the reverse of
 * their declaration order.
 */
package app.profile.password;

// Ordinal-to-case table for switches over PasswordState.
public abstract class PasswordStateMapping {
   public static final int[] $SwitchMap$app$profile$password$PasswordState;

   static {
      int[] mapping = new int[PasswordState.values().length];
      try {
         // Each store is guarded, so a constant missing at run time leaves its slot at 0, which
         // matches no case, instead of failing class initialization.
         mapping[PasswordState.RESET_PASSWORD.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         mapping[PasswordState.FAILED_RESET_PASSWORD.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         mapping[PasswordState.PASSWORD_NOT_MATCH.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      try {
         mapping[PasswordState.PASSWORD_CHANGED.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {}
      try {
         mapping[PasswordState.PASSWORD_CREATED.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {}
      try {
         mapping[PasswordState.OLD_PASSWORD_INCORRECT.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$app$profile$password$PasswordState = mapping;
   }
}
