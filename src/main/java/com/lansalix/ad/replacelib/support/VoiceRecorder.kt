package com.lansalix.ad.replacelib.support

import android.app.Activity
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechRecognizer
import java.io.File
import java.io.FileOutputStream

/**
 * The recorder path (platform 1): records the microphone into a file while the button is held, as
 * raw 16 kHz 16-bit mono PCM (what the recogniser takes as written audio), then has the recording
 * recognised and the result reported through callback.
 */
class VoiceRecorder(private val activity: Activity, private val callback: RecognizerCallbackWrapper) {
    @Volatile
    private var recorder: AudioRecord? = null
    private var writer: Thread? = null
    private var outFile: File? = null

    /**
     * params: "outfile", where the recording goes (the screen uploads it after a good reading),
     * and "accept-audio-data", whether it is kept at all.
     */
    fun start(params: Map<*, *>) {
        release()
        val file = File(params["outfile"] as? String ?: File(activity.cacheDir, "tempVoice.pcm").absolutePath)
        file.parentFile?.mkdirs()
        val size = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
        try {
            audioRecord.startRecording()
        } catch (e: Exception) {
            VoiceUtils.logError("录音失败" + e.message)
            audioRecord.release()
            return
        }
        recorder = audioRecord
        outFile = file
        writer = Thread {
            FileOutputStream(file).use { out ->
                val buffer = ByteArray(size)
                while (recorder === audioRecord) {
                    val read = audioRecord.read(buffer, 0, buffer.size)
                    if (read > 0) out.write(buffer, 0, read)
                }
            }
        }.apply { start() }
        callback.onBeginOfSpeech()
    }

    /**
     * Ends the recording and sends it to the recogniser; does nothing when not recording.
     */
    fun stop() {
        val audioRecord = recorder ?: return
        try {
            audioRecord.stop()
        } catch (e: RuntimeException) {
            VoiceUtils.logError("录音结束失败" + e.message)
        }
        release()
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
        val audioRecord = recorder ?: return
        recorder = null
        writer?.join()
        audioRecord.release()
    }
}
