/*
 * Declares a source that exposes its data as a Flow and accepts a two-argument update function.
 */
package app.datastore;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public interface FlowSource {

    kotlinx.coroutines.flow.Flow getData();

    Object updateData(Function2 function2, Continuation continuation);
}
