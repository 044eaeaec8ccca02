/*
 * Single-method interface that supplies a Flow on demand.
 */
package debugmenu;

import kotlinx.coroutines.flow.Flow;

public interface FlowProvider {
    Flow provideFlow();
}
