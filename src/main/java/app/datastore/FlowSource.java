package app.datastore;

import an.Continuation;

import kotlin.jvm.functions.Function2;

/**
 * Readable and updatable data source: getData exposes it, and updateData applies a suspending
 * transform.
 */
public interface FlowSource {

    gq.i_2 getData();

    Object updateData(Function2 function2, Continuation continuation);
}
