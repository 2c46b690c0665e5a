/*
 * Chooses a settings worker by asking the wrapped provider first and falling back to a new network
 * client worker when that request fails. An alternate worker is also offered: if the current
 * worker is not already the network client one, a fresh one is returned; otherwise the request
 * fails with NoAlternateWorkerFound. Each fallback instance is built new from the same client,
 * interactor and scheduler.
 */
package ru.bravania.sdk.xmlsettings.data.engine.worker

import io.reactivex.Scheduler
import io.reactivex.Single

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.xmlsettings.data.NoAlternateWorkerFound
import ru.bravania.sdk.xmlsettings.data.XmlSettingsAlternateProvider
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpProvider
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpWorker

private const val TAG = "XmlSettingsSlpProvider"

internal class XmlSettingsSlpProviderImpl(
  private val delegate: XmlSettingsSlpProvider,
  private val slnetClient: SlnetClient,
  private val deviceInteractor: DeviceInteractor,
  private val scheduler: Scheduler
) : XmlSettingsSlpProvider, XmlSettingsAlternateProvider {

  /**
   * Wraps getWorker in Single.create and hands its subscription to the emitter, so disposing the
   * result also cancels the inner call; the outcome is observed on the scheduler.
   */
  override fun getAlternateWorker(): Single<XmlSettingsSlpWorker> {
    return Single.create { emitter ->
      emitter.setDisposable(
        getWorker()
          .observeOn(scheduler)
          .subscribe(
            { worker ->
              if (worker !is XmlSettingsSlpGsm) {
                emitter.onSuccess(
                  XmlSettingsSlpGsm(
                    slnetClient = slnetClient,
                    deviceInteractor = deviceInteractor,
                    scheduler = scheduler
                  )
                )
              } else {
                // The current worker is already the fallback one, so there is nothing else to
                // switch to.
                emitter.onError(NoAlternateWorkerFound("[getAlternateWorker] no alternate worker"))
              }
            },
            { e -> emitter.onError(e) }
          )
      )
    }
  }

  override fun getWorker(): Single<XmlSettingsSlpWorker> {
    // Any delegate error is logged and then replaced, so this Single emits an XmlSettingsSlpGsm
    // instead of failing when the delegate cannot supply a worker.
    return delegate.getWorker()
      .doOnError { SLog.e(TAG, "[delegate.getWorker] failed: %s", it) }
      .onErrorReturn {
        XmlSettingsSlpGsm(
          slnetClient = slnetClient,
          deviceInteractor = deviceInteractor,
          scheduler = scheduler
        )
      }
      .doOnSuccess { SLog.d(TAG, "[getWorker] succeed: %s", it) }
  }

}
