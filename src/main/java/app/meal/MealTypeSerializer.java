package app.meal;

import org.jetbrains.annotations.NotNull;

public final class MealTypeSerializer {

    @NotNull
    public final nq.b_2 serializer() {
        // Returns the shared MealPlanConfigSerializer instance; no new serializer is built per
        // call.
        return MealPlanConfigSerializer.INSTANCE;
    }
}
