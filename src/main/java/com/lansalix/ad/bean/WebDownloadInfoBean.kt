package com.lansalix.ad.bean

/**
 * One download as the post-read page sees it, handed to its download_result callback as JSON.
 */
class WebDownloadInfoBean(val filename: String, val packageName: String, val progress: String, val finished: Boolean)
