/*
 * Collects settings in public fields and turns them into a new Params on each build call. The size
 * limits and hash start at -1.
 */
package widget;

import app.shared.AppUtils;

public final class ParamsBuilder {
    public boolean isEnabled;
    public boolean isHidden;
    public boolean isPrimary;
    public boolean isSecondary;
    public String key;
    public int hash = -1;
    public int minWidth = -1;
    public int minHeight = -1;
    public int maxWidth = -1;
    public int maxHeight = -1;

    public final Params build() {
        Params params;
        // When key is set, the hash comes from AppUtils.toRoute(key).hashCode() and the hash field
        // is ignored. Otherwise the hash field is used, which is -1 by default.
        if (this.key != null) {
            String str = this.key;
            int i = NavDestination.DEFAULT_MODE;
            params = new Params(this.isPrimary, this.isSecondary, AppUtils.toRoute(str).hashCode(), this.isEnabled, this.isHidden, this.minWidth, this.minHeight, this.maxWidth, this.maxHeight);
            params.key = this.key;
        } else {
            params = new Params(this.isPrimary, this.isSecondary, this.hash, this.isEnabled, this.isHidden, this.minWidth, this.minHeight, this.maxWidth, this.maxHeight);
        }
        return params;
    }
}
