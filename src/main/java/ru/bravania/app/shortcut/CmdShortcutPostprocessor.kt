/*
 * Fresco postprocessor that builds a square shortcut icon by filling a 300x300 bitmap with the
 * background colour and drawing the source icon centred on it. process allocates the bitmap, draws
 * onto it, writes it to the pipeline's main disk cache and returns a new reference to it.
 */
package ru.bravania.app.shortcut

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.request.Postprocessor
import ru.bravania.lib.log.SLog

internal val FALLBACK_BITMAP_CONFIGURATION: Bitmap.Config = Bitmap.Config.ARGB_8888
private const val TAG = "ShortcutPostprocessor"
private const val ICON_QUALITY = 100
const val ICON_SIZE = 300

class CmdShortcutPostprocessor(iconUrl: String, private val backgroundColor: Int) : Postprocessor {

    /**
     * Combines URL and colour, so the same icon on another background gets its own entry in both
     * the postprocessor and disk caches.
     */
    private val cacheKey: SimpleCacheKey = SimpleCacheKey("$iconUrl-$backgroundColor.shortcut.png")

    override fun getPostprocessorCacheKey(): CacheKey = cacheKey

    override fun getName(): String = TAG

    private val paint = Paint().apply {
        color = backgroundColor
    }

    override fun process(sourceBitmap: Bitmap, bitmapFactory: PlatformBitmapFactory): CloseableReference<Bitmap> {
        SLog.v(TAG, "[process] sourceBitmap.byteCount: %s", sourceBitmap.byteCount)
        // Keeps the source pixel format, but Bitmap.config can be null, so ARGB_8888 is used then.
        val destBitmapRef = bitmapFactory.createBitmapInternal(
                ICON_SIZE,
                ICON_SIZE,
                if (sourceBitmap.config != null) sourceBitmap.config else FALLBACK_BITMAP_CONFIGURATION)
        try {
            val destBitmap = destBitmapRef.get()!!
            process(sourceBitmap, destBitmap)
            val cachesStore = ImagePipelineFactory.getInstance()
                    .diskCachesStoreSupplier.get()
            // Store the composed icon in the main disk cache under the postprocessor key
            cachesStore.mainFileCache.insert(cacheKey) { outputStream ->
                SLog.i(TAG, "[process] caching bitmap: %s", cacheKey)
                destBitmap.compress(Bitmap.CompressFormat.JPEG, ICON_QUALITY, outputStream)
            }
            // The clone is what the caller owns, because the finally block closes destBitmapRef.
            return CloseableReference.cloneOrNull(destBitmapRef)!!
        } finally {
            CloseableReference.closeSafely(destBitmapRef)
        }
    }

    private fun process(src: Bitmap, dest: Bitmap) {
        val canvas = Canvas(dest)
        canvas.drawRoundRect(RectF(0f, 0f, ICON_SIZE.toFloat(), ICON_SIZE.toFloat()), 0f, 0f, paint)
        // A 200x200 source lands at offset (300-200)/2 = 50, and a source larger than 300 gets a
        // negative offset and is clipped.
        canvas.drawBitmap(src, (dest.width - src.width) / 2f, (dest.height - src.height) / 2f, null)
    }
}
