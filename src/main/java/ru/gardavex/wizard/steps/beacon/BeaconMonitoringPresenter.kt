/*
 * Drives the beacon monitoring step. Once a view attaches, nodes from the wizard interactor are
 * narrowed to NodeBeaconMonitoring, logged, and moved to the UI scheduler. Each node is then
 * rendered according to its SMS state. Stream errors go to the view's showError.
 */
package ru.gardavex.wizard.steps.beacon

import io.reactivex.Scheduler
import ru.bravania.app.support.BaseMvpPresenter
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeBeaconMonitoring
import ru.bravania.sdk.wizard.domain.model.SmsState
import javax.inject.Inject

class BeaconMonitoringPresenter @Inject constructor(
        private val wizardInteractor: WizardInteractor,
        private val uiScheduler: Scheduler
) : BaseMvpPresenter<BeaconMonitoringView>() {

    companion object {
        private const val TAG = "BeaconMonPresenter"
    }

    override fun attachView(view: BeaconMonitoringView) {
        super.attachView(view)

        // The subscription goes through add from BaseMvpPresenter. Nodes of other types are
        // dropped silently, and an error ends the stream, so no later node is shown.
        add(wizardInteractor.observeNode()
                .filter { it is NodeBeaconMonitoring }
                .map { it as NodeBeaconMonitoring }
                .doOnNext { SLog.d(TAG, "[observeNode] node: %s", it) }
                .doOnError { SLog.e(TAG, "[observeNode] failed: %s", it) }
                .observeOn(uiScheduler)
                .subscribe(
                        { showNode(it) },
                        { view.showError(it) }
                )
        )
    }

    /**
     * COMPOSE shows the phone and command to send. SENT switches to the sample SMS reply.
     */
    private fun showNode(node: NodeBeaconMonitoring) = when (node.state) {
        SmsState.COMPOSE -> view.showDescription(node.phone, node.cmd)
        SmsState.SENT -> view.showResponseSample()
    }
}
