package app.playback.control;

import android.net.Uri;

import eh.p1_2;
import eh.r0;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m5.f0_2;
import m5.u_2;

import app.requests.k0_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

/**
 * Coroutine body that replaces the held player's media with a single item built from uri, then
 * seeks to 0.
 */
public final class LoadMediaUri extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerHolder holder;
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
        k0_2 player = this.holder.player;
        Unit unit;
        if (player != null) {
            // Parsing happens only when a player is held. Uri.parse does not reject a malformed
            // string, so such a string still reaches the player.
            Uri parse = Uri.parse(this.uri);
            int itemDefault = f0_2.g;
            u_2 builder = new u_2();
            builder.b = parse;
            p1_2 items = r0.H(builder.a());
            player.b0();
            // Build one media source per item and replace the playlist
            ArrayList sources = new ArrayList<>();
            for (int i = 0; i < items.v; i++) {
                f0_2 item = (f0_2) items.get(i);
                sources.add(player.q.c(item));
            }
            // Sources are set before the seek, so the seek to 0 applies to the new list.
            player.P(sources);
            player.h(0L, 5);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
