/*
 * Shows the voice-commands tab. The public wrapper collects the view model's device and command
 * list as lifecycle-aware state and passes them, with the device-call action, to a stateless
 * content composable that the preview can also render with sample data. The content is one
 * scrolling list in a fixed order: the description text, the device card, one row per command, and
 * then the control instruction.
 */
package ru.bravania.app.feature.appsupport.reservechannel.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.bravania.app.designsystem.SLLazyColumn
import ru.bravania.app.designsystem.SLText
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.localAppTypography
import ru.bravania.app.feature.appsupport.AppSupportFeatureViewModel
import ru.bravania.app.feature.appsupport.R
import ru.bravania.app.feature.appsupport.model.ItemCommand
import ru.bravania.app.feature.appsupport.model.ItemCommandSingle
import ru.bravania.sdk.device.domain.model.Device

@Composable
fun VoiceCommandsTab(viewModel: AppSupportFeatureViewModel) {
    // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes
    // this tab with the latest device and commands.
    val device by viewModel.device.collectAsStateWithLifecycle()
    val items by viewModel.items.collectAsStateWithLifecycle()

    VoiceCommandsTabContent(
        device = device,
        commands = items,
        onCallDevice = viewModel::callDevice
    )
}

@Composable
fun VoiceCommandsTabContent(
    device: Device,
    commands: List<ItemCommand>,
    onCallDevice: () -> Unit = { }
) {
    SLLazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The header is an ordinary list item, so it scrolls away with the content instead of
        // staying pinned.
        item {
            Title()
        }

        item {
            DeviceInfo(
                device = device,
                onClick = onCallDevice
            )
        }

        // Each command is keyed by its name, so names must be unique within the list because
        // Compose rejects duplicate keys in one lazy list.
        items(
            items = commands,
            key = { it.name },
        ) { command ->
            Command(command)
        }

        // Placed after every command, so it only comes into view once the user scrolls past the
        // whole list.
        item {
            ImportantInfo()
        }
    }
}

/**
 * The header above the device: what the voice commands are for.
 */
@Composable
private fun Title() {
    SLText(
        text = stringResource(R.string.voice_commands_desc),
        modifier = Modifier.padding(dimensionResource(ru.bravania.app.R.dimen.size_16dp)),
        style = localAppTypography.current.descriptionSmall,
    )
}

/**
 * The note below the commands on how to control the unit with them.
 */
@Composable
private fun ImportantInfo() {
    SLText(
        text = stringResource(R.string.cmd_control_instruction),
        modifier = Modifier.padding(dimensionResource(ru.bravania.app.R.dimen.size_16dp)),
        style = localAppTypography.current.descriptionSmall,
    )
}

/**
 * Renders the content once in the light theme and once in the dark theme.
 */
@PreviewLightDark
@Composable
private fun VoiceCommandsTabContentPreview() {
    AppTheme {
        // The empty device with only name and phone set, and two sample commands.
        VoiceCommandsTabContent(
            device = Device.buildEmptyDevice().copy(
                name = "Device",
                phone = "+79123456789",
            ),
            commands = listOf(
                ItemCommandSingle(code = "11", name = "Command1"),
                ItemCommandSingle(code = "12", name = "Command2"),
            )
        )
    }
}
