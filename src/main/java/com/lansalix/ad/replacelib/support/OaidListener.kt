/*
 * Receives the OAID from the identifier library's callback, logs it and forwards it to
 * SpeechVoice.refreshOaid. A null supplier or an empty OAID is ignored.
 */
package com.lansalix.ad.replacelib.support

import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.lansalix.ad.entrance.SpeechVoice

object OaidListener : IIdentifierListener {
    override fun OnSupport(isSupport: Boolean, supplier: IdSupplier?) {
        if(supplier?.oaid.isNullOrEmpty()){
        }else{
            VoiceUtils.logError("获取到oaid${supplier?.oaid}")
            var id = supplier!!.oaid
            SpeechVoice.refreshOaid(id)
        }
    }

}
