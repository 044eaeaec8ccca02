package app.base2;

import app.widget.recycler.DiffCallback;

/**
 * Adds no members of its own, so subclasses inherit only what DiffCallback defines.
 */
public abstract class BaseScreen extends DiffCallback {
}
