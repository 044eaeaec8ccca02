/*
 * Snapshots the holder's player on each run and publishes the values into the holder's
 * positionState flow in the order position, buffered, duration. The player reference is re-read
 * from the holder before each value. A missing player therefore contributes 0 to that slot instead
 * of failing. The body never suspends and always returns Unit, so it can be launched repeatedly to
 * refresh observers.
 */
package app.playback.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import androidx.media3.exoplayer.ExoPlayer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Triple;

/**
 * Coroutine body that reads the held player and pushes one Triple snapshot of position, buffered and
 * duration into positionState.
 */
public final class PositionSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerHolder holder;

    public PositionSync(PlayerHolder playerHolder, Continuation continuation) {
        this.holder = playerHolder;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PositionSync) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PositionSync(this.holder, continuation);
    }

    // Publishes position, buffered position and duration, all in seconds
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow positionState = this.holder.positionState;
        ExoPlayer player = this.holder.player;
        Long duration = null;
        // Boxed only so a missing player can be carried as null; the division below turns null
        // into 0.
        Long position = player != null ? new Long(player.getCurrentPosition()) : null;
        long millisPerSecond = 1000;
        // Integer division truncates, so 12_999 ms is published as 12, not 13.
        long positionSeconds = (position != null ? position.longValue() : 0L) / millisPerSecond;
        Long positionValue = new Long(positionSeconds);
        ExoPlayer bufferPlayer = this.holder.player;
        Long buffered;
        if (bufferPlayer != null) {
            long bufferedMs = bufferPlayer.getBufferedPosition();
            buffered = new Long(bufferedMs);
        } else {
            buffered = null;
        }
        // Truncated the same way: a buffered position of 45_500 ms becomes 45.
        long bufferedSeconds = (buffered != null ? buffered.longValue() : 0L) / millisPerSecond;
        Long bufferedValue = new Long(bufferedSeconds);
        ExoPlayer durationPlayer = this.holder.player;
        if (durationPlayer != null) {
            duration = new Long(durationPlayer.getDuration());
        }
        // An unknown duration arrives as C.TIME_UNSET, a large negative value that stays negative
        // after dividing by 1000. The max with 0 turns it into 0.
        long durationSeconds = Math.max((duration != null ? duration.longValue() : 0L) / millisPerSecond, 0L);
        Long durationValue = new Long(durationSeconds);
        // A StateFlow skips emission when the new value equals the current one. Triple compares by
        // content, so an unchanged snapshot, such as while paused, does not re-notify collectors.
        positionState.setValue(new Triple(positionValue, bufferedValue, durationValue));
        return Unit.INSTANCE;
    }
}
