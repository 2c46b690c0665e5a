/*
 * Adapts the Firebase Remote Config SDK to RemoteConfig, turning its Task callbacks into Rx
 * Completable and Single. Each typed read first runs a setup chain of settings, optional defaults,
 * SDK initialization, then fetch and activate, skipped once initComplete is true, and only then
 * reads the value. fetch bypasses that guard and reports failure as an IOException.
 */
package ru.bravania.lib.remoteconfig.firebase

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import ru.bravania.lib.log.SLog
import ru.bravania.lib.remoteconfig.domain.RemoteConfig
import ru.bravania.lib.remoteconfig.domain.RemoteConfigDefaultValues

private const val TAG = "FirebaseRemoteConfig"

class FirebaseRemoteConfigImpl(
    private val remoteConfigDefaultValues: RemoteConfigDefaultValues,
) : RemoteConfig {

    /**
     * Becomes true when the setup chain finishes, whether it succeeded or failed, and is never set
     * back to false.
     */
    private var initComplete = false

    /**
     * Obtained on first access, which happens inside a create block, so the Firebase instance is
     * touched only once a fetch or read is subscribed.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy { Firebase.remoteConfig }

    /**
     * Applies default settings, then the defaults resource when resourceId is non-null, otherwise
     * passes the settings task along. continueWithTask runs each step after the previous one ends
     * even if it failed. The emitter only ever completes, never errors, so a failed setup still
     * lets reads go on.
     */
    private fun initialize(): Completable {
        return Completable.create { emitter ->
            val configSettings = FirebaseRemoteConfigSettings.Builder().build()

            remoteConfigDefaultValues.resourceId.let { defaultSettingsRsource ->
                remoteConfig
                    .setConfigSettingsAsync(configSettings)
                    .continueWithTask { task ->
                        defaultSettingsRsource?.let { remoteConfig.setDefaultsAsync(it) } ?: task
                    }
                    .continueWithTask { remoteConfig.ensureInitialized() }
                    .continueWithTask { remoteConfig.fetchAndActivate() }
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            SLog.v(TAG, "[initialize] remote config params updated: %s", task.result)
                        } else {
                            SLog.e(TAG, "[initialize] failed: %s", task.exception)
                            task.exception?.let { SLog.report(it) }
                        }
                        // Initialization counts as done even on failure, so later reads don't retry it
                        initComplete = true
                        emitter.onComplete()
                    }
            }

        }
    }

    /**
     * initComplete is checked when this is called, which is inside each read's create block at
     * subscription; while false, a new setup Completable is returned.
     */
    private fun ensureInitialized(): Completable {
        return if (!initComplete)
            initialize()
        else
            Completable.complete()
    }

    /**
     * Calls fetchAndActivate directly and does not apply the settings or defaults itself. On
     * failure the SDK's exception is only logged and the caller gets a new IOException.
     */
    override fun fetch(): Completable {
        return Completable.create { emitter ->
            remoteConfig
                .fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        SLog.v(TAG, "[fetch] remote config params updated: %s", task.result)
                        emitter.onComplete()
                    } else {
                        SLog.e(TAG, "[fetch] failed: %s", task.exception)
                        emitter.onError(IOException("Remote config fetch failed"))
                    }
                }
        }
    }

    /**
     * Runs setup, then a synchronous SDK read; setDisposable ties the inner subscription to the
     * outer Single so disposing one disposes both. getString and getLong repeat this pattern.
     */
    override fun getBoolean(key: String): Single<Boolean> {
        return Single.create { emitter ->
            ensureInitialized()
                .toSingle { remoteConfig.getBoolean(key) }
                .subscribe(
                    { result -> emitter.onSuccess(result) },
                    { error -> emitter.onError(error) }
                )
                .run { emitter.setDisposable(this) }
        }
    }

    override fun getString(key: String): Single<String> {
        return Single.create { emitter ->
            ensureInitialized()
                .toSingle { remoteConfig.getString(key) }
                .subscribe(
                    { result -> emitter.onSuccess(result) },
                    { error -> emitter.onError(error) }
                )
                .run { emitter.setDisposable(this) }
        }
    }

    override fun getLong(key: String): Single<Long> {
        return Single.create { emitter ->
            ensureInitialized()
                .toSingle { remoteConfig.getLong(key) }
                .subscribe(
                    { result -> emitter.onSuccess(result) },
                    { error -> emitter.onError(error) }
                )
                .run { emitter.setDisposable(this) }
        }
    }
}
