/*
 * Reads the playback position of the holder's current player, in the player's milliseconds, and
 * returns it boxed as a Long from a coroutine body that never suspends. invoke builds a fresh copy
 * through create, tied to the passed continuation, and runs invokeSuspend on it directly.
 */
package app.playback.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

/**
 * Coroutine body that returns player.getCurrentPosition() boxed as a Long.
 */
public final class CurrentPosition extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerHolder holder;

    /**
     * Keeps only the holder, so every copy sees the player the holder points to at run time.
     */
    public CurrentPosition(PlayerHolder playerHolder, Continuation continuation) {
        this.holder = playerHolder;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CurrentPosition) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CurrentPosition(this.holder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Used as the result when the holder's player is null, so callers receive 0 rather than
        // null.
        long position = 0;
        ExoPlayer player = this.holder.player;
        if (player != null) {
            position = player.getCurrentPosition();
        }
        return new Long(position);
    }
}
