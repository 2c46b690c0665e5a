/*
 * Holds the text shown on the beacon monitoring step, starting with the question and then
 * following node updates from the wizard interactor. The subscription starts during construction.
 * It is filtered to monitoring nodes and delivered on the UI scheduler before LiveData is written.
 */
package ru.bravania.app.feature.wizard.steps.beacon.monitoring

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.wizard.steps.beacon.monitoring.model.BeaconMonitoringText
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeBeaconMonitoring
import ru.bravania.sdk.wizard.domain.model.SmsState

/**
 * Key passed to add together with the node subscription.
 */
private const val ID_OBSERVE_NODE = 1

class BeaconMonitoringViewModel(
        private val wizardInteractor: WizardInteractor,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Question stays the value until the first monitoring node arrives.
     */
    private val beaconMonitoringTextInternal = MutableLiveData<BeaconMonitoringText>().apply {
        value = BeaconMonitoringText.Question
    }
    val beaconMonitoringText: LiveData<BeaconMonitoringText> = beaconMonitoringTextInternal

    init {
        observeNode()
    }

    private fun observeNode() {
        // Nodes of other types are dropped before the cast, so the map step cannot throw a
        // ClassCastException.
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
        // COMPOSE shows the description built from the node's phone and cmd; SENT switches back to
        // the question.
        val beaconMonitoringText = when (node.state) {
            SmsState.COMPOSE -> BeaconMonitoringText.Description(node.phone, node.cmd)
            SmsState.SENT -> BeaconMonitoringText.Question
        }
        beaconMonitoringTextInternal.value = beaconMonitoringText
    }
}
