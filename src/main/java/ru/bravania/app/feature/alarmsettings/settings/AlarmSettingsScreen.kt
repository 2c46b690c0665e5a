/*
 * Draws the alarm settings screen: a stateful entry point collects the view model's flows and
 * sends each user action back to it, and a stateless content composable draws the top bar, the
 * alarm list and the add button. The view model's dialog state selects at most one overlay
 * (progress, time edit, save prompt or one of two errors). A back press goes to the view model
 * first, and the hosting activity is finished only when the view model does not handle it. The
 * time-edit dialog gets its own view model, scoped to the dialog, built from a factory that the
 * feature component makes for the alarm being edited.
 */
package ru.bravania.app.feature.alarmsettings.settings

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.rememberViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.bravania.app.designsystem.SLButton
import ru.bravania.app.designsystem.SLButtonStyle
import ru.bravania.app.designsystem.SLColumn
import ru.bravania.app.designsystem.SLDialog
import ru.bravania.app.designsystem.SLFloatingActionButton
import ru.bravania.app.designsystem.SLIconButton
import ru.bravania.app.designsystem.SLLazyColumn
import ru.bravania.app.designsystem.SLProgressDialog
import ru.bravania.app.designsystem.SLScaffold
import ru.bravania.app.designsystem.SLText
import ru.bravania.app.designsystem.SLTopAppBar
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.localAppTypography
import ru.bravania.app.feature.alarmsettings.LocalAlarmSettingsIcons
import ru.bravania.app.feature.alarmsettings.LocalFeatureComponent
import ru.bravania.app.feature.alarmsettings.R
import ru.bravania.app.feature.alarmsettings.edit.EditAlarmAlert
import ru.bravania.app.feature.alarmsettings.edit.EditAlarmViewModel
import ru.bravania.app.feature.alarmsettings.model.AlarmState
import ru.bravania.app.feature.alarmsettings.model.AlarmTime
import ru.bravania.app.feature.alarmsettings.model.ItemAlarmDay
import ru.bravania.app.feature.alarmsettings.settings.model.AlarmDialogType
import ru.bravania.app.R as AppR

@Composable
internal fun AlarmSettings(
    viewModel: AlarmSettingsViewModel,
) {
    val context = LocalContext.current
    // The activity can be null, so every finish call below uses a safe call and does nothing in
    // that case.
    val activity = LocalActivity.current

    // Observe StateFlows
    val alarms by viewModel.alarmsList.collectAsStateWithLifecycle()
    val hasChanges by viewModel.hasChanges.collectAsStateWithLifecycle()
    val alarmDialogType by viewModel.alarmDialogType.collectAsStateWithLifecycle()
    val noAlarms by viewModel.noAlarms.collectAsStateWithLifecycle()

    // The lambda stays the same object while the view model and activity stay the same, and it is
    // shared by the system back handler and the top bar arrow, so both act alike. When
    // onBackPressed returns false, the activity is finished.
    val onBack = remember(viewModel, activity) {
        { if (viewModel.onBackPressed().not()) activity?.finish() }
    }

    BackHandler(onBack = onBack)

    // Handle side effects
    LaunchedEffect(viewModel) {
        // The collector captures the activity and context from when the effect started. It is
        // rebuilt only when the view model changes, not when either of these changes.
        viewModel.sideEffect.collect(AlarmSettingsEffectCollector(activity = activity, context = context))
    }

    // Main content
    AlarmSettingsContent(
        hasChanges = hasChanges,
        alarms = alarms,
        noAlarms = noAlarms,
        onBackClick = onBack,
        onTimeClick = viewModel::onTimeClick,
        onToggleAlarmClick = viewModel::onToggleAlarmClick,
        onExpandAlarmClick = viewModel::onExpandAlarmClick,
        onRemoveAlarmClick = viewModel::onRemoveAlarmClick,
        onDayClick = viewModel::onDayClick,
        onSaveChangesClick = viewModel::onSaveChangesClick,
        onAddAlarmClick = viewModel::onAddAlarmClick,
    )

    // The local val lets each branch smart-cast the type. Any other value draws no dialog. Cancel
    // on the save prompt finishes the activity. A load error also closes the screen, while a save
    // error only hides the dialog and keeps the screen open.
    when (val type = alarmDialogType) {
        is AlarmDialogType.Progress -> SLProgressDialog(stringResource(AppR.string.please_wait))
        is AlarmDialogType.EditTime -> EditAlarmAlert(
            alarm = type.alarm,
            onAccept = { viewModel.onAcceptClick(it) },
            onDismiss = { viewModel.dismiss() },
        )
        is AlarmDialogType.SaveChanges -> SaveChangesAlert(
            onOkClick = { viewModel.onSaveChangesClick() },
            onDismiss = { activity?.finish() },
        )
        is AlarmDialogType.Error -> when (type) {
            is AlarmDialogType.Error.GetAlarmsError -> GetAlarmsErrorAlert(onDismiss = { activity?.finish() })
            is AlarmDialogType.Error.SetAlarmsError -> SetAlarmsErrorAlert(onDismiss = { viewModel.dismiss() })
        }
        else -> Unit
    }
}

/**
 * A fresh view model store owner is remembered for this composition, so the edit view model lives
 * only while the dialog is shown and is not kept in the screen's store.
 */
@Composable
private fun EditAlarmAlert(
    alarm: AlarmState,
    onAccept: (AlarmState) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    val component = LocalFeatureComponent.current
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides rememberViewModelStoreOwner(),
    ) {
        // The factory is built again on each recomposition, but viewModel uses a factory only when
        // it first creates the instance for this owner. Later alarm values therefore reach no
        // existing edit view model.
        val factory = component.editAlarmViewComponent.alarm(alarm).build().viewModelFactory
        val viewModel = viewModel<EditAlarmViewModel>(factory = factory)

        // This calls the overload from the edit package that takes the view model.
        EditAlarmAlert(
            model = viewModel,
            onAccept = onAccept,
            onDismiss = onDismiss,
        )
    }
}

/**
 * The two buttons are the only callbacks passed to the dialog, and they map to leaving the screen
 * or saving.
 */
@Composable
private fun SaveChangesAlert(
    onOkClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    SLDialog(
        message = stringResource(id = R.string.settings_alarm_save_request_message),
        buttons = {
            SLButton(
                text = stringResource(id = AppR.string.cancel),
                style = SLButtonStyle.TEXT,
                onClick = onDismiss,
            )
            SLButton(
                text = stringResource(id = R.string.settings_alarm_save_button_text),
                style = SLButtonStyle.TEXT,
                onClick = onOkClick,
            )
        },
    )
}

@Composable
private fun GetAlarmsErrorAlert(
    onDismiss: () -> Unit = {},
) {
    SLDialog(
        message = stringResource(id = R.string.settings_alarm_error_load_failed),
        buttons = {
            SLButton(
                text = stringResource(id = AppR.string.close),
                style = SLButtonStyle.TEXT,
                onClick = onDismiss,
            )
        },
    )
}

/**
 * The dialog's dismiss request goes to the same callback as Close.
 */
@Composable
private fun SetAlarmsErrorAlert(
    onDismiss: () -> Unit = {},
) {
    SLDialog(
        message = stringResource(id = R.string.settings_error_alarm_save_failed),
        buttons = {
            SLButton(
                text = stringResource(id = AppR.string.close),
                style = SLButtonStyle.TEXT,
                onClick = onDismiss,
            )
        },
        onDismissRequest = onDismiss,
    )
}

/**
 * Holds no state of its own: it draws only from its arguments, and every callback defaults to a
 * no-op so previews can leave them out.
 */
@Composable
internal fun AlarmSettingsContent(
    hasChanges: Boolean,
    alarms: List<AlarmState>,
    noAlarms: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onTimeClick: (AlarmState) -> Unit = {},
    onToggleAlarmClick: (AlarmState) -> Unit = {},
    onExpandAlarmClick: (AlarmState) -> Unit = {},
    onRemoveAlarmClick: (AlarmState) -> Unit = {},
    onDayClick: (AlarmState, ItemAlarmDay) -> Unit = { _, _ -> },
    onSaveChangesClick: () -> Unit = {},
    onAddAlarmClick: () -> Unit = {},
) {
    SLScaffold(
        modifier = modifier,
        topBar = {
            SLTopAppBar(
                title = stringResource(id = R.string.alarms),
                onBackClick = onBackClick,
                actions = {
                    if (hasChanges) {
                        // The save action appears only while hasChanges is true, so the view model
                        // decides when saving is offered.
                        SLIconButton(
                            painter = painterResource(LocalAlarmSettingsIcons.current.done),
                            onClick = onSaveChangesClick,
                        )
                    }
                },
            )
        },
        floatingActionButton = {
            SLFloatingActionButton(
                painter = painterResource(LocalAlarmSettingsIcons.current.add),
                onClick = onAddAlarmClick,
            )
        },
    ) { _ ->
        if (noAlarms) {
            // The empty-state text is drawn in the same content area as the column, alongside it
            // rather than in its place, and both fill the available space.
            NoDataContent()
        }
        SLColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            SLLazyColumn(
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                // Keying by alarm id keeps each row's state with its alarm when alarms are added
                // or removed. Ids must be unique within the list, because the lazy list rejects
                // duplicate keys.
                items(
                    count = alarms.size,
                    key = { index -> alarms[index].id },
                ) { index ->
                    // The row content formats the time and wires each callback to its alarm.
                    AlarmSettingsItemContent(
                        items = alarms,
                        onTimeClick = onTimeClick,
                        onDayClick = onDayClick,
                        onToggleAlarmClick = onToggleAlarmClick,
                        onExpandAlarmClick = onExpandAlarmClick,
                        onRemoveAlarmClick = onRemoveAlarmClick,
                    )(this, index)
                }
            }
        }
    }
}

/**
 * The message is centred both ways within whatever space the modifier gives it.
 */
@Composable
private fun NoDataContent(modifier: Modifier = Modifier) {
    SLColumn(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SLText(
            text = stringResource(id = R.string.settings_alarm_no_data),
            style = localAppTypography.current.additionalMedium,
        )
    }
}

@Composable
@PreviewLightDark
private fun AlarmSettingsPreview() {
    // Ids come from the index (0 to 6), so the keys stay unique, and every alarm is enabled and
    // set to 6:00.
    AppTheme {
        // Each preview alarm carries exactly one of the seven days.
        AlarmSettingsContent(
            hasChanges = false,
            alarms = ItemAlarmDay.allByDefault(enabled = true)
                .mapIndexed { index, day ->
                    AlarmState(id = index, time = AlarmTime(6, 0), days = listOf(day), enabled = true)
                },
            noAlarms = false,
        )
    }
}

@Composable
@PreviewLightDark
private fun AlarmSettingsNoAlarmsPreview() {
    AppTheme {
        // With an empty list and noAlarms set to true, only the empty-state text appears under the
        // bar.
        AlarmSettingsContent(
            hasChanges = false,
            alarms = emptyList(),
            noAlarms = true,
        )
    }
}
