package ru.bravania.sdk.xmlsettings.domain

import io.reactivex.Single
import ru.bravania.sdk.xmlsettings.data.NoAlternateWorkerFound
import ru.bravania.sdk.xmlsettings.data.XmlSettingsAlternateProvider
import ru.bravania.sdk.xmlsettings.data.XmlSettingsHasForceRemote
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpProvider
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpWorker

private const val TAG = "XmlSettingsSlpEngine"

/**
 * Picks a worker with force-remote support: the primary worker, else the provider's alternate
 * worker, else a NoAlternateWorkerFound error.
 */
private val XmlSettingsSlpProvider.gsmWorkerOrError: Single<XmlSettingsSlpWorker>
    get() = worker
            .flatMap {
                when {
                    it is XmlSettingsHasForceRemote -> Single.just(it)
                    // An alternate worker without force-remote support fails with
                    // IllegalStateException carrying the message text.
                    this is XmlSettingsAlternateProvider ->
                        this.alternateWorker
                                .map { alternateWorker ->
                                    when (alternateWorker) {
                                        is XmlSettingsHasForceRemote -> alternateWorker
                                        else -> throw IllegalStateException(NoAlternateWorkerFound("no gsm worker found").toString())
                                    }
                                }
                    else -> Single.error(NoAlternateWorkerFound("no gsm worker found"))
                }
            }
