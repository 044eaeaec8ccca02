/*
 * Answers whether the holder's player is actually producing playback, returned as a boxed Boolean.
 * To count, it must be ready, asked to play and not held back. The coroutine body never suspends,
 * and each invoke runs on a fresh copy built by create.
 */
package app.playback.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class IsReadyNotPlaying extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerHolder holder;

    public IsReadyNotPlaying(PlayerHolder playerHolder, Continuation continuation) {
        this.holder = playerHolder;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((IsReadyNotPlaying) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IsReadyNotPlaying(this.holder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ExoPlayer player = this.holder.player;
        Boolean bool = Boolean.FALSE;
        // State 3 is Player.STATE_READY. A buffering, idle or ended player, or one with
        // playWhenReady false, therefore yields FALSE.
        if (player != null && player.getPlaybackState() == 3 && player.getPlayWhenReady()) {
            // 0 is PLAYBACK_SUPPRESSION_REASON_NONE. A ready player with playWhenReady set can
            // still be suppressed, for example after a transient loss of audio focus, and that
            // also gives FALSE.
            if (player.getPlaybackSuppressionReason() == 0) {
                bool = Boolean.TRUE;
            }
        }
        return bool;
    }
}
