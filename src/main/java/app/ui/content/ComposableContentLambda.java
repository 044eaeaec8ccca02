/*
 * Two-argument function object that draws one item through ComposeComponentsKt, in one of two
 * layouts chosen by the constructor that built it. It stores a LiquidType, a Modifier2, a click
 * callback and two int masks. invoke unpacks a RenderHost and an int and calls renderContent,
 * which passes the stored values on with the changed mask adjusted.
 */
package app.ui.content;

import app.lambda.LambdaBase;
import app.liquid.LiquidType;
import app.runtime.ChangeFlags;
import app.runtime.RenderHost;
import app.ui.components.ComposeComponentsKt;
import ui.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda extends LambdaBase implements Function2 {
    /**
     * Set to 1 by the constructor taking the Modifier2 before the Function1, and 0 by the other
     * order. It alone picks renderSelectableItem (0) or renderCompactItem (any other value).
     */
    public final int mode;
    public final LiquidType scope;
    public final Modifier2 state;
    public final Function1 onClick;
    public final int changed;
    public final int flags;

    public ComposableContentLambda(LiquidType liquidType, Modifier2 recipeListUiState, Function1 function1, int changed, int flags) {
        super(2);
        this.mode = 1;
        this.scope = liquidType;
        this.state = recipeListUiState;
        this.onClick = function1;
        this.changed = changed;
        this.flags = flags;
    }

    public ComposableContentLambda(LiquidType liquidType, Function1 function1, Modifier2 recipeListUiState, int changed, int flags) {
        super(2);
        this.mode = 0;
        this.scope = liquidType;
        this.onClick = function1;
        this.state = recipeListUiState;
        this.changed = changed;
        this.flags = flags;
    }

    public final void renderContent(RenderHost composer, int i) {
        final int changedFlags = this.changed;
        switch (this.mode) {
            case 0: {
                final LiquidType scope = this.scope;
                final Function1 onClick = this.onClick;
                final Modifier2 state = this.state;
                // Bit 0 is set before ChangeFlags.update, so a changed mask of 4 becomes 5 and 5
                // stays 5.
                final int updateChanged = ChangeFlags.update(changedFlags | 0x1);
                final int flags = this.flags;
                ComposeComponentsKt.renderSelectableItem(
                        updateChanged, flags,
                        composer, state, onClick, scope);
                break;
            }
            default: {
                final LiquidType scope = this.scope;
                final Modifier2 state = this.state;
                final Function1 onClick = this.onClick;
                final int updateChanged = ChangeFlags.update(changedFlags | 0x1);
                final int flags = this.flags;
                ComposeComponentsKt.renderCompactItem(
                        updateChanged, flags,
                        composer, state, onClick, scope);
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                RenderHost composer = (RenderHost) obj;
                final int intValue = ((Number) obj2).intValue();
                renderContent(composer, intValue);
                return Unit.INSTANCE;
            }
            default: {
                RenderHost composer = (RenderHost) obj;
                final int intValue = ((Number) obj2).intValue();
                renderContent(composer, intValue);
                return Unit.INSTANCE;
            }
        }
    }
}
