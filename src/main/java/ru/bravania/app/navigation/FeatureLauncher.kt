package ru.bravania.app.navigation

import android.content.Context
import android.content.Intent
import ru.bravania.app.feature.deviceComponentIntent as featureDeviceComponentIntent

/**
 * Starts the device screen from places that hold only a Context (services, the locale switch).
 */
object FeatureLauncher {

    /**
     * The device screen at its root, for notifications' content intents.
     */
    fun deviceComponentIntent(context: Context): Intent =
        featureDeviceComponentIntent(context, FeatureDestination.Device.Root)

    /**
     * Opens the device screen as the only screen of a new task, so every screen is created anew.
     */
    fun launchDeviceAndClearTask(context: Context) {
        context.startActivity(
            deviceComponentIntent(context)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
