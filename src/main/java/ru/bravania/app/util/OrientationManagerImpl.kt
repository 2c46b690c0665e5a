/*
 * Turns raw sensor angles into activity orientation constants and emits only changes. Each
 * subscription creates and enables its own OrientationEventListener and disables it on
 * cancellation. The last reported orientation is kept in one field shared by all subscriptions.
 */
package ru.bravania.app.util

import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.view.OrientationEventListener
import io.reactivex.Flowable
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.isAutoRotationEnabled
import ru.bravania.lib.std.reactive.createFlowable
import kotlin.ranges.IntRange

internal class OrientationManagerImpl(private val context: Context) : OrientationManager {
    /**
     * The first two ranges are inclusive. The portrait ranges exclude 45 and 360, so 45 maps to
     * reverse landscape and 315 maps to landscape.
     */
    private val landscapeRange = IntRange(225, 315)
    private val reverseLandscapeRange = IntRange(45, 135)
    private val portraitFirstRange = 0 until 45
    private val portraitSecondRange = 316 until 360

    private var curOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    override fun getTargetOrientation(): Flowable<Int> {
        return createFlowable { emitter ->
            val orientationEventListener = object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
                override fun onOrientationChanged(orientation: Int) {
                    if (!context.isAutoRotationEnabled()) {
                        // We don't need report new orientation because auto rotation is disable.
                        return
                    }
                    // Angles outside every range, such as 180 or the unknown value -1, keep the
                    // current orientation, so nothing is emitted.
                    val newOrientation = when (orientation) {
                        in reverseLandscapeRange -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        in landscapeRange -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        in portraitFirstRange -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        in portraitSecondRange -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        else -> curOrientation
                    }
                    // Starting from portrait, a reading of 10 emits nothing, while a reading of
                    // 270 emits LANDSCAPE once.
                    if (curOrientation != newOrientation) {
                        SLog.v("OrientationManager", "[onOrientationChanged] newOrientation: %s", newOrientation)
                        emitter.onNext(newOrientation)
                        curOrientation = newOrientation
                    }
                }
            }
            orientationEventListener.enable()
            emitter.setCancellable { orientationEventListener.disable() }
        }
    }
}
