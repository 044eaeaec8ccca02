/*
 * A function reference adapted to Kotlin's Pair constructor. It is called with a user, a fasting
 * plan and a continuation, and returns Pair(user, plan) at once while ignoring the continuation.
 */
package app.onboarding.ui2;

import app.meal3.User;
import kotlin.coroutines.Continuation;
import fasting.FastingPlan;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.jvm.internal.AdaptedFunctionReference;

// 클래스: Pair 객체 만들기
public final class PairConstructorFunction extends AdaptedFunctionReference implements Function3 {

	/**
	 * A shared instance with arity 3, naming Pair's two-object constructor signature.
	 */
	public static final PairConstructorFunction pairConstructor = new PairConstructorFunction(3, kotlin.Pair.class, "<init>(Ljava/lang/Object;Ljava/lang/Object;)V");

	public PairConstructorFunction(int value, Class clazz, String name) {
		// Reports the constructor name and the given signature to AdaptedFunctionReference, with
		// flag value 4.
		super(value, clazz, "<init>", name, 4);
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		// An argument of the wrong type throws ClassCastException.
		User user = (User) p1;
		FastingPlan fastingPlan = (FastingPlan) p2;
		Continuation continuation = (Continuation) p3;

		return new Pair(user, fastingPlan);
	}
}
