/*
 * Composable body with two variants picked by the int passed to the constructor. Variant 0 draws
 * an outlined refresh icon: it builds the icon from vector path commands on first use and keeps it
 * in a shared static. Any other variant renders ColoredContent for a fixed sample DataSyncState.
 * invoke unboxes the changed flags and hands them to render, returning Unit. Both branches return
 * early through skipToGroupEnd when the changed bits equal 2 and the composer is skipping.
 */
package app.debugmenu3;

import java.util.ArrayList;

import app.analytics.AppUtils;
import app.core3.TypedHolder;
import app.coroutines2.UserData;
import bindings.ViewBindings;
import graphics.canvas.Brush;
import graphics.canvas.BrushPainter;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import lambdas.LambdaBase;
import runtime.Composer;
import runtime.ComposerImpl;
import vector.ImageBuilder;
import vector.VectorImage;
import vector.VectorPaths;

public final class ComposableLambda extends LambdaBase implements Function2 {
   /**
    * Shared variant-0 instance; IconStyles wraps it as the refresh icon style.
    */
   public static final ComposableLambda instance = new ComposableLambda(0);
   public final int variant;

   public ComposableLambda(int variant) {
      // Arity 2 matches the Function2 contract of a composer plus a changed-flags argument.
      super(2);
      this.variant = variant;
   }

   public final void render(Composer composer, int changed) {
      switch(this.variant) {
      case 0:
         // Nothing changed and the composer may skip this group
         if ((changed & 11) == 2) {
            // The cast assumes the runtime always supplies a ComposerImpl; a different Composer
            // would throw ClassCastException.
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return;
            }
         }

         // Build the refresh icon once and cache it
         VectorImage cached = AppUtils.globalState;
         VectorImage icon = cached;
         if (cached == null) {
            // Declares a 24 by 24 image with a matching 24 by 24 viewport, so path coordinates map
            // one to one onto the icon size.
            ImageBuilder builder = new ImageBuilder("Outlined.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            EmptyList emptyPath = VectorPaths.emptyPath;
            BrushPainter fill = new BrushPainter(Brush.solidFill);
            // The holder's payload list collects each command added below; that list is what
            // addPath receives.
            TypedHolder path = new TypedHolder(5);
            path.addRelativeLineTo(17.65F, 6.35F);
            path.addCubicTo(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
            path.addRelativeCubicTo(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
            path.addRelativeQuadTo(3.57F, 8.0F, 7.99F, 8.0F);
            path.addRelativeCubicTo(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
            path.addVerticalTo(-2.08F);
            path.addRelativeCubicTo(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
            path.addRelativeCubicTo(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
            path.addRelativeQuadTo(2.69F, -6.0F, 6.0F, -6.0F);
            path.addRelativeCubicTo(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
            path.addMoveTo(13.0F, 11.0F);
            path.addVerticalTo(7.0F);
            path.addHorizontalTo(4.0F);
            path.addLineTo(-2.35F, 2.35F);
            path.addClosePath();
            // Every command is added to a single path filled with a solid brush.
            ImageBuilder.addPath(builder, (ArrayList)path.payload, fill);
            icon = builder.build();
            // Later renders find this value non-null and skip the whole build, reusing the same
            // VectorImage.
            AppUtils.globalState = icon;
         }

         // The composer is passed through so the icon becomes part of the current composition
         // group.
         UserData.Icon(icon, null, null, 0L, composer, 48, 12);
         break;
      default:
         if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return;
            }
         }

         // A new state is built on every render: progress 0.2 in the GeneratingState, IdleState in
         // the fourth slot, and the flag false, so the content always shows the same sample.
         DataSyncState syncState = new DataSyncState(0, new GeneratingState(0.2F), 0, IdleState.instance, false);
         // Three handlers are wired in: two ConsentToggleHandler callbacks and a NoOpCallback that
         // only returns Unit.
         ViewBindings.ColoredContent(syncState, ConsentToggleHandler.ToggleAgreementAccepted, ConsentToggleHandler.ToggleSimLocaleLogged, NoOpCallback.instance, composer, 3504);
      }

   }

   /**
    * Both cases do the same thing: they unbox the Integer flags and let the variant switch inside
    * render choose the content.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.variant) {
      case 0:
         this.render((Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      default:
         this.render((Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      }
   }
}
