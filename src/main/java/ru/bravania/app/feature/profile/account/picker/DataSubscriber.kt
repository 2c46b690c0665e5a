/*
 * Bridges a Fresco bitmap data source to an RxJava observer. A decoded bitmap is turned into bytes
 * and emitted, and a missing bitmap or a pipeline failure is reported to the observer as an error.
 */
package ru.bravania.app.feature.profile.account.picker

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import io.reactivex.Observer
import ru.bravania.app.util.toByteArray

internal class DataSubscriber(private val emitter: Observer<in ByteArray>) : BaseBitmapDataSubscriber() {

    override fun onNewResultImpl(bitmap: Bitmap?) {
        if (bitmap != null) {
            val byteArray = bitmap.toByteArray()
            emitter.onNext(byteArray)
        } else {
            // A null bitmap gives an error that carries a bare NullPointerException with no
            // message.
            emitter.onError(NullPointerException())
        }
        emitter.onComplete()
    }


    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        emitter.onError(dataSource.failureCause!!)
    }

}
