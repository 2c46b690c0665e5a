/*
 * Keeps one token delivery record as Gson JSON in a private preference file, under a key prefixed
 * by flavor, plus the time of the last push. Reads and writes are deferred in Rx Single and
 * Completable values and run only on subscription, committing synchronously so that a failed write
 * becomes an error. Watching undelivered records relies on the preference change listener, which
 * is registered only while the Flowable is subscribed. Each write of a record whose delivered flag
 * is false is read back and pushed into a subject.
 */
package ru.bravania.pushkit.data.storage

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import ru.bravania.lib.log.SLog
import ru.bravania.pushkit.domain.exception.NoTokenDeliveryFoundException
import ru.bravania.pushkit.domain.model.TokenDelivery
import ru.bravania.pushkit.domain.storage.TokenDeliveryStorage

private const val TAG = "TokenDeliveryStorage"

/**
 * Sentinel for "no stored time"; a stored -1 therefore reads back as null.
 */
private const val INVALID_TS = -1L

private const val KEY_LAST_PUSH_TS = "lastPushTs"

class TokenDeliveryStorageImpl(
        context: Context,
        private val prefsName: String,
        flavor: String
) : TokenDeliveryStorage, SharedPreferences.OnSharedPreferenceChangeListener {

    private val gson = Gson()
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }
    /**
     * PublishSubject keeps no history, so records written before subscription are never replayed.
     */
    private val undeliveredSubject: PublishSubject<TokenDelivery> = PublishSubject.create()

    private val keyTokenStatus = "${flavor}.token_status"

    /**
     * Android calls this on the main thread after every change in this file, so a lastPushTs write
     * also arrives here and lands in the error branch.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        SLog.d(TAG, "[onSharedPreferenceChanged] key: %s", key)
        when (key) {
            keyTokenStatus -> {
                val json = preferences.getString(key, null)
                if (json != null) {
                    val tokenStatus = gson.fromJson(json, TokenDelivery::class.java)
                    // Delivered records are dropped, so only pending tokens reach observers.
                    if (!tokenStatus.delivered) {
                        undeliveredSubject.onNext(tokenStatus)
                    }
                }
            }
            else -> SLog.e(TAG, "[onSharedPreferenceChanged] unexpected key: %s", key)
        }
    }

    override fun observeUndelivered(): Flowable<TokenDelivery> {
        return undeliveredSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .doOnSubscribe {
                    SLog.d(TAG, "[observeUndelivered] register listener")
                    // Listening starts only on subscription, so changes made earlier are missed.
                    prefs.registerOnSharedPreferenceChangeListener(this)
                }
                .doFinally {
                    SLog.d(TAG, "[observeUndelivered] unregister listener")
                    // Runs on completion, error or cancel, ending change delivery.
                    prefs.unregisterOnSharedPreferenceChangeListener(this)
                }
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun load(): Single<TokenDelivery> = Single
            .fromCallable {
                prefs.getString(keyTokenStatus, null)
                        ?.let { gson.fromJson(it, TokenDelivery::class.java) }
                        ?.let { return@fromCallable it }

                // Thrown inside fromCallable, so subscribers receive it as onError instead of a
                // crash.
                throw NoTokenDeliveryFoundException
            }

    override fun save(tokenStatus: TokenDelivery): Completable = Completable
            .fromAction {
                val json = gson.toJson(tokenStatus)
                // commit() blocks and reports success; false becomes an IllegalStateException
                // through error(), failing the Completable.
                if (!prefs.edit().putString(keyTokenStatus, json).commit()) {
                    error("[save] cannot save tokenStatus: $tokenStatus")
                }
            }

    override fun renewToken(token: String, provider: String): Completable = Completable
            .fromAction {
                // A renewed token always starts as undelivered, which also triggers an emission to
                // any observer.
                val tokenStatus = TokenDelivery(token, false)
                val json = gson.toJson(tokenStatus)
                if (!prefs.edit().putString(keyTokenStatus, json).commit()) {
                    error("[renewToken] cannot save token: $token")
                }
            }

    override fun setLastPushTs(ts: Long) {
        prefs.edit().putLong(KEY_LAST_PUSH_TS, ts).commit()
    }

    /**
     * Example: with nothing stored, -1 comes back and maps to null; a stored 1700 returns 1700.
     */
    override fun getLastPushTs(): Long? = prefs
            .getLong(KEY_LAST_PUSH_TS, INVALID_TS)
            .takeIf { ts -> ts != INVALID_TS }

    override fun clear(): Completable = Completable
            .fromAction {
                // Removes every key in this file, the token record and the last push time alike.
                prefs.edit().clear().commit()
            }
}
