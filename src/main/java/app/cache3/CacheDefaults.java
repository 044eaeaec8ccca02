/*
 * Exposes one shared AppUtils instance as an interface constant, created once when the interface
 * is initialized.
 */
package app.cache3;

import app.shared.AppUtils;

public interface CacheDefaults {
  AppUtils DEFAULTS = new AppUtils();
}
