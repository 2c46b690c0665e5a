package ru.bravania.stubcamera

// Stand-in for the phone's back camera as CameraX hands it to the app (no camera under Robolectric):
// shadows of ProcessCameraProvider. getInstance(context) (on its companion, as Kotlin calls it) gives
// a ready provider; bindToLifecycle(...) gives each bound ImageAnalysis one frame of what is in front
// of the camera ([ShadowProcessCameraProvider.inFront], set by the test, cleared after it) on the
// executor the app set with its analyzer.
// A frame is a YUV_420_888 image one pixel row high whose luminance row is the code's text (what
// ShadowBarcodeScanning reads). Only the members ScannerActivity calls. A test names these shadows in
// @Config(shadows = [ShadowProcessCameraProviderCompanion::class, ShadowProcessCameraProvider::class, ShadowBarcodeScanning::class]).

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.UseCase
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider\$Companion")
class ShadowProcessCameraProviderCompanion {
    @Implementation
    fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context): ListenableFuture<ProcessCameraProvider> =
        Futures.immediateFuture(ReflectionHelpers.callConstructor(ProcessCameraProvider::class.java,
            ClassParameter.from(LifecycleCameraProviderImpl::class.java, null)))
}

@Implements(ProcessCameraProvider::class)
class ShadowProcessCameraProvider {
    companion object {
        /** The text of the QR code held in front of the camera, or null for none. */
        @JvmStatic
        var inFront: String? = null

        @JvmStatic @Resetter
        fun reset() { inFront = null }
    }

    /** Binds nothing real; each ImageAnalysis gets a frame of what is in front. The app ignores the Camera, none is made. */
    @Implementation
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera? {
        val code = inFront ?: return null
        for (analysis in useCases.filterIsInstance<ImageAnalysis>()) {
            val executor = ReflectionHelpers.getField<Executor>(analysis, "mSubscribedAnalyzerExecutor")
            val analyzer = ReflectionHelpers.getField<ImageAnalysis.Analyzer>(analysis, "mSubscribedAnalyzer")
            executor.execute { analyzer.analyze(FrameProxy(Frame(code))) }
        }
        return null
    }
}

private fun unused(): Nothing = throw UnsupportedOperationException("not called by the app")

/** One frame: YUV_420_888, one row whose luminance bytes are the code's text. */
private class Frame(code: String) : Image() {
    private val row = code.toByteArray()
    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getWidth() = row.size
    override fun getHeight() = 1
    override fun getTimestamp() = 0L
    override fun getTransform(): Int = unused()
    override fun getScalingMode(): Int = unused()
    override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
        private val buffer = ByteBuffer.wrap(row)
        override fun getRowStride() = row.size
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = buffer
    })
    override fun close() {}
}

/** The frame as CameraX passes it to an analyzer. */
private class FrameProxy(private val frame: Image) : ImageProxy {
    override fun getImage() = frame
    override fun getImageInfo(): ImageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0L, 0, Matrix(), 0)
    override fun close() {}
    override fun getFormat() = frame.format
    override fun getWidth() = frame.width
    override fun getHeight() = frame.height
    override fun getCropRect(): Rect = unused()
    override fun setCropRect(rect: Rect?): Unit = unused()
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = unused()
}
