/*
 * Web page event carrying one loading flag. Equality and hash use only that flag: true hashes to 1
 * and false to 0, and toString gives e.g. OnWebPageLoading(loading=true).
 */
package app.webview;

public final class OnWebPageLoading extends WebPageEvent {
    public final boolean loading;

    public OnWebPageLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof OnWebPageLoading) && this.loading == ((OnWebPageLoading) obj).loading);
    }

    public int hashCode() {
        return this.loading ? 1 : 0;
    }

    public String toString() {
        return new StringBuilder("OnWebPageLoading(loading=").append(this.loading).append(")").toString();
    }
}
