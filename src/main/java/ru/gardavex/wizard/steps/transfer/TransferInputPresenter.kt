/*
 * Drives the transfer-code input step of a wizard. On attach, it subscribes to the interactor's
 * node stream and keeps only NodeTransferInput nodes. Each node whose input state differs from the
 * last one seen is turned into view calls for progress, completion or a specific error. The last
 * state is kept in `last` and cleared when the stream ends, so a later attach starts fresh. Code
 * entry and moving forward pass straight through to the interactor.
 */
package ru.gardavex.wizard.steps.transfer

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
import ru.bravania.sdk.wizard.domain.model.NodeTransferInput

class TransferInputPresenter @Inject constructor(private val wizardInteractor: WizardInteractor,
                                                 private val uiScheduler: Scheduler)
    : BaseMvpPresenter<TransferInputView>() {

    companion object {
        private const val TAG = "TransferInputPresenter"
    }

    /**
     * State of the last node passed on to the view; null means nothing has been shown yet, so the
     * first node always passes.
     */
    private var last: InputState? = null

    override fun attachView(view: TransferInputView) {
        super.attachView(view)

        // The state comparison and the write to `last` both come after observeOn, so `last` is
        // read and written only on the UI scheduler. A repeated equal state is dropped and the
        // view is not redrawn for it.
        val flowable = wizardInteractor.observeNode()
                .filter { it is NodeTransferInput }
                .map { it as NodeTransferInput }
                .observeOn(uiScheduler)
                .filter { it.state != last }
                .doOnNext { last = it.state }
                .doFinally { last = null }
                .doOnNext { SLog.d(TAG, "[observeNode] node: %s", it) }
                .doOnError { SLog.e(TAG, "[observeNode] failed: %s", it) }
        // A stream error goes to showError, which shows the generic error whatever the throwable
        // is.
        add(flowable.subscribe(this::showNode, this::showError))
    }

    private fun showNode(node: NodeTransferInput) {
        when (node.state) {
            is InputStateNone -> view.hideProgress()
            is InputStateInProgress -> view.showProgress()
            is InputStateCompleted -> {
                view.hideProgress()
                view.showCompleted()
            }
            is InputStateFailed -> {
                val state = node.state as InputStateFailed
                SLog.e(TAG, "[showNode] error: %s", state.error)
                view.hideProgress()
                // Errors without a dedicated view method fall through to the generic showError.
                when (state.error) {
                    Error.PERMISSION_DENIED -> view.showPermissionDeniedError()
                    Error.WRONG_PIN -> view.showWrongCodeError()
                    Error.CODE_TRIES -> view.showNoTriesError()
                    Error.CODE_FORMAT -> view.showCodeFormatError()
                    Error.SERVER_INTERNAL -> view.showErrorServerInternal()
                    else -> view.showError()
                }
            }
        }
    }

    private fun showError(ignore: Throwable) {
        view.showError()
    }

    fun applyCode(code: String) = wizardInteractor.applyTransferCode(code)
    fun getForward() = wizardInteractor.getForward()
}
