package tech.torravel.fitapps_debugmenu.services.screen_recorder

import android.app.Activity
import android.app.Service
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.media.MediaRecorder
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.debugtools.RecorderDependencyProvider
import app.lormebex.ProjectionCallback
import app.lormebex.RecordingSession
import app.lormebex.RecordingState
import java.io.IOException

/**
 * Handles the start and stop recording actions. Each lazy builds its own
 * RecorderDependencyProvider on first use.
 */
internal class RecorderService : Service() {

    private val controllerLazy = lazy {
        RecorderDependencyProvider(service = this).getController()
    }
    private val dependenciesLazy = lazy {
        RecorderDependencyProvider(service = this).getDependencies()
    }
    private val binderLazy = lazy {
        RecorderDependencyProvider(this).getServiceBinder()
    }

    override fun onBind(intent: Intent): IBinder {
        return binderLazy.value
    }

    @Suppress("DEPRECATION")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as on a system restart, starts nothing and asks not to be restarted
        // again.
        val action = intent?.action ?: return START_NOT_STICKY

        return when (action) {
            "com.fitcoach.recorder.action.RECORDING_STOP" -> {
                val controller = controllerLazy.value

                val session = controller.recordingSession
                val state = controller.recordingState

                // The video is finalized only when a live session stops successfully. The teardown
                // below runs in every case.
                if (session != null && state.value == RecordingState.RECORDING) {
                    if (session.stopRecording()) {
                        val endTs = System.currentTimeMillis()

                        // On Android 10 and later, clearing IS_PENDING makes the finished video
                        // visible to other apps.
                        val contentValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.DATE_ADDED, endTs / 1000)
                            put(MediaStore.MediaColumns.DATE_MODIFIED, endTs / 1000)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                put(MediaStore.Video.Media.IS_PENDING, 0)
                            }
                        }

                        val mediaUri = controller.recorderConfig?.output?.uri
                        mediaUri?.let { nonNullMediaUri ->
                            controller.mediaStoreHelper.context.contentResolver.update(
                                nonNullMediaUri,
                                contentValues,
                                null,
                                null
                            )
                        }
                    }
                }

                // Whatever happened above, the session is dropped, the state becomes ENDED, and
                // the service leaves the foreground and stops.
                controller.recordingSession = null

                state.value = RecordingState.ENDED

                controller.service.apply {
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf()
                }

                START_NOT_STICKY
            }

            "com.fitcoach.recorder.action.RECORDING_START" -> {
                val controller = controllerLazy.value
                val state = controller.recordingState
                // A second start while recording leaves the running session alone.
                if (state.value == RecordingState.RECORDING) {
                    return START_STICKY
                }

                // The service enters the foreground before the projection is requested, because
                // recent Android versions grant a media projection only to a foreground service.
                val notification = NotificationCompat.Builder(controller.service, "channel_recording")
                    .setContentTitle("Screen Recorder")
                    .setUsesChronometer(true)
                    .setOngoing(true)
                    .setColor(Color.GREEN)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .build()

                controller.service.startForeground(1001, notification)

                val recorderConfig = controller.recorderConfig
                val result = if (recorderConfig == null) {
                    START_NOT_STICKY
                } else {
                    // A new session starts only from STOPPED. Any other state keeps the service
                    // sticky without recording.
                    if (state.value != RecordingState.STOPPED) {
                        START_STICKY
                    } else {
                        val intentScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
                        } else {
                            intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                        }
                        val session = RecordingSession()
                        // This is the result code from the screen-capture consent. It is RESULT_OK
                        // when the extra is absent.
                        val resultCode = intent.getIntExtra(
                            "recorder_intent_result",
                            Activity.RESULT_OK
                        )
                        // This stays false on every early return from the block below. That leads
                        // to state STOPPED and START_NOT_STICKY.
                        var isStarted = false
                        run {
                            if (intentScreen == null) return@run

                            val output = recorderConfig.output
                            if (session.isRecording) {
                                throw IllegalStateException("start called but Recorder is already recording.")
                            }

                            // The Context constructor is used only above API level S.
                            val recorder = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                                MediaRecorder(controller.service)
                            } else {
                                MediaRecorder()
                            }

                            // Prepare the recorder to write the screen surface into the output file
                            val videoConfig = recorderConfig.videoConfig
                            // Only an IOException from opening the output or from prepare is
                            // caught. It abandons this attempt.
                            var descriptor: ParcelFileDescriptor? = null
                            try {
                                descriptor = controller.service.contentResolver
                                    .openFileDescriptor(output.uri, "w")!!
                                recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
                                recorder.setOutputFile(descriptor.fileDescriptor)
                                recorder.setOutputFormat(output.outputFormat)
                                recorder.setVideoSize(videoConfig.size.width, videoConfig.size.height)
                                recorder.setVideoEncoder(videoConfig.videoEncoder)
                                recorder.setVideoEncodingBitRate(videoConfig.bitRate)
                                recorder.setVideoFrameRate(videoConfig.frameRate)
                                recorder.prepare()
                            } catch (e: IOException) {
                                e.printStackTrace()
                                recorder.release()
                                session.isRecording = false
                                return@run
                            } finally {
                                descriptor?.close()
                            }

                            // The recorder and callback are stored before the projection exists,
                            // so the callback can reach them.
                            session.mediaRecorder = recorder
                            val callback = ProjectionCallback(session)
                            session.projectionCallback = callback

                            val projectionManager = controller.service
                                .getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                            // A null projection leaves no virtual display, but the start below
                            // still runs.
                            val mediaProjection = projectionManager.getMediaProjection(resultCode, intentScreen)
                            if (mediaProjection != null) {
                                mediaProjection.registerCallback(callback, null)
                                // The virtual display draws into the recorder's input surface,
                                // which is what gets encoded.
                                session.virtualDisplay = mediaProjection.createVirtualDisplay(
                                    "ScreenRecorder",
                                    videoConfig.size.width,
                                    videoConfig.size.height,
                                    videoConfig.densityDpi,
                                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                                    recorder.surface,
                                    null,
                                    null
                                )
                            }
                            session.mediaProjection = mediaProjection

                            // If start fails, the projection is stopped and the session's
                            // references are cleared before giving up.
                            try {
                                recorder.start()
                                session.isRecording = true
                            } catch (e: IllegalStateException) {
                                session.isRecording = false
                                session.virtualDisplay?.release()
                                session.mediaProjection?.stop()
                                recorder.release()
                                session.mediaRecorder = null
                                session.mediaProjection = null
                                session.projectionCallback = null
                                return@run
                            }

                            isStarted = true
                        }

                        // Only a session that actually started is published to the controller.
                        if (isStarted) {
                            state.value = RecordingState.RECORDING

                            controller.recordingSession = session

                            START_STICKY
                        } else {
                            state.value = RecordingState.STOPPED

                            START_NOT_STICKY
                        }
                    }
                }

                // Any non-sticky result, including a missing config, takes the service back out of
                // the foreground.
                if (result == START_NOT_STICKY) {
                    controller.service.stopForeground(STOP_FOREGROUND_REMOVE)
                }

                result
            }

            else -> START_NOT_STICKY
        }
    }
}
