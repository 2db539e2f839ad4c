/*
 * Hold-to-record voice button: a press inside the inner button area starts a recording session,
 * and moving out of that area, lifting or cancelling ends it. Every touch is intercepted here, so
 * child views never receive events. Starting plays a start sound, swaps in an animated decoration
 * and pauses the ripple. Stopping plays the button animation, notifies the listener and disables
 * the view, so resetAndEnable must be called before presses are accepted again. Set a
 * RecordListener first: resetState, stopRecord and the permission-denied path dereference it with
 * !!.
 */
package com.lansalix.ad.ui.custom

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.lansalix.ad.R
import com.lansalix.ad.entrance.SpeechVoice
import com.lansalix.ad.replacelib.support.VoiceUtils
import java.io.IOException

open class CustomVoiceImage : FrameLayout {

    lateinit var btnAnimImage: ImageView
    lateinit var decorationImage: ImageView
    lateinit var decorationAnimImage: ImageView
    lateinit var btnLayout: FrameLayout
    lateinit var rippleView: RippleView
    lateinit var btnImage: ImageView
    lateinit var readingImage: ImageView
    /**
     * True from an accepted press until stopRecord or resetState; it keeps a session from being
     * stopped twice.
     */
    var recording: Boolean = false
    /**
     * Only assignable through setRecordListener.
     */
    var recordListener: RecordListener? = null
        private set
    private lateinit var context: Context


    constructor(context: Context) : this(context, null)


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
        this.context = context
    }

    /**
     * Re-arms the view after stopRecord has disabled it.
     */
    open fun resetAndEnable() {
        isEnabled = true
        resetState()
    }

    open fun resetState() {
        recordListener!!.onRecordReset()
        recording = false
        btnAnimImage.visibility = View.GONE
        decorationAnimImage.visibility = View.GONE
        decorationImage.visibility = View.VISIBLE
        // RippleView only redraws itself while animating, so it must be set true and invalidated
        // to start its frame loop again.
        rippleView.isAnimating = true
        rippleView.invalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A disabled view still consumes every event, so nothing beneath it receives the gesture.
        if (!isEnabled) return true
        val layoutX = intArrayOf(btnLayout.left, btnLayout.right)
        val layoutY = intArrayOf(btnLayout.top, btnLayout.bottom)
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                // Returning false for a press outside btnLayout's edges declines the whole
                // gesture, so its move and up events are not delivered here.
                if (x > layoutX[1] || x < layoutX[0] || y > layoutY[1] || y < layoutY[0]) {
                    return false
                }

                if (ContextCompat.checkSelfPermission(
                        SpeechVoice.application,
                        android.Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    recordListener!!.onPermissionDenied()
                } else {
                    // Without a listener the press is consumed but no recording starts.
                    if (recordListener == null) return true
                    // whether another client is already recording from the microphone
                    val micOccupied = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val am = SpeechVoice.application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        am.activeRecordingConfigurations.any { it.clientAudioSource == MediaRecorder.AudioSource.MIC }
                    } else {
                        false
                    }
                    // micOccupied is only logged; recording starts whether or not another client
                    // holds the microphone, and below API 24 it is always reported free.
                    VoiceUtils.logDebug(if (micOccupied) "麦克风被占用" else "麦克风未被占用")
                    recordListener?.onRecordStart()
                    recording = true
                    // Pauses the ripple: RippleView's onDraw then skips drawing and stops
                    // scheduling frames.
                    rippleView.isAnimating = false

                    // A fresh player per press; it releases itself on completion or when loading
                    // the asset fails.
                    val mMediaPlayer = MediaPlayer()
                    val assetManager = resources.assets
                    try {
                        val afd = assetManager.openFd("start_record_voice.mp3")
                        mMediaPlayer.setDataSource(
                            afd.fileDescriptor, afd.startOffset,
                            afd.length
                        )
                        afd.close()
                        mMediaPlayer.setOnCompletionListener { it.release() }
                        mMediaPlayer.prepare()
                        mMediaPlayer.start()
                    } catch (e: IOException) {
                        mMediaPlayer.release()
                        e.printStackTrace()
                    }
                    // Swaps the static decoration for its GIF; stopRecord swaps them back.
                    decorationImage.visibility = View.GONE
                    decorationAnimImage.visibility = View.VISIBLE
                    Glide.with(this@CustomVoiceImage)
                        .asGif()
                        .load(R.drawable.xz_voice_detail_voice_decoration_animation_dialog)
                        .into(decorationAnimImage)
                }

            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                // Dragging outside the button ends the session once; later moves find recording
                // false and do nothing.
                if (x > layoutX[1] || x < layoutX[0] || y > layoutY[1] || y < layoutY[0]) {
                    recordListener?.let {
                        if (recording) {
                            stopRecord()
                        }
                    }
                }
            }
            // Lifting or a cancelled gesture ends the session only if one is in progress.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                recordListener?.let {
                    if (recording) {
                        stopRecord()
                    }
                }
            }
        }
        return true
    }

    open fun stopRecord() {
        decorationAnimImage.visibility = View.GONE
        decorationImage.visibility = View.VISIBLE
        readingImage.visibility = View.INVISIBLE
        recording = false
        btnAnimImage.visibility = View.VISIBLE
        Glide.with(this@CustomVoiceImage)
            .asGif()
            .load(R.drawable.xz_voice_detail_voice_btn_image_animation_dialog)
            .into(btnAnimImage)
        recordListener!!.onRecordStop()
        // Further touches are swallowed until resetAndEnable is called.
        setEnabled(false)
    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Claims every touch from the children, so this view's onTouchEvent handles the whole
        // gesture.
        return true
    }

    /**
     * Inflates without attaching, then adds the root manually; runs from the constructor before
     * any of the lateinit views are read.
     */
    fun initViews(context: Context) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.xzvoice_weight_voice_btn_layout, this, false)
        btnAnimImage = view.findViewById(R.id.detail_voice_btn_animation)
        decorationImage = view.findViewById(R.id.detail_voice_decoration_image)
        decorationAnimImage = view.findViewById(R.id.detail_voice_decoration_animation)
        btnLayout = view.findViewById(R.id.detail_voice_btn_layout)
        rippleView = view.findViewById(R.id.detail_voice_ripple)
        btnImage = view.findViewById(R.id.detail_voice_btn)
        readingImage = view.findViewById(R.id.xzvoice_iv_reading)
        addView(view)
    }


    open fun setRecordListener(listener: RecordListener) {
        recordListener = listener
    }

    /**
     * Callbacks raised by this view: onRecordStart on an accepted press, onRecordStop from
     * stopRecord, onPermissionDenied when RECORD_AUDIO is not granted, and onRecordReset from
     * resetState.
     */
    interface RecordListener {
        fun onRecordStart()
        fun onRecordStop()
        fun onPermissionDenied()
        fun onRecordCancel()
        fun onRecordFinish()
        fun onRecordReset()
    }
}
