/*
 * Drives the wizard screen from the interactor's stream of nodes and turns each emitted node into
 * view calls. The end node closes the wizard. Any other node updates the forward and back buttons,
 * may show an SMS prompt, and then shows the node's content. The previous node is kept in active,
 * so each update is judged as a transition from one node to the next. resume registers the
 * subscription under ID_STEP and pause removes it by the same key. Forward, back and end only send
 * a command; their effect returns as a new node.
 */
package ru.gardavex.wizard

import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.support.BaseMvpPresenter
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.Node
import ru.bravania.sdk.wizard.domain.model.NodeBeaconInput
import ru.bravania.sdk.wizard.domain.model.NodeBeaconMonitoring
import ru.bravania.sdk.wizard.domain.model.NodeBeaconRequestImei
import ru.bravania.sdk.wizard.domain.model.NodeEnd
import ru.bravania.sdk.wizard.domain.model.NodeHereInput
import ru.bravania.sdk.wizard.domain.model.NodeIntro
import ru.bravania.sdk.wizard.domain.model.NodeSigmodInput
import ru.bravania.sdk.wizard.domain.model.NodeSigmodRequestPin
import ru.bravania.sdk.wizard.domain.model.NodeTransferInput
import ru.bravania.sdk.wizard.domain.model.SmsState

class WizardPresenter @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : BaseMvpPresenter<WizardView>() {

    companion object {
        private const val TAG = "WizardPresenter"
        private const val ID_STEP = 1
    }

    /**
     * Last node passed to showNode, null before the first emission. pause does not clear it, so
     * the first node after resume is compared with the one seen before the pause.
     */
    private var active: Node? = null

    fun resume() {
        add(
            ID_STEP,
            wizardInteractor.observeNode()
                .observeOn(uiScheduler)
                .doOnNext { SLog.d(TAG, "[observeNode] step: %s", it) }
                .doOnError { SLog.e(TAG, "[observeNode] failed: %s", it) }
                .subscribe({
                    showNode(it)
                }, {
                    // Stream errors are logged by doOnError first and then handed to the view.
                    view.showError(it)
                })
        )
    }

    fun pause() {
        remove(ID_STEP)
    }

    fun getForward() {
        wizardInteractor.getForward()
    }

    fun getBack() {
        wizardInteractor.getBack()
    }

    fun end() {
        wizardInteractor.end()
    }

    private fun showNode(node: Node) {
        val lastNode = active
        // Stored before the end check, so the end node also becomes the previous node.
        active = node

        when (node) {
            is NodeEnd -> {
                SLog.i(TAG, "[showNode] end")
                view.closeWizard()
                return
            }
        }

        showNavigation(node, lastNode)

        showSms(node, lastNode)

        // Same node type again: only navigation and SMS are refreshed
        if (lastNode != null && lastNode::class == node::class) {
            SLog.w(TAG, "[showNode] skip; same node %s", node)
            return
        }

        view.showNode(node)
    }

    private fun showNavigation(node: Node, lastNode: Node?) {
        // Forward follows the node's completed flag. Back is disabled only on the intro node.
        view.setForwardEnabled(node.completed)
        view.setBackEnabled(node != NodeIntro)
        when (node) {
            is NodeBeaconMonitoring -> when (node.state) {
                SmsState.COMPOSE -> view.showLabelsForwardBack()
                SmsState.SENT -> view.showLabelsYesNo()
                else -> {
                }
            }
            is NodeBeaconInput -> view.showLabelsDoneBack()
            is NodeSigmodInput -> view.showLabelsDoneBack()
            is NodeHereInput -> view.showLabelsDoneBack()
            is NodeTransferInput -> view.showLabelsDoneBack()
            else -> view.showLabelsForwardBack()
        }
    }

    private fun showSms(node: Node, lastNode: Node?) {
        // The SMS prompt appears only on certain transitions. The input nodes take phone and cmd
        // from the request node that was just left, e.g. NodeSigmodRequestPin followed by
        // NodeSigmodInput.
        when {
            node is NodeSigmodInput && lastNode is NodeSigmodRequestPin -> {
                view.showSms(lastNode.phone, lastNode.cmd)
            }
            node is NodeBeaconMonitoring -> {
                when {
                    // Monitoring uses its own phone and cmd, and only when the state moves from
                    // COMPOSE to SENT. SENT followed by SENT shows nothing.
                    node.state == SmsState.SENT && lastNode is NodeBeaconMonitoring && lastNode.state == SmsState.COMPOSE -> {
                        view.showSms(node.phone, node.cmd)
                    }
                }
            }
            node is NodeBeaconInput && lastNode is NodeBeaconRequestImei -> {
                view.showSms(lastNode.phone, lastNode.cmd)
            }
        }
    }
}
