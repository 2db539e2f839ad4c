/*
 * Links the asynchronous connection callback to a waiting worker thread. onServiceConnected puts
 * the binder into a blocking queue, and takeBinder waits up to five seconds to take it out.
 */
package com.lansalix.ad.replacelib.support

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class OaidServiceHolder {
    inner class OaidServiceConnection : ServiceConnection {
        var bound = false
        var binderQueue: LinkedBlockingQueue<IBinder> = LinkedBlockingQueue()

        fun takeBinder(): IBinder {
            // A second call on the same connection throws, so each connection hands out its binder
            // once.
            if (bound) throw IllegalStateException()
            bound = true
            return binderQueue.poll(5, TimeUnit.SECONDS)

        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                // The queue is unbounded, so put does not wait in practice; an interruption simply
                // drops the binder.
                binderQueue.put(service)
            } catch (e: InterruptedException) {
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }
}
