/*
 * Adapts Kotlin's Pair constructor into a three-argument function. INSTANCE takes a Course, a
 * ModulesResponse and a continuation, and returns a new Pair of the first two without suspending.
 */
package app.coursepage;

import app.model.Course;
import app.model.ModulesResponse;
import kotlin.Pair;

public final class PairConstructor extends kotlin.jvm.internal.AdaptedFunctionReference implements kotlin.jvm.functions.Function3 {
    public static final PairConstructor INSTANCE = new PairConstructor(3, Pair.class, "<init>(Ljava/lang/Object;Ljava/lang/Object;)V");

    public PairConstructor(int i, Class cls, String str) {
        super(i, cls, "<init>", str, 4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments of the wrong type throw ClassCastException. Null values pass the casts and end
        // up in the Pair.
        Course course = (Course) obj;
        ModulesResponse modulesResponse = (ModulesResponse) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        return new Pair(course, modulesResponse);
    }
}
