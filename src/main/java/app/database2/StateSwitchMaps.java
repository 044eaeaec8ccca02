package app.database2;

import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

/**
 * Lookup tables mapping each enum constant's ordinal to a 1-based case number; a slot left at 0
 * matches no case.
 */
public abstract class StateSwitchMaps {
	public static final int[] $SwitchMap$androidx$work$WorkInfo$State;
	public static final int[] $SwitchMap$androidx$work$BackoffPolicy;
	public static final int[] $SwitchMap$androidx$work$NetworkType;
	public static final int[] $SwitchMap$androidx$work$OutOfQuotaPolicy;

	static {
		// Sized from values() so every ordinal has a slot, even for constants not listed below.
		int[] states = new int[WorkInfo.State.values().length];
		// NoSuchFieldError is swallowed so a constant absent at runtime leaves its slot at 0
		// instead of failing class initialisation.
		try {
			states[WorkInfo.State.ENQUEUED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			states[WorkInfo.State.RUNNING.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			states[WorkInfo.State.SUCCEEDED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			states[WorkInfo.State.FAILED.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			states[WorkInfo.State.BLOCKED.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			states[WorkInfo.State.CANCELLED.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$androidx$work$WorkInfo$State = states;
		int[] backoffPolicies = new int[androidx.work.BackoffPolicy.values().length];
		try {
			backoffPolicies[androidx.work.BackoffPolicy.EXPONENTIAL.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			backoffPolicies[androidx.work.BackoffPolicy.LINEAR.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$androidx$work$BackoffPolicy = backoffPolicies;
		int[] networkTypes = new int[androidx.work.NetworkType.values().length];
		try {
			networkTypes[androidx.work.NetworkType.NOT_REQUIRED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			networkTypes[androidx.work.NetworkType.CONNECTED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			networkTypes[androidx.work.NetworkType.UNMETERED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			networkTypes[androidx.work.NetworkType.NOT_ROAMING.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			networkTypes[androidx.work.NetworkType.METERED.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$androidx$work$NetworkType = networkTypes;
		int[] quotaPolicies = new int[OutOfQuotaPolicy.values().length];
		try {
			quotaPolicies[OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			quotaPolicies[OutOfQuotaPolicy.DROP_WORK_REQUEST.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$androidx$work$OutOfQuotaPolicy = quotaPolicies;
	}
}
