/*
 * Builds, once at class load, the ComposableLambdaImpl with a fixed key that wraps the shared
 * NextButtonContent.
 */
package ui.compose2;

public abstract class NextButtonLambdas {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl nextLambda;

   static {
      NextButtonContent content = NextButtonContent.INSTANCE;
      nextLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-426398407, false, content);
   }
}
