package app.playback.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.media3.common.Player;

import cn.i_2;

import an.c_2;

import bn.a_2;

import app.analytics.b_2;

/**
 * Coroutine body that calls h(0L, 5) on the held player, with the same second argument as the
 * other seeks in this package.
 */
public final class SeekToStart extends i_2 implements Function2 {
    public final PlayerHolder holder;

    public SeekToStart(PlayerHolder playerHolder, c_2 continuation) {
        this.holder = playerHolder;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SeekToStart) s(coroutineScope, (c_2) continuation)).u(Unit.INSTANCE);
    }

    @Override
    public final c_2 s(Object obj, c_2 continuation) {
        return new SeekToStart(this.holder, continuation);
    }

    @Override
    public final Object u(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        b_2.B(obj);
        Player playerCommands = this.holder.player;
        // The result is Unit when the seek was sent and null when no player is held.
        Unit unit;
        if (playerCommands != null) {
            playerCommands.seekTo(0L);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
