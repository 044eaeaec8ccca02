/*
 * Moves the holder's player forward or backward by a fixed number of milliseconds from its current
 * position. The body never suspends. It returns Unit when a player was present and null when the
 * holder had none. create carries the holder and offset into each fresh copy.
 */
package app.playback.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class SeekRelative extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerHolder holder;
    /**
     * Signed offset in milliseconds: positive seeks forward, negative seeks backward.
     */
    public final long offsetMs;

    public SeekRelative(PlayerHolder playerHolder, long offsetMs, Continuation continuation) {
        this.holder = playerHolder;
        this.offsetMs = offsetMs;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SeekRelative) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SeekRelative(this.holder, this.offsetMs, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ExoPlayer player = this.holder.player;
        Unit unit;
        if (player != null) {
            // The target is the current position plus the offset. For example, at 30_000 ms an
            // offset of 10_000 seeks to 40_000, and an offset of -5_000 seeks to 25_000.
            player.seekTo(player.getCurrentPosition() + this.offsetMs);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
