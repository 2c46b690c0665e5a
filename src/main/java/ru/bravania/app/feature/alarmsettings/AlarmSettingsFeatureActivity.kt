/*
 * Hosts the alarm settings feature. On creation it reads a device id from the launching intent and
 * closes at once when none is present. Otherwise it builds a Dagger feature component from the app
 * component, the navigator held by a view model, and that device id. The component and the icon
 * set reach composables through composition locals. The navigator's back stack drives
 * SLNavDisplay, which turns each route into a screen.
 */
package ru.bravania.app.feature.alarmsettings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.NavEntry
import ru.bravania.app.getAppComponent
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.feature.getDeviceId
import ru.bravania.app.feature.alarmsettings.di.DaggerAlarmSettingsFeatureComponent
import ru.bravania.app.feature.alarmsettings.navigator.AlarmSettingsFeatureNavigator
import ru.bravania.app.feature.alarmsettings.navigator.AlarmSettingsFeatureRoute
import ru.bravania.app.feature.alarmsettings.navigator.AlarmSettingsNavigatorViewModel
import ru.bravania.app.feature.alarmsettings.settings.AlarmSettings
import ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsViewModel
import ru.bravania.app.navigation.SLNavDisplay
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity

class AlarmSettingsFeatureActivity : BaseActivity(), FeatureActivity {
    /**
     * Scoped to the activity through viewModels(), so the navigator and its back stack outlive
     * configuration changes that recreate the activity.
     */
    private val navigatorViewModel: AlarmSettingsNavigatorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 means the intent carries no device id
        val deviceId = intent.getDeviceId()
        // Returning before setContent means no component or UI is ever built without a usable
        // device id.
        if (deviceId == -1L) {
            finish()
            return
        }

        setContent {
            // remember keeps one component for the life of this composition, so recompositions
            // reuse it instead of rebuilding the graph.
            val featureComponent = remember {
                DaggerAlarmSettingsFeatureComponent.builder()
                    .appComponent((this.getAppComponent()))
                    .navigator(navigatorViewModel.navigator)
                    .deviceId(deviceId)
                    .build()
            }
            // The cast is needed to reach backStack and throws ClassCastException if the view
            // model holds another navigator type.
            val navigator = navigatorViewModel
                .navigator as AlarmSettingsFeatureNavigator
            // Collects only while the lifecycle is at least STARTED, and recomposes the display
            // whenever a new stack is emitted.
            val backStack = navigator.backStack
                .collectAsStateWithLifecycle()
            AppTheme {
                // Everything under SLNavDisplay must sit inside these providers, or reading either
                // local falls back to its error default and throws.
                CompositionLocalProvider(
                    LocalFeatureComponent provides featureComponent,
                    LocalAlarmSettingsIcons provides alarmSettingsIcons
                ) {
                    // onBack finishes the activity only when navigateUp returns false; otherwise
                    // the navigator handles the back press.
                    SLNavDisplay(
                        backStack = backStack.value,
                        onBack = {
                            if (!navigatorViewModel.navigator.navigateUp()) finish()
                        },
                        entryProvider = remember(featureComponent) {
                            { key: AlarmSettingsFeatureRoute ->
                                when (key) {
                                    is AlarmSettingsFeatureRoute.Alarms -> {
                                        // The entry provider is remembered with featureComponent
                                        // as its key, so this lambda is recreated only when the
                                        // component changes.
                                        NavEntry(key) {
                                            // A subcomponent is built on each composition, but its
                                            // factory is used only when the current store has no
                                            // AlarmSettingsViewModel yet.
                                            val viewModel = viewModel<AlarmSettingsViewModel>(
                                                factory = featureComponent.alarmSettingsViewComponent.build().viewModelFactory
                                            )
                                            AlarmSettings(
                                                viewModel = viewModel,
                                            )
                                        }
                                    }
                                }
                            }
                        },
                    )
                }
            }
        }
    }
}
