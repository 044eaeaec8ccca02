/*
 * A Function2 that calls one of three composables again with arguments captured at construction,
 * chosen by mode. Mode 0 calls ViewBindings.bindContent, mode 1 calls BundlingScreens.RemoteImage,
 * and any other mode calls ComponentsKt.ThemedIconButton. The lambda field holds a different type
 * per mode (a Function2, an HtmlContent or a Function1), and render casts it to match.
 */
package app.compose2;

import app.story.HtmlContent;
import app.ui.BundlingScreens;
import app.ui.bindings.ViewBindings;
import app.ui4.ComponentsKt;

import ui.modifier.p_2;

import kn.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import w0.Composer;
import w0.t_2;

public final class ParamComposeLambda extends Lambda implements Function2 {
    public final int mode;
    public final int id;
    public final p_2 content;
    public final Object lambda;
    public final int flags;
    public final int flags2;

    /**
     * Fixes mode to 0, so lambda is always a Function2 here.
     */
    public ParamComposeLambda(int id, int flags, int flags2, p_2 content, Function2 lambda) {
        super(2);
        mode = 0;
        this.id = id;
        this.content = content;
        this.lambda = lambda;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * Mode is free here. The caller must pass a lambda whose type matches the mode, or render
     * throws ClassCastException.
     */
    public ParamComposeLambda(int id, Object lambda, p_2 content, int flags, int flags2, int mode) {
        super(2);
        this.mode = mode;
        this.id = id;
        this.content = content;
        this.lambda = lambda;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * The changed argument from the composer is not used. Instead the captured flags with bit 0x1
     * set go to t_2.m; for example, flags 0x30 becomes 0x31.
     */
    public final void render(Composer composer, int changed) {
        switch (mode) {
            case 0:
                ViewBindings.bindContent(
                        id, content, (Function2) lambda, composer,
                        t_2.m(flags | 0x1), flags2);
                return;
            case 1:
                BundlingScreens.RemoteImage(
                        id, (HtmlContent) lambda, content, composer,
                        t_2.m(flags | 0x1), flags2);
                return;
            default:
                ComponentsKt.ThemedIconButton(
                        id, (Function1) lambda, content, composer,
                        t_2.m(flags | 0x1), flags2);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                render((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
        }
    }
}
