/*
 * Hosts the app-support feature as a Compose screen whose navigation back stack lives in
 * AppSupportNavigatorViewModel, so it outlives configuration changes. A Dagger component, built
 * from the app component and that navigator, supplies the factory for the shared
 * AppSupportFeatureViewModel, which both route screens receive. The collected back stack drives
 * SLNavDisplay, which maps each route to its screen. Intents arriving in onCreate or onNewIntent
 * pass through checkDestinations, which can push the reserve channel route onto the same
 * navigator.
 */
package ru.bravania.app.feature.appsupport

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.NavEntry
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.feature.appsupport.di.DaggerAppSupportFeatureComponent
import ru.bravania.app.feature.appsupport.main.AppSupportScreen
import ru.bravania.app.feature.appsupport.navigator.AppSupportFeatureRoute
import ru.bravania.app.feature.appsupport.navigator.AppSupportNavigatorViewModel
import ru.bravania.app.feature.appsupport.reservechannel.ReserveChannelScreen
import ru.bravania.app.getAppComponent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.app.navigation.SLNavDisplay
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity

class AppSupportFeatureActivity : BaseActivity(), FeatureActivity {
    private val navigatorViewModel: AppSupportNavigatorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // remember keeps one component for this composition, so the builder doesn't rerun on
            // each recomposition.
            val component = remember {
                DaggerAppSupportFeatureComponent.builder()
                    .appComponent(getAppComponent())
                    .navigator(navigatorViewModel.navigator)
                    .build()
            }

            // Requested outside any NavEntry, so it is scoped to the activity and both route
            // screens share this same AppSupportFeatureViewModel instance.
            val viewModel = viewModel<AppSupportFeatureViewModel>(factory = component.viewModelFactory)
            val backStack by navigatorViewModel.navigator.backStack.collectAsStateWithLifecycle()

            AppTheme {
                // Back first pops the navigator; when navigateUp returns false there is nothing
                // left to pop and the activity finishes.
                SLNavDisplay(
                    backStack = backStack,
                    onBack = { if (!navigatorViewModel.navigator.navigateUp()) finish() },
                    entryProvider = { key ->
                        when (key) {
                            AppSupportFeatureRoute.AppSupport -> NavEntry(key) {
                                AppSupportScreen(viewModel)
                            }
                            AppSupportFeatureRoute.ReserveChannel -> NavEntry(key) {
                                ReserveChannelScreen(viewModel)
                            }
                        }
                    },
                )
            }
        }

        // Handles a destination carried by the launching intent; intents delivered to an existing
        // instance arrive through onNewIntent instead.
        checkDestinations(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkDestinations(intent)
    }

    // Opens the reserve channel screen when the intent asks for the fallback channel.
    private fun checkDestinations(intent: Intent?) {
        val destination = when {
            intent == null -> null
            // From API 33 the class-typed getParcelableExtra overload is used; older releases fall
            // back to the reified form.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                intent.getParcelableExtra(
                    "destination",
                    FeatureDestination.AppSupport::class.java
                )
            }
            else -> intent.getParcelableExtra<FeatureDestination.AppSupport>("destination")
        }
        // Only FallbackChannel triggers navigation; other AppSupport destinations, a missing extra
        // or a null intent leave the back stack unchanged.
        if (destination is FeatureDestination.AppSupport.FallbackChannel) {
            navigatorViewModel.navigator.navigateToReserveChannel()
        }
    }
}
