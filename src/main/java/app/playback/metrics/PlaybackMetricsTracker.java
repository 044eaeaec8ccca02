/*
 * Collects playback statistics for one platform PlaybackSession and reports them through
 * android.media.metrics. Listener actions feed it: frame counts build up in framesCount and
 * droppedFramesCount, and per-session time and byte totals build up in durationByKey and
 * countByKey, keyed by ids from its own SessionIdGenerator. updateFromTimeline writes the stream
 * type, duration and playback type into metricsBuilder, and reportTrackChange sends a track change
 * event at once. reportAndReset sends the built metrics and clears per-playback state;
 * onSessionFinished calls it when the current session ends, then drops that session's totals.
 */
package app.playback.metrics;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;
import android.util.Pair;

import common.PlayerConstants;

import app.flow3.FormItem;

import java.util.HashMap;

import player.LocalConfiguration;
import player.MediaRequest;
import player.PeriodHolder;
import player.Player;
import player.Timeline;
import player.WindowHolder;

import source.Route;

import tracks.TrackEventCompat;

public final class PlaybackMetricsTracker implements PlaybackMetricsListener, PlaybackSessionListener {
    public final Context appContext;
    public final PlaybackSession playbackSession;

    public int sourceType;
    public final WindowHolder windowHelper;
    public final PeriodHolder periodHelper;
    public PlaybackMetrics.Builder metricsBuilder;
    /**
     * Session whose totals reportAndReset reads; it is cleared on every reset.
     */
    public String currentSessionId;
    /**
     * Time totals per session id, added by AddBytesAction and removed in onSessionFinished.
     */
    public final HashMap<String, Long> durationByKey;
    /**
     * Byte totals per session id, filled and removed alongside durationByKey.
     */
    public final HashMap<String, Long> countByKey;

    /**
     * Elapsed-realtime clock reading taken at construction; reportTrackChange subtracts it so
     * event times count from tracker creation.
     */
    public final long startTimeMillis;
    public int framesCount;
    public int droppedFramesCount;
    public int playbackState;
    public Player player;
    public int bufferedCount;
    public int errorCount;

    public FormItem pendingVideoItem;
    public FormItem pendingAudioItem;
    public FormItem pendingTextItem;
    public MediaRequest videoFormat;
    public MediaRequest audioFormat;
    public MediaRequest textFormat;
    public int videoType;
    public boolean isRebuffering;
    /**
     * Set by updateFromTimeline and reportTrackChange; reportAndReset sends metrics only while it
     * is true.
     */
    public boolean hasPendingMetrics;
    public boolean isSourceSet;

    public final SessionIdGenerator sessionIdGenerator;

    public PlaybackMetricsTracker(Context context, PlaybackSession playbackSession) {
        // Holds the application context, not the caller's own context.
        appContext = context.getApplicationContext();
        this.playbackSession = playbackSession;
        windowHelper = new WindowHolder();
        periodHelper = new PeriodHolder();
        durationByKey = new HashMap<>();
        countByKey = new HashMap<>();
        startTimeMillis = SystemClock.elapsedRealtime();
        bufferedCount = 0;
        errorCount = 0;
        sessionIdGenerator = new SessionIdGenerator();
        // Hooks this tracker into the generator as its listener.
        sessionIdGenerator.listener = this;
    }

    /**
     * True only when the item's value, read as a session id string, equals the generator's current
     * session id, which is read under the generator's lock; a null item gives false.
     */
    public final boolean isActiveSession(FormItem formItem) {
        if (formItem != null) {
            String windowSession = (String) formItem.value;
            SessionIdGenerator generator = sessionIdGenerator;
            String activeSession;
            synchronized (generator) {
                activeSession = generator.currentSessionId;
            }
            if (windowSession.equals(activeSession)) {
                return true;
            }
        }
        return false;
    }

    public final void reportAndReset() {
        // Sends metrics only when a builder exists and something was recorded; the fields are
        // cleared either way, so the next playback starts from zero.
        PlaybackMetrics.Builder builder = metricsBuilder;
        if (builder != null && hasPendingMetrics) {
            MetricsBuilderCompat.setSourceType(builder, sourceType);
            MetricsBuilderCompat.setFramesPlayed(builder, framesCount);
            MetricsBuilderCompat.setDroppedFrames(builder, droppedFramesCount);

            // Totals for the current session default to 0 when absent; with no time entry the
            // video duration and rebuffer flag are both 0, while a stored 1500 gives a duration of
            // 1500 and a flag of 1.
            Long itemCount = countByKey.get(currentSessionId);
            MetricsBuilderCompat.setAudioCount(builder, itemCount == null ? 0L : itemCount);
            Long totalTime = durationByKey.get(currentSessionId);
            MetricsBuilderCompat.setVideoDuration(builder, totalTime == null ? 0L : totalTime);
            MetricsBuilderCompat.setRebufferFlag(builder, totalTime != null && totalTime > 0L ? 1 : 0);

            playbackSession.reportPlaybackMetrics(builder.build());
        }

        // The reset runs even when nothing was sent, so formats and counts from one playback can't
        // carry into the next.
        metricsBuilder = null;
        currentSessionId = null;
        sourceType = 0;
        framesCount = 0;
        droppedFramesCount = 0;
        videoFormat = null;
        audioFormat = null;
        textFormat = null;
        hasPendingMetrics = false;
    }

    /**
     * Finds the period for the media period id, then that period's window, and writes stream type,
     * media duration and playback type to metricsBuilder; a null id or a period missing from the
     * timeline leaves everything unchanged.
     */
    public final void updateFromTimeline(Timeline timeline, Route mediaPeriodId) {
        PlaybackMetrics.Builder builder = metricsBuilder;
        if (mediaPeriodId == null) {
            return;
        }
        int periodIndex = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
        if (periodIndex == -1) {
            return;
        }

        // Fills the reusable period and window holders; the period's windowIndex picks the window.
        timeline.getPeriod(periodIndex, periodHelper, false);
        timeline.getWindow(periodHelper.windowIndex, windowHelper);

        LocalConfiguration configuration = windowHelper.mediaItem.localConfiguration;
        // Stays 0 when the media item has no local configuration.
        int streamType = 0;
        if (configuration != null) {
            // Maps the inferred content type to a metrics stream type.
            int contentType = PlayerConstants.inferContentType(configuration.uri, configuration.mimeType);
            // Content types 0, 1 and 2 become stream types 3, 5 and 4; any other value becomes 1.
            switch (contentType) {
                case 0:
                    streamType = 3;
                    break;
                case 1:
                    streamType = 5;
                    break;
                case 2:
                    streamType = 4;
                    break;
                default:
                    streamType = 1;
                    break;
            }
        }
        MetricsBuilderCompat.setStreamType(builder, streamType);

        // Duration is written only for a window that is not a placeholder, not dynamic and not
        // live, and whose durationUs differs from the compared constant; usToMs converts it to
        // milliseconds.
        if (windowHelper.durationUs != -9223372036854775807L
                && !windowHelper.isPlaceholder
                && !windowHelper.isDynamic
                && !windowHelper.isLive()) {
            MetricsBuilderCompat.setMediaDurationMs(builder, PlayerConstants.usToMs(windowHelper.durationUs));
        }

        int playbackType = windowHelper.isLive()
                ? PlaybackMetrics.PLAYBACK_TYPE_LIVE
                : PlaybackMetrics.PLAYBACK_TYPE_VOD;
        MetricsBuilderCompat.setPlaybackType(builder, playbackType);

        // Tells reportAndReset there is data to send.
        hasPendingMetrics = true;
    }

    public final void onSessionFinished(DownloadSession download, String sessionId) {
        Route mediaPeriodId = download.mediaPeriodId;
        // Reports and resets only when the finished session is the current one and its period is
        // not an ad; the totals for the id are removed in every case, so a finished id leaves no
        // entries behind.
        if ((mediaPeriodId == null || !mediaPeriodId.isAd()) && sessionId.equals(currentSessionId)) {
            reportAndReset();
        }
        countByKey.remove(sessionId);
        durationByKey.remove(sessionId);
    }

    /**
     * Builds and sends a TrackChangeEvent of the given type, timed from tracker creation; for
     * example, timeMs 5000 with a start of 2000 gives 3000. A null format sends an event marked as
     * no track change.
     */
    public final void reportTrackChange(int type, long timeMs, MediaRequest format, int trackSelectionReason) {
        TrackChangeEvent.Builder eventBuilder = TrackEventCompat.createTrackChangeBuilder(type)
                .setTimeSinceCreatedMillis(timeMs - startTimeMillis);

        if (format != null) {
            TrackEventCompat.setTrackEnabled(eventBuilder);

            int trackType;
            // Selection reasons 1, 2 and 3 become track types 2, 3 and 4; any other value becomes
            // 1.
            switch (trackSelectionReason) {
                case 1:
                    trackType = 2;
                    break;
                case 2:
                    trackType = 3;
                    break;
                case 3:
                    trackType = 4;
                    break;
                default:
                    trackType = 1;
                    break;
            }
            TrackEventCompat.setTrackType(eventBuilder, trackType);

            if (format.containerMimeType != null) {
                TrackEventCompat.setContainerMimeType(eventBuilder, format.containerMimeType);
            }
            if (format.sampleMimeType != null) {
                TrackEventCompat.setSampleMimeType(eventBuilder, format.sampleMimeType);
            }
            if (format.codecs != null) {
                TrackEventCompat.setCodecName(eventBuilder, format.codecs);
            }
            // Optional fields are copied only when set: strings when non-null, numbers when not
            // -1.
            if (format.bitrate != -1) {
                TrackEventCompat.setBitrate(eventBuilder, format.bitrate);
            }
            if (format.width != -1) {
                TrackEventCompat.setWidth(eventBuilder, format.width);
            }
            if (format.height != -1) {
                TrackEventCompat.setHeight(eventBuilder, format.height);
            }
            if (format.channelCount != -1) {
                TrackEventCompat.setChannelCount(eventBuilder, format.channelCount);
            }
            if (format.sampleRate != -1) {
                TrackEventCompat.setSampleRate(eventBuilder, format.sampleRate);
            }
            if (format.language != null) {
                // Splits the language tag into language and region.
                String[] languageParts = format.language.split("-", -1);
                Pair<String, String> language =
                        Pair.create(languageParts[0], languageParts.length >= 2 ? languageParts[1] : null);
                TrackEventCompat.setLanguage(eventBuilder, language.first);
                if (language.second != null) {
                    TrackEventCompat.setLanguageRegion(eventBuilder, language.second);
                }
            }
            if (format.frameRate != -1.0F) {
                TrackEventCompat.setVideoFrameRate(eventBuilder, format.frameRate);
            }
        } else {
            TrackEventCompat.setNoTrackChange(eventBuilder);
        }

        // Also marks pending metrics, so the next reportAndReset sends metrics if a builder
        // exists.
        hasPendingMetrics = true;
        playbackSession.reportTrackChangeEvent(eventBuilder.build());
    }
}
