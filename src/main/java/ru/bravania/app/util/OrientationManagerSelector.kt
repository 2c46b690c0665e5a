package ru.bravania.app.util

import android.content.Context
import android.os.Build
import io.reactivex.Flowable

/**
 * Android 16 (Build.VERSION_CODES.BAKLAVA), which the SDK compiled against here does not name yet.
 */
private const val ANDROID_16 = 36

class OrientationManagerSelector(private val context: Context) : OrientationManager {
    /**
     * Chosen once on first use; later configuration changes do not switch implementations.
     */
    private val orientationManager: OrientationManager by lazy {
        // On API 36 and later, tablets get the dummy, so no orientation is ever emitted on them.
        val isAndroid16 = Build.VERSION.SDK_INT >= ANDROID_16
        when {
            isAndroid16 && isTabletScreen() -> OrientationManagerDummy
            else -> OrientationManagerImpl(context)
        }
    }

    override fun getTargetOrientation(): Flowable<Int> {
        return orientationManager.getTargetOrientation()
    }

    /**
     * Checks the device type by the smallest screen width available in the [android.content.res.Configuration]:
     * smallestScreenWidthDp is the minimum value of width/height ignoring orientation.
     * Screens at least 600dp wide are treated as tablets.
     */
    private fun isTabletScreen(): Boolean {
        return context.resources.configuration
            .smallestScreenWidthDp >= 600
    }
}
