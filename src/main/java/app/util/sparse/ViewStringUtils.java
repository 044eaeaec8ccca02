/*
 * Static helpers with no shared state, each a short fixed sequence of calls. String helpers build
 * text with StringBuilder; the appendXTo helpers add a value and an optional suffix to one
 * builder, then copy that builder's whole text into target. Composer helpers call r_2 methods in a
 * fixed order. The two provider loaders each return an iterator over one fixed provider and
 * rethrow any failure as ServiceConfigurationError.
 */
package app.util.sparse;

import androidx.recyclerview.widget.RecyclerView;

import app.compose.actions.IntActionLambda;
import app.compose.selection.IntSelectionLambda;
import app.fragment.BaseFragment;

import coroutine.core.g0_2;

import iq.s_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;

import kn.k0_2;
import kn.u_2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import ui.listeners.n0_2;

import rn.i_2;

import w0.m2_2;
import w0.r_2;

// Shared helpers for string building, composer calls and service lookup.
public abstract class ViewStringUtils {
    /**
     * Passes the flags to t in argument order, so swapping arguments changes which call gets which
     * value.
     */
    public static void endThreeGroups(r_2 composer, boolean first, boolean second, boolean third) {
        composer.t(first);
        composer.t(second);
        composer.t(third);
    }

    public static void endFourGroups(r_2 composer, boolean first, boolean second, boolean third, boolean fourth) {
        composer.t(first);
        composer.t(second);
        composer.t(third);
        composer.t(fourth);
    }

    /**
     * The list holds exactly one provider, so the iterator yields one element; any Throwable, an
     * Error included, becomes a ServiceConfigurationError with the same message and cause.
     */
    public static Iterator loadServiceProviders() {
        try {
            return Arrays.asList(new s_2[]{new eq.a_2()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Null passes silently; any non-null value throws a ClassCastException with no message.
     */
    public static void failCastIfNotNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * For example value 10, origin 4, scale 2, offset 1 gives (10 - 4) * 2 + 1 = 13; scale 0
     * returns offset.
     */
    public static float scaleAndShift(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * A new IntActionLambda is built on each call and handed to composer.h0, and that same
     * instance is returned.
     */
    public static IntActionLambda rememberIntAction(int key, Function1 function, r_2 composer) {
        IntActionLambda action = new IntActionLambda(key, function);
        composer.h0(action);
        return action;
    }

    /**
     * The result is whatever builder.a() yields after b has been given source.c().
     */
    public static ii.c_2 buildFrom(a4.g_2 source, n0_2 builder) {
        builder.b(source.c());
        return builder.a();
    }

    /**
     * The builder is changed in place and the returned text includes anything it held before.
     */
    public static String appendRecyclerLabel(RecyclerView view, StringBuilder builder) {
        builder.append(view.A());
        return builder.toString();
    }

    /**
     * StringBuilder.append(Object) writes null for a null fragment, while a null prefix throws in
     * the StringBuilder constructor.
     */
    public static String concatAround(String prefix, BaseFragment value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * For example ("a", "b", '!') gives "ab!".
     */
    public static String concatWithChar(String first, String second, char last) {
        return new StringBuilder(first).append(second).append(last).toString();
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * For example a builder holding "x=" with 5 and ';' returns "x=5;", and the builder keeps that
     * text.
     */
    public static String appendIntAndChar(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    /**
     * A throwable with no message appends the text null.
     */
    public static String appendMessage(Throwable e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending; ("n=", 3, "") holds
     * "n=3".
     */
    public static StringBuilder builderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * For example ("a", 1, "-", 2, "b") holds "a1-2b".
     */
    public static StringBuilder builderWithTwoInts(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder builderWithStrings(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Same shape as loadServiceProviders, with one g0_2 provider.
     */
    public static Iterator loadFactoryProviders() {
        try {
            return Arrays.asList(new g0_2[]{new eq.b_2()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Map singletonMap(String key, String value) {
        return MapsKt.mapOf(new Pair<>(key, value));
    }

    /**
     * Packs owner, name, signature and flags into a u_2 and returns what reflection.e makes of it.
     */
    public static i_2 propertyReference(Class owner, String name, String signature, int flags, k0_2 reflection) {
        return reflection.e(new u_2(owner, name, signature, flags));
    }

    public static IntSelectionLambda rememberIntSelection(int key, Function1 function, r_2 composer) {
        IntSelectionLambda selection = new IntSelectionLambda(key, function);
        composer.h0(selection);
        return selection;
    }

    /**
     * lambda.h runs before key reaches composer.V, so whatever h does to the composer happens
     * first.
     */
    public static void invokeAndStartGroup(int changed, e1.c_2 lambda, m2_2 scope, r_2 composer, int key) {
        lambda.h(scope, composer, changed);
        composer.V(key);
    }

    public static void rememberAndSet(int value, r_2 composer, int key, d2.i_2 target) {
        composer.h0(value);
        composer.c(key, target);
    }

    /**
     * Throws whatever value is, null included.
     */
    public static void failCast(Object value) {
        throw new ClassCastException();
    }

    /**
     * builder keeps value and suffix afterwards, so reusing it repeats earlier text in target;
     * e.g. builder "x", true, "," leaves both builder and an empty target holding "xtrue,".
     */
    public static void appendBooleanTo(StringBuilder builder, Boolean value, String suffix, StringBuilder target) {
        builder.append(value);
        builder.append(suffix);
        target.append(builder.toString());
    }

    public static void appendStringTo(StringBuilder builder, String value, StringBuilder target) {
        builder.append(value);
        target.append(builder.toString());
    }

    public static void appendListTo(StringBuilder builder, ArrayList list, String suffix, StringBuilder target) {
        builder.append(list);
        builder.append(suffix);
        target.append(builder.toString());
    }

    public static void appendDateTo(StringBuilder builder, Date date, String suffix, StringBuilder target) {
        builder.append(date);
        builder.append(suffix);
        target.append(builder.toString());
    }

    public static void appendMapWithSuffixTo(StringBuilder builder, Map map, String suffix, StringBuilder target) {
        builder.append(map);
        builder.append(suffix);
        target.append(builder.toString());
    }

    /**
     * Like appendMapWithSuffixTo with no suffix; a null map adds the text null.
     */
    public static void appendMapTo(StringBuilder builder, Map map, StringBuilder target) {
        builder.append(map);
        target.append(builder.toString());
    }
}
