package app.playback.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.media3.exoplayer.ExoPlayer;

import cn.i_2;

import an.c_2;

import bn.a_2;

import app.analytics.b_2;

public final class IsReadyNotPlaying extends i_2 implements Function2 {
    public final PlayerHolder holder;

    public IsReadyNotPlaying(PlayerHolder playerHolder, c_2 continuation) {
        this.holder = playerHolder;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((IsReadyNotPlaying) s(coroutineScope, (c_2) continuation)).u(Unit.INSTANCE);
    }

    @Override
    public final c_2 s(Object obj, c_2 continuation) {
        return new IsReadyNotPlaying(this.holder, continuation);
    }

    @Override
    public final Object u(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        b_2.B(obj);
        ExoPlayer player = this.holder.player;
        Boolean bool = Boolean.FALSE;
        // The result is TRUE only when a player is held, C() is 3, B() is true, and i0.n is 0
        // after b0(). Every other case, including no player, yields FALSE.
        if (player != null && player.getPlaybackState() == 3 && player.getPlayWhenReady()) {
            if (player.getPlaybackSuppressionReason() == 0) {
                bool = Boolean.TRUE;
            }
        }
        return bool;
    }
}
