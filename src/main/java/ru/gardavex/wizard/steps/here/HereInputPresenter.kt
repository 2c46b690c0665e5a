/*
 * Drives the wizard's "here input" step. On attach it listens to the interactor's node stream and
 * keeps only NodeHereInput nodes. It renders each node's name, phone and input state on the UI
 * scheduler, skipping any node whose state equals the last one shown. User input and the forward
 * action go straight to the interactor.
 */
package ru.gardavex.wizard.steps.here

import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.support.BaseMvpPresenter
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.InputState
import ru.bravania.sdk.wizard.domain.model.InputStateCompleted
import ru.bravania.sdk.wizard.domain.model.InputStateFailed
import ru.bravania.sdk.wizard.domain.model.InputStateInProgress
import ru.bravania.sdk.wizard.domain.model.InputStateNone
import ru.bravania.sdk.wizard.domain.model.NodeHereInput

class HereInputPresenter @Inject constructor(
        private val wizardInteractor: WizardInteractor,
        private val uiScheduler: Scheduler
) : BaseMvpPresenter<HereInputView>() {

    /**
     * State of the last rendered node, read and written only after observeOn, so on the UI
     * scheduler. It is cleared when the subscription ends so that a later attach renders its first
     * node again.
     */
    private var last: InputState? = null

    companion object {
        private const val TAG = "HereInputPresenter"
    }

    override fun attachView(view: HereInputView) {
        super.attachView(view)
        add(wizardInteractor.observeNode()
                .filter { it is NodeHereInput }
                .map { it as NodeHereInput }
                .observeOn(uiScheduler)
                .filter { it.state != last }
                .doOnNext { last = it.state }
                .doFinally { last = null }
                .doOnNext { SLog.d(TAG, "[observeNode] node: %s", it) }
                .doOnError { SLog.e(TAG, "[observeNode] failed: %s", it) }
                .subscribe(::showNode, ::showError))
    }

    fun applyName(phone: String) {
        wizardInteractor.applyName(phone)
    }

    fun applyPhone(phone: String) {
        wizardInteractor.applyPhone(phone)
    }

    /**
     * Same interactor call as applyPhone, but also puts the phone into the view at once instead of
     * waiting for a node.
     */
    fun applyContact(phone: String) {
        wizardInteractor.applyPhone(phone)
        view.showPhone(phone)
    }

    fun getForward() {
        wizardInteractor.getForward()
    }

    /*
    * Private
    * */

    private fun showNode(node: NodeHereInput) {
        view.showName(node.name)
        view.showPhone(node.phone)
        val state = node.state
        // Completed and failed both hide progress first; failed logs its error and shows only the
        // generic error view.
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
                state.error
                view.showError()
            }
        }
    }

    /**
     * A stream error gets the same generic error view as InputStateFailed; the throwable is
     * already logged by doOnError.
     */
    private fun showError(@Suppress("UNUSED_PARAMETER") ignore: Throwable) {
        view.showError()
    }

}
