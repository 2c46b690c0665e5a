/*
 * Shows the wizard's sigmod-input step: the presenter listens to the interactor's node stream,
 * keeps only NodeSigmodInput nodes, and draws each one on the attached view. User actions (name,
 * pin, forward) go straight to the interactor, and the resulting nodes come back through the same
 * stream. The fields last and lastPin are read and written on uiScheduler, and together they drop
 * nodes that would not change the screen.
 */
package ru.gardavex.wizard.steps.sigmod

import io.reactivex.Scheduler
import ru.bravania.app.support.BaseMvpPresenter
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.Error
import ru.bravania.sdk.wizard.domain.model.InputStateCompleted
import ru.bravania.sdk.wizard.domain.model.InputStateFailed
import ru.bravania.sdk.wizard.domain.model.InputStateInProgress
import ru.bravania.sdk.wizard.domain.model.InputStateNone
import ru.bravania.sdk.wizard.domain.model.NodeSigmodInput
import javax.inject.Inject

class SigmodInputPresenter @Inject constructor(private val wizardInteractor: WizardInteractor,
                                               private val uiScheduler: Scheduler) : BaseMvpPresenter<SigmodInputView>() {

    companion object {
        private const val TAG = "SigmodInputPresenter"
    }

    /**
     * Node most recently passed to showNode. doFinally clears it when the stream ends or is
     * disposed, so the first node after a new attachView is always drawn.
     */
    private var last: NodeSigmodInput? = null
    /**
     * Set only by applyPin. It is compared with each node's pin, not with last.pin.
     */
    private var lastPin: String? = null

    override fun attachView(view: SigmodInputView) {
        super.attachView(view)

        // A node passes if its state differs from the last one shown or its pin differs from
        // lastPin. For example, with last shown in InProgress and lastPin "1234", an InProgress
        // node with pin "1234" is dropped, and one with pin "12345" is shown.
        val disposable = wizardInteractor.observeNode()
                .filter { it is NodeSigmodInput }
                .map { it as NodeSigmodInput }
                .observeOn(uiScheduler)
                // skip updates that change neither the state nor the pin
                .filter { it.state != last?.state || it.pin != lastPin }
                .doOnNext { last = it }
                .doFinally { last = null }
                .doOnNext { SLog.d(TAG, "[observeNode] node: %s", it) }
                .doOnError { SLog.e(TAG, "[observeNode] failed: %s", it) }
                .subscribe(this::showNode, this::showError)

        add(disposable)
    }

    fun applyName(name: String) {
        wizardInteractor.applyName(name)
    }

    fun applyPin(pin: String) {
        // A later node whose state is unchanged and whose pin equals this one is dropped, so the
        // view is not redrawn with the pin just entered. lastPin is written on uiScheduler, where
        // the filter reads it.
        uiScheduler.scheduleDirect { lastPin = pin }
        wizardInteractor.applyPin(pin)
    }

    fun getForward() {
        wizardInteractor.getForward()
    }

    /**
     * Name, pin and phone are redrawn on every node before the state is handled. Progress is
     * hidden in every state except InProgress, and each Error kind maps to its own view method.
     */
    private fun showNode(node: NodeSigmodInput) {
        view.showName(node.name)
        view.showPin(node.pin)
        view.showPhone(node.phone)
        val state = node.state
        when (state) {
            is InputStateNone -> view.hideProgress()
            is InputStateInProgress -> view.showProgress()
            is InputStateCompleted -> {
                view.hideProgress()
                view.showCompleted()
            }
            is InputStateFailed -> {
                SLog.e(TAG, "[showNode] error: %s", state.error)
                view.hideProgress()
                when (state.error) {
                    Error.WRONG_PIN -> view.showErrorWrongPin()
                    Error.DEVICE_OCCUPIED -> view.showErrorDeviceOccupied()
                    Error.DEVICE_ALREADY_MINE -> view.showErrorDeviceAlreadyMine()
                    Error.PIN_NOT_EXISTS -> view.showErrorPinNotExists()
                    Error.SERVER_INTERNAL -> view.showErrorServerInternal()
                    Error.UNEXPECTED -> view.showError()
                }
            }
        }
    }

    /**
     * An error ends the subscription and clears last. Nothing resubscribes until attachView runs
     * again.
     */
    private fun showError(ignore: Throwable) {
        view.showError()
    }

}
