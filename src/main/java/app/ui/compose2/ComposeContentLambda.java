package app.ui.compose2;

import app.theme.StoryTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import rn.e0_2;

public final class ComposeContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {

    /**
     * Kind 0 renders owner.Content directly; any other value wraps that content in StoryTheme.
     */
    public final int kind;
    public final ComposeFragment owner;

    public final void render(w0.n_2 composer, int changed) {
        ComposeFragment it = this.owner;
        switch (this.kind) {
            case 0:
                // When (changed & 0xb) equals exactly 2 and composerImpl.B() holds, P() is called
                // and nothing is rendered.
                if (((changed & 0xb) ^ 0x2) == 0) {
                    w0.r_2 composerImpl = (w0.r_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                it.Content(composer, 0);
                return;
            default:
                if (((changed & 0xb) ^ 0x2) != 0) {
                } else {
                    w0.r_2 composerImpl = (w0.r_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                // The inner lambda is kind 0, so the themed content is owner.Content.
                StoryTheme.themed(e0_2.F(composer, 992287900, new ComposeContentLambda(it, 0)), composer, 6);
        }
    }

    public ComposeContentLambda(ComposeFragment composeFragment, int i) {
        super(2);
        this.kind = i;
        this.owner = composeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches call render, which switches on kind itself.
        switch (this.kind) {
            case 0:
                render((w0.n_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((w0.n_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
