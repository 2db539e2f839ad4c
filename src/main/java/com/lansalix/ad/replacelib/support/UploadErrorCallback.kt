package com.lansalix.ad.replacelib.support

/** A recogniser error seen in the read-aloud dialog. */
class UploadErrorCallback : ReportAnswer("device error")
