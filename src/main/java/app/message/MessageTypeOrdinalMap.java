/*
 * Maps MessageType ordinals to case numbers 1 to 4 in declaration order; for example, BIG_MESSAGE
 * maps to 2.
 */
package app.message;

public abstract class MessageTypeOrdinalMap {
    public static final int[] WhenMappings;

    static {
        // The array is sized from values(), so every ordinal indexes in range. An unmapped ordinal
        // reads 0, and a missing constant's catch leaves its slot at 0.
        int[] ordinals = new int[MessageType.values().length];
        try {
            ordinals[MessageType.MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[MessageType.BIG_MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[MessageType.COMPOSE_MESSAGE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[MessageType.BIG_COMPOSE_MESSAGE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        WhenMappings = ordinals;
    }
}
