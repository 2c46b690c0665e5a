/*
 * Maps each SDK wizard step node to the matching navigator call, so a caller holding the current
 * Node opens the screen for that step. Steps that need input data (Sigmod PIN, beacon IMEI, M13
 * IMEI and M25 PIN requests) build a key/value array with the target fragment's getFormattedArgs
 * from the node's cmd and, where present, phone. That array is turned into a Bundle by toBundle
 * and passed along. Some node types share screens: M25 add type opens the Sigmod add-type screen,
 * and M25 activation code input opens the common activation-code screen.
 */
package ru.bravania.app.feature.wizard

import android.os.Bundle

import androidx.core.os.bundleOf

import kotlin.Pair

import ru.bravania.app.feature.wizard.navigator.WizardFeatureNavigator
import ru.bravania.app.feature.wizard.steps.beacon.m13.requestimei.BeaconM13RequestImeiFragment
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.requestimei.BeaconRequestImeiFragment
import ru.bravania.app.feature.wizard.steps.beacon.m25.requestpin.BeaconM25RequestPinFragment
import ru.bravania.app.feature.wizard.steps.sigmod.requestpin.SigmodRequestPinFragment
import ru.bravania.sdk.wizard.domain.model.Node
import ru.bravania.sdk.wizard.domain.model.NodeActivationCodeInput
import ru.bravania.sdk.wizard.domain.model.NodeBeaconInfo
import ru.bravania.sdk.wizard.domain.model.NodeBeaconInput
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM13Input
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM13Phone
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM13RequestImei
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM13Terms
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25ActivationCodeInput
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25AddType
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25Input
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25RequestPin
import ru.bravania.sdk.wizard.domain.model.NodeBeaconMonitoring
import ru.bravania.sdk.wizard.domain.model.NodeBeaconPassword
import ru.bravania.sdk.wizard.domain.model.NodeBeaconPhone
import ru.bravania.sdk.wizard.domain.model.NodeBeaconRequestImei
import ru.bravania.sdk.wizard.domain.model.NodeBeaconTerms
import ru.bravania.sdk.wizard.domain.model.NodeBeaconType
import ru.bravania.sdk.wizard.domain.model.NodeBleDevices
import ru.bravania.sdk.wizard.domain.model.NodeBleTerms
import ru.bravania.sdk.wizard.domain.model.NodeEnd
import ru.bravania.sdk.wizard.domain.model.NodeHereDone
import ru.bravania.sdk.wizard.domain.model.NodeHereInput
import ru.bravania.sdk.wizard.domain.model.NodeHereTerms
import ru.bravania.sdk.wizard.domain.model.NodeIntro
import ru.bravania.sdk.wizard.domain.model.NodeSigmodAddType
import ru.bravania.sdk.wizard.domain.model.NodeSigmodInput
import ru.bravania.sdk.wizard.domain.model.NodeSigmodRequestPin
import ru.bravania.sdk.wizard.domain.model.NodeTransferInput
import ru.bravania.sdk.wizard.domain.model.NodeType
import ru.bravania.sdk.wizard.domain.model.NodeVisionLinkDevice
import ru.bravania.sdk.wizard.domain.model.NodeVisionLinkDeviceInput
import ru.bravania.sdk.wizard.domain.model.NodeVisionLinkType
import ru.bravania.sdk.wizard.domain.model.NodeVisionStandaloneInput

/**
 * NodeEnd is rejected with IllegalArgumentException, so callers must detect the end of the flow
 * before calling this. Every other listed node results in exactly one navigator call.
 */
fun WizardFeatureNavigator.navigateAccordingToNode(node: Node) {
    // Branches are tested top to bottom and the first matching type wins. If one node type ever
    // subclasses another, the more specific one must come first.
    when (node) {
        is NodeEnd -> throw IllegalArgumentException("[WizardFeatureNavigator.navigateAccordingToNode] $node is unsupported")
        is NodeIntro -> navigateToIntro()
        is NodeType -> navigateToType()
        is NodeSigmodAddType -> navigateToSigmodAddType()
        is NodeSigmodRequestPin -> navigateToSigmodRequestPin(
            SigmodRequestPinFragment.getFormattedArgs(node.cmd).toBundle()
        )
        is NodeSigmodInput -> navigateToSigmodInput()
        is NodeHereTerms -> navigateToHereTerms()
        is NodeHereInput -> navigateToHereInput()
        is NodeHereDone -> navigateToHereDone()
        is NodeTransferInput -> navigateToTransferInput()
        is NodeActivationCodeInput -> navigateToActivationCodeInput()
        is NodeBleTerms -> navigateToBleTerms()
        is NodeBleDevices -> navigateToBleDevices()
        is NodeBeaconType -> navigateToBeaconType()
        is NodeBeaconTerms -> navigateToBeaconTerms()
        is NodeBeaconInfo -> navigateToBeaconInfo()
        is NodeBeaconPhone -> navigateToBeaconPhone()
        is NodeBeaconPassword -> navigateToBeaconPass()
        is NodeBeaconMonitoring -> navigateToBeaconMonitoring()
        is NodeBeaconRequestImei -> navigateToBeaconRequestImei(
            BeaconRequestImeiFragment.getFormattedArgs(node.phone, node.cmd).toBundle()
        )
        is NodeBeaconInput -> navigateToBeaconInput()
        is NodeBeaconM13Terms -> navigateToBeaconM13Terms()
        is NodeBeaconM13Phone -> navigateToBeaconM13Phone()
        is NodeBeaconM13RequestImei -> navigateToBeaconM13RequestImei(
            BeaconM13RequestImeiFragment.getFormattedArgs(node.phone, node.cmd).toBundle()
        )
        is NodeBeaconM13Input -> navigateToBeaconM13Input()
        is NodeBeaconM25RequestPin -> navigateToBeaconM25RequestPin(
            BeaconM25RequestPinFragment.getFormattedArgs(node.phone, node.cmd).toBundle()
        )
        is NodeBeaconM25Input -> navigateToBeaconM25Input()
        is NodeBeaconM25AddType -> navigateToSigmodAddType()
        is NodeBeaconM25ActivationCodeInput -> navigateToActivationCodeInput()
        is NodeVisionLinkType -> navigateToVisionLinkType()
        is NodeVisionStandaloneInput -> navigateToVisionStandaloneInput()
        is NodeVisionLinkDeviceInput -> navigateToVisionLinkDeviceInput()
        is NodeVisionLinkDevice -> navigateToVisionLinkDevice()
    }
}

/**
 * Spreads the pairs into bundleOf, which stores each first value as a key and each second value as
 * a String. For example, arrayOf("a" to "b") yields a Bundle whose key "a" holds "b". If a key
 * appears twice, the later pair overwrites the earlier one.
 */
private fun Array<Pair<String, String>>.toBundle(): Bundle = bundleOf(*this)
