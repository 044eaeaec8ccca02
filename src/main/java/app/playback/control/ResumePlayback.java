package app.playback.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.media3.exoplayer.ExoPlayer;

import cn.i_2;

import an.c_2;

import bn.a_2;

import app.analytics.b_2;

/**
 * Coroutine body that calls R(true) on the held player.
 */
public final class ResumePlayback extends i_2 implements Function2 {
    public final PlayerHolder holder;

    public ResumePlayback(PlayerHolder playerHolder, c_2 continuation) {
        this.holder = playerHolder;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResumePlayback) s(coroutineScope, (c_2) continuation)).u(Unit.INSTANCE);
    }

    @Override
    public final c_2 s(Object obj, c_2 continuation) {
        return new ResumePlayback(this.holder, continuation);
    }

    @Override
    public final Object u(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        b_2.B(obj);
        ExoPlayer player = this.holder.player;
        // The result is Unit when the call was made and null when no player is held, which lets a
        // caller tell the two apart.
        Unit unit;
        if (player != null) {
            player.setPlayWhenReady(true);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
