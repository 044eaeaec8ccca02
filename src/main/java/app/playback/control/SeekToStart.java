/*
 * Rewinds the holder's player to the start of its current media item. It returns Unit when a
 * player was present and null otherwise, from a body that never suspends. The player is held
 * through the Player interface type because seekTo is the only call needed.
 */
package app.playback.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.media3.common.Player;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class SeekToStart extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerHolder holder;

    public SeekToStart(PlayerHolder playerHolder, Continuation continuation) {
        this.holder = playerHolder;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SeekToStart) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SeekToStart(this.holder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Player playerCommands = this.holder.player;
        Unit unit;
        if (playerCommands != null) {
            // seekTo(long) stays within the current media item and leaves playWhenReady as it is,
            // so a playing player keeps playing from 0.
            playerCommands.seekTo(0L);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
