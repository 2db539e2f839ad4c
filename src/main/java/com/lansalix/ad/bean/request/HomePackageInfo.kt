package com.lansalix.ad.bean.request

class HomePackageInfo(val page: Int, val pageSize: Int)
