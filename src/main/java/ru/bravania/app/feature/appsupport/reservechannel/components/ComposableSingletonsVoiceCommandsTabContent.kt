/*
 * Holds four composable lambdas for the voice commands tab, each kept as a single instance. Two
 * LazyItemScope blocks render padded descriptionSmall texts for use as lazy list items: the voice
 * commands description and the shared command control instruction. The third renders
 * VoiceCommandsTabContent with a sample Device and four sample commands, and the fourth wraps that
 * third lambda in SLSurface. The layout mirrors the SMS tab lambdas. It differs only in the
 * description string and in passing a device alongside the commands.
 */
package ru.bravania.app.feature.appsupport.reservechannel.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import ru.bravania.app.designsystem.SLSurface
import ru.bravania.app.designsystem.SLText
import ru.bravania.app.designsystem.theme.LocalAppTypography
import ru.bravania.app.feature.appsupport.R
import ru.bravania.app.feature.appsupport.model.ItemCommandSingle
import ru.bravania.sdk.device.domain.model.Device

object `ComposableSingletons$VoiceCommandsTabContentKt` {
    /**
     * The LazyItemScope receiver limits this block to lazy list item content. The text style is
     * read from LocalAppTypography at composition, so it follows the active theme.
     */
    internal val `lambda$-178492949`: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = -178492949,
        tracked = false,
        block = @Composable fun LazyItemScope.() {
            SLText(
                text = stringResource(R.string.voice_commands_desc),
                modifier = Modifier.padding(dimensionResource(ru.bravania.app.R.dimen.size_16dp)),
                style = LocalAppTypography.current.descriptionSmall,
            )
        },
    ) as @Composable LazyItemScope.() -> Unit
    /**
     * Uses the same cmd_control_instruction string as the SMS tab, so editing that resource
     * changes the text on both tabs.
     */
    internal val `lambda$1142210995`: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = 1142210995,
        tracked = false,
        block = @Composable fun LazyItemScope.() {
            SLText(
                text = stringResource(R.string.cmd_control_instruction),
                modifier = Modifier.padding(dimensionResource(ru.bravania.app.R.dimen.size_16dp)),
                style = LocalAppTypography.current.descriptionSmall,
            )
        },
    ) as @Composable LazyItemScope.() -> Unit
    internal val `lambda$-2106223784`: @Composable () -> Unit = composableLambdaInstance(
        key = -2106223784,
        tracked = false,
        block = @Composable {
            VoiceCommandsTabContent(
                device = Device.buildEmptyDevice().copy(
                    name = "Device",
                    phone = "+79123456789",
                ),
                commands = listOf(
                    ItemCommandSingle(id = "11", command = "Command1"),
                    ItemCommandSingle(id = "12", command = "Command2"),
                    ItemCommandSingle(id = "13", command = "Command3"),
                    ItemCommandSingle(id = "14", command = "Command4"),
                ),
            )
        },
    ) as @Composable () -> Unit
    internal val `lambda$-1446413637`: @Composable () -> Unit = composableLambdaInstance(
        key = -1446413637,
        tracked = false,
        block = @Composable {
            // Reads the content lambda from the sibling property each time it composes, so the
            // surface and the tab content share one instance.
            SLSurface(
                content = `lambda$-2106223784`,
            )
        },
    ) as @Composable () -> Unit
}
