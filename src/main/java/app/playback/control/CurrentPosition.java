package app.playback.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.media3.exoplayer.ExoPlayer;

import cn.i_2;

import an.c_2;

import bn.a_2;

import app.analytics.b_2;

/**
 * Coroutine body that returns player.getCurrentPosition() boxed as a Long.
 */
public final class CurrentPosition extends i_2 implements Function2 {
    public final PlayerHolder holder;

    public CurrentPosition(PlayerHolder playerHolder, c_2 continuation) {
        this.holder = playerHolder;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CurrentPosition) s(coroutineScope, (c_2) continuation)).u(Unit.INSTANCE);
    }

    @Override
    public final c_2 s(Object obj, c_2 continuation) {
        return new CurrentPosition(this.holder, continuation);
    }

    @Override
    public final Object u(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        b_2.B(obj);
        // The result is 0 when no player is held, so a caller cannot tell an absent player from a
        // zero value.
        long position = 0;
        ExoPlayer player = this.holder.player;
        if (player != null) {
            position = player.getCurrentPosition();
        }
        return new Long(position);
    }
}
