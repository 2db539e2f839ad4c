package com.lansalix.ad.replacelib.support

import com.iflytek.cloud.RecognizerListener

/**
 * Listens to the recognition of a recording and reports it to the controller's handler as the
 * dictation path does: 5 when speech begins, 4 with the text, 1 and 9001 on errors.
 */
class RecognizerCallbackWrapper(val controller: RecognitionController) :
    RecognizerListener by VoiceRecognizerHelper.RecognizerStarter.IatResultListener(HashMap(), controller.handler)
