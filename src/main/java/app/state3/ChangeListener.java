/*
 * Callback interface that receives a changed record and whether it was synced.
 */
package app.state3;

import app.database2.Record;

public interface ChangeListener {

	void onChanged(Record record, boolean synced);
}
