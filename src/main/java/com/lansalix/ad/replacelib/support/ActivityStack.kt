package com.lansalix.ad.replacelib.support

import android.app.Activity
import android.app.Dialog
import com.lansalix.ad.entrance.SpeechVoice
import java.util.Stack

/**
 * The SDK's open screens and dialogs, so that leaving the ad closes all of them at once.
 */
object ActivityStack {
    @JvmField
    val activities = Stack<Activity>()

    @JvmField
    val dialogStack = Stack<Dialog>()

    /** The dialogs' stack, under the name the help-read loading dialog calls. */
    val stack: Stack<Dialog>
        get() = dialogStack

    /**
     * When the last SDK screen closes, the ad is over. A screen that opens the next one closes after
     * the next one is created; a dialog that opens a screen closes before it, so a dialog's close
     * doesn't end the ad.
     */
    @JvmStatic
    fun remove(any: Any) {
        activities.remove(any)
        dialogStack.remove(any)
        if (any is Activity && activities.isEmpty() && dialogStack.isEmpty()) {
            adClosed()
        }
    }

    /**
     * Closes every SDK dialog and screen; the ad is over.
     */
    @JvmStatic
    fun finishAll() {
        while (dialogStack.isNotEmpty()) {
            val dialog = dialogStack.pop()
            if (dialog.isShowing) dialog.dismiss()
        }
        while (activities.isNotEmpty()) {
            val activity = activities.pop()
            if (!activity.isFinishing) activity.finish()
        }
        adClosed()
    }

    /** The host hears voiceClose once an ad. */
    private fun adClosed() {
        SpeechVoice.showSpeechVoiceDialog = false
        val listener = SpeechVoice.mVoiceResultListener
        SpeechVoice.mVoiceResultListener = null
        listener?.voiceClose()
    }

    /** The same as finishAll, under the name the channel-invalid dialogs call. */
    fun clear() = finishAll()
}
