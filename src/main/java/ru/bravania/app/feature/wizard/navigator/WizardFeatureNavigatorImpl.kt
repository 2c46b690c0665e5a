/*
 * Maps each step of the wizard feature to a destination id from the feature's R class and asks a
 * navigation controller to go there. Every method wraps a single navigate call in
 * withNavController, which comes from BaseFeatureNavigator, so how the controller is obtained is
 * decided by the base class. Four methods forward a caller-built Bundle as the destination's
 * arguments, and the rest navigate without arguments.
 */
package ru.bravania.app.feature.wizard.navigator

import android.content.Context
import android.os.Bundle

import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.app.feature.wizard.R

/**
 * Passed with the context to the BaseFeatureNavigator constructor.
 */
private const val TAG = "WizardFeatureNavigator"

/**
 * The context is only forwarded to the base class, and this class keeps no state of its own.
 */
class WizardFeatureNavigatorImpl(context: Context) : BaseFeatureNavigator(context, TAG),
    WizardFeatureNavigator {
    override fun navigateToIntro() = withNavController { navigate(R.id.introFragment) }

    override fun navigateToType() = withNavController { navigate(R.id.typeFragment) }

    override fun navigateToSigmodAddType() = withNavController { navigate(R.id.sigmodAddTypeFragment) }

    override fun navigateToSigmodInput() = withNavController { navigate(R.id.sigmodInputFragment) }

    /**
     * The bundle reaches navigate unchanged, so the caller must fill in whatever keys the PIN
     * request destination reads.
     */
    override fun navigateToSigmodRequestPin(data: Bundle) =
        withNavController { navigate(R.id.sigmodRequestPinFragment, data) }

    override fun navigateToHereTerms() = withNavController { navigate(R.id.hereTermsFragment) }

    override fun navigateToHereInput() = withNavController { navigate(R.id.hereInputFragment) }

    override fun navigateToHereDone() = withNavController { navigate(R.id.hereDoneFragment) }

    override fun navigateToTransferInput() = withNavController { navigate(R.id.transferInputFragment) }

    override fun navigateToActivationCodeInput() =
        withNavController { navigate(R.id.activationCodeInputFragment) }

    override fun navigateToBeaconType() = withNavController { navigate(R.id.beaconTypeFragment) }

    override fun navigateToBeaconTerms() = withNavController { navigate(R.id.beaconTermsFragment) }

    override fun navigateToBeaconInfo() = withNavController { navigate(R.id.beaconInfoFragment) }

    override fun navigateToBeaconPhone() = withNavController { navigate(R.id.beaconPhoneFragment) }

    override fun navigateToBeaconPass() = withNavController { navigate(R.id.beaconPassFragment) }

    override fun navigateToBeaconMonitoring() =
        withNavController { navigate(R.id.beaconMonitoringFragment) }

    /**
     * The same pass-through rule applies here and to the M13 and M25 variants below.
     */
    override fun navigateToBeaconRequestImei(data: Bundle) =
        withNavController { navigate(R.id.beaconRequestImeiFragment, data) }

    override fun navigateToBeaconInput() = withNavController { navigate(R.id.beaconInputFragment) }

    /**
     * The M13 and M25 beacon steps have their own destination ids, separate from the plain beacon
     * ones above.
     */
    override fun navigateToBeaconM13Terms() = withNavController { navigate(R.id.beaconM13TermsFragment) }

    override fun navigateToBeaconM13Phone() = withNavController { navigate(R.id.beaconM13PhoneFragment) }

    override fun navigateToBeaconM13RequestImei(data: Bundle) =
        withNavController { navigate(R.id.beaconM13RequestImeiFragment, data) }

    override fun navigateToBeaconM13Input() = withNavController { navigate(R.id.beaconM13InputFragment) }

    override fun navigateToBeaconM25Input() = withNavController { navigate(R.id.beaconM25InputFragment) }

    override fun navigateToBeaconM25RequestPin(data: Bundle) =
        withNavController { navigate(R.id.beaconM25RequestPinFragment, data) }

    override fun navigateToBleTerms() = withNavController { navigate(R.id.bleTermsFragment) }

    /**
     * The method name and the id differ: this opens regBleFragment, so searching for a bleDevices
     * id will not find it.
     */
    override fun navigateToBleDevices() = withNavController { navigate(R.id.regBleFragment) }

    override fun navigateToVisionStandaloneInput() =
        withNavController { navigate(R.id.visionStandaloneInputFragment) }

    override fun navigateToVisionLinkType() = withNavController { navigate(R.id.visionLinkTypeFragment) }

    /**
     * The word order differs from the method name, because the id is
     * visionDeviceLinkInputFragment.
     */
    override fun navigateToVisionLinkDeviceInput() =
        withNavController { navigate(R.id.visionDeviceLinkInputFragment) }

    override fun navigateToVisionLinkDevice() = withNavController { navigate(R.id.visionDeviceLinkFragment) }
}
