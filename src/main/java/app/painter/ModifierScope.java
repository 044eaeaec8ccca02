/*
 * Density that forwards b() and r() to the current scope's density, and records the last node made
 * by createNode.
 */
package app.painter;

import kotlin.jvm.functions.Function1;

public final class ModifierScope implements z2.b_2 {

    /**
     * Until reassigned, b() and r() come from DefaultLayoutScope's c_2(1f, 1f).
     */
    public LayoutScope scope = DefaultLayoutScope.DEFAULT;
    public ScopeNode node;

    public final ScopeNode createNode(Function1 block) {
        ScopeNode scopeNode = new ScopeNode();
        scopeNode.block = block;
        node = scopeNode;
        return scopeNode;
    }

    @Override
    public final float b() {
        return scope.getDensity().b();
    }

    @Override
    public final float r() {
        return scope.getDensity().r();
    }
}
