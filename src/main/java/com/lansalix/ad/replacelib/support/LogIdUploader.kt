package com.lansalix.ad.replacelib.support

class LogIdUploader : ReportAnswer("log id")
