/*
 * Prepares the holder's player only when it is idle and, if requested, asks it to start playing
 * once ready. The body never suspends and returns Unit in every case, even when the holder has no
 * player. Each invoke runs on a copy from create that carries the same holder and flag.
 */
package app.playback.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class PrepareAndResume extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerHolder holder;
    /**
     * Fixed at construction and passed into every copy by create. When false, the player is
     * prepared without being told to play.
     */
    public final boolean playWhenReady;

    public PrepareAndResume(PlayerHolder playerHolder, boolean z, Continuation continuation) {
        this.holder = playerHolder;
        this.playWhenReady = z;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PrepareAndResume) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrepareAndResume(this.holder, this.playWhenReady, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ExoPlayer player = this.holder.player;
        // State 1 is Player.STATE_IDLE, the state before prepare and after stop or an error. A
        // buffering, ready or ended player is left untouched, including its playWhenReady, even
        // when the flag here is true.
        if (player != null && player.getPlaybackState() == 1) {
            ExoPlayer preparePlayer = this.holder.player;
            if (preparePlayer != null) {
                preparePlayer.prepare();
            }
            // Because this sits inside the idle check, a paused but ready player is never resumed
            // by this class.
            if (this.playWhenReady) {
                ExoPlayer resumePlayer = this.holder.player;
                if (resumePlayer != null) {
                    resumePlayer.setPlayWhenReady(true);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
