package app.meal;

import org.jetbrains.annotations.NotNull;

public final class MealTypeSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        // Returns the shared MealPlanConfig serializer instance; no new serializer is built per
        // call.
        return MealPlanConfig.Companion.serializer();
    }
}
