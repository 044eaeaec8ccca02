/*
 * Lookup tables that map each enum constant's ordinal to a 1-based case number, used by switches
 * over four q8 enums. Each array is sized to the enum's current value count and filled in the
 * static initializer. A constant missing at run time throws NoSuchFieldError, which is caught, so
 * its slot stays 0 and leads to the switch's default. For example, RUNNING.ordinal() indexes
 * $SwitchMap$q8$i0_2 and yields 2.
 */
package app.database2;

import q8.f0_2;
import q8.i0_2;

public abstract class StateSwitchMaps {
	public static final int[] $SwitchMap$q8$i0_2;
	public static final int[] $SwitchMap$q8$a_2;
	public static final int[] $SwitchMap$q8$y_2;
	public static final int[] $SwitchMap$q8$f0_2;

	static {
		int[] states = new int[i0_2.values().length];
		try {
			states[i0_2.ENQUEUED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			states[i0_2.RUNNING.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			states[i0_2.SUCCEEDED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			states[i0_2.FAILED.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			states[i0_2.BLOCKED.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			states[i0_2.CANCELLED.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$q8$i0_2 = states;
		// Only EXPONENTIAL and LINEAR get numbers; any other constant of q8.a_2 maps to 0.
		int[] backoffPolicies = new int[q8.a_2.values().length];
		try {
			backoffPolicies[q8.a_2.EXPONENTIAL.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			backoffPolicies[q8.a_2.LINEAR.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$q8$a_2 = backoffPolicies;
		int[] networkTypes = new int[q8.y_2.values().length];
		try {
			networkTypes[q8.y_2.NOT_REQUIRED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			networkTypes[q8.y_2.CONNECTED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			networkTypes[q8.y_2.UNMETERED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			networkTypes[q8.y_2.NOT_ROAMING.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			networkTypes[q8.y_2.METERED.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$q8$y_2 = networkTypes;
		int[] quotaPolicies = new int[f0_2.values().length];
		try {
			quotaPolicies[f0_2.RUN_AS_NON_EXPEDITED_WORK_REQUEST.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			quotaPolicies[f0_2.DROP_WORK_REQUEST.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$q8$f0_2 = quotaPolicies;
	}
}
