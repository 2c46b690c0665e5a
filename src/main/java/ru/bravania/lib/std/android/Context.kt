package ru.bravania.lib.std.android

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException

fun Context.hasBleFeature(): Boolean = hasFeature(PackageManager.FEATURE_BLUETOOTH_LE)

/**
 * A null packageManager counts as the feature being absent.
 */
fun Context.hasFeature(feature: String): Boolean = packageManager?.hasSystemFeature(feature) ?: false

fun Context.getBluetoothManager(): BluetoothManager? = getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager

/**
 * Возвращает версию приложения
 */
val Context.versionName: String
    get() = try {
        // A missing package or a null versionName gives "".
        packageManager?.getPackageInfo(packageName, 0)?.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }.orEmpty()

/**
 * Возвращает code версии приложения
 */
@Suppress("DEPRECATION")
val Context.versionCode: Long
    get() = try {
        // -1 means the code could not be read.
        packageManager?.getPackageInfo(packageName, 0)?.let {
            // From API 28, longVersionCode also holds versionCodeMajor in its upper 32 bits. Older
            // APIs only have the int code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.longVersionCode
            } else {
                it.versionCode.toLong()
            }
        } ?: -1L
    } catch (e: PackageManager.NameNotFoundException) {
        -1L
    }

/**
 * The same as [versionName], for callers that call it as a function.
 */
@JvmName("versionNameOf")
fun Context.getVersionName(): String = versionName

/**
 * The same as [versionCode], for callers that call it as a function.
 */
@JvmName("versionCodeOf")
fun Context.getVersionCode(): Long = versionCode

/**
 * Выставление нового значения размера шрифта для всего приложения
 */
fun Context.adjustFontScale(fontScale: Float) {
    val resources = resources ?: return
    val configuration = resources.configuration ?: return
    // Returning early skips a redundant updateConfiguration.
    if (configuration.fontScale == fontScale) return
    // This changes the configuration object held by resources.
    configuration.fontScale = fontScale
    (getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.let { manager ->
        val metrics = resources.displayMetrics
        // Refills metrics from the display before scaledDensity is overridden.
        manager.defaultDisplay.getMetrics(metrics)
        // Example: fontScale 1.3 and density 2.0 give 2.6 px per sp.
        metrics.scaledDensity = configuration.fontScale * metrics.density
        // Applies only to this Context's Resources.
        resources.updateConfiguration(configuration, metrics)
    }
}

/**
 * Конвертация sp в пиксели
 */
fun Context.spToPx(sp: Float) = resources.spToPx(sp)

/**
 * Конвертация dp в пиксели
 */
fun Context.dpToPx(dp: Float) = resources.dpToPx(dp)

/**
 * The same as context.dpToPx(dp), for callers that pass the context as an argument.
 */
@JvmName("dpToPxWith")
fun dpToPx(context: Context, dp: Float) = context.dpToPx(dp)

/**
 * Функция [uri] -> загрузка во временный файл
 * Расширение файла определяется по MIME type, полученному из [contentResolver]
 */
@Throws(IOException::class)
fun Context.copyToTemp(uri: Uri, mediaPrefix: String = "temp_media_"): String? {
    // A null stream returns null. IOExceptions from reading or writing propagate.
    contentResolver
        .openInputStream(uri)
        .use { inputStream ->
            inputStream ?: return null
            val mime = MimeTypeMap.getSingleton()
            val mimeType = contentResolver.getType(uri)
            // Example: "image/png" gives ".png".
            val extension = mime.getExtensionFromMimeType(mimeType)?.let { ".$it" }.orEmpty()
            val temp = File.createTempFile(mediaPrefix, extension, cacheDir).apply {
                // deleteOnExit removes the file only when the VM terminates normally.
                deleteOnExit()
            }
            temp.outputStream().use { inputStream.copyTo(it) }
            // Returns a file URI string, not a plain path.
            return Uri.fromFile(temp).toString()
        }
}

/**
 * Возвращает `true`, если у устройства есть функция автоматического поворота экрана и она включена
 */
fun Context.isAutoRotationEnabled(): Boolean {
    // Without an accelerometer the setting is not read.
    return if (packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)) {
        // A missing setting counts as disabled.
        val autoRotation = Settings.System.getInt(
            contentResolver,
            Settings.System.ACCELEROMETER_ROTATION,
            AUTO_ROTATION_DISABLED
        )
        autoRotation == AUTO_ROTATION_ENABLED
    } else {
        false
    }
}

private const val AUTO_ROTATION_ENABLED = 1

private const val AUTO_ROTATION_DISABLED = 0
