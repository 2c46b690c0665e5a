/*
 * Fetches an encoded image through the Fresco pipeline and copies its bytes into a Single. Each
 * subscription builds a request with auto-rotation and the requested resize options. It then
 * subscribes a data subscriber whose callbacks run on one shared background thread, and emits
 * either the bytes or an error. The pooled buffer reference is closed after each result is
 * handled, and disposing the Single closes the data source.
 */
package ru.bravania.app.onboarding

import android.net.Uri

import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.memory.PooledByteBufferInputStream
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

import io.reactivex.Single

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ImageLoaderImpl : ImageLoader {
    private companion object {
        /**
         * A single lazily created thread, shared by all loaders, receives all pipeline callbacks,
         * off the main thread and in order.
         */
        private val executor: ExecutorService by lazy {
            Executors.newSingleThreadExecutor()
        }
    }

    override fun loadImageAsByteArray(url: String, width: Int, height: Int): Single<ByteArray> {
        // Nothing is fetched until subscription, and each subscriber starts its own pipeline
        // request.
        return Single.create<ByteArray> { emitter ->
            val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setRotationOptions(RotationOptions.autoRotate())
                .setResizeOptions(ResizeOptions(width, height))
                .setImageDecodeOptions(ImageDecodeOptions.newBuilder().build())
                .build()

            val imagePipeline = Fresco.getImagePipeline()
            // The loader instance itself is passed as the caller context for the request.
            val dataSource = imagePipeline.fetchEncodedImage(imageRequest, this@ImageLoaderImpl)

            dataSource.subscribe(
                object : BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
                    override fun onNewResultImpl(dataSource: DataSource<CloseableReference<PooledByteBuffer>?>) {
                        // A result that arrives after disposal, or a callback with no result, only
                        // closes the data source and emits nothing.
                        if (emitter.isDisposed || !dataSource.hasResult()) {
                            dataSource.close()
                            return
                        }
                        val imageReference = dataSource.result
                        // The finally block releases the pooled reference whether the copy
                        // succeeds, throws or returns early on null.
                        try {
                            if (imageReference == null) {
                                emitter.onError(NullPointerException())
                                return
                            }

                            val buffer: PooledByteBuffer = imageReference.get()
                            // Copying into a fresh array lets the bytes outlive the pooled buffer,
                            // which is released right after.
                            val bytes: ByteArray = PooledByteBufferInputStream(buffer).use {
                                it.readBytes()
                            }
                            emitter.onSuccess(bytes)
                        } catch (ex: Exception) {
                            emitter.onError(ex)
                        } finally {
                            CloseableReference.closeSafely(imageReference)
                        }
                    }
                    override fun onFailureImpl(dataSource: DataSource<CloseableReference<PooledByteBuffer>?>) {
                        if (emitter.isDisposed) {
                            dataSource.close()
                            return
                        }
                        // The Single fails with whatever cause the pipeline reports for this data
                        // source.
                        emitter.onError(dataSource.failureCause!!)
                    }
                },
                executor
            )

            // Disposing the Single before a result arrives closes the still-open data source, so a
            // later result is not delivered.
            emitter.setCancellable {
                if (!dataSource.isClosed) {
                    dataSource.close()
                }
            }
        }
    }
}
