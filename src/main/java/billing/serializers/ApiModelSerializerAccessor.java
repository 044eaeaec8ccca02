/*
 * Returns the ApiModelSerializer singleton through an instance method, so every call yields the
 * same object.
 */
package billing.serializers;

import nq.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ApiModelSerializerAccessor {
    public ApiModelSerializerAccessor() {
    }

    @NotNull
    public final KSerializer serializer() {
        return ApiModelSerializer.INSTANCE;
    }
}
