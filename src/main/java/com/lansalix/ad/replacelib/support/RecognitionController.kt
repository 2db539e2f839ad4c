package com.lansalix.ad.replacelib.support

import android.os.Handler

/**
 * Where the recorder path's recognition reports go: the screen's message handler, with the same
 * message codes as the dictation path.
 */
class RecognitionController(val handler: Handler)
