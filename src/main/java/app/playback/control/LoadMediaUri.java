/*
 * Replaces the holder's player playlist with one item built from a URI string and rewinds to its
 * start. The body never suspends. It returns Unit when a player was present, or null when the
 * holder had none, so a caller can tell whether the load took effect. It neither calls prepare nor
 * changes playWhenReady, so an idle player stays idle until prepared elsewhere.
 */
package app.playback.control;

import android.net.Uri;

import eh.p1_2;
import eh.r0;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.media3.common.MediaItem;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class LoadMediaUri extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerHolder holder;
    /**
     * Raw URI text, parsed only when the body runs, not at construction.
     */
    public final String uri;

    public LoadMediaUri(PlayerHolder playerHolder, String str, Continuation continuation) {
        this.holder = playerHolder;
        this.uri = str;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadMediaUri) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadMediaUri(this.holder, this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ExoPlayer player = this.holder.player;
        Unit unit;
        if (player != null) {
            // Uri.parse does not validate its input, so a malformed string is not rejected at this
            // step.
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
