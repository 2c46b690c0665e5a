/*
 * Drives the widget configuration screen as a launcher would: an APPWIDGET_CONFIGURE intent for a
 * placed widget's id opens WidgetConfigFeatureActivity. Navigation inside it is followed through
 * its NavHostFragment. The shown helper waits until the wanted screen is the primary navigation
 * fragment and laid out, then returns its data binding. Saved choices are checked by opening the
 * configuration again for the same id and reading its view model.
 */
package ru.bravania.app.feature.widgetconfig

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.app.feature.auth.enterDemo
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.device.openDemoDevice
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.widget.BigWidgetWithControls
import ru.bravania.app.feature.widget.placeWidget
import ru.bravania.app.feature.widgetconfig.commands.CommandSettingsFragment
import ru.bravania.app.feature.widgetconfig.databinding.FragmentWidgetConfigCommandSettingsBinding
import ru.bravania.app.feature.widgetconfig.databinding.FragmentWidgetConfigSettingsBinding
import ru.bravania.app.feature.widgetconfig.databinding.FragmentWidgetConfigTelemetryListBinding
import ru.bravania.app.feature.widgetconfig.databinding.FragmentWidgetConfigTelemetrySettingsBinding
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsFragment
import ru.bravania.app.feature.widgetconfig.model.Custom
import ru.bravania.app.feature.widgetconfig.model.CustomButtonConfig
import ru.bravania.app.feature.widgetconfig.telemetry.TelemetryListFragment
import ru.bravania.app.feature.widgetconfig.telemetry.TelemetrySettingsFragment

/** The launcher's APPWIDGET_CONFIGURE opens the widget settings with the demo unit's preview; its third button and indicators are chosen there and saved. */
@RunWith(RobolectricTestRunner::class)
class WidgetConfigTest {

    @Test
    fun configureIntentOpensSettingsWithPreview() {
        enterDemo()
        val id = placeWidget(BigWidgetWithControls::class.java, 9)
        val binding = configure(id).shown<FragmentWidgetConfigSettingsBinding, WidgetSettingsFragment>()
        // The preview is read only once the view model's guard has a value, so it shows loaded
        // data, not defaults.
        assertTrue(waitUntil { binding.viewModel?.guard?.value != null })
        assertEquals("10 min", binding.widgetPreview.widgetPreview.webastoValue.text.toString())
    }

    /**
     * Third button → "All commands", and Indicators → "Your choice" → ✓, each tapped at its centre,
     * are saved: the configuration opened again shows them.
     */
    @Test
    fun thirdButtonAndIndicatorsChosenAreSaved() {
        openDemoDevice(0)
        val id = placeWidget(BigWidgetWithControls::class.java, 9)
        val activity = configure(id)
        var settings = activity.shown<FragmentWidgetConfigSettingsBinding, WidgetSettingsFragment>()
        // Waits for the indicator types, so that the options below are tapped on loaded settings.
        assertTrue(waitUntil { settings.viewModel?.availableTelemetryTypes?.value?.isNotEmpty() == true })
        tapCentre(settings.widgetOptions.bigWidgetConfigLayout.customButtonSettingsLayout)
        val button = activity.shown<FragmentWidgetConfigCommandSettingsBinding, CommandSettingsFragment>()
        tapCentre(button.allCommandsOption)
        // The option's tap updates the radio button asynchronously, so its checked state is
        // awaited.
        assertTrue(waitUntil { button.allCommandsButton.isChecked })
        activity.onBackPressedDispatcher.onBackPressed()

        // Fetched again after going back: the settings screen may get a new view, and shown waits
        // for it to be laid out.
        settings = activity.shown<FragmentWidgetConfigSettingsBinding, WidgetSettingsFragment>()
        tapCentre(settings.widgetOptions.bigWidgetConfigLayout.indicatorsSettingsLayout)
        tapCentre(activity.shown<FragmentWidgetConfigTelemetrySettingsBinding, TelemetrySettingsFragment>().customOption)
        val list = activity.shown<FragmentWidgetConfigTelemetryListBinding, TelemetryListFragment>()
        // The list must have rows before ✓ is tapped.
        assertTrue(waitUntil { list.recyclerView.childCount > 0 })
        tapCentre(list.toolbar.findViewById<View>(R.id.action_save))
        val indicators = activity.shown<FragmentWidgetConfigTelemetrySettingsBinding, TelemetrySettingsFragment>()
        assertTrue(waitUntil { indicators.customButton.isChecked })
        activity.onBackPressedDispatcher.onBackPressed()
        // Saving closes the activity; the finishing check below confirms the save went through.
        tapCentre(activity.shown<FragmentWidgetConfigSettingsBinding, WidgetSettingsFragment>().saveConfigButton)
        assertTrue(waitUntil { activity.isFinishing })

        // A fresh activity for the same widget id can only show the choices if they were stored.
        val again = configure(id).shown<FragmentWidgetConfigSettingsBinding, WidgetSettingsFragment>()
        assertTrue(waitUntil { again.viewModel?.availableTelemetryTypes?.value?.isNotEmpty() == true })
        assertEquals(CustomButtonConfig.AllCommands, again.viewModel!!.widgetSettings.value!!.customButton)
        assertTrue(again.viewModel!!.widgetSettings.value!!.telemetry is Custom)
    }

    /** The widget's configuration as the launcher opens it for the widget [id]. */
    private fun configure(id: Int): WidgetConfigFeatureActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClassName(app, WidgetConfigFeatureActivity::class.java.name)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(WidgetConfigFeatureActivity::class.java, intent).setup().get()
    }

    /** The binding of the screen [F] once the configuration's nav host shows it laid out. */
    private inline fun <T : ViewDataBinding, reified F : Fragment> WidgetConfigFeatureActivity.shown(): T {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_widget_config) as NavHostFragment
        // The primary navigation fragment is the nav host's current destination; the wait ends
        // only when it is of type F and has been laid out.
        assertTrue(waitUntil { (host.childFragmentManager.primaryNavigationFragment as? F)?.view?.isLaidOut == true })
        // T is not checked against F here; a wrong T fails with a ClassCastException where the
        // caller uses the result.
        return DataBindingUtil.getBinding(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
    }
}
