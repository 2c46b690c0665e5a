/*
 * Supplies a worker for XML settings over the SL Bluetooth link. The worker is handed out only
 * after two steps in order: the SL manager's first emitted state must be Ready, and then the SSLP
 * version query must succeed. If either step fails, the Single ends with an error, which is
 * logged.
 */
package ru.bravania.sdk.device.ble.combined

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.gardavex.ble.sle.SSLPManager
import ru.gardavex.ble.sle.SleManager
import ru.gardavex.ble.sle.state.SleState
import ru.gardavex.ble.sle.state.SleStateReady
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpBleSL
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpProvider
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpWorker

private const val TAG = "BluetoothXmlSettingsWorkerProvider"

class BluetoothXmlSettingsWorkerProviderImpl(
    private val sleManager: SleManager,
    private val sslpManager: SSLPManager,
    private val scheduler: Scheduler
) : XmlSettingsSlpProvider {

    override fun getWorker(): Single<XmlSettingsSlpWorker> {
        return getWorkerSL()
    }

    /**
     * Unlike the command provider, this code compares no device address, so a Ready state alone
     * passes.
     */
    private fun getWorkerSL() = sleManager.state
            .observeOn(scheduler).take(1).singleOrError()
            .map { sleState: SleState ->
                check(sleState is SleStateReady) {
                    "[getWorkerSL] state is not Ready: $sleState"
                }
                // The worker talks through the SSLP manager, and the SLE manager is used only for
                // the readiness check above.
                XmlSettingsSlpBleSL(sslpManager, scheduler)
            }
            .flatMap(::checkAvailability)
            .doOnError { SLog.e(TAG, "[getWorkerSL] failed: %s", it) }
            .doOnSuccess { SLog.d(TAG, "[getWorkerSL] succeed: %s", it) }

    /**
     * The version value is only logged and its success acts as a probe: the same worker passes
     * through, while a failed version query fails the whole Single.
     */
    private fun checkAvailability(worker: XmlSettingsSlpWorker) = sslpManager.version
            .doOnSuccess { SLog.v(TAG, "[checkAvailability] available at version = %s", it) }
            .map { worker }
}
