/*
 * Abstract base for payload types, each of which must implement Android's Parcelable contract.
 */
package app.push;

import android.os.Parcelable;

public abstract class PushPayload implements Parcelable {}
