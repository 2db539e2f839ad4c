package com.lansalix.ad.bean.response

import java.io.Serializable

/**
 * How the SDK reads the slogan for the user: the texts of the offer and the audio parts played in turn.
 */
class HelpReadBean : Serializable {
    var sloganPlayNum = 0
    var sloganAudioDuration = 0L
    var lowVolumeStayTime = 0
    var showExit = false
    var showPop = false
    var sloganText: String? = null
    var lowVolume: String? = null
    var beginAudio = ""
    var sloganAudio = ""
    var endAudio: String? = null
    var advertiseAudio: String? = null
    var text: Text? = null

    class Text : Serializable {
        var confirmHeader: String? = null
        var confirmTitle: String? = null
        var confirmContent: String? = null
        var buttonText: String? = null
        var exitText: String? = null
    }
}
