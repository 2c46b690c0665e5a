/*
 * Declares the wizard's screen transitions, one method per destination, so step code can move on
 * without knowing how screens are shown. Most methods take no arguments. The beacon and m13 IMEI
 * request destinations, and the m25 and sigmod PIN request destinations, take a Bundle of
 * arguments. WizardFeatureModule binds this interface to WizardFeatureNavigatorImpl.
 */
package ru.bravania.app.feature.wizard.navigator

import android.os.Bundle

interface WizardFeatureNavigator {

    fun navigateToIntro()

    fun navigateToType()

    fun navigateToBleDevices()

    fun navigateToBeaconType()

    fun navigateToBeaconTerms()

    fun navigateToBeaconInfo()

    fun navigateToBeaconInput()

    fun navigateToBeaconPhone()

    fun navigateToBeaconPass()

    fun navigateToBeaconMonitoring()

    fun navigateToBeaconRequestImei(data: Bundle)

    fun navigateToBeaconM13Terms()

    fun navigateToBeaconM13Input()

    fun navigateToBeaconM13Phone()

    fun navigateToBeaconM13RequestImei(data: Bundle)

    fun navigateToBeaconM25Input()

    fun navigateToBeaconM25RequestPin(data: Bundle)

    fun navigateToVisionLinkDevice()

    fun navigateToVisionLinkDeviceInput()

    fun navigateToVisionLinkType()

    fun navigateToVisionStandaloneInput()

    fun navigateToSigmodInput()

    fun navigateToSigmodAddType()

    fun navigateToSigmodRequestPin(data: Bundle)

    fun navigateToTransferInput()

    fun navigateToHereTerms()

    fun navigateToHereInput()

    fun navigateToHereDone()

    fun navigateToBleTerms()

    fun navigateToActivationCodeInput()
}
