package com.lansalix.ad.replacelib.support

/** The recording of a good reading. */
class VoiceUploadListener : ReportAnswer("voice upload")
