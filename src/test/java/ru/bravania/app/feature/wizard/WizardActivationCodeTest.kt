/*
 * Walks the wizard under Robolectric against a StubServer as a signed-in user and adds another
 * account's unit by its activation code. The path is intro, then type, then the alarm unit's add
 * type, then code input. Each step is a tap on the step's choice followed by the activity's shared
 * Forward button. Every step change is asynchronous, so each new fragment is awaited with
 * waitUntil before its binding is read. The test passes when the shown dialog carries the
 * transfer-completed text.
 */
package ru.bravania.app.feature.wizard

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.shownFragment
import ru.bravania.app.feature.auth.signIn
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.wizard.databinding.ActivityWizardBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizActivationCodeInputBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizIntroBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizSmAddTypeBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizTypeBinding
import ru.bravania.app.feature.wizard.steps.activationcode.AddDeviceByCodeInputFragment
import ru.bravania.app.feature.wizard.steps.sigmod.addtype.SigmodAddTypeFragment
import ru.bravania.app.feature.wizard.steps.type.TypeFragment
import ru.bravania.app.feature.wizardComponentIntent
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/** The activation code step as a signed-in user: alarm unit -> "activation code" -> the unit's code goes to the server on Forward; the unit is added and the step says so. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WizardActivationCodeTest {

    /**
     * A new server for each test instance; stop shuts it down after the test.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun unitsCodeAddsTheUnit() {
        // Called before any sign-in or activity, as its name requires.
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        server.addUser("installer@example.org", "Secret12")
        // The unit belongs to the installer account, so only the code can give it to the signed-in
        // user.
        server.setActivationCode(server.addDevice("installer@example.org", "Car"), "DFG245")
        signIn("user@example.org", "Secret12")
        val activity = Robolectric.buildActivity(WizardFeatureActivity::class.java, wizardComponentIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Forward lives in the activity layout rather than in any step, so this one reference
        // serves every step.
        val forward = DataBindingUtil.getBinding<ActivityWizardBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.wizFwdBtn

        // Not asserted: shownBinding throws until the intro is attached, and runCatching turns
        // that into false.
        waitUntil { runCatching { activity.shownBinding<FragmentWizIntroBinding>(R.id.nav_host_wizard) }.isSuccess }
        // Choosing alone does not navigate; the Forward press that follows moves to the next step.
        activity.shownBinding<FragmentWizIntroBinding>(R.id.nav_host_wizard).addNewDeviceView.performClick()
        forward.performClick()
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_wizard) is TypeFragment })
        activity.shownBinding<FragmentWizTypeBinding>(R.id.nav_host_wizard).sigmodView.performClick()
        forward.performClick()
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_wizard) is SigmodAddTypeFragment })
        activity.shownBinding<FragmentWizSmAddTypeBinding>(R.id.nav_host_wizard).useActivationCodeView.performClick()
        forward.performClick()
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_wizard) is AddDeviceByCodeInputFragment })

        activity.shownBinding<FragmentWizActivationCodeInputBinding>(R.id.nav_host_wizard).codeEdit.setText("DFG245")
        forward.performClick()
        // Takes the newest showing AlertDialog that has a non-empty message, or null if there is
        // none.
        fun message() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { it.isShowing }
            .mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }.lastOrNull { it.isNotEmpty() }
        // If no dialog appears in time, the assertion below fails on null.
        waitUntil { message() != null }
        assertEquals(activity.getString(R.string.wiz_transfer_device_completed), message())
    }
}
