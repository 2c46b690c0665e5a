/*
 * Renders the help screen, a list of support links, and reacts to one-shot events from the view
 * model. AppSupportScreen collects the progress flag and the link list with lifecycle awareness.
 * It passes link clicks to viewModel.onLinkClick and turns each side effect into a toast, an
 * opened URL, an error exit or a jump to the device screen. AppSupportScreenContent holds no state
 * and takes only the list and callbacks, so the preview can draw it without a view model.
 */
package ru.bravania.app.feature.appsupport.main

import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.bravania.app.R as AppR
import ru.bravania.app.designsystem.SLLazyColumn
import ru.bravania.app.designsystem.SLProgressDialog
import ru.bravania.app.designsystem.SLScaffold
import ru.bravania.app.designsystem.SLTopAppBar
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.feature.appsupport.AppSupportFeatureViewModel
import ru.bravania.app.feature.appsupport.AppSupportSideEffect
import ru.bravania.app.feature.appsupport.R
import ru.bravania.app.feature.appsupport.main.components.AppSupportLink
import ru.bravania.app.feature.appsupport.main.components.toDescriptionString
import ru.bravania.app.feature.appsupport.main.components.toTitleString
import ru.bravania.app.feature.appsupport.model.ItemAppSupportLink
import ru.bravania.app.getAppComponent
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.android.startActivityByUri

/**
 * Fallback for when toTitleString or toDescriptionString returns null, so the row still renders
 * with blank text instead of failing.
 */
private const val EMPTY = ""

@Composable
fun AppSupportScreen(viewModel: AppSupportFeatureViewModel) {
    val context = LocalContext.current
    val activity = LocalActivity.current

    val showProgress by viewModel.inProgress.collectAsStateWithLifecycle()
    val links by viewModel.links.collectAsStateWithLifecycle()

    // The effect is keyed on the sideEffect flow itself, so collection restarts only if the view
    // model exposes a different flow instance. It keeps running while this composable stays in
    // composition.
    LaunchedEffect(viewModel.sideEffect) {
        viewModel.sideEffect.collect { effect ->
            when (effect) {
                is AppSupportSideEffect.OnAppTourNotEnabled -> {
                    context.showShortToast(R.string.app_tour_not_enabled_desc)
                }

                is AppSupportSideEffect.OpenUrl -> {
                    // The URL string from the effect is parsed as is, with no checks here.
                    context.startActivityByUri(Uri.parse(effect.url))
                }

                is AppSupportSideEffect.ShowError -> {
                    context.showShortToast(AppR.string.error_has_occured)
                    // LocalActivity can be null when there is no hosting activity, and then only
                    // the toast appears.
                    activity?.finish()
                }

                is AppSupportSideEffect.NavigateToDevice -> {
                    // The navigator is looked up through the app component each time this effect
                    // arrives, not held by the screen.
                    context.getAppComponent().featureNavigator.navigateToDeviceAndClearTask(context)
                }

                // The SMS and call effects belong to the reserve channel screen.
                else -> Unit
            }
        }
    }

    // Back closes the hosting activity rather than popping a navigation stack, and does nothing if
    // there is no activity.
    AppSupportScreenContent(
        links = links,
        onLinkClicked = { link ->
            viewModel.onLinkClick(link)
        },
        onBack = {
            activity?.finish()
        }
    )
    // The dialog is declared after the content, so it sits over the list while inProgress is true.
    if (showProgress) {
        SLProgressDialog(stringResource(id = AppR.string.please_wait))
    }
}

@Composable
fun AppSupportScreenContent(
    links: List<ItemAppSupportLink>,
    onLinkClicked: (ItemAppSupportLink) -> Unit = {},
    onBack: () -> Unit = {},
) {
    SLScaffold(
        topBar = {
            SLTopAppBar(
                title = stringResource(R.string.help_title),
                onBackClick = onBack
            )
        }
    ) { paddingValues: PaddingValues ->
        SLLazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(dimensionResource(AppR.dimen.size_8dp)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(AppR.dimen.size_8dp)),
        ) {
            // Shows one row per link in list order with no stable keys. A disabled link still
            // appears, with its enabled flag passed through as isEnabled.
            items(links) { link ->
                AppSupportLink(
                    title = link.title.toTitleString() ?: EMPTY,
                    description = link.description.toDescriptionString() ?: EMPTY,
                    icon = link.icon,
                    isEnabled = link.enabled,
                    onClick = {
                        onLinkClicked(link)
                    }
                )
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun AppSupportScreenContentPreview() {
    AppTheme {
        // With an empty list the preview shows only the top bar and an empty column.
        AppSupportScreenContent(links = emptyList())
    }
}
