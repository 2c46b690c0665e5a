/*
 * Shows a dialog for setting an alarm's hour and minute. EditAlarmAlert collects the view model's
 * current alarm as Compose state and passes it, along with the view model's hour and minute
 * handlers, into a dialog that has cancel and OK buttons. The dialog's body lays out two number
 * pickers separated by a colon. Picker changes go straight to the view model. The dialog redraws
 * from the collected state, so OK hands back whichever alarm value was collected last.
 */
package ru.bravania.app.feature.alarmsettings.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.util.Locale
import ru.bravania.app.R
import ru.bravania.app.designsystem.SLBox
import ru.bravania.app.designsystem.SLButton
import ru.bravania.app.designsystem.SLButtonStyle
import ru.bravania.app.designsystem.SLDialog
import ru.bravania.app.designsystem.SLNumberPicker
import ru.bravania.app.designsystem.SLRow
import ru.bravania.app.designsystem.SLText
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.localAppTypography
import ru.bravania.app.feature.alarmsettings.model.AlarmState
import ru.bravania.app.feature.alarmsettings.R as AlarmSettingsR

@Composable
fun EditAlarmAlert(
    model: EditAlarmViewModel,
    onDismiss: () -> Unit = {},
    onAccept: (AlarmState) -> Unit = {},
) {
    // Collection follows the lifecycle, so updates are only gathered while the screen is at least
    // started. Reading value below makes this composable recompose on each new alarm.
    val currentAlarm = model.currentAlarm.collectAsStateWithLifecycle()
    EditAlarmAlertContent(
        currentAlarm = currentAlarm.value,
        onHourChanged = model::onHourChanged,
        onMinuteChanged = model::onMinuteChanged,
        onDismiss = onDismiss,
        onAcceptClick = onAccept
    )
}

@Composable
private fun EditAlarmAlertContent(
    currentAlarm: AlarmState,
    onHourChanged: (Int) -> Unit = {},
    onMinuteChanged: (Int) -> Unit = {},
    onDismiss: () -> Unit = {},
    onAcceptClick: (AlarmState) -> Unit = {},
) {
    // Both the dismiss request (tapping outside or pressing back) and the cancel button call the
    // same onDismiss.
    SLDialog(
        title = stringResource(AlarmSettingsR.string.alarm_title),
        content = { EditAlarmAlertContent(currentAlarm, onHourChanged = onHourChanged, onMinuteChanged = onMinuteChanged) },
        buttons = {
            SLButton(
                text = stringResource(R.string.cancel),
                style = SLButtonStyle.TEXT,
                onClick = onDismiss,
            )
            SLButton(
                text = stringResource(R.string.ok),
                style = SLButtonStyle.TEXT,
                onClick = { onAcceptClick(currentAlarm) },
            )
        },
        onDismissRequest = onDismiss,
    )
}

private const val HOUR_MINUTE_DIVIDER = ":"
/**
 * Zero-pads picker labels to two digits. For example, 7 becomes "07" and 45 stays "45".
 */
private const val TIME_FORMAT = "%02d"
/**
 * Both ranges below are inclusive, giving 24 hour values (0..23) and 60 minute values (0..59).
 */
private const val MIN_HOURS_VALUE = 0
private const val MAX_HOURS_VALUE = 23
private const val MIN_MINUTES_VALUE = 0
private const val MAX_MINUTES_VALUE = 59

@Composable
internal fun EditAlarmAlertContent(
    alarm: AlarmState,
    modifier: Modifier = Modifier,
    onHourChanged: (Int) -> Unit = {},
    onMinuteChanged: (Int) -> Unit = {},
) {
    // The locale is read once per entry into composition. A locale change while the dialog stays
    // open keeps the old formatting.
    val locale = remember { Locale.getDefault() }

    SLBox(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        SLRow(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.size_16dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SLNumberPicker(
                value = alarm.time.hour,
                range = MIN_HOURS_VALUE..MAX_HOURS_VALUE,
                labelProvider = remember {
                    {
                        String.format(locale, TIME_FORMAT, it)
                    }
                },
                onValueChange = onHourChanged
            )

            SLText(HOUR_MINUTE_DIVIDER, style = localAppTypography.current.additionalMedium)

            SLNumberPicker(
                value = alarm.time.minute,
                range = MIN_MINUTES_VALUE..MAX_MINUTES_VALUE,
                labelProvider = remember {
                    {
                        String.format(locale, TIME_FORMAT, it)
                    }
                },
                onValueChange = onMinuteChanged
            )
        }
    }
}

/**
 * Shows only a sample text row in AppTheme, styled like the colon divider.
 */
@Preview
@Composable
private fun EditAlarmAlertPreview() {
    AppTheme {
        SLRow {
            SLText(text = "Hello", style = localAppTypography.current.additionalMedium)
        }
    }
}
