/*
 * Builds RuStore-backed RemoteConfig objects. Dependencies are captured once at construction, so
 * each request passes only its default values.
 */
package ru.bravania.remoteconfig.rustore

import android.content.Context
import io.reactivex.Scheduler
import ru.bravania.lib.remoteconfig.domain.ConfigXmlParser
import ru.bravania.lib.remoteconfig.domain.RemoteConfig
import ru.bravania.lib.remoteconfig.domain.RemoteConfigDefaultValues
import ru.bravania.lib.remoteconfig.rustore.RustoreRemoteConfigImpl
import ru.bravania.lib.time.TimeProvider
import ru.bravania.remoteconfig.RemoteConfigManager

class RustoreRemoteConfigManager(
    private val context: Context,
    private val appId: String,
    private val configXmlParser: ConfigXmlParser,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler,
) : RemoteConfigManager {

    override fun getRemoteConfig(remoteConfigDefaultValues: RemoteConfigDefaultValues): RemoteConfig {
        // Each call creates a new RustoreRemoteConfigImpl; all of them share the injected context,
        // parser, time provider and RxJava scheduler.
        return RustoreRemoteConfigImpl(
            context = context,
            appId = appId,
            configXmlParser = configXmlParser,
            timeProvider = timeProvider,
            scheduler = scheduler,
            remoteConfigDefaultValues = remoteConfigDefaultValues
        )
    }
}
