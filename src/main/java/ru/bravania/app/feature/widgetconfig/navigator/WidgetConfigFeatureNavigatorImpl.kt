/*
 * Moves between widget-config screens inside withNavController blocks, whose receiver supplies
 * currentDestination, navigateIfExists and navigateUp. A forward move fires a generated action
 * only when the current screen is that action's start. If the screen does not match, the indicator
 * moves report the stray destination to SLog as a WidgetConfigFeatureNavException.
 */
package ru.bravania.app.feature.widgetconfig.navigator

import android.content.Context
import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.app.feature.widgetconfig.R
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsFragmentDirections
import ru.bravania.app.feature.widgetconfig.telemetry.TelemetrySettingsFragmentDirections
import ru.bravania.lib.log.SLog

private const val TAG = "WidgetConfigFeatureNavigator"

class WidgetConfigFeatureNavigatorImpl(context: Context) : BaseFeatureNavigator(context, TAG),
    WidgetConfigFeatureNavigator {

    override fun navigateToIndicatorsSettings() = withNavController {
        // With no current destination the safe call yields null, which never matches the fragment
        // id, so control goes to the report branch.
        if (currentDestination?.id == R.id.widgetSettingsFragment) {
            navigateIfExists(
                WidgetSettingsFragmentDirections
                    .actionWidgetSettingsFragmentToTelemetrySettingsFragment()
            )
        } else {
            SLog.report("[WidgetConfigFeatureNavigator.navigateToIndicatorsSettings] unexpected destination: $currentDestination")
        }
    }

    override fun navigateToIndicatorsList() = withNavController {
        if (currentDestination?.id == R.id.telemetrySettingsFragment) {
            navigateIfExists(
                TelemetrySettingsFragmentDirections
                    .actionTelemetrySettingsFragmentToTelemetryListFragment()
            )
        } else {
            SLog.report("[WidgetConfigFeatureNavigator.navigateToIndicatorsList] unexpected destination: $currentDestination")
        }
    }

    override fun navigateToCommandSettings() = withNavController {
        if (currentDestination?.id == R.id.widgetSettingsFragment) {
            navigateIfExists(
                WidgetSettingsFragmentDirections
                    .actionWidgetSettingsFragmentToCommandSettingsFragment()
            )
        }
    }

    override fun navigateUp() = withNavController {
        // Inside the lambda, this is the withNavController receiver, so the call reaches its
        // navigateUp and does not recurse into this method.
        this.navigateUp()
    }
}

private class WidgetConfigFeatureNavException(message: String) : Throwable(message)

/**
 * Wraps the text in WidgetConfigFeatureNavException and passes it to the SLog.report overload that
 * takes a Throwable; the argument type picks that overload, so this function does not call itself.
 */
private fun SLog.report(message: String) = SLog
    .report(WidgetConfigFeatureNavException(message = message))
