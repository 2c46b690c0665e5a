/*
 * Shows a modal dialog where the user picks one of a trigger command's two codes, on or off, and
 * sends the chosen one. TriggerCommandDialog keeps the current pick in remembered state, starting
 * with the on code. Tapping a RadioButtonOption row writes that row's code into the state, and the
 * send button passes the state's value to onConfirm. Cancel and a dismiss request both call
 * onDismiss.
 */
package ru.bravania.app.feature.appsupport.reservechannel.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview

import ru.bravania.app.R
import ru.bravania.app.designsystem.SLButton
import ru.bravania.app.designsystem.SLButtonStyle
import ru.bravania.app.designsystem.SLColumn
import ru.bravania.app.designsystem.SLDialog
import ru.bravania.app.designsystem.SLRadioButton
import ru.bravania.app.designsystem.SLRow
import ru.bravania.app.designsystem.SLText
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.LocalAppTypography
import ru.bravania.app.feature.appsupport.model.ItemCommandTrigger
import ru.bravania.app.feature.appsupport.R as AppSupportR

@Composable
fun TriggerCommandDialog(
    command: ItemCommandTrigger,
    onDismiss: () -> Unit = {},
    onConfirm: (String) -> Unit = {},
) {
    // Holds the code string itself, so a row counts as selected by comparing strings. Remember has
    // no key here, so the state is set from command.on only on first composition.
    val selected = remember { mutableStateOf(command.on) }
    // The send button's lambda is remembered only against onConfirm, yet it reads selected.value
    // at click time, so it always forwards the latest pick.
    SLDialog(
        title = command.name,
        content = {
            SLColumn(
                modifier = Modifier.selectableGroup(),
                verticalArrangement = Arrangement.spacedBy(space = dimensionResource(R.dimen.size_8dp)),
            ) {
                // The on code is passed as the format argument of the string resource.
                RadioButtonOption(
                    title = stringResource(AppSupportR.string.cmd_code_on, command.on),
                    selected = (selected.value == command.on),
                    onClick = remember(command) { { selected.value = command.on } },
                )
                RadioButtonOption(
                    title = stringResource(AppSupportR.string.cmd_code_off, command.off),
                    selected = (selected.value == command.off),
                    onClick = remember(command) { { selected.value = command.off } },
                )
            }
        },
        buttons = {
            SLButton(
                text = stringResource(R.string.cancel).uppercase(),
                onClick = onDismiss,
                style = SLButtonStyle.TEXT,
            )
            SLButton(
                text = stringResource(AppSupportR.string.send_sms).uppercase(),
                onClick = remember(onConfirm) { { onConfirm(selected.value) } },
                style = SLButtonStyle.TEXT,
            )
        },
        onDismissRequest = onDismiss,
    )
}

/**
 * The whole row is selectable with the RadioButton role and a ripple, so tapping the label selects
 * the option too.
 */
@Composable
private fun RadioButtonOption(
    title: String,
    selected: Boolean,
    onClick: () -> Unit = {},
) {
    SLRow(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                role = Role.RadioButton,
                onClick = onClick,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space = dimensionResource(R.dimen.size_16dp)),
    ) {
        // Gets the same onClick as the row, so clicking the button or the row does the same thing.
        SLRadioButton(
            selected = selected,
            onClick = onClick,
        )
        SLText(
            text = title,
            style = LocalAppTypography.current.additionalMedium,
        )
    }
}

@Composable
@Preview
private fun TriggerCommandDialogPreview() {
    AppTheme {
        // Uses the default onDismiss and onConfirm, which do nothing, so the buttons have no
        // effect in the preview.
        TriggerCommandDialog(
            command = ItemCommandTrigger(
                name = "Закрыть окна",
                on = "1440",
                off = "1234",
                phone = "device",
            ),
        )
    }
}
