package com.lansalix.ad.replacelib.support

/** The user left the read-to-claim screen early. */
class GoBackCallback(private val presenter: AdValidPresenter) : ReportAnswer("go-back")
