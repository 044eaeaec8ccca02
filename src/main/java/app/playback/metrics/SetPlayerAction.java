/*
 * Listener action that stores the given player on the metrics tracker when its kind is 0; any
 * other kind does nothing.
 */
package app.playback.metrics;

import common.ListenerAction;

import player.Player;

import requests.PlayerSource;

public final class SetPlayerAction implements ListenerAction<PlaybackMetricsListener> {
    public final int kind;
    public final Player player;

    public SetPlayerAction(DownloadSession download, PlayerSource player, int kind) {
        this.kind = kind;
        // The PlayerSource argument is stored in the Player field, which the assignment allows
        // because PlayerSource is a Player type.
        this.player = player;
    }

    @Override
    public final void invoke(PlaybackMetricsListener listener) {
        switch (kind) {
            case 0:
                ((PlaybackMetricsTracker) listener).player = player;
                return;
            default:
                return;
        }
    }
}
