package app.playback.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.media3.exoplayer.ExoPlayer;

import cn.i_2;

import an.c_2;

import bn.a_2;

import app.analytics.b_2;

/**
 * Coroutine body that calls K() and then, if playWhenReady, R(true), but only while C() returns 1.
 */
public final class PrepareAndResume extends i_2 implements Function2 {
    public final PlayerHolder holder;
    public final boolean playWhenReady;

    public PrepareAndResume(PlayerHolder playerHolder, boolean z, c_2 continuation) {
        this.holder = playerHolder;
        this.playWhenReady = z;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PrepareAndResume) s(coroutineScope, (c_2) continuation)).u(Unit.INSTANCE);
    }

    @Override
    public final c_2 s(Object obj, c_2 continuation) {
        return new PrepareAndResume(this.holder, this.playWhenReady, continuation);
    }

    @Override
    public final Object u(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        b_2.B(obj);
        ExoPlayer player = this.holder.player;
        // holder.player is re-read and null-checked before each call. This always returns Unit,
        // unlike the single-command classes, so a caller cannot tell whether anything was done.
        if (player != null && player.getPlaybackState() == 1) {
            ExoPlayer preparePlayer = this.holder.player;
            if (preparePlayer != null) {
                preparePlayer.prepare();
            }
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
