/*
 * A composable lambda whose behavior is chosen by kind. Kind 0 draws the save ActionButton: the
 * label comes from the action_save string, enabled and loading come from state, and the click
 * callback is rebuilt only when onClick changes or nothing was remembered. Any other kind hands
 * state and onClick to HiltViewModelUtils.createSaveAction with adjusted change flags.
 */
package app.recipes.allergies;

import allergy.AllergiesState;

import app.ui.BundlingScreens;

import buttons.ActionButtons;

import callbacks.ClickCallbacks;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;

import viewmodelsupport.HiltViewModelUtils;

public final class SaveActionComposable extends Lambda implements Function2 {
  public final int kind;

  public final AllergiesState state;

  /**
   * The save handler; its identity decides whether kind 0 rebuilds the click callback.
   */
  public final Function1 onClick;

  /**
   * Used only by the non-zero kind, which sets its lowest bit before passing it on.
   */
  public final int changedFlags;

  public SaveActionComposable(AllergiesState allergiesState, Function1 function1, int i, int kind) {
    super(2);
    this.kind = kind;
    this.state = allergiesState;
    this.onClick = function1;
    this.changedFlags = i;
  }

  @Override
  public final Object invoke(Object o, Object o2) {
    // The second argument is the composer's changed-flags bitmask and is unboxed to an int.
    Content((Composer) o, ((Number) o2).intValue());
    return Unit.INSTANCE;
  }

  public final void Content(Composer composer, int i) {
    switch (kind) {
      case 0:
        {
          // Skip recomposition when nothing changed and the composer allows it
          if ((i & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
              return;
            }
          }
          String label = BundlingScreens.stringResource(fasteasy.dailyburn.fastingtracker.R.string.action_save, composer);
          boolean loading = state.loading;
          boolean enabled = state.enabled;
          ComposerImpl composerImpl = (ComposerImpl) composer;
          // The replaceable group keeps the changed check and the remembered slot at a stable
          // position in the composition.
          composerImpl.startReplaceableGroup(1157296644);
          // Compares onClick with the value stored from the last composition and records the new
          // one.
          boolean changed = composerImpl.changed(onClick);
          Object remembered = composerImpl.rememberedValue();
          // Recreate the click callback only when the handler changed
          Object callback = changed || remembered == Composer.Companion.getEmpty() ? ClickCallbacks.create(8, onClick, composerImpl) : remembered;
          composerImpl.endReplaceableGroup();
          ActionButtons.ActionButton(label, enabled, loading, (Function0) callback, composerImpl, 0, 0);
          return;
        }
      default:
        // Setting bit 0 before updateChangedFlags turns, for example, stored flags of 4 into 5.
        HiltViewModelUtils.createSaveAction(state, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return;
    }
  }
}
