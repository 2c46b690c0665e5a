/*
 * Drives the beacon-input step of the wizard. On attach it subscribes to the interactor's node
 * stream, keeps only beacon-input nodes, and renders each one's name, IMEI, phone and input state
 * on the view, on the UI scheduler. User edits and the forward action go straight to the
 * interactor, and what the view shows comes only from that stream. The last shown node and the
 * last applied IMEI are remembered so that repeat emissions are dropped.
 */
package ru.gardavex.wizard.steps.beacon

import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.support.BaseMvpPresenter
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.Error
import ru.bravania.sdk.wizard.domain.model.InputState
import ru.bravania.sdk.wizard.domain.model.InputStateCompleted
import ru.bravania.sdk.wizard.domain.model.InputStateFailed
import ru.bravania.sdk.wizard.domain.model.InputStateInProgress
import ru.bravania.sdk.wizard.domain.model.InputStateNone
import ru.bravania.sdk.wizard.domain.model.NodeBeaconInput

class BeaconInputPresenter @Inject constructor(
        private val wizardInteractor: WizardInteractor,
        private val uiScheduler: Scheduler
) : BaseMvpPresenter<BeaconInputView>() {

    override fun attachView(view: BeaconInputView) {
        super.attachView(view)

        // A node passes when its state differs from the last passed node or its IMEI differs from
        // the one last given to applyImei. For example, after applyImei("123"), a node with IMEI
        // "123" and an unchanged state is dropped, but IMEI "456" passes. doFinally clears last,
        // so a new subscription always shows its first node.
        add(wizardInteractor.observeNode()
                .filter { it is NodeBeaconInput }
                .map { it as NodeBeaconInput }
                .observeOn(uiScheduler)
                // Pass only nodes whose state or IMEI changed since the last shown one
                .filter { it.state != last?.state || it.imei != lastImei }
                .doOnNext { last = it }
                .doFinally { last = null }
                .doOnNext { SLog.d(TAG, "[observeNode] node: %s", it) }
                .doOnError { SLog.e(TAG, "[observeNode] failed: %s", it) }
                .subscribe(this::showNode, this::showError)
        )
    }

    fun applyName(name: String) {
        wizardInteractor.applyName(name)
    }

    fun applyImei(imei: String) {
        wizardInteractor.applyImei(imei)
        // Recorded after the interactor call, so a node that echoes the typed IMEI with an
        // unchanged state is not rendered again.
        lastImei = imei
    }

    fun getForward() {
        wizardInteractor.getForward()
    }

    /**
     * Read and written only inside the chain, after observeOn, so only on the uiScheduler thread.
     */
    private var last: NodeBeaconInput? = null

    @Volatile
    private var lastImei: String? = null

    private fun showNode(node: NodeBeaconInput) {
        view.showName(node.name)
        view.showImei(node.imei)
        view.showPhone(node.phone)
        val state: InputState = node.state
        when (state) {
            is InputStateNone ->
                view.hideProgress()
            is InputStateInProgress ->
                view.showProgress()
            is InputStateCompleted -> {
                view.hideProgress()
                view.showCompleted()
            }
            is InputStateFailed -> {
                SLog.e(TAG, "[showNode] error: %s", state.error)
                view.hideProgress()
                // Five known errors map to dedicated messages, and any other error falls back to
                // the generic showError.
                when (state.error) {
                    Error.SERVER_INTERNAL -> view.showErrorServerInternal()
                    Error.DEVICE_OCCUPIED -> view.showDeviceOccupiedError()
                    Error.WRONG_PIN -> view.showWrongPinError()
                    Error.DEVICE_ALREADY_MINE -> view.showDeviceAlreadyMineError()
                    Error.PIN_NOT_EXISTS -> view.showPinNotExistError()
                    else -> view.showError()
                }
            }
        }
    }

    /**
     * A stream error ends the subscription and shows only the generic message; the throwable was
     * already logged by doOnError.
     */
    private fun showError(ignore: Throwable) {
        view.showError()
    }

    companion object {
        private const val TAG = "BeaconInputPresenter"
    }
}
