/*
 * Drives the beacon IMEI-request wizard step. On attach it subscribes to the wizard's node stream,
 * keeps only NodeBeaconRequestImei nodes and hands each node's phone and cmd to the view on
 * uiScheduler. Stream errors go to the view's showError.
 */
package ru.gardavex.wizard.steps.beacon

import io.reactivex.Scheduler
import ru.bravania.app.support.BaseMvpPresenter
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeBeaconRequestImei
import javax.inject.Inject

class BeaconRequestImeiPresenter @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val uiScheduler: Scheduler
) : BaseMvpPresenter<BeaconRequestImeiView>() {

    companion object {
        private const val TAG = "BeaconReqImeiPresenter"
    }

    override fun attachView(view: BeaconRequestImeiView) {
        super.attachView(view)
        // Other node types are dropped without notice. doOnNext and doOnError only log. observeOn
        // puts both subscribe callbacks on uiScheduler, so the view is only touched there.
        val disposable = wizardInteractor
                .observeNode()
                .filter { it is NodeBeaconRequestImei }
                .map { it as NodeBeaconRequestImei }
                .doOnNext { SLog.d(TAG, "[observeNode] node: %s", it) }
                .doOnError { SLog.e(TAG, "[observeNode] failed: %s", it) }
                .observeOn(uiScheduler)
                .subscribe(this::showInfo, view::showError)
        // The subscription is handed to the base presenter so it is held with the presenter's
        // other disposables.
        add(disposable)
    }

    private fun showInfo(node: NodeBeaconRequestImei) {
        view.showInfo(node.phone, node.cmd)
    }

}
