/*
 * Chooses which remote config backend the app reads from and can move it to the rustore one. The
 * choice is read once from RemoteConfigProviderStorage when the object is built. A stored MARKET
 * selects the market manager, while RUSTORE or nothing stored selects the rustore manager.
 * Managers are loaded by class name through reflection, so this code only needs the shared
 * RemoteConfigManager type. migrateToRustoreRemoteConfigProvider writes its outcome to storage,
 * which affects the next instance, not the remoteConfig of this one.
 */
package ru.bravania.app.servicemessage

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Scheduler
import ru.bravania.app.AppConfig
import ru.bravania.lib.log.SLog
import ru.bravania.lib.remoteconfig.domain.ConfigXmlParser
import ru.bravania.lib.remoteconfig.domain.RemoteConfig
import ru.bravania.lib.remoteconfig.domain.RemoteConfigDefaultValues
import ru.bravania.lib.time.TimeProvider
import ru.bravania.remoteconfig.RemoteConfigManager

private const val TAG = "RemoteConfigProvider"

private const val REMOTE_CONFIG_MANAGER_GOOGLE = "ru.bravania.remoteconfig.firebase.FirebaseRemoteConfigManager"
private const val REMOTE_CONFIG_MANAGER_HUAWEI = "ru.bravania.remoteconfig.huawei.HuaweiRemoteConfigManager"
private const val REMOTE_CONFIG_MANAGER_RUSTORE = "ru.bravania.remoteconfig.rustore.RustoreRemoteConfigManager"

private const val MARKET_GOOGLE = "google"
private const val MARKET_HUAWEI = "huawei"

class RemoteConfigProvider(
        private val context: Context,
        private val storage: RemoteConfigProviderStorage,
        private val remoteConfigDefaultValues: RemoteConfigDefaultValues,
        private val appConfig: AppConfig,
        private val timeProvider: TimeProvider,
        private val scheduler: Scheduler
) {
    /**
     * Built on first use and shared by remoteConfig and the migration, so one provider holds a
     * single rustore manager.
     */
    private val rustoreRemoteConfig: RemoteConfig by lazy {
        getRustoreConfig().getRemoteConfig(remoteConfigDefaultValues)
    }

    val remoteConfig: RemoteConfig = when (storage.getCachedRemoteConfigProvider()) {
        RemoteConfigProviderType.MARKET -> getConfigByMarket().getRemoteConfig(remoteConfigDefaultValues)
        else -> rustoreRemoteConfig
    }

    /**
     * После успешного перехода на RemoteConfigProviderType.RUSTORE, обратно перейти на
     * RemoteConfigProviderType.MARKET не получится.
     */
    fun migrateToRustoreRemoteConfigProvider(): Completable {
        // defer reads the stored provider at subscription time rather than when this method is
        // called.
        return Completable.defer {
            if (storage.getCachedRemoteConfigProvider() == RemoteConfigProviderType.RUSTORE) {
                Completable.complete()
            } else {
                rustoreRemoteConfig.fetch().doOnComplete {
                    storage.setCachedRemoteConfigProvider(RemoteConfigProviderType.RUSTORE)
                    SLog.v(TAG, "[migrateToRustoreRemoteConfigProvider] success")
                }.doOnError { e ->
                    storage.setCachedRemoteConfigProvider(RemoteConfigProviderType.MARKET)
                    SLog.e(TAG, "[migrateToRustoreRemoteConfigProvider] error (provider set to market): %s", e)
                }
            }
        }
    }

    /**
     * Requires a constructor with exactly these parameter types. A missing class or constructor
     * throws ClassNotFoundException or NoSuchMethodException on the first access of
     * rustoreRemoteConfig.
     */
    private fun getRustoreConfig(): RemoteConfigManager =
            Class.forName(REMOTE_CONFIG_MANAGER_RUSTORE).getConstructor(
                    Context::class.java,
                    String::class.java,
                    ConfigXmlParser::class.java,
                    TimeProvider::class.java,
                    Scheduler::class.java,
            ).newInstance(context, appConfig.rustoreAppId, getConfigXmlParser(), timeProvider, scheduler) as RemoteConfigManager

    /**
     * The Huawei manager takes a Context, while the Google one is created through its no-argument
     * constructor.
     */
    private fun getConfigByMarket(): RemoteConfigManager {
        return when ("google") {
            MARKET_HUAWEI ->
                Class.forName(REMOTE_CONFIG_MANAGER_HUAWEI).getConstructor(Context::class.java).newInstance(context) as RemoteConfigManager
            MARKET_GOOGLE ->
                Class.forName(REMOTE_CONFIG_MANAGER_GOOGLE).newInstance() as RemoteConfigManager
            else ->
                error("unexpected market: google")
        }
    }

    /**
     * The parser matches the market's XML format: key elements for Firebase and key attributes for
     * Huawei.
     */
    private fun getConfigXmlParser(): ConfigXmlParser = when ("google") {
        MARKET_HUAWEI -> HuaweiXmlConfigParser(context)
        MARKET_GOOGLE -> FirebaseXmlConfigParser(context)
        else -> error("unexpected market: google")
    }
}
