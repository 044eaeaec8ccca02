/*
 * A BaseView built only from a Context, adding nothing else.
 */
package widget;

import android.content.Context;

public final class ContextBoundView extends BaseView {
    public ContextBoundView(Context context) {
        super(context);
    }
}
