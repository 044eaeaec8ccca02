/*
 * Asks the holder's player to play by setting playWhenReady, which starts playback at once if the
 * player is ready or as soon as it becomes ready. The body never suspends. It returns Unit when a
 * player was present and null otherwise, and each invoke runs on a fresh copy made by create.
 */
package app.playback.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class ResumePlayback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerHolder holder;

    public ResumePlayback(PlayerHolder playerHolder, Continuation continuation) {
        this.holder = playerHolder;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResumePlayback) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResumePlayback(this.holder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ExoPlayer player = this.holder.player;
        Unit unit;
        if (player != null) {
            // No prepare is issued, so an idle player that was never prepared or was stopped will
            // not start. PrepareAndResume handles that case.
            player.setPlayWhenReady(true);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
