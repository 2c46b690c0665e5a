/*
 * Holds the text shown on the beacon monitoring step and keeps it in step with the wizard's
 * current node. It starts with the question and subscribes to the interactor's node stream. It
 * keeps only beacon monitoring nodes and, on the UI scheduler, switches between description and
 * question according to the SMS state.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring.model.BeaconMonitoringText
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeBeaconMonitoring
import ru.bravania.sdk.wizard.domain.model.SmsState

class BeaconMonitoringViewModel(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val beaconMonitoringTextInternal: MutableLiveData<BeaconMonitoringText> = MutableLiveData()
    val beaconMonitoringText: LiveData<BeaconMonitoringText> = beaconMonitoringTextInternal

    init {
        // The value is set before subscribing, so the view has text even if no matching node ever
        // arrives.
        beaconMonitoringTextInternal.value = BeaconMonitoringText.Question
        observeNode()
    }

    private fun observeNode() {
        add(
            ID_OBSERVE_NODE,
            wizardInteractor.observeNode()
                .filter { it is NodeBeaconMonitoring }
                .map { it as NodeBeaconMonitoring }
                .observeOn(uiScheduler)
                .subscribe { showNode(it) }
        )
    }

    private fun showNode(node: NodeBeaconMonitoring) {
        // COMPOSE shows the description built from the node's phone and command, and SENT goes
        // back to the question.
        beaconMonitoringTextInternal.value = when (node.state) {
            SmsState.COMPOSE -> BeaconMonitoringText.Description(node.phone, node.cmd)
            SmsState.SENT -> BeaconMonitoringText.Question
        }
    }
}

private const val ID_OBSERVE_NODE = 1
