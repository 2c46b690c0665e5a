/*
 * Maps an advice type to what happens when the user acts on it. The access-setup advice opens the
 * app-security page of the app settings, and every other type only logs a warning.
 */
package ru.bravania.app.inapppopup.advice

import android.content.Context
import ru.bravania.app.getAppComponent
import ru.bravania.app.inapppopup.advice.model.AdviceType
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.lib.log.SLog

class AdviceActionSelectorImpl(private val context: Context) : AdviceActionSelector {

    override fun selectAction(type: AdviceType) {
        when(type) {
            AdviceType.SETUP_ACCESS -> {
                // The navigator is fetched on each call from the app component reached through the
                // stored context.
                val featureNavigator = context.getAppComponent().featureNavigator
                featureNavigator.navigateToAppSettings(context, FeatureDestination.AppSettings.AppSecurity)
            }
            else -> SLog.w(TAG, "[selectAction] no action")
        }
    }
}

private const val TAG = "AdviceActionSelector"
