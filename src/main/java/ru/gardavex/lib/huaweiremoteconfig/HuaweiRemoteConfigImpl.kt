/*
 * Exposes Huawei AppGallery Connect remote config through the RemoteConfig interface as RxJava
 * streams. The constructor initializes AGConnectInstance, and the config object is fetched lazily
 * on first use. Each getter runs ensureInitialized first, which calls initialize only while
 * initComplete is false, and then reads the key. fetch always re-runs initialize. initialize
 * applies the defaults, starts a fetch and finishes through applyConfig, the only place that sets
 * initComplete.
 */
package ru.gardavex.lib.huaweiremoteconfig

import android.content.Context

import com.huawei.agconnect.AGConnectInstance
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import com.huawei.agconnect.remoteconfig.ConfigValues

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single

import ru.bravania.lib.log.SLog
import ru.bravania.lib.remoteconfig.domain.RemoteConfig
import ru.bravania.lib.remoteconfig.domain.RemoteConfigDefaultValues

private const val TAG = "HuaweiRemoteConfig"

/**
 * Minimum fetch interval passed to fetch: 5 * 60 = 300 seconds.
 */
private const val FIVE_MINUTES_IN_SECONDS = 5 * 60L

class HuaweiRemoteConfigImpl(
    context: Context,
    private val remoteConfigDefaultValues: RemoteConfigDefaultValues,
) : RemoteConfig {

    /**
     * Lazy, so getInstance is first called after the init block has run
     * AGConnectInstance.initialize.
     */
    private val remoteConfig by lazy {
        AGConnectConfig.getInstance()
    }

    /**
     * Set in applyConfig only after a successful apply and never reset, so from then on getters
     * read without fetching.
     */
    private var initComplete = false

    init {
        AGConnectInstance.initialize(context)
    }

    /**
     * Fetches and applies the config again, whether or not it was initialized before.
     */
    override fun fetch(): Completable = initialize()

    override fun getBoolean(key: String): Single<Boolean> {
        // The value is read in the toSingle supplier, only after ensureInitialized completes;
        // setDisposable ties disposal of this Single to the inner subscription.
        return Single.create { emitter ->
            emitter.setDisposable(
                ensureInitialized()
                    .toSingle {
                        remoteConfig.getValueAsBoolean(key)
                    }
                    .subscribe(
                        { emitter.onSuccess(it) },
                        { emitter.onError(it) }
                    )
            )
        }
    }

    override fun getString(key: String): Single<String> {
        return Single.create { emitter ->
            emitter.setDisposable(
                ensureInitialized()
                    .toSingle {
                        remoteConfig.getValueAsString(key)
                    }
                    .subscribe(
                        { emitter.onSuccess(it) },
                        { emitter.onError(it) }
                    )
            )
        }
    }

    override fun getLong(key: String): Single<Long> {
        return Single.create { emitter ->
            emitter.setDisposable(
                ensureInitialized()
                    .toSingle {
                        remoteConfig.getValueAsLong(key)
                    }
                    .subscribe(
                        { emitter.onSuccess(it) },
                        { emitter.onError(it) }
                    )
            )
        }
    }

    /**
     * While initComplete is false, each getter call starts its own initialize, so two early calls
     * each start a fetch.
     */
    private fun ensureInitialized(): Completable {
        return if (!initComplete) {
            // A failed fetch still lets getters read the values already applied, such as defaults.
            initialize().onErrorComplete()
        } else {
            Completable.complete()
        }
    }

    private fun initialize(): Completable {
        return Completable.create { emitter ->
            val resourceId = remoteConfigDefaultValues.resourceId
            // With a null resourceId no defaults are applied and no fetch is made.
            if (resourceId != null) {
                remoteConfig.applyDefault(resourceId)

                val fetchTask = remoteConfig.fetch(FIVE_MINUTES_IN_SECONDS)
                    .addOnSuccessListener { config -> applyConfig(emitter, config) }
                    .addOnFailureListener { exception ->
                        SLog.e(TAG, "[initialize] failed: %s", exception)
                        emitter.onError(exception)
                    }

                // A non-null task means the listeners will finish the emitter later, so the
                // fallback below is skipped.
                if (fetchTask != null) return@create
            }

            // No defaults resource or no fetch task: fall back to the last fetched values
            val lastFetchedTask = remoteConfig.loadLastFetched()
            // The last fetched values are applied at once, completing the emitter synchronously.
            applyConfig(emitter, lastFetchedTask)
        }
    }

    /**
     * If apply throws, the error is reported and passed on, and initComplete stays false, so the
     * next getter retries initialize.
     */
    private fun applyConfig(emitter: CompletableEmitter, config: ConfigValues) {
        try {
            remoteConfig.apply(config)
            initComplete = true
            SLog.v(TAG, "[applyConfig] remote config params updated: %s", config)
            emitter.onComplete()
        } catch (exception: Exception) {
            SLog.report(exception)
            emitter.onError(exception)
        }
    }
}
