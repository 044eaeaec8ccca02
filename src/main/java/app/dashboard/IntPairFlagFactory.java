/*
 * Builds a kotlin.Triple of two Integers and a Boolean from the first three of four arguments.
 * Each Number is narrowed with intValue, so 2.9 as p1 becomes 2.
 */
package app.dashboard;

public final class IntPairFlagFactory extends kotlin.jvm.internal.AdaptedFunctionReference implements kotlin.jvm.functions.Function4 {
    public static final IntPairFlagFactory FACTORY = new IntPairFlagFactory(4, kotlin.Triple.class, "<init>(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)V");

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return new kotlin.Triple(new Integer(((Number) p1).intValue()), new Integer(((Number) p2).intValue()), ((Boolean) p3).booleanValue());
    }

    public IntPairFlagFactory(int arity, Class owner, String signature) {
        super(arity, owner, "<init>", signature, 4);
    }
}
