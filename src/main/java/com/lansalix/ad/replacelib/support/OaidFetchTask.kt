/*
 * Reads the OAID through a bound service when SpeechVoice has none yet and BrandUtil.brandFlag is
 * 1, then passes the result to SpeechVoice.refreshOaid. run only starts a background thread,
 * because takeBinder blocks while it waits for the connection. The thread binds, sends one binder
 * transaction with an interface token, reads the string reply and unbinds. A failed bind or any
 * error ends with refreshOaid receiving an empty string.
 */
package com.lansalix.ad.replacelib.support

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Parcel
import com.lansalix.ad.entrance.SpeechVoice
import kotlin.concurrent.thread

class OaidFetchTask(val context: Context): Runnable {

    override fun run() {
        //读取oaid
        if(SpeechVoice.mOaid.isNullOrEmpty() && BrandUtil.brandFlag == 1 ){ //华为厂商
            thread {
                //华为oaid获取流程
                //绑定服务
                val connection = OaidServiceHolder().OaidServiceConnection()
                val serviceIntent = Intent("com.uodis.opendevice.OPENIDS_SERVICE")
                serviceIntent.setPackage("com.huawei.hwid")
                var oaid: String? = null
                if (context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE))
                {
                    try
                    {
                        // This blocks until onServiceConnected queues the binder. If nothing
                        // arrives within five seconds, the resulting exception is caught below and
                        // oaid stays null.
                        val binders: IBinder = connection.takeBinder()
                        val mParcel1: Parcel = Parcel.obtain()
                        val mParcel2: Parcel = Parcel.obtain()
                        try
                        {
                            mParcel1.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                            // Flags 0 make this a synchronous call; readException rethrows any
                            // error the service wrote ahead of the string reply.
                            binders.transact(1, mParcel1, mParcel2, 0)
                            mParcel2.readException()
                            oaid = mParcel2.readString()
                        }
                        finally
                        {
                            // Both parcels are recycled even when the transaction throws.
                            mParcel2.recycle()
                            mParcel1.recycle()
                        }
                    }
                    catch (e: Exception)
                    {
                        oaid = null
                    }
                    finally
                    {
                        // Unbinding in finally releases the service whether or not the read
                        // succeeded.
                        context.unbindService(connection)
                    }
                }
                else
                {
                    //服务绑定失败
                    VoiceUtils.logError("oaidddddddd")
                }

                // When no OAID was read, an empty string is passed here.
                SpeechVoice.refreshOaid(oaid?:"")
            }
        }
    }
}
