/*
 * Builds the reserve-channel support screen: a top bar, a tab row and a horizontal pager holding
 * SMS and voice command tabs. ReserveChannelScreen binds it to the view model. It collects dialog
 * and tab state, shows a confirmation dialog for a trigger command, routes back presses and turns
 * side effects into opening the call or SMS app. ReserveChannelScreenContent keeps only its pager
 * state. That state drives the tab highlight and the shown page, and page changes go back out
 * through onTabChanged.
 */
package ru.bravania.app.feature.appsupport.reservechannel

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ru.bravania.app.designsystem.SLColumn
import ru.bravania.app.designsystem.SLHorizontalPager
import ru.bravania.app.designsystem.SLScaffold
import ru.bravania.app.designsystem.SLTab
import ru.bravania.app.designsystem.SLTabRow
import ru.bravania.app.designsystem.SLTopAppBar
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.feature.appsupport.AppSupportFeatureViewModel
import ru.bravania.app.feature.appsupport.AppSupportSideEffect
import ru.bravania.app.feature.appsupport.DialogType
import ru.bravania.app.feature.appsupport.R
import ru.bravania.app.feature.appsupport.reservechannel.components.SmsCommandsTab
import ru.bravania.app.feature.appsupport.reservechannel.components.TriggerCommandDialog
import ru.bravania.app.feature.appsupport.reservechannel.components.VoiceCommandsTab
import ru.bravania.lib.std.android.openCallApp
import ru.bravania.lib.std.android.openSmsApp

@Composable
fun ReserveChannelScreen(viewModel: AppSupportFeatureViewModel) {
    val context = LocalContext.current

    val dialogType by viewModel.dialogType.collectAsStateWithLifecycle()
    val selectedTab by viewModel.selectedTab.collectAsStateWithLifecycle()

    // The delegated value is copied into type so the branch can smart-cast it. Confirming the
    // dialog calls sendSmsCode, and dismissing it calls onDialogCancel.
    when (val type = dialogType) {
        is DialogType.None -> Unit

        is DialogType.TriggerCommand -> TriggerCommandDialog(
            command = type.command,
            onDismiss = viewModel::onDialogCancel,
            onConfirm = viewModel::sendSmsCode,
        )
    }

    // System back presses go to the same onBackClick as the toolbar arrow.
    BackHandler(onBack = viewModel::onBackClick)

    // Keyed on the flow instance, so collection runs for as long as the screen is composed and
    // restarts only if a different flow is exposed. Side effects of any other type are ignored
    // here.
    LaunchedEffect(viewModel.sideEffect) {
        viewModel.sideEffect.collect { effect ->
            when (effect) {
                is AppSupportSideEffect.OpenCallApp -> {
                    context.openCallApp(effect.phone)
                }

                is AppSupportSideEffect.OpenSmsApp -> {
                    context.openSmsApp(effect.data.phone, effect.data.code)
                }

                else -> Unit
            }
        }
    }

    ReserveChannelScreenContent(
        selectedTab = selectedTab,
        onBack = viewModel::onBackClick,
        onTabChanged = viewModel::onTabChanged,
        smsCommandsTab = { SmsCommandsTab(viewModel) },
        voiceCommandsTab = { VoiceCommandsTab(viewModel) },
    )
}

@Composable
internal fun ReserveChannelScreenContent(
    selectedTab: ReserveChannelTab,
    onBack: () -> Unit = {},
    onTabChanged: (ReserveChannelTab) -> Unit = {},
    smsCommandsTab: @Composable () -> Unit = {},
    voiceCommandsTab: @Composable () -> Unit = {},
) {
    // initialPage is read only when the state is first remembered, so later changes to selectedTab
    // do not move the pager. Page index equals the tab's ordinal, which is its position in
    // entries.
    val pagerState = rememberPagerState(
        initialPage = selectedTab.ordinal,
        pageCount = { ReserveChannelTab.entries.size }
    )
    // Report page changes (swipes or tab clicks) back as tab selection
    LaunchedEffect(pagerState) {
        // snapshotFlow also emits the current page as soon as it starts, so onTabChanged fires
        // once with the initial tab.
        snapshotFlow { pagerState.currentPage }
            .collect { onTabChanged(ReserveChannelTab.entries[it]) }
    }

    SLScaffold(
        topBar = {
            SLTopAppBar(
                title = stringResource(R.string.reserve_channel_toolbar_title),
                onBackClick = onBack,
            )
        },
    ) { innerPadding ->
        SLColumn(Modifier.fillMaxSize().padding(innerPadding)) {
            // The highlight follows the pager's page, not the selectedTab parameter, so swipes and
            // clicks update it at once.
            SLTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth(),
            ) {
                ReserveChannelTab.entries.forEachIndexed { idx, t ->
                    SLTab(
                        text = stringResource(t.titleRes).uppercase(),
                        selected = pagerState.currentPage == idx,
                        onClick = { pagerState.requestScrollToPage(idx) },
                    )
                }
            }

            SLHorizontalPager(state = pagerState) { page ->
                when (ReserveChannelTab.entries[page]) {
                    ReserveChannelTab.SMS -> smsCommandsTab()

                    ReserveChannelTab.VOICE -> voiceCommandsTab()
                }
            }
        }
    }
}

@Composable
private fun ReserveChannelScreenContentPreview() {
    AppTheme(false) {
        // Uses the default no-op callbacks and empty tab bodies, so only the bar, tabs and pager
        // frame render.
        ReserveChannelScreenContent(
            selectedTab = ReserveChannelTab.SMS,
        )
    }
}
