/*
 * Walks the add-device wizard under Robolectric from the intro step to the activation-code step,
 * then checks that a QR code read by ScannerActivity ends up in that step's code field. Each step
 * is taken by clicking an option in the shown fragment's binding and then the activity's shared
 * Forward button. waitUntil confirms the next fragment before anything in it is touched. The
 * scanner is built by hand from the intent the wizard asked to start, and its result is handed
 * back to the wizard with receiveResult, because Robolectric does not deliver it on its own.
 */
package ru.bravania.app.feature.wizard

import android.Manifest
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.bravania.app.feature.auth.enterDemo
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.shownFragment
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.wizard.databinding.ActivityWizardBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizActivationCodeInputBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizIntroBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizSmAddTypeBinding
import ru.bravania.app.feature.wizard.databinding.FragmentWizTypeBinding
import ru.bravania.app.feature.wizard.steps.activationcode.AddDeviceByCodeInputFragment
import ru.bravania.app.feature.wizard.steps.activationcode.ScannerActivity
import ru.bravania.app.feature.wizard.steps.sigmod.addtype.SigmodAddTypeFragment
import ru.bravania.app.feature.wizard.steps.type.TypeFragment
import ru.bravania.app.feature.wizardComponentIntent
import ru.bravania.stubcamera.ShadowBarcodeScanning
import ru.bravania.stubcamera.ShadowProcessCameraProvider
import ru.bravania.stubcamera.ShadowProcessCameraProviderCompanion

/** The activation code by QR code: on the activation code step "scan" opens the scanner; the camera sees a unit's QR code and the step's code field shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProcessCameraProviderCompanion::class, ShadowProcessCameraProvider::class, ShadowBarcodeScanning::class])
class WizardScanCodeTest {

    @Test
    fun scannedCodeFillsTheCodeField() {
        enterDemo()
        val activity = Robolectric.buildActivity(WizardFeatureActivity::class.java, wizardComponentIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Forward belongs to the activity, not to a step. It is found once through the data
        // binding of the content view's first child and reused for every step.
        val forward = DataBindingUtil.getBinding<ActivityWizardBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.wizFwdBtn
        // The intro fragment is not yet shown right after setup. shownBinding fails until it is,
        // so each try is wrapped in runCatching and retried until it succeeds.
        waitUntil { runCatching { activity.shownBinding<FragmentWizIntroBinding>(R.id.nav_host_wizard) }.isSuccess }
        activity.shownBinding<FragmentWizIntroBinding>(R.id.nav_host_wizard).addNewDeviceView.performClick()
        forward.performClick()
        // Waiting for the type fragment before reading its binding keeps the next click from
        // landing on the intro step's views.
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_wizard) is TypeFragment })
        activity.shownBinding<FragmentWizTypeBinding>(R.id.nav_host_wizard).sigmodView.performClick()
        forward.performClick()
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_wizard) is SigmodAddTypeFragment })
        activity.shownBinding<FragmentWizSmAddTypeBinding>(R.id.nav_host_wizard).useActivationCodeView.performClick()
        forward.performClick()
        assertTrue(waitUntil { activity.shownFragment(R.id.nav_host_wizard) is AddDeviceByCodeInputFragment })

        // What ML Kit's MlKitInitProvider does at the app's start (Robolectric starts no content providers).
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        // Granted before the scan button is clicked, so the scanner started below already holds
        // the camera permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The final assertion expects this same string in the code field.
        ShadowProcessCameraProvider.inFront = "DFG245"
        activity.shownBinding<FragmentWizActivationCodeInputBinding>(R.id.nav_host_wizard).scanQrCodeButton.performClick()
        // Under Robolectric the click only records the launch. The wizard's request is read back
        // from the shadow as the intent it started for a result.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ScannerActivity::class.java.name, request.component?.className)
        // The scanner is built from that exact intent, so it runs with whatever the wizard put
        // into it.
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, request).setup().get()
        // The scanner finishing is taken as the sign that it has set its result code and intent.
        assertTrue(waitUntil { scanner.isFinishing })
        // The result is passed back against the original request, so the wizard's result handler
        // receives what the scanner set.
        shadowOf(activity).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)

        // Polled rather than read once, because the field is filled after the result is delivered.
        assertTrue(waitUntil { activity.shownBinding<FragmentWizActivationCodeInputBinding>(R.id.nav_host_wizard).codeEdit.text.toString() == "DFG245" })
    }
}
