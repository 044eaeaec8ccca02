package app.playback.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.media3.exoplayer.ExoPlayer;

import cn.i_2;

import an.c_2;

import bn.a_2;

import app.analytics.b_2;

public final class SeekRelative extends i_2 implements Function2 {
    public final PlayerHolder holder;
    /**
     * This value is added to the current position, and a negative value seeks back.
     */
    public final long offsetMs;

    public SeekRelative(PlayerHolder playerHolder, long offsetMs, c_2 continuation) {
        this.holder = playerHolder;
        this.offsetMs = offsetMs;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SeekRelative) s(coroutineScope, (c_2) continuation)).u(Unit.INSTANCE);
    }

    @Override
    public final c_2 s(Object obj, c_2 continuation) {
        return new SeekRelative(this.holder, this.offsetMs, continuation);
    }

    @Override
    public final Object u(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        b_2.B(obj);
        ExoPlayer player = this.holder.player;
        Unit unit;
        if (player != null) {
            // This is plain long addition with no clamping, so at 3000 an offset of -5000 passes
            // -2000 to h. The position is read just before the call.
            player.seekTo(player.getCurrentPosition() + this.offsetMs);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
