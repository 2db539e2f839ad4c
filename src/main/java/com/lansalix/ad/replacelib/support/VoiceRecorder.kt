package com.lansalix.ad.replacelib.support

import android.app.Activity
import android.media.MediaRecorder
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechRecognizer
import java.io.File

/**
 * The recorder path (platform 1): records the microphone into a file while the button is held,
 * then has the recording recognised and the result reported through callback.
 */
class VoiceRecorder(private val activity: Activity, private val callback: RecognizerCallbackWrapper) {
    private var recorder: MediaRecorder? = null
    private var outFile: File? = null

    /**
     * params: "outfile", where the recording goes (the screen uploads it after a good reading),
     * and "accept-audio-data", whether it is kept at all.
     */
    fun start(params: Map<*, *>) {
        release()
        val file = File(params["outfile"] as? String ?: File(activity.cacheDir, "tempVoice.pcm").absolutePath)
        file.parentFile?.mkdirs()
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            VoiceUtils.logError("录音失败" + e.message)
            mediaRecorder.release()
            return
        }
        recorder = mediaRecorder
        outFile = file
        callback.onBeginOfSpeech()
    }

    /**
     * Ends the recording and sends it to the recogniser; does nothing when not recording.
     */
    fun stop() {
        val mediaRecorder = recorder ?: return
        recorder = null
        try {
            mediaRecorder.stop()
        } catch (e: RuntimeException) {
            VoiceUtils.logError("录音结束失败" + e.message)
        }
        mediaRecorder.release()
        callback.onEndOfSpeech()
        val audio = outFile?.takeIf { it.exists() }?.readBytes() ?: ByteArray(0)
        val recognizer = SpeechRecognizer.createRecognizer(activity, null) ?: return
        recognizer.setParameter(SpeechConstant.AUDIO_SOURCE, "-1")
        recognizer.setParameter(SpeechConstant.RESULT_TYPE, "json")
        recognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn")
        recognizer.startListening(callback)
        recognizer.writeAudio(audio, 0, audio.size)
        recognizer.stopListening()
    }

    fun release() {
        recorder?.release()
        recorder = null
    }
}
