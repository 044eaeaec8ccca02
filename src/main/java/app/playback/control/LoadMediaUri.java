package app.playback.control;

import android.net.Uri;

import eh.p1_2;
import eh.r0;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.media3.common.MediaItem;

import androidx.media3.exoplayer.ExoPlayer;

import cn.i_2;

import an.c_2;

import bn.a_2;

import app.analytics.b_2;

/**
 * Coroutine body that replaces the held player's media with a single item built from uri, then
 * seeks to 0.
 */
public final class LoadMediaUri extends i_2 implements Function2 {
    public final PlayerHolder holder;
    public final String uri;

    public LoadMediaUri(PlayerHolder playerHolder, String str, c_2 continuation) {
        this.holder = playerHolder;
        this.uri = str;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadMediaUri) s(coroutineScope, (c_2) continuation)).u(Unit.INSTANCE);
    }

    @Override
    public final c_2 s(Object obj, c_2 continuation) {
        return new LoadMediaUri(this.holder, this.uri, continuation);
    }

    @Override
    public final Object u(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        b_2.B(obj);
        ExoPlayer player = this.holder.player;
        Unit unit;
        if (player != null) {
            // Parsing happens only when a player is held. Uri.parse does not reject a malformed
            // string, so such a string still reaches the player.
            Uri parse = Uri.parse(this.uri);
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(parse);
            p1_2 items = r0.H(builder.build());
            // The seek to 0 applies to the new list.
            player.setMediaItems(items);
            player.seekTo(0L);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
