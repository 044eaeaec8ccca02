/*
 * A composable lambda whose classId picks what it draws. Id 0 paints a half-transparent clear
 * icon, and any other value renders the delete-account screen with fixed sample state. The boxed
 * invoke unboxes its arguments and forwards them to the typed invoke, so both kinds share one
 * class.
 */
package app.deleteaccount.ui;

import app.core2.LiteralText;
import app.core2.ResourceText;
import fasteasy.dailyburn.fastingtracker.R;
import graphics.ColorUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.LambdaBase;
import material.Icons;
import material.Theme;
import resources.IconResources;
import runtime.Composer;
import runtime.ComposerImpl;
import screens.DeleteAccountScreens;
import app.diet.mvi.DeleteAccountState;
import app.diet.mvi.IdleState;

public final class DeleteAccountContent extends LambdaBase implements Function2 {
    /**
     * This is the shared classId 0 instance, and ComposeCache wraps it.
     */
    public static final DeleteAccountContent INSTANCE = new DeleteAccountContent(0);
    public final int classId;

    public DeleteAccountContent(int classId) {
        super(2);
        this.classId = classId;
    }

    public final void invoke(Composer composer, int i) {
        switch (classId) {
            case 0:
                // When the masked flags equal 2 and the composer reports it can skip, the group is
                // skipped and nothing is emitted; otherwise the icon is drawn.
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The tint is the theme's onSurface colour at alpha 0.5, so the icon follows the
                // current theme colours.
                Icons.Icon(IconResources.painterFor(R.drawable.ic_clear, composer), null, null,
                        ColorUtils.withAlpha(Theme.colors(composer).onSurface, 0.5f), composer, 56, 4);
                return;
            default:
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Builds an idle state from a literal text and a string resource, and passes the
                // shared EventHandler to receive the screen's events.
                DeleteAccountScreens.DeleteAccountScreen(new DeleteAccountState(IdleState.INSTANCE, new LiteralText("test"),
                        new ResourceText(R.string.delete_account_web), false), EventHandler.INSTANCE, null,
                        composer, 48, 4);
                return;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (classId) {
            case 0:
                invoke((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
        }
    }
}
