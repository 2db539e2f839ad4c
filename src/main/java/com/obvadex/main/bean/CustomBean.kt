/*
 * Holds an icon's image resource, description text and image URL.
 */
package com.obvadex.main.bean

/**
 * 图标参数
 */
class CustomBean {

    var imageRes = 0
    var imageDescription: String? = null
    var imgUrl: String? = null
}
