package app.meal;

import org.jetbrains.annotations.NotNull;

public final class MealTypeSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        // Returns the shared MealPlanConfigSerializer instance; no new serializer is built per
        // call.
        return MealPlanConfigSerializer.INSTANCE;
    }
}
