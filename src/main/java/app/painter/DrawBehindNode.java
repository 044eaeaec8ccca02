package app.painter;

import d2.s_2;
import ui.modifier.o_2;
import kotlin.jvm.functions.Function1;

public final class DrawBehindNode extends o_2 implements s_2 {
    public Function1 block;

    /**
     * Defines the behavior of drawing a modifier.
     */
    @Override
    public final void f(q1.e_2 scope) {
        // Only the block runs; unlike DrawWithContentNode, a() is never called here.
        block.invoke(scope);
    }
}
