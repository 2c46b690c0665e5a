/*
 * View model that publishes the phone and command shown for the IMEI request step. It starts from
 * the injected values. It then replaces them each time the wizard emits a NodeBeaconM13RequestImei
 * node, so the text follows the current node.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m13.requestimei

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.wizard.steps.beacon.model.BeaconImeiInfo
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM13RequestImei

private const val ID_OBSERVE_NODE = 1
private const val EMPTY = ""

internal class BeaconM13RequestImeiViewModel(
    private val wizardInteractor: WizardInteractor,
    private val phone: String?,
    private val cmd: String?,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Seeded at construction, so the binding has a value before any node arrives. Null inputs
     * become empty strings.
     */
    private val beaconImeiInfoInternal = MutableLiveData<BeaconImeiInfo>().apply {
        value = BeaconImeiInfo(phone ?: EMPTY, cmd ?: EMPTY)
    }
    val beaconImeiInfo: LiveData<BeaconImeiInfo> = beaconImeiInfoInternal

    init {
        observeNode()
    }

    /**
     * Registered with the base class under a fixed id, and nodes of other types are dropped.
     * Results are observed on uiScheduler before setting the value, because LiveData.setValue must
     * run on the main thread.
     */
    private fun observeNode() {
        add(
            ID_OBSERVE_NODE,
            wizardInteractor.observeNode()
                .filter { it is NodeBeaconM13RequestImei }
                .map { it as NodeBeaconM13RequestImei }
                .observeOn(uiScheduler)
                .subscribe {
                    beaconImeiInfoInternal.value = BeaconImeiInfo(it.phone, it.cmd)
                }
        )
    }
}
