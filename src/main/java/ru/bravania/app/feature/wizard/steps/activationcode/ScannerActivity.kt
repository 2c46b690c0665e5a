/*
 * Reads a QR code either from the live back camera or from an image picked in the gallery, and
 * returns its raw text to the caller as the "encodedText" extra. onCreate fills the screen, then
 * waits for the CameraX provider and binds a preview plus a frame analyzer. Camera frames and the
 * picked image both pass through scan, a wrapper over the ML Kit client limited to QR codes. A
 * camera hit finishes with RESULT_OK and the extra, while back finishes with RESULT_CANCELED.
 */
package ru.bravania.app.feature.wizard.steps.activationcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Size
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.io.IOException
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.ActivityScannerBinding
import ru.bravania.app.util.launchIfPossible
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.lifecycle.android.BaseActivity

private const val TAG = "ScannerActivity"
private const val EMPTY = ""

// Размер в пикселях для ImageAnalysis.Builder.setTargetResolution(): 1080 x 1920
private const val TARGET_WIDTH = 1080
private const val TARGET_HEIGHT = 1920

class ScannerActivity : BaseActivity() {
  private lateinit var binding: ActivityScannerBinding
  /**
   * Stays null until the provider future completes in onCreate, so a gallery result arriving
   * earlier skips unbindAll.
   */
  private var cameraProvider: ProcessCameraProvider? = null
  private val scanner: BarcodeScanner by lazy {
    val options = BarcodeScannerOptions.Builder()
      .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
      .build()
    BarcodeScanning.getClient(options)
  }
  // Обработка изображения, выбранного в системном диалоге выбора медиа (PickVisualMedia)
  private val getImageFromGalleryLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
    uri ?: return@registerForActivityResult
    // Stops the camera use cases so no further frames are analysed while the picked image is
    // scanned.
    cameraProvider?.unbindAll() // Останавливаем камеру
    val image = try {
      InputImage.fromFilePath(this, uri)
    } catch (e: IOException) {
      SLog.e(TAG, e, "[pick] image reading failed: %s", e)
      // An unreadable file ends like a picture with no code: RESULT_OK without the "encodedText"
      // extra.
      setResult(RESULT_OK)
      finish()
      return@registerForActivityResult
    }
    scan(image, {
      // A null value means no QR code was found. Unlike the camera path, the gallery path finishes
      // either way.
      if (it != null) setResult(it) else setResult(RESULT_OK)
      finish()
    }, onFailure = {
      setResult(RESULT_OK)
      finish()
    })
  }

  // Результат scanning'а
  private fun setResult(encodedValue: String) {
    // The caller reads the decoded text under the "encodedText" key. Only a found code takes this
    // path.
    setResult(RESULT_OK, Intent().putExtra("encodedText", encodedValue))
  }

  // Ключ во входящем intent для текста экрана
  companion object {
    const val EXTRA_TEXT = "text"
  }

  private var text: String = EMPTY
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing extra becomes the empty string, so the binding always gets a non-null text.
    text = intent.getStringExtra(EXTRA_TEXT) ?: EMPTY
    binding = DataBindingUtil.setContentView(this, R.layout.activity_scanner)
    binding.lifecycleOwner = this
    binding.text = text
    // The toolbar's navigation button also goes through this dispatcher, so both ways back end in
    // RESULT_CANCELED.
    onBackPressedDispatcher.addCallback(onBackPressedCallback)

    // ToolBar
    binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    binding.toolbar.title = resources.getString(R.string.qr_code_scanning)

    // Кнопка "Выбрать из галереи"
    binding.loadImageBtn.setOnClickListener {
      getImageFromGalleryLauncher.launchIfPossible(
        this,
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
      )
    }

    // CameraX initialization
    val context = this
    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
    // The listener runs on the main executor, so binding to the activity lifecycle happens on the
    // UI thread.
    cameraProviderFuture.addListener({
      val cameraProvider = cameraProviderFuture.get()
      initCameraScanning(cameraProvider)
      this.cameraProvider = cameraProvider
    }, ContextCompat.getMainExecutor(context))
  }

  // CameraX + ML kit
  private fun initCameraScanning(cameraProvider: ProcessCameraProvider) {
    val preview = Preview.Builder().build()
    val imageAnalysis = ImageAnalysis
      .Builder()
      .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
      .setTargetResolution(Size(TARGET_WIDTH, TARGET_HEIGHT))
      .build()
    // The analyzer runs on the main thread. Each frame is closed in onComplete, after ML Kit has
    // either succeeded or failed, so that the next frame can be delivered.
    imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this@ScannerActivity)) { imageProxy ->
      val mediaImage = imageProxy.image ?: return@setAnalyzer
      val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
      scan(image, onSuccess = {
        if (it != null) {
          setResult(it)
          finish()
        }
      }, onComplete = { imageProxy.close() })
    }
    val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
    preview.setSurfaceProvider(binding.preview.surfaceProvider)
    // Binding to this activity's lifecycle stops the camera when the activity is destroyed.
    cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis)
  }

  // ML Kit Barcode scanner
  // Scanning one image (raw text)
  // В результат передаётся только первый найденный код.
  private fun scan(
      inputImage: InputImage,
      onSuccess: (String?) -> Unit,
      onFailure: ((Throwable) -> Unit)? = null,
      onComplete: (() -> Unit)? = null
  ) {
    scanner.process(inputImage)
      .addOnSuccessListener { codes ->
        SLog.d(TAG, "[scan] codes scanned: %s", codes.map { it.rawValue })
        // Only the first detected code counts: with two codes in view, the first entry's rawValue
        // is returned. An empty list gives null.
        onSuccess(codes.firstOrNull()?.rawValue)
      }
      .addOnFailureListener {
        SLog.e(TAG, it, "[scan] scanning failed: %s", it)
        // The camera path passes no onFailure, so a failed frame is just closed and scanning
        // continues.
        onFailure?.invoke(it)
      }
      .addOnCompleteListener {
        SLog.d(TAG, "[scan] scanning completed")
        onComplete?.invoke()
      }
  }

  // Кастомная обработка на нажатие на кнопку "Назад"
  private val onBackPressedCallback = object : OnBackPressedCallback(true) {
    // The callback is enabled from the start, so every back press cancels without returning any
    // text.
    override fun handleOnBackPressed() {
      setResult(RESULT_CANCELED)
      finish()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Because scanner is lazy, this creates the client if no scan ever ran before closing it.
    scanner.close()
  }

  private fun onStorageDenied(context: Context) {
    context.showShortToast(R.string.permission_storage_denied)
  }
  private fun onStorageNeverAskAgain(context: Context) {
    context.showShortToast(R.string.permission_storage_never_ask_again)
  }
}
