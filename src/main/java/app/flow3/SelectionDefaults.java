/*
 * Four shared DispatchAdapter constants built with codes 1, 3, 4 and 5; selectAt in the gesture
 * handler passes HANDLE_COLOR_START.
 */
package app.flow3;

import datatransport.storage.DispatchAdapter;

public final class SelectionDefaults {

	public static final DispatchAdapter HANDLE_COLOR_START = new DispatchAdapter(1);
	public static final DispatchAdapter HANDLE_COLOR_END = new DispatchAdapter(3);
	public static final DispatchAdapter HANDLE_COLOR_CENTER = new DispatchAdapter(4);
	public static final DispatchAdapter HANDLE_COLOR_DEFAULT = new DispatchAdapter(5);

}
