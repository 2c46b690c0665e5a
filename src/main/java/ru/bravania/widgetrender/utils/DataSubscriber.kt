/*
 * Turns a Fresco bitmap result into Rx events on an Observer, so a pipeline data source can feed
 * an Rx stream. A bitmap is emitted as a value, a null result becomes an error, and a pipeline
 * failure passes on its cause.
 */
package ru.bravania.widgetrender.utils

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import io.reactivex.Observer

internal class DataSubscriber(
    private val emitter: Observer<in Bitmap>,
    private val imageUri: String
) : BaseBitmapDataSubscriber() {
    override fun onNewResultImpl(bitmap: Bitmap?) {
        if (bitmap != null) {
            emitter.onNext(bitmap)
        } else {
            // imageUri is used only to name the source in this error message.
            emitter.onError(NullPointerException("Unable to load $imageUri"))
        }
        emitter.onComplete()
    }

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        emitter.onError(dataSource.failureCause!!)
    }
}
