/*
 * Maps each wizard step Node to a fresh fragment that renders that step, and
 * WizardActivity.showNode uses it to replace the content area. Most steps take no arguments, and
 * only the nodes that carry a command or a phone number pass those values on to their fragment.
 */
package ru.gardavex.wizard

import androidx.fragment.app.Fragment

import ru.gardavex.wizard.steps.IntroFragment
import ru.gardavex.wizard.steps.TypeFragment
import ru.gardavex.wizard.steps.beacon.BeaconInfoFragment
import ru.gardavex.wizard.steps.beacon.BeaconInputFragment
import ru.gardavex.wizard.steps.beacon.BeaconMonitoringFragment
import ru.gardavex.wizard.steps.beacon.BeaconPassFragment
import ru.gardavex.wizard.steps.beacon.BeaconPhoneFragment
import ru.gardavex.wizard.steps.beacon.BeaconRequestImeiFragment
import ru.gardavex.wizard.steps.beacon.BeaconTermsFragment
import ru.gardavex.wizard.steps.here.HereInputFragment
import ru.gardavex.wizard.steps.here.HereTermsFragment
import ru.gardavex.wizard.steps.sigmod.SigmodInputFragment
import ru.gardavex.wizard.steps.sigmod.SigmodRequestPinFragment
import ru.gardavex.wizard.steps.transfer.TransferInputFragment
import ru.bravania.sdk.wizard.domain.model.Node
import ru.bravania.sdk.wizard.domain.model.NodeBeaconInfo
import ru.bravania.sdk.wizard.domain.model.NodeBeaconInput
import ru.bravania.sdk.wizard.domain.model.NodeBeaconMonitoring
import ru.bravania.sdk.wizard.domain.model.NodeBeaconPassword
import ru.bravania.sdk.wizard.domain.model.NodeBeaconPhone
import ru.bravania.sdk.wizard.domain.model.NodeBeaconRequestImei
import ru.bravania.sdk.wizard.domain.model.NodeBeaconTerms
import ru.bravania.sdk.wizard.domain.model.NodeEnd
import ru.bravania.sdk.wizard.domain.model.NodeHereInput
import ru.bravania.sdk.wizard.domain.model.NodeHereTerms
import ru.bravania.sdk.wizard.domain.model.NodeIntro
import ru.bravania.sdk.wizard.domain.model.NodeSigmodInput
import ru.bravania.sdk.wizard.domain.model.NodeSigmodRequestPin
import ru.bravania.sdk.wizard.domain.model.NodeTransferInput
import ru.bravania.sdk.wizard.domain.model.NodeType

class WizardFactory {
    companion object {
        /**
         * Every call builds a new fragment instance, so a step shown again starts from the
         * fragment's initial state.
         */
        fun getFragment(node: Node): Fragment {
            // With no else branch, this when expression must cover every Node subtype, so adding a
            // new Node type will not compile until it gets a branch here. NodeEnd has no screen
            // and throws IllegalArgumentException, so the caller must finish the flow before
            // passing it.
            return when (node) {
                is NodeEnd -> throw IllegalArgumentException("[WizardFactory.getFragment] $node is unsupported")

                is NodeIntro -> IntroFragment.newInstance()
                is NodeType -> TypeFragment.newInstance()

                is NodeSigmodRequestPin -> SigmodRequestPinFragment.newInstance(node.cmd)
                is NodeSigmodInput -> SigmodInputFragment.newInstance()

                is NodeHereTerms -> HereTermsFragment.newInstance()
                is NodeHereInput -> HereInputFragment.newInstance()

                is NodeTransferInput -> TransferInputFragment.newInstance()

                is NodeBeaconTerms -> BeaconTermsFragment.newInstance()
                is NodeBeaconInfo -> BeaconInfoFragment.newInstance()
                is NodeBeaconPhone -> BeaconPhoneFragment.newInstance()
                is NodeBeaconPassword -> BeaconPassFragment.newInstance()
                is NodeBeaconMonitoring -> BeaconMonitoringFragment.newInstance()
                is NodeBeaconRequestImei -> BeaconRequestImeiFragment.newInstance(node.phone, node.cmd)
                is NodeBeaconInput -> BeaconInputFragment.newInstance()
            }
        }

    }
}
