/*
 * A Transformer that returns the input model unchanged and ignores the profile; IDENTITY is a
 * shared instance.
 */
package app.transform;

import ob.l_2;

import rb.g0_2;

public final class IdentityTransformer implements Transformer {
   public static final IdentityTransformer IDENTITY = new IdentityTransformer();

   public IdentityTransformer() {
      super();
   }

   @Override
   public final g0_2 apply(g0_2 inputModel, l_2 profile) {
      return inputModel;
   }
}
