/*
 * Drives the app settings hub in Robolectric by tapping rows through the hub fragment's data
 * binding. Each test then checks one of three things: the nav controller's current destination,
 * the next intent started on the application shadow, or the value stored by the app settings
 * interactor. Some tests use the hub activity built in the field. Others go through
 * openFromTheStart, which enters the demo and follows the device list's profile button. Most steps
 * end by idling the main looper or polling with waitUntil, because navigation, fragment views and
 * settings writes can land after the tap returns.
 */
package ru.bravania.app.feature.appsettings

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.feature.appSettingsComponentIntent
import ru.bravania.app.feature.auth.enterDemo
import ru.bravania.app.feature.auth.installDialer
import ru.bravania.app.feature.appsettings.databinding.FragmentAboutBinding
import ru.bravania.app.feature.appsettings.databinding.FragmentAppSettingsBinding
import ru.bravania.app.feature.appsettings.databinding.FragmentCmdSoundsBinding
import ru.bravania.app.feature.appsettings.databinding.FragmentHelpPhonesBinding
import ru.bravania.app.feature.appsettings.databinding.FragmentNotificationSettingsBinding
import ru.bravania.app.feature.appsettings.databinding.FragmentSoundBinding
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.shownIn
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.tapCentre
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.news.NewsFeatureActivity
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.lib.stdlibpermissionsandroid.getReadAudioPermissions
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.appsettings.domain.model.AppSettings

/** The settings hub opens its own screens in its graph and other features through the feature navigator. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsHubTest {

    /**
     * JUnit creates a new instance for each test, so this builds a fresh activity at Root each
     * time; setup() takes it through create, start and resume.
     */
    private val activity = Robolectric.buildActivity(
        AppSettingsFeatureActivity::class.java,
        appSettingsComponentIntent(RuntimeEnvironment.getApplication(), FeatureDestination.AppSettings.Root),
    ).setup().get()
    /**
     * The host's childFragmentManager.primaryNavigationFragment is the screen being shown;
     * hubBinding and the checks below read it.
     */
    private val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_appsettings) as NavHostFragment

    @Test
    fun rowsOpenTheirScreens() {
        // Each lambda takes a fresh binding because hubBinding() is called again for every row.
        // After each pop back, that binding belongs to the hub view being shown at that moment.
        val rows = listOf<(FragmentAppSettingsBinding) -> View>(
            { it.notificationsLayout }, { it.widgetLayout }, { it.localDatabaseLayout },
            { it.aboutLayout }, { it.diagnosticsLayout },
        )
        val opened = rows.map { row ->
            row(hubBinding()).performClick()
            idle()
            // After the row's click, the primary navigation fragment is the screen the row opened.
            // check() throws if that screen did not reach resumed.
            val shown = host.childFragmentManager.primaryNavigationFragment!!
            check(shown.isResumed)
            // Records the destination id, then pops back and idles so the next row is clicked on
            // the hub again.
            host.navController.currentDestination!!.id.also { host.navController.popBackStack(); idle() }
        }
        // The order matches rows. For example, the first row, notificationsLayout, must open
        // soundFragment.
        assertEquals(
            listOf(R.id.soundFragment, R.id.widgetSettingsFragment, R.id.cacheDataFragment, R.id.aboutFragment, R.id.diagnosticsFragment),
            opened,
        )
    }

    @Test
    fun newsRowStartsTheNewsFeature() {
        // This row leaves the nav graph, so the check reads the application's started intents
        // instead of the nav controller.
        hubBinding().newsLayout.performClick()
        idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NewsFeatureActivity::class.java.name, started?.component?.className)
    }

    @Test
    fun commandSoundIsChosenByTappingItsRow() {
        hubBinding().notificationsLayout.performClick()
        idle()
        // The sounds screen's first tab; each command row stands inside cmdLayout.
        activity.findViewById<View>(R.id.cmdArmItem).performClick()
        idle()
        assertEquals(R.id.cmdSoundsSettingsFragment, host.navController.currentDestination!!.id)
        // The command-sounds screen's binding is taken from the fragment currently shown; clicking
        // silent chooses Silent for the arm command.
        DataBindingUtil.getBinding<FragmentCmdSoundsBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
            .silent.performClick()
        val settings = SdkManager.sdkComponent.appSettingsInteractor.value
        // The interactor is read again on every call, so each poll sees the stored value and not
        // an earlier snapshot.
        val armSound = { settings.getSettings().blockingGet().cmdSounds.sounds[AppSettings.CmdType.ARM_ON] }
        // Polls up to 100 times, idling and sleeping 20 ms each time, because the write may finish
        // after the click returns. Once the value is Silent, the remaining rounds do nothing.
        repeat(100) { if (armSound() != AppSettings.CmdSounds.CmdSoundType.Silent) { idle(); Thread.sleep(20) } }
        assertEquals(AppSettings.CmdSounds.CmdSoundType.Silent, armSound())
    }

    @Test
    fun supportRowDialsItsNumber() {
        val app = RuntimeEnvironment.getApplication()
        installDialer()
        hubBinding().helpLayout.performClick()
        idle()
        val phones = DataBindingUtil.getBinding<FragmentHelpPhonesBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        // The tap below aims at the row's centre, which only exists once the row has been laid
        // out.
        assertTrue(waitUntil { phones.supportLayout.isLaidOut })
        tapCentre(phones.supportLayout)

        val dialled = shadowOf(app).nextStartedActivity?.data
        // For a tel: URI the scheme-specific part is the number after the colon, and it must equal
        // the number shown on the row. The next assertion ties that shown number to its string
        // resource.
        assertEquals(phones.supportPhone.text.toString(), dialled?.schemeSpecificPart)
        assertEquals(app.getString(R.string.starline_support_phone), phones.supportPhone.text.toString())
    }

    @Test
    fun notificationSoundIsChosenOnItsRow() {
        val settings = openFromTheStart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*getReadAudioPermissions())
        tapCentre(settings.shown().binding<FragmentAppSettingsBinding>().notificationsLayout)
        // Waits for both the destination and the fragment's view, since the nav controller can
        // switch before the new view exists.
        assertTrue(waitUntil { settings.navHost().navController.currentDestination?.id == R.id.soundFragment && settings.shown().view != null })
        // The Notification tab, then the alarm's row.
        tapCentre(settings.shown().binding<FragmentSoundBinding>().tabLayout.getTabAt(1)!!.view)
        assertTrue(waitUntil { settings.findViewById<View>(R.id.alarmItem)?.isShown == true })
        tapCentre(settings.findViewById(R.id.alarmItem))
        assertTrue(waitUntil { settings.navHost().navController.currentDestination?.id == R.id.notificationSettingsFragment && settings.shown().view != null })
        val alarm = settings.shown().binding<FragmentNotificationSettingsBinding>()

        tapCentre(alarm.notificationSoundLayout)
        // Holds the request the screen started for a result. receiveResult must get that same
        // intent so the shadow routes the answer back to this request.
        val picker = shadowOf(settings).nextStartedActivityForResult
        assertNotNull(picker)
        // The system's sound picker answers with its Silent entry (no sound).
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, Intent())
        // Polls because the label changes only after the result has been handled.
        assertTrue(waitUntil { alarm.notificationRingtone.text == settings.getString(R.string.silent) })
    }

    @Test
    fun notificationSoundTheSystemCannotOpenKeepsTheScreen() {
        val settings = openFromTheStart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*getReadAudioPermissions())
        tapCentre(settings.shown().binding<FragmentAppSettingsBinding>().notificationsLayout)
        assertTrue(waitUntil { settings.navHost().navController.currentDestination?.id == R.id.soundFragment && settings.shown().view != null })
        tapCentre(settings.shown().binding<FragmentSoundBinding>().tabLayout.getTabAt(1)!!.view)
        assertTrue(waitUntil { settings.findViewById<View>(R.id.alarmItem)?.isShown == true })
        tapCentre(settings.findViewById(R.id.alarmItem))
        assertTrue(waitUntil { settings.navHost().navController.currentDestination?.id == R.id.notificationSettingsFragment && settings.shown().view != null })
        val alarm = settings.shown().binding<FragmentNotificationSettingsBinding>()
        // Waits for the first label, so the captured text is what the screen showed rather than
        // the empty text from before loading.
        assertTrue(waitUntil { alarm.notificationRingtone.text.isNotEmpty() })
        val shownBefore = alarm.notificationRingtone.text.toString()

        tapCentre(alarm.notificationSoundLayout)
        val picker = shadowOf(settings).nextStartedActivityForResult
        // The picker answers with a sound that the system cannot open (no ringtone for it).
        val picked = Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse("content://media/internal/audio/media/7"))
        // The request is routed the same way as in the test above, but this time the answer
        // carries a picked URI with no ringtone behind it.
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        idle()
        // The label must stay exactly as it was before the pick.
        assertEquals(shownBefore, alarm.notificationRingtone.text.toString())
    }

    @Test
    fun aboutLinkOpensByATapOnItsRow() {
        val settings = openFromTheStart()
        tapCentre(settings.shown().binding<FragmentAppSettingsBinding>().aboutLayout)
        assertTrue(waitUntil { settings.navHost().navController.currentDestination?.id == R.id.aboutFragment && settings.shown().view != null })

        tapCentre(settings.shown().binding<FragmentAboutBinding>().siteLayout)
        // The expected link comes from the app module's R rather than this feature's R.
        assertEquals(settings.getString(ru.bravania.app.R.string.site), startedIntent().dataString)
    }

    /** Enters the demo and taps the profile icon of the device list, which opens the app settings. */
    private fun openFromTheStart(): AppSettingsFeatureActivity {
        // What this class's own settings screen started is no part of the start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // enterDemo gives back the device list activity, whose profile button opens the settings.
        val devices = enterDemo()
        tapCentre(devices.findViewById(ru.bravania.app.R.id.profile_button))
        // The settings activity is launched from the intent the profile button started, not from
        // the field built above.
        return launch(startedIntent())
    }

    /**
     * The same lookup as host, but on any settings activity, such as the one returned by
     * openFromTheStart.
     */
    private fun AppSettingsFeatureActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_appsettings) as NavHostFragment

    private fun AppSettingsFeatureActivity.shown() = shownIn(R.id.nav_host_appsettings)!!

    private fun hubBinding(): FragmentAppSettingsBinding {
        // Idles first so any pending navigation or pop back is finished before the primary
        // fragment is read. The !! fails the test if the view has no data binding.
        idle()
        return DataBindingUtil.getBinding(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
    }

    /**
     * Runs only tasks already due on the main looper; delayed work stays queued, which is why some
     * tests poll instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
