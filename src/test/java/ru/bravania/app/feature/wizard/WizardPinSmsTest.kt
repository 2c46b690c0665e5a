package ru.bravania.app.feature.wizard

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.shownFragment
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.wizard.databinding.ActivityWizardBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizIntroBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizSmAddTypeBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizSmRequestPinBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizTypeBinding
import ru.bravania.app.feature.wizard.steps.sigmod.addtype.SigmodAddTypeFragment
import ru.bravania.app.feature.wizard.steps.sigmod.input.SigmodInputFragment
import ru.bravania.app.feature.wizard.steps.sigmod.requestpin.SigmodRequestPinFragment
import ru.bravania.app.feature.wizard.steps.type.TypeFragment
import ru.bravania.app.feature.wizardComponentIntent
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM13Input

/**
 * PIN by SMS: alarm unit -> "by SMS" -> the unit's phone; Forward opens the SMS app with the PIN request to that phone and moves to the input step.
 * An M13 beacon's reply SMS fills the IMEI of its input step.
 */
// A sandbox of its own: the wizard runs on RxJava's single scheduler, which every test in a shared sandbox shares.
@Config(instrumentedPackages = ["ru.bravania.sdk.wizard"])
@RunWith(RobolectricTestRunner::class)
class WizardPinSmsTest {

    @Test
    fun forwardOpensTheSmsAppWithThePinRequest() {
        val app = RuntimeEnvironment.getApplication()
        // The phone's SMS app, the device the step hands the message to.
        val smsApp = ComponentName("org.example.sms", "org.example.sms.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(smsApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(smsApp, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("smsto")
        })
        val activity = Robolectric.buildActivity(WizardFeatureActivity::class.java, wizardComponentIntent(app)).setup().get()
        val forward = DataBindingUtil.getBinding<ActivityWizardBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.wizFwdBtn

        waitUntil { runCatching { activity.shownBinding<FragmentWizIntroBinding>(R.id.nav_host_wizard) }.isSuccess }
        activity.shownBinding<FragmentWizIntroBinding>(R.id.nav_host_wizard).addNewDeviceView.performClick()
        forward.performClick()
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_wizard) is TypeFragment })
        activity.shownBinding<FragmentWizTypeBinding>(R.id.nav_host_wizard).sigmodView.performClick()
        forward.performClick()
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_wizard) is SigmodAddTypeFragment })
        activity.shownBinding<FragmentWizSmAddTypeBinding>(R.id.nav_host_wizard).useSmsView.performClick()
        forward.performClick()
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_wizard) is SigmodRequestPinFragment })

        activity.shownBinding<FragmentWizSmRequestPinBinding>(R.id.nav_host_wizard).phoneEdit.setText("+7 (999) 000-00-00")
        forward.performClick()
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_wizard) is SigmodInputFragment })
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sms.action)
        assertEquals("smsto:+79990000000", sms.dataString)
        assertEquals("00581#", sms.getStringExtra("sms_body"))
    }

    @Test
    fun m13ReplySmsFillsTheImei() {
        val wizard = SdkManager.sdkComponent.wizardInteractor.value
        val imei = AtomicReference("")
        wizard.observeNode().subscribe { if (it is NodeBeaconM13Input) imei.set(it.imei) }
        // The wizard opens at the step it restores (the intro on a first start) before the user moves on.
        wizard.observeNode().timeout(30, TimeUnit.SECONDS).blockingFirst()
        wizard.jumpTo(NodeBeaconM13Input(phone = "+79990000000"))

        val app = RuntimeEnvironment.getApplication()
        // The step listens for the reply once it is shown.
        assertTrue(waitUntil { shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(SMS_RECEIVED) } })
        // The unit's reply arrives once.
        app.sendBroadcast(Intent(SMS_RECEIVED).putExtra("pdus", arrayOf<Any>(deliverPdu("79990000000", "IMEI:356938035643809"))))
        assertTrue(waitUntil { imei.get().isNotEmpty() })
        assertEquals("356938035643809", imei.get())
    }

    private val SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED"

    /** An SMS-DELIVER PDU, as the radio hands it over: from the international number [digits], [text] in GSM 7-bit. */
    private fun deliverPdu(digits: String, text: String): ByteArray {
        val address = (digits + "F").chunked(2).filter { it.length == 2 }.map { (it[1].digitToInt(16) * 16 + it[0].digitToInt(16)).toByte() }
        val packed = ByteArray((text.length * 7 + 7) / 8)
        text.forEachIndexed { i, c ->
            val bit = i * 7
            val v = c.code shl (bit % 8)
            packed[bit / 8] = (packed[bit / 8].toInt() or v).toByte()
            if (bit % 8 > 1) packed[bit / 8 + 1] = (packed[bit / 8 + 1].toInt() or (v shr 8)).toByte()
        }
        val timestamp = byteArrayOf(0x62, 0x21, 0x61, 0x01, 0x00, 0x00, 0x00)
        return byteArrayOf(0x00, 0x04, digits.length.toByte(), 0x91.toByte()) + address + byteArrayOf(0x00, 0x00) + timestamp +
            byteArrayOf(text.length.toByte()) + packed
    }
}
