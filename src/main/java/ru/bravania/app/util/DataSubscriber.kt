package ru.bravania.app.util

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import io.reactivex.Observer
import java.io.File
import java.io.FileOutputStream

private const val JPEG_QUALITY = 90

/**
 * Writes the decoded bitmap as "<fileName>.jpg" into dir and hands the file to the observer. The
 * bitmap belongs to the pipeline, so it is only read here, before the callback returns.
 */
internal class DataSubscriber(
    private val observer: Observer<in File>,
    private val fileName: String,
    private val dir: File,
) : BaseBitmapDataSubscriber() {

    override fun onNewResultImpl(bitmap: Bitmap?) {
        if (bitmap == null) {
            observer.onError(NullPointerException("Unable to decode $fileName"))
            return
        }
        try {
            val file = File(dir, "$fileName.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            observer.onNext(file)
            observer.onComplete()
        } catch (e: Exception) {
            observer.onError(e)
        }
    }

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        observer.onError(dataSource.failureCause ?: IllegalStateException("Unable to load $fileName"))
    }
}
