package com.lansalix.ad.replacelib.support

/** A recogniser error seen on the read-to-claim screen. */
class AdValidCallback(private val presenter: AdValidPresenter) : ReportAnswer("device error")
