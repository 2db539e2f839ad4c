/*
 * Glide target that, once a bitmap loads, sets it as the large icon of the builder stored for
 * notificationId and reposts that notification under the same id, replacing it. If no builder is
 * stored, nothing is updated.
 */
package com.lansalix.ad.replacelib.support

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class NotificationIconTarget(private val notificationId: Int): SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource
        val builder = NotificationHelper.builderMap[notificationId] ?: return
        builder.setLargeIcon(bitmap)
        NotificationHelper.notificationManager?.notify(notificationId, builder.build())
    }

}
