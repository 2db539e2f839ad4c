/*
 * Shared helpers for the voice ad module cover unit conversion, typed preference storage,
 * authorized form POSTs, hashing, image loading, debug-only logging, toasts and AES decryption.
 * The request helpers read speech_token from the xzzq_data preferences through getPref and turn it
 * into the Authorization header. The toast and the AES helper live in object fields and are
 * created lazily, then reused across calls.
 */
package com.lansalix.ad.replacelib.support

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.lansalix.ad.entrance.SpeechVoice
import com.zhy.http.okhttp.OkHttpUtils
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

// 上次点击时间保存在控件的 tag 中，用于防止重复点击
var <T : View> T.lastClickTime: Long
    get() = getTag(1766613352) as? Long ?: 0L
    set(value) = setTag(1766613352, value)

object VoiceUtils {

    var screenSize: Point? = null

    private var toast: Toast? = null

    private var cipherHelper: AesCipher? = null

    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, SpeechVoice.getApplication().resources.displayMetrics
        ).toInt()
    }

    // The editor call is chosen from the value's runtime simple name, so a Kotlin Int arrives
    // boxed as Integer. Null values, and types other than String, Integer, Boolean, Float and
    // Long, are dropped without writing. commit writes before returning.
    fun putPref(key: String, value: Any?) {
        if (value == null) {
            return
        }
        val type = value.javaClass.simpleName
        val sp = SpeechVoice.getApplication()
            .getSharedPreferences("xzzq_data", Context.MODE_PRIVATE)
        val edit = sp.edit()
        if ("String" == type) {
            edit.putString(key, value as String)
        } else if ("Integer" == type) {
            edit.putInt(key, (value as Int))
        } else if ("Boolean" == type) {
            edit.putBoolean(key, (value as Boolean))
        } else if ("Float" == type) {
            edit.putFloat(key, (value as Float))
        } else if ("Long" == type) {
            edit.putLong(key, (value as Long))
        }
        edit.commit()
    }

    // The default's type decides the getter, so it fixes the result type and is what comes back
    // when the key is absent. For example, getPref("speech_token", "") yields a String, while an
    // unsupported default type returns null.
    fun getPref(
        key: String, defValue: Any
    ): Any? {
        val type = defValue.javaClass.simpleName
        val sp = SpeechVoice.getApplication()
            .getSharedPreferences("xzzq_data", Context.MODE_PRIVATE)
        var value: Any? = null
        if ("String" == type) {
            value = sp.getString(key, defValue as String)
        } else if ("Integer" == type) {
            value = sp.getInt(key, (defValue as Int))
        } else if ("Boolean" == type) {
            value = sp.getBoolean(key, (defValue as Boolean))
        } else if ("Float" == type) {
            value = sp.getFloat(key, (defValue as Float))
        } else if ("Long" == type) {
            value = sp.getLong(key, (defValue as Long))
        }
        return value
    }

    // An empty token is sent as an empty Authorization header, and a stored token abc goes out as
    // Bearer abc. The body travels as the single form field data.
    fun postRequest(url: String, requestData: String, callback: ResultCallback?) {
        var token = (getPref("speech_token", "") as String)
        if (!TextUtils.isEmpty(token)) {
            token = "Bearer $token"
        }
        OkHttpUtils.post().url(url).addParams(
            "data", requestData
        ).addHeader("Authorization", token).build().execute(
            StatusCallback(
                callback, url
            )
        )
    }

    // Sends the same request as postRequest, but the response goes to LoggedJsonCallback together
    // with the request data, the header value and the response class.
    fun postRequestTyped(url: String, requestData: String, callback: ResultCallback, clazz: Class<*>) {
        var token = (getPref("speech_token", "") as String)
        if (!TextUtils.isEmpty(token)) {
            token = "Bearer $token"
        }
        OkHttpUtils.post().url(url).addParams(
            "data", requestData
        ).addHeader("Authorization", token).build().execute(
            LoggedJsonCallback(
                callback, url, requestData, token, clazz
            )
        )
    }

    // If the digest cannot be created, digests stays empty and an empty string is returned.
    fun md5(data: String): String {
        var digests = ByteArray(0)
        try {
            //计算MD5散列值
            val md5 = MessageDigest.getInstance("MD5")
            digests = md5.digest(data.toByteArray(charset("UTF-8")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //将字节数组转换为16进制格式的字符串
        val sb = StringBuilder(digests.size * 2)
        for (i in digests.indices) {
            // Masking with 0xff turns signed bytes into 0–255, and values below 16 get a leading
            // zero so each byte gives two hex digits. For example, 10 becomes 0a and 200 becomes
            // c8.
            val v = digests[i].toInt() and 0xff
            if (v < 16) {
                sb.append("0")
            }
            sb.append(Integer.toHexString(v))
        }
        return sb.toString()
    }

    fun loadImage(activity: Activity?, url: String, imageView: ImageView) {
        // Skips loading into a destroyed activity, where Glide.with would throw.
        if (activity == null || activity.isDestroyed) {
            return
        }
        Glide.with(activity).load(url).into(imageView)
    }

    fun loadImage(context: Context?, url: String, imageView: ImageView) {
        if (context == null) {
            return
        }
        Glide.with(context).load(url).into(imageView)
    }

    @JvmStatic fun logDebug(text: String) {
        if (GlobalFlags.debugMode) {
            Log.d("-VOICEAD-", text)
        }
    }

    @JvmStatic fun logError(text: String) {
        if (GlobalFlags.debugMode) {
            Log.e("-VOICEAD-", text)
        }
    }

    // Reuses one toast: below API 27 the existing toast only takes the new text, while from 27 on
    // it is cancelled and a new centered long toast is made. Either way, show is called at the
    // end.
    @JvmStatic fun showToast(msg: String?) {
        if (toast != null) {
            if (Build.VERSION.SDK_INT < 27) {
                toast!!.setText(msg)
            } else {
                toast!!.cancel()
                toast = Toast.makeText(
                    SpeechVoice.getApplication(), msg, Toast.LENGTH_LONG
                )
                toast!!.setGravity(Gravity.CENTER, 0, 0)
            }
        } else {
            toast = Toast.makeText(
                SpeechVoice.getApplication(), msg, Toast.LENGTH_LONG
            )
            toast!!.setGravity(Gravity.CENTER, 0, 0)
        }
        toast!!.show()
    }

    class AesCipher {
        var iv: AlgorithmParameterSpec
        val keySpec: SecretKeySpec
        /**
         * This cipher object is shared by every decryptAes call and is re-initialized for each
         * call.
         */
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

        init {
            //加密key的字符串转换为byte数组
            val key = "YOUR_AES_KEY".toByteArray(StandardCharsets.UTF_8)
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(key)
            // SHA-256 yields exactly 32 bytes, so the copy fills the whole 256-bit key.
            val fixedKey = ByteArray(32) // 32字节的秘钥适用于256位AES加密
            val digestKey = digest.digest()
            System.arraycopy(digestKey, 0, fixedKey, 0, fixedKey.size)
            keySpec = SecretKeySpec(fixedKey, "AES")

            // 创建初始向量 (IV) 的参数
            iv = createIv()
        }

        fun createIv(): AlgorithmParameterSpec {
            // CBC needs a 16-byte IV, and this string has 16 one-byte characters.
            val bytes = "9080706050403021".toByteArray()
            return IvParameterSpec(bytes)
        }
    }

    //全局初始化
    @JvmStatic fun decryptAes(sSrc: String): String {
        // The helper is built on first use and kept in cipherHelper for later calls.
        if (cipherHelper == null) {
            try {
                cipherHelper = AesCipher()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val cipherHelper: AesCipher = cipherHelper!! // if null -> NPE
        try {
            cipherHelper.cipher.init(Cipher.DECRYPT_MODE, cipherHelper.keySpec, cipherHelper.iv)
            // Input is Base64 without line breaks. A bad Base64, padding or key error is caught,
            // and an empty string is returned.
            val encrypted1: ByteArray = Base64.decode(sSrc, Base64.NO_WRAP)
            val result: ByteArray = cipherHelper.cipher.doFinal(encrypted1) // 解密
            return String(result, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
