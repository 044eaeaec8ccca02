/*
 * Builds a fixed set of twelve extension descriptors once, in the static block, and hands each one
 * to a registry on request. Each descriptor comes from r_2.g or r_2.h, which receives a target
 * object, a default, a number, an o0_2 kind and a class. registerAllExtensions passes all twelve
 * to registry.a in declaration order; nothing else is stored between calls.
 */
package extensions;

import to.c0_2;
import to.d_2;
import to.g0_2;
import to.g_2;
import to.j_2;
import to.l_2;
import to.q0;
import to.t_2;
import to.v0_2;
import to.y0_2;
import to.y_2;

import zo.i_2;
import zo.o0_2;
import zo.q_2;
import zo.r_2;

public abstract class ApiExtensions {
    public static final q_2 intExtension;
    public static final q_2 firstMessageExtension;
    public static final q_2 secondMessageExtension;
    public static final q_2 thirdMessageExtension;
    public static final q_2 fourthMessageExtension;
    public static final q_2 fifthMessageExtension;
    public static final q_2 sixthMessageExtension;
    public static final q_2 valueExtension;
    public static final q_2 seventhMessageExtension;
    public static final q_2 eighthMessageExtension;
    public static final q_2 ninthMessageExtension;
    public static final q_2 tenthMessageExtension;

    static {
        // The only INT32 descriptor: its default is 0 and its number is 151.
        intExtension = r_2.h(c0_2.Q, 0, null, 151, o0_2.INT32, Integer.class);
        j_2 firstExtendee = j_2.w0;
        g_2 defaultInstance = g_2.B;
        o0_2 messageType = o0_2.MESSAGE;
        // Most message descriptors share number 150 and the same default instance, and differ by
        // their first argument, so each target object gets at most one at 150.
        firstMessageExtension = r_2.g(firstExtendee, defaultInstance, 150, messageType, g_2.class);
        secondMessageExtension = r_2.g(l_2.L, defaultInstance, 150, messageType, g_2.class);
        thirdMessageExtension = r_2.g(y_2.h0, defaultInstance, 150, messageType, g_2.class);
        // Four descriptors use this shared first argument, with numbers 150, 152, 153 and 151, so
        // no number repeats for it.
        g0_2 sharedExtendee = g0_2.h0;
        fourthMessageExtension = r_2.g(sharedExtendee, defaultInstance, 150, messageType, g_2.class);
        fifthMessageExtension = r_2.g(sharedExtendee, defaultInstance, 152, messageType, g_2.class);
        sixthMessageExtension = r_2.g(sharedExtendee, defaultInstance, 153, messageType, g_2.class);
        d_2 defaultValue = d_2.c0;
        // Uses r_2.h with d_2.c0 given twice and d_2 as its class, so its values have a different
        // type from the g_2 descriptors.
        valueExtension = r_2.h(sharedExtendee, defaultValue, defaultValue, 151, messageType, d_2.class);
        seventhMessageExtension = r_2.g(t_2.B, defaultInstance, 150, messageType, g_2.class);
        eighthMessageExtension = r_2.g(y0_2.X, defaultInstance, 150, messageType, g_2.class);
        ninthMessageExtension = r_2.g(q0.g0, defaultInstance, 150, messageType, g_2.class);
        tenthMessageExtension = r_2.g(v0_2.Y, defaultInstance, 150, messageType, g_2.class);
    }

    /**
     * Registers every static descriptor. A new descriptor field must also be added here, or it is
     * built but never registered.
     */
    public static void registerAllExtensions(i_2 registry) {
        registry.a(intExtension);
        registry.a(firstMessageExtension);
        registry.a(secondMessageExtension);
        registry.a(thirdMessageExtension);
        registry.a(fourthMessageExtension);
        registry.a(fifthMessageExtension);
        registry.a(sixthMessageExtension);
        registry.a(valueExtension);
        registry.a(seventhMessageExtension);
        registry.a(eighthMessageExtension);
        registry.a(ninthMessageExtension);
        registry.a(tenthMessageExtension);
    }
}
