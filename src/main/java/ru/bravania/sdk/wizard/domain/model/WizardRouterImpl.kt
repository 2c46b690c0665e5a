/*
 * Drives a device-registration wizard as a state machine over Node values. forward picks the next
 * step from the current node's chosen option or input state, and back rebuilds the preceding step.
 * When a node's choice is unset or its input is not yet completed, forward returns the same node,
 * so an unchanged result means the step did not advance. Values entered along a branch, such as
 * phone, pass or imei, are copied into the next node and back into the previous one. Any node type
 * not matched by a branch throws NoWhenBranchMatchedException.
 */
package ru.bravania.sdk.wizard.domain.model

/**
 * Holds no fields, so one instance can route any number of wizards.
 */
class WizardRouterImpl : WizardRouter {

    /**
     * Branches are is-checks on the node's type; a type matched by none of them falls to the final
     * throw.
     */
    override fun forward(node: Node): Node = when {
        // Finishing restarts the wizard: NodeEnd leads to a NodeIntro created without arguments.
        node is NodeEnd -> NodeIntro()
        // The intro's chosen action picks the branch; with NONE nothing is chosen yet, so the
        // intro stays.
        node is NodeIntro -> when (node.action) {
            NodeIntro.Action.ADD_NEW_DEVICE -> NodeType()
            NodeIntro.Action.TRANSFER_DEVICE -> NodeTransferInput()
            NodeIntro.Action.HERE -> NodeHereTerms
            NodeIntro.Action.NONE -> node
        }
        node is NodeType -> when (node.type) {
            NodeType.Type.SIGMOD -> NodeSigmodAddType()
            NodeType.Type.BEACON -> NodeBeaconType()
            NodeType.Type.REG_BLE -> NodeBleTerms
            NodeType.Type.VISION -> NodeVisionLinkType()
            NodeType.Type.NONE -> node
        }
        node is NodeBeaconType -> when (node.type) {
            NodeBeaconType.Type.M13 -> NodeBeaconM13Terms
            NodeBeaconType.Type.M15_M17 -> NodeBeaconTerms
            NodeBeaconType.Type.M25 -> NodeBeaconM25AddType()
            else -> node
        }
        node is NodeBeaconM25AddType -> when (node.type) {
            AddType.SMS -> NodeBeaconM25RequestPin()
            AddType.ACTIVATION_CODE -> NodeBeaconM25ActivationCodeInput()
            AddType.NONE -> node
        }
        // Input-driven steps advance only once the state is InputStateCompleted; the none,
        // in-progress and failed states all hold, so a failed submission stays on this step.
        node is NodeBeaconM25ActivationCodeInput -> when (node.state) {
            is InputStateNone,
            is InputStateInProgress,
            is InputStateFailed,
            -> node
            is InputStateCompleted -> NodeEnd
        }
        // The phone from the pin request is carried into the input node, e.g.
        // NodeBeaconM25RequestPin with phone p becomes NodeBeaconM25Input(phone = p).
        node is NodeBeaconM25RequestPin -> NodeBeaconM25Input(phone = node.phone)
        node is NodeBeaconM25Input -> when (node.state) {
            is InputStateNone,
            is InputStateInProgress,
            is InputStateFailed,
            -> node
            is InputStateCompleted -> NodeEnd
        }
        node is NodeBleTerms -> NodeBleDevices()
        node is NodeSigmodAddType -> when (node.type) {
            AddType.SMS -> NodeSigmodRequestPin()
            AddType.ACTIVATION_CODE -> NodeActivationCodeInput()
            AddType.NONE -> node
        }
        node is NodeActivationCodeInput -> when (node.state) {
            is InputStateNone,
            is InputStateInProgress,
            is InputStateFailed,
            -> node
            is InputStateCompleted -> NodeEnd
        }
        // Same phone hand-off as the M25 SMS branch.
        node is NodeSigmodRequestPin -> NodeSigmodInput(phone = node.phone)
        node is NodeSigmodInput -> when (node.state) {
            is InputStateNone,
            is InputStateInProgress,
            is InputStateFailed,
            -> node
            is InputStateCompleted -> NodeEnd
        }
        node is NodeTransferInput -> when (node.state) {
            is InputStateNone,
            is InputStateInProgress,
            is InputStateFailed,
            -> node
            is InputStateCompleted -> NodeEnd
        }
        node is NodeHereTerms -> NodeHereInput()
        // Unlike the other inputs, completion here goes to NodeHereDone rather than straight to
        // NodeEnd.
        node is NodeHereInput -> when (node.state) {
            is InputStateNone,
            is InputStateInProgress,
            is InputStateFailed,
            -> node
            is InputStateCompleted -> NodeHereDone
        }
        node is NodeHereDone -> NodeEnd
        node is NodeBeaconTerms -> NodeBeaconInfo
        node is NodeBeaconInfo -> NodeBeaconPhone()
        // From here on phone and then pass accumulate; each beacon step copies them into the next,
        // e.g. NodeBeaconPassword(phone, pass) yields NodeBeaconMonitoring(phone, pass).
        node is NodeBeaconPhone -> NodeBeaconPassword(node.phone)
        node is NodeBeaconPassword -> NodeBeaconMonitoring(node.phone, node.pass)
        // Monitoring waits on the SMS: COMPOSE holds, and SENT moves to the IMEI request with the
        // same phone and pass.
        node is NodeBeaconMonitoring -> when (node.state) {
            SmsState.COMPOSE -> node
            SmsState.SENT -> NodeBeaconRequestImei(node.phone, node.pass)
        }
        node is NodeBeaconRequestImei -> NodeBeaconInput(node.phone, node.pass)
        node is NodeBeaconInput -> when (node.state) {
            is InputStateNone,
            is InputStateInProgress,
            is InputStateFailed,
            -> node
            is InputStateCompleted -> NodeEnd
        }
        node is NodeBeaconM13Terms -> NodeBeaconM13Phone()
        // The M13 branch carries only phone, never pass.
        node is NodeBeaconM13Phone -> NodeBeaconM13RequestImei(node.phone)
        node is NodeBeaconM13RequestImei -> NodeBeaconM13Input(node.phone)
        node is NodeBeaconM13Input -> when (node.state) {
            is InputStateNone,
            is InputStateInProgress,
            is InputStateFailed,
            -> node
            is InputStateCompleted -> NodeEnd
        }
        // BLE device selection uses its own BleSerialState family but follows the same rule: only
        // the completed state ends the wizard.
        node is NodeBleDevices -> when (node.state) {
            is BleSerialStateNone,
            is BleSerialStateInProgress,
            is BleSerialStateFailed,
            -> node
            is BleSerialStateCompleted -> NodeEnd
        }
        node is NodeVisionLinkType -> when (node.type) {
            NodeVisionLinkType.Type.STANDALONE -> NodeVisionStandaloneInput()
            NodeVisionLinkType.Type.LINK_TO_DEVICE -> NodeVisionLinkDeviceInput()
            NodeVisionLinkType.Type.NONE -> node
        }
        node is NodeVisionStandaloneInput -> when (node.state) {
            is InputStateNone,
            is InputStateInProgress,
            is InputStateFailed,
            -> node
            is InputStateCompleted -> NodeEnd
        }
        // The entered imei is handed unchanged to the linking step.
        node is NodeVisionLinkDeviceInput -> NodeVisionLinkDevice(imei = node.imei)
        node is NodeVisionLinkDevice -> when (node.state) {
            is InputStateNone,
            is InputStateInProgress,
            is InputStateFailed,
            -> node
            is InputStateCompleted -> NodeEnd
        }
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * back mirrors forward branch by branch, rebuilding the predecessor and copying phone, pass or
     * imei so entered values survive; it ignores input state, so any step can be left.
     */
    override fun back(node: Node): Node = when {
        node is NodeBeaconInput -> NodeBeaconRequestImei(node.phone, node.pass)
        node is NodeBeaconRequestImei -> NodeBeaconMonitoring(node.phone, node.pass)
        node is NodeBeaconMonitoring -> NodeBeaconPassword(node.phone, node.pass)
        node is NodeBeaconPassword -> NodeBeaconPhone(node.phone)
        node is NodeBeaconPhone -> NodeBeaconInfo
        node is NodeBeaconInfo -> NodeBeaconTerms
        // Selection nodes are rebuilt with the option that led here, e.g. leaving NodeBeaconTerms
        // gives NodeBeaconType(M15_M17), matching the forward branch.
        node is NodeBeaconTerms -> NodeBeaconType(NodeBeaconType.Type.M15_M17)
        node is NodeBeaconM13Input -> NodeBeaconM13RequestImei(node.phone)
        node is NodeBeaconM13RequestImei -> NodeBeaconM13Phone(node.phone)
        node is NodeBeaconM13Phone -> NodeBeaconM13Terms
        node is NodeBeaconM13Terms -> NodeBeaconType(NodeBeaconType.Type.M13)
        node is NodeBeaconType -> NodeType(NodeType.Type.BEACON)
        node is NodeBeaconM25ActivationCodeInput -> NodeBeaconM25AddType(AddType.ACTIVATION_CODE)
        node is NodeBeaconM25Input -> NodeBeaconM25RequestPin(node.phone)
        node is NodeBeaconM25RequestPin -> NodeBeaconM25AddType(AddType.SMS)
        node is NodeBeaconM25AddType -> NodeBeaconType(NodeBeaconType.Type.M25)
        // NodeHereInput is created without arguments, so no state from NodeHereDone is passed back
        // to it.
        node is NodeHereDone -> NodeHereInput()
        node is NodeHereInput -> NodeHereTerms
        node is NodeHereTerms -> NodeIntro(NodeIntro.Action.HERE)
        node is NodeTransferInput -> NodeIntro(NodeIntro.Action.TRANSFER_DEVICE)
        node is NodeBleTerms -> NodeType(NodeType.Type.REG_BLE)
        node is NodeBleDevices -> NodeBleTerms
        node is NodeVisionLinkType -> NodeType(NodeType.Type.VISION)
        node is NodeVisionStandaloneInput -> NodeVisionLinkType(NodeVisionLinkType.Type.STANDALONE)
        node is NodeVisionLinkDeviceInput -> NodeVisionLinkType(NodeVisionLinkType.Type.LINK_TO_DEVICE)
        // Returns to imei entry with the imei already filled, mirroring the forward hand-off.
        node is NodeVisionLinkDevice -> NodeVisionLinkDeviceInput(node.imei)
        node is NodeSigmodAddType -> NodeType(NodeType.Type.SIGMOD)
        node is NodeActivationCodeInput -> NodeSigmodAddType(AddType.ACTIVATION_CODE)
        node is NodeSigmodInput -> NodeSigmodRequestPin(node.phone)
        node is NodeSigmodRequestPin -> NodeSigmodAddType(AddType.SMS)
        node is NodeType -> NodeIntro(NodeIntro.Action.ADD_NEW_DEVICE)
        // Back from the intro leaves the wizard as NodeEnd, while back from NodeEnd reopens a
        // fresh intro, the same as forward from NodeEnd.
        node is NodeIntro -> NodeEnd
        node is NodeEnd -> NodeIntro()
        else -> throw NoWhenBranchMatchedException()
    }
}
