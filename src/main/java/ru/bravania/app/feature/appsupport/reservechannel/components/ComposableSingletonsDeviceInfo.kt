/*
 * Holds three composable lambdas, each created once as a field of the object. One is an SLIcon
 * that draws the call drawable tinted with the theme's tintIconColor. Another is a DeviceInfo fed
 * a sample Device. The third puts the DeviceInfo lambda inside SLSurface. Neither of the other two
 * lambdas here uses the icon lambda.
 */
package ru.bravania.app.feature.appsupport.reservechannel.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import ru.bravania.app.designsystem.SLIcon
import ru.bravania.app.designsystem.SLSurface
import ru.bravania.app.designsystem.theme.LocalAppColors
import ru.bravania.app.feature.appsupport.R
import ru.bravania.sdk.device.domain.model.Device

object `ComposableSingletons$DeviceInfoKt` {
    internal val `lambda$-2069233573`: @Composable () -> Unit = composableLambdaInstance(
        key = -2069233573,
        tracked = false,
        block = @Composable {
            // The tint is read from LocalAppColors at composition time, so the icon follows
            // whichever palette the surrounding theme provides.
            SLIcon(
                painter = painterResource(R.drawable.ic_device_call_24dp),
                tint = LocalAppColors.current.tintIconColor,
            )
        },
    ) as @Composable () -> Unit
    internal val `lambda$-711352060`: @Composable () -> Unit = composableLambdaInstance(
        key = -711352060,
        tracked = false,
        block = @Composable {
            DeviceInfo(
                device = Device.buildEmptyDevice().copy(
                    name = "Device",
                    phone = "+79123456789",
                ),
            )
        },
    ) as @Composable () -> Unit
    internal val `lambda$-714965465`: @Composable () -> Unit = composableLambdaInstance(
        key = -714965465,
        tracked = false,
        block = @Composable {
            SLSurface(
                content = `lambda$-711352060`,
            )
        },
    ) as @Composable () -> Unit
}
