/*
 * Saves JsonEncoder.encodeValue's state across suspension: the resume label, last result, a name,
 * a TypeInfo, the encoder and a LinkedHashMap. Resuming stores the result, marks the label and
 * calls encodeValue again.
 */
package app.json.internal;

import java.util.LinkedHashMap;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import info.TypeInfo;

public final class SerializerContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public String name;
    public TypeInfo typeInfo;
    public JsonEncoder serializer;
    public LinkedHashMap map;

    public final JsonEncoder owner;

    public SerializerContinuation(JsonEncoder owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        value = obj;
        // The sign bit marks the continuation as resumed before re-entering the suspended method.
        state |= Integer.MIN_VALUE;
        // encodeValue is static, so owner is passed explicitly; its middle argument is null and
        // this continuation carries the rest.
        return JsonEncoder.encodeValue(owner, null, this);
    }
}
