/*
 * Builds a full notification from a push payload, and all of that work happens in
 * onUpdateNotification. Both image URLs are fetched synchronously through Fresco. Whether the
 * expanded image loads decides between a picture style and a text style. The action URL picks a
 * destination intent, which is wrapped in a push-handling activity intent. The notification joins
 * a group only when the model's group key is valid, using the same id string as
 * NPushGroupNotification.
 */
package com.nhn.android.navertv.base.notification.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.datasource.DataSources
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.notification.NotificationType
import com.nhn.android.navertv.base.notification.VODNotification
import com.nhn.android.navertv.base.push.model.PushModel
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.IntentFactory
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions

class NPushNotification : VODNotification<PushModel>() {
    /**
     * Blocks the calling thread until Fresco delivers a final result. Returns null for a missing
     * request, a non-bitmap image or any thrown failure, which is logged as a warning.
     */
    private fun getBitmap(uri: String?): Bitmap? {
        var bitmap: Bitmap? = null
        // Fresco builds no request from a null or empty uri, so no fetch is attempted.
        val imageRequest = ImageRequest.fromUri(uri) ?: return null
        val dataSource: DataSource<CloseableReference<CloseableImage>> =
                Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this@NPushNotification)
        var bitRef: CloseableReference<CloseableImage>? = null
        try {
            bitRef = DataSources.waitForFinalResult(dataSource)
            if (bitRef != null && bitRef!!.get() is CloseableBitmap) {
                val bitData = bitRef!!.get() as CloseableBitmap?
                bitmap = bitData!!.underlyingBitmap
            }
        } catch (t: Throwable) {
            NLogger.w(ObjectExtensions.getSimpleNameTag(this), "getBitmap", "get to fail bitmap\nuri:$uri", t)
            bitmap = null
        } finally {
            // Releases the image reference whether the fetch succeeded or threw.
            CloseableReference.closeSafely(bitRef)
        }
        return bitmap
    }

    override fun onCreateNotification(context: Context, info: PushModel): Notification? {
        // Creation yields nothing; the notification is only produced through the update path.
        return null
    }

    override fun onUpdateNotification(context: Context, notification: Notification?, pushModel: PushModel): Notification {
        val title = pushModel.aps?.alert?.title
        val msg: String? = pushModel.aps?.alert?.body
        val imgUri = pushModel.custom?.imageUrl
        val expandImgUri = pushModel.custom?.expandImageUrl
        val scheme = pushModel.custom?.actionUrl
        val contentSetId = pushModel.custom?.issueId

        // Both fetches block one after the other before anything is built.
        val bitmap = getBitmap(imgUri)
        val expandBitmap = getBitmap(expandImgUri)

        // Without an expanded image, the message shows as expandable text. With one, the expanded
        // image becomes the big picture, the message becomes its summary and the small image
        // becomes the large icon when expanded.
        val bigTextStyle = if (expandBitmap == null) {
            NotificationCompat.BigTextStyle()
                    .setBigContentTitle(title)
                    .bigText(msg)
        } else {
            NotificationCompat.BigPictureStyle()
                    .setBigContentTitle(title)
                    .setSummaryText(msg)
                    .bigPicture(expandBitmap)
                    .bigLargeIcon(bitmap)
        }

        // A null or blank action URL opens the delegation activity. Otherwise an NScheme URL gets
        // the scheme intent and any other URL opens in the web view.
        val destIntent = if (StringUtils.isBlank(scheme)) {
            IntentFactory.createDelegationActivityIntent(context)
        } else {
            scheme!!.let {
                if (NScheme.isNScheme(it)) {
                    IntentFactory.createNSchemeIntent(context, Uri.parse(it))
                } else {
                    IntentFactory.createWebViewIntent(context, Uri.parse(it))
                }
            }
        }

        // The destination is handed to the push-handling activity together with the message id and
        // issue id.
        val pushIntent = IntentFactory.createPushHandleActivityIntent(context, destIntent, pushModel.messageId,
                contentSetId)

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code.
        // FLAG_IMMUTABLE only exists from API 23, hence the version check.
        var flags = PendingIntent.FLAG_CANCEL_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }

        val builder = NotificationCompat.Builder(context, NotificationType.PUSH.channelId).apply {
            setSmallIcon(R.drawable.noti_status_icon)
            setColor(ContextCompat.getColor(context, R.color.color_brand_color))
            setContentTitle(title)
            setContentText(msg)
            setDefaults(NotificationCompat.DEFAULT_ALL)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setLargeIcon(bitmap)
            setStyle(bigTextStyle)
            // The model's key serves as the request code, so pushes with different keys keep
            // separate pending intents.
            setContentIntent(PendingIntent.getActivity(context, pushModel.key, pushIntent, flags))
            setAutoCancel(true)

            // With no valid group key, the notification stays ungrouped.
            if (pushModel.hasValidGroupKey()) {
                setGroup(pushModel.getGroupKey().toString())
            }
        }

        return builder.build()
    }
}
