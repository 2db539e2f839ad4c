package com.lansalix.ad.replacelib.support

import java.io.Serializable

/**
 * One APK to download: saved as <name>.apk, shown with iconUrl, reported under logId.
 */
class DownloadFileInfo(val url: String, val name: String, val iconUrl: String?, val logId: Int) : Serializable
