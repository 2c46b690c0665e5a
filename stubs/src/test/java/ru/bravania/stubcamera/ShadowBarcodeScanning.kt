package ru.bravania.stubcamera

// Stand-in for ML Kit's barcode scanner (its decoder runs in Google Play services / native code,
// absent on the JVM): a shadow of BarcodeScanning.getClient(options) returning a scanner whose
// process(InputImage) reads the code a ShadowProcessCameraProvider frame shows (its luminance row
// as text) and answers it as one QR Barcode; a frame without a row gives no codes. Only the members
// ScannerActivity calls do anything.

import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(BarcodeScanning::class)
class ShadowBarcodeScanning {
    companion object {
        @JvmStatic @Implementation
        fun getClient(@Suppress("UNUSED_PARAMETER") options: BarcodeScannerOptions): BarcodeScanner = FrameScanner
    }
}

private fun unused(): Nothing = throw UnsupportedOperationException("not called by the app")

private object FrameScanner : BarcodeScanner {
    override fun process(image: InputImage): Task<List<Barcode>> {
        val row = image.mediaImage?.planes?.firstOrNull()?.buffer?.duplicate()?.apply { rewind() }
            ?: return Tasks.forResult(emptyList())
        val text = String(ByteArray(row.remaining()).also { row.get(it) })
        return Tasks.forResult(if (text.isEmpty()) emptyList() else listOf(Barcode(QrCode(text))))
    }

    override fun close() {}
    override fun process(image: MlImage): Task<List<Barcode>> = unused()
    override fun process(bitmap: Bitmap, rotation: Int): Task<List<Barcode>> = unused()
    override fun process(image: Image, rotation: Int): Task<List<Barcode>> = unused()
    override fun process(image: Image, rotation: Int, matrix: android.graphics.Matrix): Task<List<Barcode>> = unused()
    override fun process(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, format: Int): Task<List<Barcode>> = unused()
    override fun getDetectorType() = unused()
    override fun getOptionalFeatures(): Array<Feature> = unused()
}

/** A read QR code: its raw text; the app reads nothing else. */
private class QrCode(private val text: String) : BarcodeSource {
    override fun getRawValue() = text
    override fun getFormat() = Barcode.FORMAT_QR_CODE
    override fun getValueType() = Barcode.TYPE_TEXT
    override fun getDisplayValue() = text
    override fun getRawBytes() = text.toByteArray()
    override fun getBoundingBox(): Rect? = null
    override fun getCornerPoints(): Array<Point>? = null
    override fun getCalendarEvent() = null
    override fun getContactInfo() = null
    override fun getDriverLicense() = null
    override fun getEmail() = null
    override fun getGeoPoint() = null
    override fun getPhone() = null
    override fun getSms() = null
    override fun getUrl() = null
    override fun getWifi() = null
}
