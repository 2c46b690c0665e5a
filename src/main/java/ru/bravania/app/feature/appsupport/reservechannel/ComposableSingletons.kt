/*
 * Holds ready-made composable lambdas for the reserve channel screen and its preview, created once
 * as fields of a singleton object so callers reuse the same instances.
 */
package ru.bravania.app.feature.appsupport.reservechannel

import androidx.compose.runtime.Composable
import ru.bravania.app.feature.appsupport.model.ItemCommandSingle
import ru.bravania.app.feature.appsupport.reservechannel.components.SmsCommandsTabContent

// Shared composable lambdas of the reserve channel screen and its preview.
object `ComposableSingletons$ReserveChannelScreenKt` {

    /**
     * Empty content that emits no UI when invoked.
     */
    internal val `lambda$-527151027`: @Composable () -> Unit = {}

    internal val `lambda$1743508262`: @Composable () -> Unit = {}

    /**
     * Shows the SMS commands tab filled with four fixed sample commands, each built from two
     * strings.
     */
    internal val `lambda$1712052510`: @Composable () -> Unit = {
        SmsCommandsTabContent(
            listOf(
                ItemCommandSingle(
                    "11",
                    "Command1",
                ),
                ItemCommandSingle(
                    "12",
                    "Command2",
                ),
                ItemCommandSingle(
                    "13",
                    "Command3",
                ),
                ItemCommandSingle(
                    "14",
                    "Command4",
                ),
            ),
        )
    }

    /**
     * Shows the whole screen with the SMS tab selected and plugs in the lambda above as that tab's
     * content.
     */
    internal val `lambda$-759902122`: @Composable () -> Unit = {
        ReserveChannelScreenContent(
            ReserveChannelTab.SMS,
            smsCommandsTab = `lambda$1712052510`,
        )
    }
}
