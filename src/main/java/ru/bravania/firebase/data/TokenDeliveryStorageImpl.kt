/*
 * Persists one TokenDelivery record as JSON under a single key in a private preferences file and
 * exposes it through Rx. load and save read and write that record, and clear empties the file.
 * observeUndelivered emits each later write of an undelivered record. renewToken is the
 * synchronous path used by FcmService.
 */
package ru.bravania.firebase.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.firebase.domain.TokenDeliveryStorage
import ru.bravania.firebase.domain.exception.NoTokenDeliveryFoundException
import ru.bravania.firebase.domain.model.TokenDelivery
import ru.bravania.lib.log.SLog

internal class TokenDeliveryStorageImpl(context: Context) : TokenDeliveryStorage {

    private val gson = Gson()

    /**
     * Lazy, so the preferences file is opened on first use rather than at construction.
     */
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(NAME_PREFS, Context.MODE_PRIVATE) }

    override fun observeUndelivered(): Flowable<TokenDelivery> {
        // LATEST keeps only the newest undelivered record while a slow subscriber catches up.
        return Flowable
                .create<TokenDelivery>({ emitter ->
                    val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, s ->
                        if (s == KEY_TOKEN_STATUS) {
                            val tokenJson: String? = sharedPreferences.getString(s, null)
                            if (tokenJson != null) {
                                val tokenStatus: TokenDelivery = gson.fromJson(tokenJson, TokenDelivery::class.java)
                                // Delivered records are dropped, so save(TokenDelivery(token,
                                // true)) emits nothing.
                                if (tokenStatus.delivered.not()) {
                                    emitter.onNext(tokenStatus)
                                }
                            }
                        } else {
                            SLog.e(TAG, "[observeTokenUpdates] unexpected key: %s", s)
                        }
                    }
                    // The current record is not emitted on subscribe; only changes after
                    // registration are. Cancelling the subscription unregisters the listener.
                    prefs.registerOnSharedPreferenceChangeListener(listener)
                    emitter.setCancellable {
                        prefs.unregisterOnSharedPreferenceChangeListener(listener)
                    }
                }, BackpressureStrategy.LATEST)
    }

    override fun load(): Single<TokenDelivery> {
        return Single.fromCallable {
            // A missing key becomes NoTokenDeliveryFoundException, so the Single errors instead of
            // emitting null.
            prefs
                    .getString(KEY_TOKEN_STATUS, null)
                    ?.let { gson.fromJson(it, TokenDelivery::class.java) }
                    ?: throw NoTokenDeliveryFoundException
        }
    }

    override fun save(tokenStatus: TokenDelivery): Completable {
        return Completable.fromAction {
            val tokenJson: String = gson.toJson(tokenStatus)
            // commit() writes synchronously, so completion follows the write.
            prefs.edit().putString(KEY_TOKEN_STATUS, tokenJson).commit()
        }
    }

    override fun clear(): Completable {
        return Completable.fromAction {
            // Removes every key in the file, not only the token record.
            prefs.edit().clear().commit()
        }
    }

    /**
     * @return result of operation
     */
    internal fun renewToken(token: String): Boolean {
        // Any serialization or preferences failure is logged and returned as false instead of
        // being thrown.
        return try {
            val json: String = gson.toJson(TokenDelivery(token, false))
            prefs.edit().putString(KEY_TOKEN_STATUS, json).commit()
        } catch (caught: Throwable) {
            SLog.e(TAG, "[renewToken] failed: %s", caught)
            false
        }
    }
}

private const val NAME_PREFS = "firebase"

private const val KEY_TOKEN_STATUS = "token_status"

private const val TAG = "FirebaseStorage"
