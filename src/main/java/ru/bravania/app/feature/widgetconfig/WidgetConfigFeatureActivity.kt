/*
 * Hosts the widget configuration screen. It reads the widget id and config mode from the launching
 * intent, builds a Dagger feature component and a settings subcomponent from them, and then
 * inflates a data-bound layout that holds the nav host. Without a valid widget id it reports the
 * problem and closes before any component exists. The settings subcomponent is built before the
 * layout is set, since fragments created by the layout may read it through the settingsComponent
 * extension. Whenever the activity stops, it removes its task.
 */
package ru.bravania.app.feature.widgetconfig

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import ru.bravania.app.device.ObdNameProviderImpl
import ru.bravania.app.feature.widgetconfig.databinding.ActivityWidgetConfigBinding
import ru.bravania.app.feature.widgetconfig.di.DaggerWidgetConfigFeatureComponent
import ru.bravania.app.feature.widgetconfig.di.WidgetConfigFeatureComponent
import ru.bravania.app.feature.widgetconfig.di.WidgetSettingsComponent
import ru.bravania.app.feature.widgetconfig.model.ConfigMode
import ru.bravania.app.appComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity
import ru.bravania.sdk.security.WhiteListedActivity

class WidgetConfigFeatureActivity : BaseActivity(), WhiteListedActivity, FeatureActivity {

    @SuppressLint("SupportAnnotationUsage")
    @IdRes
    override val navHostId = R.id.nav_host_widget_config

    private lateinit var featureComponent: WidgetConfigFeatureComponent
    internal lateinit var settingsComponent: WidgetSettingsComponent
    private lateinit var binding: ActivityWidgetConfigBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // takeIf turns the INVALID_APPWIDGET_ID default, which is used when the extra is missing,
        // into null, so one check covers both absent and invalid ids.
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            .takeIf { id -> id != AppWidgetManager.INVALID_APPWIDGET_ID }
        if (appWidgetId == null) {
            SLog.report(NoAppWidgetIdException())
            finishAndRemoveTask()
            return
        }

        // Any mode string other than the reconfigure one, including a missing extra or missing
        // extras, selects ADD.
        val mode = when (intent?.extras?.getString(EXTRA_WIDGET_CONFIG_MODE, ADD_WIDGET_MODE)) {
            RECONFIGURE_WIDGET_MODE -> ConfigMode.RECONFIGURE
            else -> ConfigMode.ADD
        }

        featureComponent = DaggerWidgetConfigFeatureComponent.builder()
            .appComponent(application.appComponent)
            .appWidgetId(appWidgetId)
            .build()
        // The subcomponent depends on the feature component, so this order must hold.
        settingsComponent = featureComponent.widgetSettingsComponent
            .configMode(mode)
            .obdNameProvider(ObdNameProviderImpl(applicationContext))
            .build()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_widget_config)
        binding.lifecycleOwner = this
    }

    override fun onStop() {
        super.onStop()
        // Finishing on every stop means that leaving the screen, even briefly, discards the
        // configuration flow.
        finishAndRemoveTask()
    }

}
