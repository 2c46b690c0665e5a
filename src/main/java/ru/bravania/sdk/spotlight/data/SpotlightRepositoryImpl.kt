/*
 * Stores the spotlight step reached on each screen in a key-value cache, as the enum constant's
 * name under a per-screen key. Reads try that key first and fall back to one legacy key shared by
 * all screens. Writes only touch the per-screen key. Both repository calls run the cache access
 * lazily on the given scheduler and log subscribe, success and failure.
 */
package ru.bravania.sdk.spotlight.data

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.gardavex.sdk.spotlight.domain.SpotlightRepository
import ru.gardavex.sdk.spotlight.domain.model.SpotlightScreens
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepType
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.common.cache.CacheStorage

private const val TAG = "SpotlightRepository"

private const val KEY_SPOTLIGHT = "spotlightStep"

// Falls back to the legacy key shared by all screens
internal fun CacheStorage.getStatusEntry(screen: SpotlightScreens): String? =
  getTyped(spotlightStepKey(screen), String::class.java)
    ?: getTyped(KEY_SPOTLIGHT, String::class.java)

internal fun CacheStorage.putStatusEntry(screen: SpotlightScreens, entry: String?) {
  putTyped<String?>(key = spotlightStepKey(screen), value = entry)
}

/**
 * The screen is inserted through its toString, so a constant X gives the key spotlightStep_X.
 */
private fun spotlightStepKey(screen: SpotlightScreens) = "${KEY_SPOTLIGHT}_$screen"

/**
 * Implementation of [SpotlightRepository] backed by [CacheStorage].
 */
internal class SpotlightRepositoryImpl(
  private val cacheStorage: CacheStorage,
  private val scheduler: Scheduler
) : SpotlightRepository {

  override fun setStep(screen: SpotlightScreens, step: SpotlightStepType): Single<SpotlightStepType> {
    return Single.fromCallable {
      // Storing step.name lets getStep turn it back into the constant with valueOf.
      cacheStorage.putStatusEntry(screen, step.name)
      step
    }
      .subscribeOn(scheduler)
      .doOnSubscribe { SLog.v(TAG, "[setStep] screen: %s, step: %s", screen, step) }
      .doOnSuccess { SLog.v(TAG, "[setStep] completed") }
      .doOnError { SLog.e(TAG, "[setStep] failed: %s", it) }
  }

  override fun getStep(screen: SpotlightScreens): Single<SpotlightStepType> {
    return Single.fromCallable {
      // A missing entry yields UNKNOWN. A stored string that matches no constant makes valueOf
      // throw, and the Single fails.
      cacheStorage.getStatusEntry(screen)?.let { SpotlightStepType.valueOf(it) }
          ?: SpotlightStepType.UNKNOWN
    }
        .subscribeOn(scheduler)
        .doOnSubscribe { SLog.v(TAG, "[getStep] screen: %s", screen) }
        .doOnSuccess { SLog.v(TAG, "[getStep] screen: %s, step: %s", screen, it) }
        .doOnError { SLog.e(TAG, "[getStep] failed: %s", it) }
  }
}
