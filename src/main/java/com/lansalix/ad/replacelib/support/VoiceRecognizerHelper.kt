/*
 * Starts one cloud dictation session and reports on it through a Handler as numbered messages.
 * Each startRecognition call creates the speech utility and a fresh recognizer, sets Mandarin JSON
 * recognition, and starts listening with a result listener that shares the caller's map. Results
 * are kept per sn in that map, then joined and sent as code 4 after the marker text. Speech start
 * sends 5 and init failure sends 6. Errors send 1 with the error code and, except for 10118, also
 * send 9001.
 */
package com.lansalix.ad.replacelib.support

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.alibaba.fastjson.JSON
import com.iflytek.cloud.ErrorCode
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechUtility
import com.lansalix.ad.entrance.SpeechVoice

class VoiceRecognizerHelper {
    companion object RecognizerStarter {
        /**
         * mIatResults is owned by the caller and is neither cleared nor copied here, so entries
         * from an earlier session that used the same map stay in the joined text.
         */
        fun startRecognition(
            context: Context,
            handler: Handler,
            mIatResults: HashMap<String, String>
        ) {
            SpeechUtility.createUtility(
                SpeechVoice.getApplication(),
                "appid=YOUR_IFLYTEK_APP_ID"
            )
            val recognizer =
                SpeechRecognizer.createRecognizer(context, IatInitCallback(handler, context))
            recognizer.setParameter(
                SpeechConstant.CLOUD_GRAMMAR,
                null as String?
            )
            recognizer.setParameter(
                SpeechConstant.SUBJECT,
                null as String?
            )
            recognizer.setParameter(
                SpeechConstant.RESULT_TYPE,
                "json"
            )
            recognizer.setParameter(SpeechConstant.ENGINE_TYPE, "cloud")
            recognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn")
            recognizer.setParameter(SpeechConstant.ACCENT, "mandarin")
            // VAD_BOS and VAD_EOS are silence limits in milliseconds, before speech starts and
            // after it ends.
            recognizer.setParameter(SpeechConstant.VAD_BOS, "4000")
            recognizer.setParameter(SpeechConstant.VAD_EOS, "500")
            recognizer.setParameter(SpeechConstant.ASR_PTT, "0")
            recognizer.startListening(IatResultListener(mIatResults, handler))
        }

        internal class IatInitCallback(private val handler: Handler, private val context: Context) : InitListener {
            /**
             * Only a failed init is reported; success sends nothing.
             */
            override fun onInit(code: Int) {
                if (code != ErrorCode.SUCCESS) {
                    handler.sendEmptyMessage(6)
                }
            }
        }

        internal class IatResultListener(
            private val mIatResults: HashMap<String, String>,
            private val handler: Handler
        ) :
            RecognizerListener {
            override fun onVolumeChanged(v: Int, data: ByteArray) {
            }

            override fun onBeginOfSpeech() {
                handler.sendEmptyMessage(5)
            }

            override fun onEndOfSpeech() {
            }

            override fun onResult(
                results: RecognizerResult,
                isLast: Boolean
            ) {
                // 拼接听写结果中各个词的文字，按会话序号sn保存
                val resultJson = JSON.parseObject(results.resultString)
                val sn: String = resultJson.getString("sn")
                val words = JSON.parseArray(resultJson.getString("ws"))
                val resultBuffer = StringBuffer()
                // ws holds the words and cw holds the candidates for each word. Only the first
                // candidate's w is appended.
                for (i in 0 until words.size) {
                    val items = JSON.parseArray(
                        words.getJSONObject(i).getString("cw")
                    )
                    // An empty cw list adds nothing, so ws of
                    // [{cw:[{w:"你"}]},{cw:[]},{cw:[{w:"好"}]}] builds 你好.
                    if (items.size > 0) {
                        resultBuffer.append(
                            items.getJSONObject(0).getString("w")
                        )
                    }
                }
                // Storing by sn lets a repeated sn replace its earlier text instead of adding it
                // twice.
                mIatResults.put(sn, resultBuffer.toString())
                val allResults = StringBuffer()
                // The joined text follows the HashMap's key iteration order, and every result
                // resends the whole joined text, not just the new part.
                for (key in mIatResults.keys) {
                    allResults.append(mIatResults.get(key))
                }
                handler.sendMessage(
                    Message.obtain(
                        handler, 4, "识别结果为 " + allResults
                            .toString()
                    )
                )
            }

            override fun onError(error: SpeechError) {
                handler.sendMessage(
                    Message.obtain(handler, 1, "非识别到结果错误" + error.errorCode)
                )
                // Every error first sends its code as text under 1; any code other than 10118 is
                // then also signalled as 9001.
                if (error.errorCode != 10118) {
                    handler.sendEmptyMessage(9001)
                }
            }

            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
            }
        }
    }
}
