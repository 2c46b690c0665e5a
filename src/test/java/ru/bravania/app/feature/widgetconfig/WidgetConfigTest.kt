package ru.bravania.app.feature.widgetconfig

import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.databinding.DataBindingUtil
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
import ru.bravania.app.feature.widget.BigWidgetWithControls
import ru.bravania.app.feature.widget.placeWidget
import ru.bravania.app.feature.widgetconfig.databinding.FragmentWidgetConfigSettingsBinding
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsFragment

/** The launcher's APPWIDGET_CONFIGURE opens the widget settings with the demo unit's preview. */
@RunWith(RobolectricTestRunner::class)
class WidgetConfigTest {

    @Test
    fun configureIntentOpensSettingsWithPreview() {
        enterDemo()
        val id = placeWidget(BigWidgetWithControls::class.java, 9)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClassName(app, WidgetConfigFeatureActivity::class.java.name)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val activity = Robolectric.buildActivity(WidgetConfigFeatureActivity::class.java, intent).setup().get()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_widget_config) as NavHostFragment
        assertTrue(waitUntil { host.childFragmentManager.primaryNavigationFragment is WidgetSettingsFragment })
        val binding = DataBindingUtil.getBinding<FragmentWidgetConfigSettingsBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        assertTrue(waitUntil { binding.viewModel?.guard?.value != null })
        assertEquals("10 min", binding.widgetPreview.widgetPreview.webastoValue.text.toString())
    }
}
