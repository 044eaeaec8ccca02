/*
 * Seeks the holder's player to a point expressed as a fraction of the current media's duration. If
 * the duration is not yet known, it does nothing and returns Unit. If the holder has no player, it
 * returns null without seeking. Otherwise it seeks and returns Unit. The body never suspends, and
 * create copies both the holder and the fraction.
 */
package app.playback.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.C;
import androidx.media3.common.Player;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class SeekByFraction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerHolder holder;
    /**
     * Scales the duration in milliseconds: 0.25 of a 200_000 ms item targets 50_000 ms.
     */
    public final float fraction;

    public SeekByFraction(PlayerHolder playerHolder, float fraction, Continuation continuation) {
        this.holder = playerHolder;
        this.fraction = fraction;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SeekByFraction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SeekByFraction(this.holder, this.fraction, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ExoPlayer player = this.holder.player;
        // C.TIME_UNSET marks an unknown duration, so the sentinel is never multiplied into a seek
        // target.
        if (player != null && player.getDuration() == C.TIME_UNSET) {
            return Unit.INSTANCE;
        }
        // The long duration is promoted to float for the product and truncated back to long. For
        // example, 90_001 ms times 0.5f gives 45_000.5, so the seek goes to 45_000.
        long target = (long) ((player != null ? player.getDuration() : 0L) * this.fraction);
        Player playerCommands = this.holder.player;
        Unit unit;
        // A null player reaches this point with a target of 0 and falls through to return null.
        if (playerCommands != null) {
            playerCommands.seekTo(target);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
