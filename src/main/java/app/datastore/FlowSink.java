/*
 * Declares a sink that can be completed, sent values, or given values through a
 * HandleContinuation.
 */
package app.datastore;

import an.Continuation;

import kotlin.Unit;

public interface FlowSink {

    Unit complete();

    Object send(Object value, Continuation continuation);

    Object handle(Object value, HandleContinuation continuation);
}
