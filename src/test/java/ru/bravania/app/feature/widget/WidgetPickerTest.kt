/*
 * Tests the pickers and the single-command path that a placed widget opens. Each test prepares the
 * demo account, places a widget under a fixed id, and builds the picker activity with that id in
 * EXTRA_APPWIDGET_ID, or reaches it by tapping the widget as shown on the home screen. The test
 * then clicks a row and checks the picker's result, or follows the confirmation screen it starts.
 * The local row and texts helpers find rows by their visible text after forcing the list through a
 * layout.
 */
package ru.bravania.app.feature.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.bravania.app.R
import ru.bravania.app.feature.auth.enterDemo
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.cmdconfirmation.CmdConfirmationActivity
import ru.bravania.app.feature.cmdconfirmation.CmdConfirmationDialog
import ru.bravania.app.feature.cmdconfirmation.databinding.DialogCmdConfirmationFragmentBinding
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.openDemoDevice
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.widgetconfig.commandselect.CommandSelectActivity
import ru.bravania.app.feature.widgetconfig.deviceselect.DeviceSelectActivity
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.appsettings.domain.model.UnauthorizedControlSettings
import ru.bravania.stubhost.ShadowHostAppWidgetManager
import ru.bravania.stubmap.ShadowMapLibre
import ru.bravania.stubmap.ShadowMapLibreConnectivityReceiver

/** The pickers a placed widget opens show their rows; a picked command reaches the confirmation. */
@RunWith(RobolectricTestRunner::class)
class WidgetPickerTest {

    /**
     * Read when the test instance is built, and JUnit builds one instance per test method, so each
     * test uses that test's application.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** MapLibre's statics can be set again, with an earlier test's application, by that test's map work after its reset. */
    @Before
    fun dropMapLibreStatics() {
        ShadowMapLibre.reset()
        ShadowMapLibreConnectivityReceiver.reset()
    }

    @Test
    fun deviceIsChosenInItsPicker() {
        enterDemo()
        val id = placeWidget(BigWidgetWithControls::class.java, 8)
        // The widget's device name opens this picker (RemoteViews.selectDeviceIntent).
        val picker = Robolectric.buildActivity(
            DeviceSelectActivity::class.java, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id),
        ).setup().get()
        row(picker, ru.bravania.app.feature.widgetconfig.R.id.devices, "Family car").performClick()
        waitUntil { picker.isFinishing }

        // The choice is checked through the SDK's device list: the name of the device whose id is
        // first in selected must be the one clicked.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val devices = SdkManager.sdkComponent.userInteractor.value.getDevices().blockingFirst()
        assertEquals("Family car", devices.all.single { it.id == devices.selected.first() }.name)
    }

    /** A placed widget's unit name opens its unit chooser, where "Same as in the app", tapped at its row's centre, is chosen: the chooser closes with the choice. */
    @Test
    @Config(shadows = [ShadowHostAppWidgetManager::class])
    fun sameAsInTheAppIsChosenInItsPicker() {
        openDemoDevice(0)
        // awaitWidget returns the host's last view even if it never showed the arrow, so the `!!`
        // fails only when no view exists at all.
        val widget = awaitWidget(placeWidget(BigWidgetWithControls::class.java, 8)) { it.findViewById<View>(R.id.select_device_arrow)?.visibility == View.VISIBLE }!!
        showOnHomeScreen(widget)
        // Empties Robolectric's queue of started activities, so the next one recorded is the one
        // the tap starts.
        shadowOf(app).clearNextStartedActivities()
        tapCentre(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(8).findViewById(R.id.device_name_container))
        val picker = launch<DeviceSelectActivity>(startedIntent())
        val title = app.getString(R.string.widget_same_as_in_app_title)
        // The picker is expected to hold exactly one fragment, its dialog; single() throws on none
        // or several.
        val dialog = picker.supportFragmentManager.fragments.single().requireView()
        // A lambda, so every call searches the dialog again: rows that are not yet shown, or are
        // replaced while the list loads, are picked up later.
        val titleView = { ArrayList<View>().also { dialog.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull() }
        assertTrue(waitUntil { titleView() != null })

        // The title's parent is tapped as the row, so the row's own click handling runs.
        tapCentre(titleView()!!.parent as View)

        assertTrue(waitUntil { picker.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
    }

    @Test
    fun widgetCommandReachesTheConfirmation() {
        enterDemo()
        // Stored and awaited before the widget is placed, so the widget and picker see control
        // from the widget turned on.
        SdkManager.sdkComponent.appSettingsInteractor.value
            .setUnauthorizedControl(UnauthorizedControlSettings(widgetControl = true, shortcutControl = false, notificationControl = false))
            .blockingAwait()
        // The list the demo has loaded, not one that comes before it.
        val car = SdkManager.sdkComponent.userInteractor.value.getDevices()
            .flatMapIterable { it.all }.filter { it.name == "My car" }.blockingFirst()
        // The picker below gets both this widget id and the car's id under "deviceId".
        val id = placeWidget(SingleCommandWidget::class.java, 9)
        // The single-command widget's picker sends the widget's command broadcast for the row tapped.
        val picker = Robolectric.buildActivity(
            CommandSelectActivity::class.java,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra("deviceId", car.id),
        ).setup().get()
        row(picker, ru.bravania.app.feature.widgetconfig.R.id.commandsList, "Horn").performClick()
        waitUntil { picker.isFinishing }

        // Takes the earliest activity start recorded on the application; nothing is cleared before
        // this, so the picker's start must be the first one.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CmdConfirmationActivity::class.java.name, started.component?.className)
        // Built from the recorded intent itself, so the confirmation gets the same extras the
        // picker sent.
        val screen = Robolectric.buildActivity(CmdConfirmationActivity::class.java, started).setup().get()
        waitUntil { screen.supportFragmentManager.fragments.any { it is CmdConfirmationDialog } }
        val dialog = screen.supportFragmentManager.fragments.single { it is CmdConfirmationDialog }
        // Read through the dialog's data binding. The `!!` fails if its root view is not bound,
        // and the name must match the car picked by id.
        assertEquals("My car", DataBindingUtil.getBinding<DialogCmdConfirmationFragmentBinding>(dialog.requireView())!!.cmdConfirmationDeviceName.text)
    }

    /** The picker dialog's row in [listId] that reads [text], once the list has loaded. */
    private fun row(picker: androidx.fragment.app.FragmentActivity, listId: Int, text: String): View {
        val list = picker.supportFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(listId)
        val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
        // measure(0, 0) passes UNSPECIFIED specs, and layout(0, 0, 800, 1200) gives an 800×1200 px
        // box. With no window to lay the list out, this makes the RecyclerView attach its rows.
        // Only rows that fit in that box become children.
        waitUntil { list.measure(0, 0); list.layout(0, 0, 800, 1200); rows().any { texts(it).contains(text) } }
        // Throws if two loaded rows contain the text.
        return rows().single { texts(it).contains(text) }
    }

    /**
     * Unlike the widget helper's texts, this one ignores visibility and keeps blank strings.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
