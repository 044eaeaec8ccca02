/*
 * A single shared instance that serves as a CreationExtrasKey, with no state of its own.
 */
package app.di;

import app.viewmodel.factory.CreationExtrasKey;

public final class SingletonModule implements CreationExtrasKey {
  public static final SingletonModule INSTANCE = new SingletonModule();
}
