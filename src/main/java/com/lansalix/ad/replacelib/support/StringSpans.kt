/*
 * Kotlin extensions that wrap a String in a SpannableString with styling. underline covers the
 * whole text; the other two colour every match of a keyword, and one of them also sets an absolute
 * size.
 */
package com.lansalix.ad.replacelib.support

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import java.util.regex.Pattern

fun String.underline(): SpannableString {
    val s = SpannableString(this)
    s.setSpan(UnderlineSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return s
}

/**
 * The keyword is compiled as a regular expression, so characters such as '.' or '(' act as pattern
 * syntax, and a null keyword returns the text unstyled. For example, "a1b1".highLight("1", c)
 * colours the ranges 1 to 2 and 3 to 4, with the end excluded.
 */
fun String.highLight(keyword: String?, highColor: Int):SpannableString{
    val s = SpannableString(this)
    var p: Pattern? = null
    if (keyword == null) return s
    p = Pattern.compile(keyword)
    val m = p.matcher(this)
    while (m.find()) {
        s.setSpan(ForegroundColorSpan(highColor), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return s
}

fun String.highLightAndChangeSize(keyword:String?, highColor:Int, sizeDp:Int):SpannableString{
    val s = SpannableString(this)
    var p: Pattern? = null
    if (keyword == null) return s
    p = Pattern.compile(keyword)
    val m = p.matcher(this)
    while (m.find()) {
        s.setSpan(ForegroundColorSpan(highColor), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // sizeDp is converted to pixels by VoiceUtils.dpToPx, and AbsoluteSizeSpan then uses that
        // value.
        s.setSpan(AbsoluteSizeSpan(VoiceUtils.dpToPx(sizeDp.toFloat())), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return s
}
