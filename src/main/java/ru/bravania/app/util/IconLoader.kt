/*
 * Loads icon bitmaps. An empty path falls back to the given raw resource. Otherwise the file is
 * decoded and scaled down by the density ratio that the app component's density provider reports.
 */
package ru.bravania.app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.RawRes
import androidx.fragment.app.Fragment
import ru.bravania.app.appComponent
import ru.bravania.widgetrender.utils.ImageResizer

fun Fragment.loadIcon(file: String, @RawRes resId: Int): Bitmap {
    return when {
        file.isEmpty() -> BitmapFactory.decodeResource(resources, resId)
        else -> loadIconFromFile(file)
    }
}

fun Fragment.loadIconFromFile(file: String): Bitmap {
    return requireContext().loadIconFromFile(file)
}

fun Context.loadIconFromFile(file: String): Bitmap {
    val ratioToClosestDensityType = appComponent.densityProvider.getRatioToClosestDensityType()
    return with(ImageResizer(this)) {
        // decodeFile returns null when the file cannot be decoded, so this throws
        // NullPointerException in that case.
        BitmapFactory.decodeFile(file)!!
            .downscaleIn(ratioToClosestDensityType)
    }
}
