/*
 * Pairs an input Class and an output Class with the Transformer for them; all three fields are
 * final and set once by the constructor.
 */
package app.transform;

public final class TransformerEntry {
   public final Class inputType;
   public final Class outputType;
   public final Transformer transformer;

   public TransformerEntry(Class inputType, Class outputType, Transformer transformer) {
      super();
      this.inputType = inputType;
      this.outputType = outputType;
      this.transformer = transformer;
   }
}
