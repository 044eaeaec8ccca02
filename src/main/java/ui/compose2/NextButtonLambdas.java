package ui.compose2;

public abstract class NextButtonLambdas {
   public static final e1.c_2 nextLambda;

   static {
      NextButtonContent content = NextButtonContent.INSTANCE;
      // Created once when the class loads, so every caller shares the same wrapper around the
      // single NextButtonContent.
      nextLambda = new e1.c_2(content, false, -426398407);
   }
}
