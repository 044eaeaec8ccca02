/*
 * Single listener type that combines player, navigation and upload callbacks.
 */
package app.playback.metrics;

import player.PlayerEventListener;

import source.NavigationListener;

import upload.UploadListener;

public interface PlaybackListener extends PlayerEventListener, NavigationListener, UploadListener {}
