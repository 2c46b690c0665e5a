/*
 * Turns the interactor's stream of wizard nodes into UI state. Each emitted node is delivered on
 * the UI scheduler to showNode. showNode records the node as current, sets button enablement,
 * button labels and navigation style, emits one-shot SMS data on certain transitions, and asks the
 * navigator to switch screens. Forward, back, end and reset calls go straight to the interactor,
 * and the nodes they produce return through the same subscription. Reaching NodeEnd fires
 * onNodeEnded instead of navigating, and stream errors are posted to onError.
 */
package ru.bravania.app.feature.wizard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.feature.wizard.model.ButtonText
import ru.bravania.app.feature.wizard.model.NavigationType
import ru.bravania.app.feature.wizard.model.SmsData
import ru.bravania.app.feature.wizard.navigator.WizardFeatureNavigator
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.Node
import ru.bravania.sdk.wizard.domain.model.NodeActivationCodeInput
import ru.bravania.sdk.wizard.domain.model.NodeBeaconInput
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM13Input
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM13RequestImei
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25ActivationCodeInput
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25Input
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25RequestPin
import ru.bravania.sdk.wizard.domain.model.NodeBeaconMonitoring
import ru.bravania.sdk.wizard.domain.model.NodeBeaconRequestImei
import ru.bravania.sdk.wizard.domain.model.NodeBleDevices
import ru.bravania.sdk.wizard.domain.model.NodeEnd
import ru.bravania.sdk.wizard.domain.model.NodeHereDone
import ru.bravania.sdk.wizard.domain.model.NodeHereInput
import ru.bravania.sdk.wizard.domain.model.NodeHereTerms
import ru.bravania.sdk.wizard.domain.model.NodeIntro
import ru.bravania.sdk.wizard.domain.model.NodeSigmodInput
import ru.bravania.sdk.wizard.domain.model.NodeSigmodRequestPin
import ru.bravania.sdk.wizard.domain.model.NodeTransferInput
import ru.bravania.sdk.wizard.domain.model.NodeVisionLinkDevice
import ru.bravania.sdk.wizard.domain.model.NodeVisionStandaloneInput
import ru.bravania.sdk.wizard.domain.model.SmsState

private const val TAG = "WizardFeatureViewModel"
/**
 * Key passed to add together with the node subscription.
 */
private const val ID_STEP = 1

class WizardFeatureViewModel(
    private val wizardInteractor: WizardInteractor,
    private val navigator: WizardFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    /**
     * Last node shown; showNode reads it as the previous node to detect repeated node types and
     * transitions that trigger SMS data.
     */
    private val currentNodeInternal = MutableLiveData<Node>()
    /**
     * Exposed read-only; showNavigation casts it back to MutableLiveData to update it, and it
     * stays disabled until the first node arrives.
     */
    val forwardButtonEnabled: LiveData<Boolean> = MutableLiveData<Boolean>().also { it.value = false }
    val backButtonEnabled: LiveData<Boolean> = MutableLiveData<Boolean>().also { it.value = false }
    val buttonText: LiveData<ButtonText> = MutableLiveData<ButtonText>().also { it.value = ButtonText.FORWARD_BACK }
    val navigationType: LiveData<NavigationType> = MutableLiveData<NavigationType>().also { it.value = NavigationType.WIZARD }
    val onError = SingleLiveEvent<Throwable>()
    val onNodeEnded = SingleLiveEvent<Unit>()
    val smsData = SingleLiveEvent<SmsData>()

    init {
        observeNode()
    }

    fun observeNode() {
        // showNode writes LiveData through value, which must happen on the main thread, so
        // emissions are moved to uiScheduler first.
        val disposable = wizardInteractor.observeNode()
            .observeOn(uiScheduler)
            .doOnNext { SLog.d(TAG, "[observeNode] step: %s", it) }
            .doOnError { SLog.e(TAG, "[observeNode] failed: %s", it) }
            .subscribe({ showNode(it) }, { onError.value = it })
        add(ID_STEP, disposable)
    }

    /**
     * Only signals the interactor; the resulting node arrives through the observeNode
     * subscription.
     */
    fun getForward() {
        wizardInteractor.getForward()
    }

    fun getBack() {
        wizardInteractor.getBack()
    }

    fun end() {
        wizardInteractor.end()
    }

    fun reset() {
        wizardInteractor.reset()
    }

    private fun showNode(node: Node) {
        // Captured before being overwritten so transition checks can compare against it; it is
        // null for the first node.
        val prevNode: Node? = currentNodeInternal.value
        currentNodeInternal.value = node
        // NodeEnd is compared by reference as an object, and it skips the button, SMS and
        // navigation updates entirely.
        if (node === NodeEnd) {
            SLog.i(TAG, "[showNode] end")
            onNodeEnded.call()
            return
        }
        showNavigation(node)
        showSms(node, prevNode)
        when {
            // A node of the same class as the previous one keeps the current screen but still
            // refreshes buttons and SMS data. For example, NodeBeaconMonitoring going from COMPOSE
            // to SENT does this.
            prevNode != null && prevNode::class == node::class ->
                SLog.w(TAG, "[showNode] skip; same node %s", node)
            else ->
                navigator.navigateAccordingToNode(node)
        }
    }

    /**
     * Forward is enabled only when the node reports completed, and back is disabled only on the
     * intro node.
     */
    private fun showNavigation(node: Node) {
        (forwardButtonEnabled as MutableLiveData).value = node.completed
        (backButtonEnabled as MutableLiveData).value = node !is NodeIntro
        (navigationType as MutableLiveData).value = when (node) {
            is NodeHereTerms,
            is NodeHereInput,
            is NodeHereDone -> NavigationType.REGULAR
            else -> NavigationType.WIZARD
        }
        // The three Here nodes use regular navigation, so buttonText keeps whatever label it last
        // had.
        if (navigationType.value == NavigationType.REGULAR) {
            return
        }
        (buttonText as MutableLiveData).value = when (node) {
            is NodeBleDevices -> ButtonText.BACK
            is NodeBeaconMonitoring -> when (node.state) {
                // Monitoring switches to yes/no labels once the SMS state is SENT.
                SmsState.COMPOSE -> ButtonText.FORWARD_BACK
                SmsState.SENT -> ButtonText.YES_NO
            }
            is NodeBeaconInput,
            is NodeBeaconM13Input,
            is NodeBeaconM25Input -> ButtonText.DONE_BACK
            is NodeSigmodInput -> ButtonText.DONE_BACK
            is NodeTransferInput -> ButtonText.DONE_BACK
            is NodeActivationCodeInput -> ButtonText.DONE_BACK
            is NodeBeaconM25ActivationCodeInput -> ButtonText.DONE_BACK
            is NodeVisionStandaloneInput -> ButtonText.DONE_BACK
            is NodeVisionLinkDevice -> ButtonText.DONE_BACK
            else -> ButtonText.FORWARD_BACK
        }
    }

    /**
     * Emits SMS data once per matching transition, usually taken from the request node being left.
     * For example, moving from NodeSigmodRequestPin to NodeSigmodInput sends that request node's
     * phone and cmd. Going back or staying on the same step matches no branch, so nothing is
     * emitted.
     */
    private fun showSms(node: Node, prevNode: Node?) {
        when {
            node is NodeSigmodInput && prevNode is NodeSigmodRequestPin -> {
                smsData.value = SmsData(prevNode.phone, prevNode.cmd)
            }
            node is NodeBeaconM25Input && prevNode is NodeBeaconM25RequestPin -> {
                smsData.value = SmsData(prevNode.phone, prevNode.cmd)
            }
            // Monitoring takes phone and cmd from the new node and emits only on the COMPOSE to
            // SENT step, so a repeated SENT emission does not emit again.
            node is NodeBeaconMonitoring && node.state == SmsState.SENT -> when {
                prevNode is NodeBeaconMonitoring && prevNode.state == SmsState.COMPOSE -> {
                    smsData.value = SmsData(node.phone, node.cmd)
                }
            }
            node is NodeBeaconInput && prevNode is NodeBeaconRequestImei -> {
                smsData.value = SmsData(prevNode.phone, prevNode.cmd)
            }
            node is NodeBeaconM13Input && prevNode is NodeBeaconM13RequestImei -> {
                smsData.value = SmsData(prevNode.phone, prevNode.cmd)
            }
        }
    }
}
