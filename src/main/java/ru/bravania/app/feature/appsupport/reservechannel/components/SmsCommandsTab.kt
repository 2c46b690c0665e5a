/*
 * Shows the SMS commands tab as a scrolling list built from the view model's command items.
 * SmsCommandsTab collects the item list and passes it, with two stable callbacks, to
 * SmsCommandsTabContent. The content draws one row per command between top and bottom spacers,
 * with dividers between rows. Tapping a row routes by command type: single commands send their
 * code as an SMS, and triggers go to the view model.
 */
package ru.bravania.app.feature.appsupport.reservechannel.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.bravania.app.R
import ru.bravania.app.designsystem.SLColumn
import ru.bravania.app.designsystem.SLDivider
import ru.bravania.app.designsystem.SLLazyColumn
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.LocalAppColors
import ru.bravania.app.feature.appsupport.AppSupportFeatureViewModel
import ru.bravania.app.feature.appsupport.model.ItemCommand
import ru.bravania.app.feature.appsupport.model.ItemCommandSingle
import ru.bravania.app.feature.appsupport.model.ItemCommandTrigger

@Composable
internal fun SmsCommandsTab(
    viewModel: AppSupportFeatureViewModel,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new list emitted recomposes
    // this tab.
    val state = viewModel.items.collectAsStateWithLifecycle().value
    SmsCommandsTabContent(
        commands = state,
        onTriggerCommand = remember(viewModel) {
            // Remembering the method reference keeps it the same across recompositions, so the
            // per-row onClick below is rebuilt only when the view model changes.
            viewModel::onTriggerCommand
        },
        onSendSmsCode = remember(viewModel) {
            viewModel::sendSmsCode
        },
    )
}

@Composable
internal fun SmsCommandsTabContent(
    commands: List<ItemCommand>,
    onTriggerCommand: (ItemCommandTrigger) -> Unit = {},
    onSendSmsCode: (String) -> Unit = {},
) {
    SLLazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        item {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_16dp)))
        }

        // Rows are keyed by name, so a row keeps its state when the list is reordered. Two
        // commands with the same name would make the lazy list throw on duplicate keys.
        itemsIndexed(
            items = commands,
            key = { _, command -> command.name },
        ) { index, command ->
            SLColumn {
                // The click lambda is rebuilt only when the command or either callback changes.
                Command(
                    command = command,
                    onClick = remember(
                        command,
                        onSendSmsCode,
                        onTriggerCommand,
                    ) {
                        {
                            // Single commands are sent as an SMS code, triggers go to the view model
                            when (command) {
                                is ItemCommandSingle -> onSendSmsCode.invoke(command.code)
                                is ItemCommandTrigger -> onTriggerCommand.invoke(command)
                            }
                        }
                    }
                )

                // Dividers go only between rows: with three commands lastIndex is 2, so rows 0 and
                // 1 get one and the last row gets none.
                if (index < commands.lastIndex) {
                    SLDivider(
                        modifier = Modifier
                            .background(LocalAppColors.current.listItemBackground)
                            .padding(start = dimensionResource(id = R.dimen.size_16dp))
                    )
                }
            }
        }

        item {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_16dp)))
        }
    }
}

@Preview(
    name = "SmsCommandsTabContentPreview",
)
@Composable
private fun SmsCommandsTabContentPreview() {
    AppTheme {
        // With an empty list, only the two spacers render.
        SmsCommandsTabContent(
            commands = emptyList(),
        )
    }
}
