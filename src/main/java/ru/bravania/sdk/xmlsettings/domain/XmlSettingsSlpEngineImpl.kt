/*
 * Routes slp calls for a device to a worker obtained from the provider, subscribing on the given
 * scheduler for most calls. The force-GSM methods need a worker implementing
 * XmlSettingsHasForceRemote, taken from the primary worker or else from an alternate provider.
 * slpWriteForceGsm turns a missing worker into success, while mapOutputVariablesForceGsm lets that
 * error through. Normal writes read the written variables back through the alternate worker when
 * the provider has one, and device properties fall back to the alternate worker on error.
 */
package ru.bravania.sdk.xmlsettings.domain

import io.reactivex.Single
import ru.bravania.sdk.xmlsettings.data.NoAlternateWorkerFound
import ru.bravania.sdk.xmlsettings.data.XmlSettingsAlternateProvider
import ru.bravania.sdk.xmlsettings.data.XmlSettingsHasForceRemote
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpProvider
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpWorker
import io.reactivex.Completable
import io.reactivex.Scheduler
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.device.InputVariables
import ru.bravania.lib.slnet.model.device.OutputVariables
import ru.bravania.lib.slnet.model.device.TypedVariables
import ru.bravania.lib.slnet.model.device.Variable
import ru.bravania.lib.slnet.model.device.Variables
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpEngine
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.domain.model.DeviceProperties

private const val TAG = "XmlSettingsSlpEngine"

/**
 * Prefers the primary worker when it supports force-remote, then an alternate provider's alternate
 * worker; a provider without alternates fails with NoAlternateWorkerFound. The getter calls
 * getWorker on every access.
 */
private val XmlSettingsSlpProvider.gsmWorkerOrError: Single<XmlSettingsSlpWorker>
    get() = getWorker()
            .flatMap<XmlSettingsSlpWorker> {
                when {
                    it is XmlSettingsHasForceRemote -> Single.just(it)
                    // An alternate worker without force-remote support fails with
                    // NoAlternateWorkerFound.
                    this is XmlSettingsAlternateProvider ->
                        this.getAlternateWorker()
                                .map { alternateWorker ->
                                    when (alternateWorker) {
                                        is XmlSettingsHasForceRemote -> alternateWorker
                                        else -> throw NoAlternateWorkerFound("no gsm worker found")
                                    }
                                }
                    else -> Single.error(NoAlternateWorkerFound("no gsm worker found"))
                }
            }

class XmlSettingsSlpEngineImpl constructor(
        private val slpProvider: XmlSettingsSlpProvider,
        private val scheduler: Scheduler
) : XmlSettingsSlpEngine {

    override fun slpRead(deviceId: Long, input: InputVariables): Single<Variables> =
            slpProvider.getWorker().subscribeOn(scheduler).flatMap { it.slpRead(deviceId, input) }

    override fun slpWriteForceGsm(deviceId: Long, variables: OutputVariables): Single<None> {
        SLog.v("XmlSettingsSlpEngine", "[slpWriteForceGsm] deviceId = %s variables = %s", deviceId, variables)
        return slpProvider.gsmWorkerOrError
                .flatMap { it.slpWrite(deviceId, variables) }
                .subscribeOn(scheduler)
                .map { None }
                .doOnError { SLog.e("XmlSettingsSlpEngine", "[slpWriteForceGsm] failed: %s", it) }
                .onErrorResumeNext {
                    // A missing force-remote worker makes the write a no-op reported as success;
                    // any other failure still reaches the caller.
                    if (it is NoAlternateWorkerFound) Single.just(None)
                    else Single.error(it)
                }
    }

    override fun slpWrite(deviceId: Long, variables: OutputVariables): Single<None> {
        SLog.v("XmlSettingsSlpEngine", "[slpWrite] deviceId = %s variables = %s", deviceId, variables)
        // After writing, the written variables are read back through the alternate worker, if there is one
        return slpProvider.getWorker().subscribeOn(scheduler)
                .flatMap { it.slpWrite(deviceId, variables) }
                .doOnSuccess { SLog.v("XmlSettingsSlpEngine", "[slpWrite] write complete. slpProvider = %s", slpProvider) }
                .filter { slpProvider is XmlSettingsAlternateProvider }
                .map {
                    slpProvider as XmlSettingsAlternateProvider
                }
                .flatMapSingleElement { it.getAlternateWorker() }
                .flatMapSingleElement { it.slpRead(deviceId, variables.mapToInputVariables()).onErrorReturnItem(Variables()) }
                .doOnSuccess {
                    SLog.v("XmlSettingsSlpEngine", "[slpWrite] read after write = %s", it)
                }
                .map { None }
                // A provider without an alternate worker completes the write with None.
                .toSingle(None)
                .onErrorResumeNext {
                    // NoAlternateWorkerFound from getAlternateWorker also counts as success; write
                    // errors and all other errors propagate.
                    if (it is NoAlternateWorkerFound) Single.just(None)
                    else Single.error(it)
                }
    }

    override fun slpApply(deviceId: Long): Completable =
            slpProvider.getWorker().subscribeOn(scheduler).flatMapCompletable { it.slpApply(deviceId) }

    override fun slpReset(deviceId: Long, crcCheckEnabled: Boolean): Completable {
        SLog.v("XmlSettingsSlpEngine", "[slpReset] deviceId = %s", deviceId)
        return slpProvider.getWorker().subscribeOn(scheduler)
                .doOnSubscribe { SLog.v("XmlSettingsSlpEngine", "[slpReset] onSubscribe", it) }
                .doOnError { SLog.e("XmlSettingsSlpEngine","[slpReset] error = %s", it) }
                .flatMapCompletable { it.slpReset(deviceId, crcCheckEnabled) }
    }

    override fun slpGetVersion(deviceId: Long): Single<String> {
        SLog.v("XmlSettingsSlpEngine", "[slpGetVersion] deviceId = %s", deviceId)
        return slpProvider.getWorker().subscribeOn(scheduler)
                .flatMap { it.slpGetVersion(deviceId) }
    }

    /**
     * After any error from the primary worker, the alternate worker is tried once when the
     * provider has one; otherwise the original error is emitted again. If the alternate also
     * fails, its own error reaches the caller.
     */
    override fun slpGetDeviceProperties(deviceId: Long): Single<DeviceProperties> {
        SLog.v("XmlSettingsSlpEngine", "[slpGetDeviceProperties] deviceId = %s", deviceId)
        return slpProvider.getWorker().subscribeOn(scheduler)
                .flatMap { it.slpGetDeviceProperties(deviceId) }
                .doOnError { SLog.w("XmlSettingsSlpEngine","[slpGetDeviceProperties] failed: %s", it)}
                .onErrorResumeNext { error ->
                    (slpProvider as? XmlSettingsAlternateProvider)?.getAlternateWorker()
                            ?.flatMap { it.slpGetDeviceProperties(deviceId) }
                            ?.doOnSuccess { result -> SLog.w("XmlSettingsSlpEngine", "[slpGetDeviceProperties] alternate worker success: %s", result)}
                            ?.doOnError { SLog.w("XmlSettingsSlpEngine","[slpGetDeviceProperties] alternate worker failed: %s", it)}
                            ?: Single.error(error)
                }
                .doOnSuccess { SLog.d("XmlSettingsSlpEngine", "[slpGetDeviceProperties] success: %s", it)}
    }

    /**
     * Here a missing force-remote worker is not absorbed: NoAlternateWorkerFound fails
     * saveVariablesForceGsm before any write happens.
     */
    override fun mapOutputVariablesForceGsm(context: XmlSettingsContext, variables: TypedVariables): Single<OutputVariables> {
        return slpProvider.gsmWorkerOrError
                .map { it.mapOutputVariables(context, variables) }
    }

    /**
     * Without subscribeOn, the worker is obtained on the subscribing thread.
     */
    override fun mapOutputVariables(context: XmlSettingsContext, variables: TypedVariables): Single<OutputVariables> {
        return slpProvider.getWorker().map { it.mapOutputVariables(context, variables) }
    }

    /**
     * The read-back request uses only the id of each written variable.
     */
    private fun OutputVariables.mapToInputVariables(): InputVariables =
            InputVariables(variables.keys.map { Variable(it.id) })
}
