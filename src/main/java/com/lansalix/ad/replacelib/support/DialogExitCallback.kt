package com.lansalix.ad.replacelib.support

/** The user closed the dialog without reading. */
class DialogExitCallback : ReportAnswer("unread exit")
