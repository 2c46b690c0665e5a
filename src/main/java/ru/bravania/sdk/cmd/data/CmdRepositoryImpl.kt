package ru.bravania.sdk.cmd.data

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.model.cmd.CmdLibrary
import ru.bravania.lib.slnet.model.cmd.CmdOrder
import ru.bravania.lib.std.reactive.execute
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.cmd.domain.CmdRepository
import ru.bravania.sdk.cmd.domain.model.Commands
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry
import ru.bravania.sdk.device.data.DeviceDAO

/**
 * Serves command libraries and their order from a local cache, falling back to the network.
 * Entries past their soft TTL are still served while a background refresh runs.
 */
internal class CmdRepositoryImpl(
  private val cacheStorage: CacheStorage,
  private val slnetClient: SlnetClient,
  private val deviceDAO: DeviceDAO,
  private val timeProvider: TimeProvider,
  private val priorityList: List<String>,
  private val userCacheStorage: CacheStorage,
  private val scheduler: Scheduler,
) : CmdRepository {

  // In-flight remote requests, shared between subscribers until they finish
  private val cmdLibraryCached: AtomicReference<Single<CmdLibrary>?> = AtomicReference()
  private val cmdOrderCached: AtomicReference<Single<CmdOrder>?> = AtomicReference()

  /**
   * Read on every access, so a locale change picks a different library cache key on the next call.
   */
  private val lang: String
    get() = Locale.getDefault().language

  override fun getCmdClicksCount(): Single<Int> {
    // A missing count reads as 0.
    return Single.fromCallable { userCacheStorage.getTyped("cmdClicksCount", Int::class.java) ?: 0 }
  }

  override fun setCmdClicksCount(count: Int): Completable {
    return Completable.fromCallable { userCacheStorage.putTyped("cmdClicksCount", count) }
  }

  override fun hasMotorHoursResetFeature(deviceId: Long): Single<Boolean> =
    deviceDAO.findById(deviceId)
      .map { it.supportedFeatures.motorhoursReset }

  override fun getCommandsPriority() : Single<List<String>> =
    Single.just(priorityList)
      .subscribeOn(scheduler)

  /**
   * Phone must be non-null by the time results are mapped. A null fails the whole Single.
   */
  override fun getCommands(deviceId: Long): Single<Commands> =
    deviceDAO.findAddress(deviceId)
      .zipWith(deviceDAO.findPhone(deviceId))
      .subscribeOn(scheduler)
      .flatMap { (address, phone) ->
        getCmdData(deviceId, lang)
          .observeOn(scheduler)
          .map { cmd -> mapToDomain(deviceId, address, phone!!, cmd) }
      }

  /**
   * A stored order of null is reported as an empty list.
   */
  override fun getOrder(deviceId: Long): Single<List<String>> =
    getCmdOrder(deviceId)
      .observeOn(scheduler)
      .map { it.order ?: emptyList() }

  override fun updateOrder(deviceId: Long, order: List<String>): Completable =
    setCmdOrderRemote(deviceId, CmdOrder(order))

  override fun fetchCommands(deviceId: Long): Completable =
    getCmdLibraryRemote(deviceId, lang)
      .ignoreElement()
      .doOnSubscribe { SLog.d(TAG, "[fetchCommands] deviceId: %s", deviceId) }
      .doOnComplete { SLog.v(TAG, "[fetchCommands] completed[%s]", deviceId) }
      .doOnError { error -> SLog.e(TAG, "[fetchCommands] failed[%s]: %s", deviceId, error) }
      .doOnDispose { SLog.v(TAG, "[fetchCommands] disposed[%s]", deviceId) }
      .doFinally { SLog.v(TAG, "[fetchCommands] finished[%s]", deviceId) }

  /**
   * Local read errors are turned into empty, so any cache failure falls through to the network.
   */
  private fun getCmdData(deviceId: Long, lang: String): Single<CmdData> =
    getCmdLibraryLocal(deviceId, lang, { fetchCmdLibrary(deviceId, lang) })
      .map { CmdData(CmdData.Source.LOCAL, it) }
      .switchIfEmpty(
        getCmdLibraryRemote(deviceId, lang)
          .map { CmdData(CmdData.Source.REMOTE, it) }
      )
      .doOnSubscribe { SLog.v(TAG, "[getCmdData] deviceId: %s, lang: %s", deviceId, lang) }
      .doOnSuccess { SLog.v(TAG, "[getCmdData] succeed[%s]: %s", deviceId, it.library.commands?.size) }
      .doOnError { error -> SLog.e(TAG, "[getCmdData] failed[%s]: %s", deviceId, error) }

  private fun getCmdOrder(deviceId: Long): Single<CmdOrder> =
    getCmdOrderLocal(deviceId, { fetchCmdOrder(deviceId) })
      .switchIfEmpty(getCmdOrderRemote(deviceId))
      .doOnSuccess { SLog.v(TAG, "[getCmdOrder] succeed[%s]: %s", deviceId, it) }
      .doOnError { error -> SLog.e(TAG, "[getCmdOrder] failed[%s]: %s", deviceId, error) }

  /**
   * Fire-and-forget. Errors are swallowed so a failed refresh leaves the current cached entry in
   * place, and the subscription is not kept.
   */
  private fun fetchCmdLibrary(deviceId: Long, lang: String) {
    scheduler.execute {
      SLog.v(TAG, "[fetchCmdLibrary] deviceId: %s, lang: %s", deviceId, lang)
      getCmdLibraryRemote(deviceId, lang).ignoreElement().onErrorComplete().subscribe()
    }
  }

  private fun fetchCmdOrder(deviceId: Long) {
    scheduler.execute {
      SLog.v(TAG, "[fetchCmdOrder] deviceId: %s, lang: %s", deviceId, lang)
      getCmdOrderRemote(deviceId).ignoreElement().onErrorComplete().subscribe()
    }
  }

  /**
   * Completes empty when nothing is stored or the read throws. It never errors.
   */
  private fun getCmdLibraryLocal(deviceId: Long, lang: String, onRefresh: () -> Unit = {}): Maybe<CmdLibrary> =
    Maybe.defer {
      val entry = getCmdLibraryEntry(deviceId, lang)
      if (entry == null) {
        Maybe.empty<CmdLibrary>()
          .also { SLog.w(TAG, "[getCmdLibraryLocal] rejected (null): %s", entry) }
      } else {
        Maybe.just(entry.data)
          .also {
            SLog.d(TAG, "[getCmdLibraryLocal] succeed(refreshNeeded=%s)", entry.refreshNeeded())
            // The cached value is still served; a refresh is only triggered past the soft TTL
            if (entry.refreshNeeded()) {
              onRefresh()
            }
          }
      }
    }
      .subscribeOn(scheduler)
      .doOnError { error -> SLog.e(TAG, "[getCmdLibraryLocal] failed[%s:%s]: %s", deviceId, lang, error) }
      .onErrorComplete()

  /**
   * At most one library request is in flight. Concurrent callers share it, and cache() replays its
   * result to each of them.
   */
  private fun getCmdLibraryRemote(deviceId: Long, lang: String): Single<CmdLibrary> =
    Single.defer {
      SLog.v(TAG, "[getCmdLibraryRemote] deviceId: %s, lang: %s", deviceId, lang)
      cmdLibraryCached.get() ?: run {
        // Only one caller's Single wins the slot. A caller that loses reads the winner's Single
        // instead.
        if (cmdLibraryCached.compareAndSet(
            null,
            slnetClient.getCmd().getCmdLibrary(deviceId)
              .map { it.library ?: throw IllegalStateException("[getCmdLibraryRemote] library is null") }
              .observeOn(scheduler)
              .doOnError { error -> SLog.e(TAG, "[getCmdLibraryRemote] failed: %s", error) }
              .doOnSuccess { SLog.d(TAG, "[getCmdLibraryRemote] succeed: %s", it.commands?.size) }
              .doOnSuccess { putCmdLibraryEntry(userCacheStorage, deviceId, lang, createEntry(it)) }
              .doFinally {
                // Clearing the slot on success, error or dispose lets the next call start a fresh
                // request instead of replaying an old result.
                SLog.v(TAG, "[getCmdLibraryRemote] destroyed: %s", cmdLibraryCached.getAndSet(null))
              }
              .cache()
          )
        ) {
          SLog.v(TAG, "[getCmdLibraryRemote] created: %s", cmdLibraryCached.get())
        }
        cmdLibraryCached.get()
      }
    }.subscribeOn(scheduler)

  private fun getCmdOrderLocal(deviceId: Long, onRefresh: () -> Unit = {}): Maybe<CmdOrder> =
    Maybe.defer {
      val entry = getCmdOrderEntry(deviceId)
      if (entry == null) {
        Maybe.empty<CmdOrder>()
          .also { SLog.w(TAG, "[getCmdOrderLocal] rejected (null): %s", entry) }
      } else {
        Maybe.just(entry.data)
          .also {
            SLog.d(TAG, "[getCmdOrderLocal] succeed(refreshNeeded=%s): %s", entry.refreshNeeded(), entry)
            if (entry.refreshNeeded()) {
              onRefresh()
            }
          }
      }
    }
      .subscribeOn(scheduler)
      .doOnError { error -> SLog.e(TAG, "[getCmdOrderLocal] failed[%s]: %s", deviceId, error) }
      .onErrorComplete()

  private fun getCmdOrderRemote(deviceId: Long): Single<CmdOrder> =
    Single.defer {
      SLog.v(TAG, "[getCmdOrderRemote] deviceId: %s", deviceId)
      // Same single in-flight sharing as the library request.
      cmdOrderCached.get() ?: run {
        if (cmdOrderCached.compareAndSet(
            null,
            slnetClient.getCmd().getCmdOrder(deviceId)
              .observeOn(scheduler)
              .doOnError { error -> SLog.e(TAG, "[getCmdOrderRemote] failed: %s", error) }
              .doOnSuccess { SLog.d(TAG, "[getCmdOrderRemote] succeed: %s", it) }
              .doOnSuccess { putCmdOrderEntry(userCacheStorage, deviceId, createEntry(it)) }
              .doFinally {
                SLog.v(TAG, "[getCmdOrderRemote] destroyed: %s", cmdOrderCached.getAndSet(null))
              }
              .cache()
          )
        ) {
          SLog.v(TAG, "[getCmdOrderRemote] created: %s", cmdOrderCached.get())
        }
        cmdOrderCached.get()
      }
    }.subscribeOn(scheduler)

  private fun setCmdOrderRemote(deviceId: Long, order: CmdOrder): Completable =
    slnetClient.getCmd().setCmdOrder(deviceId, order)
      .subscribeOn(scheduler)
      .observeOn(scheduler)
      .doOnSubscribe { putCmdOrderEntry(userCacheStorage, deviceId, createEntry(order)) }
      .doOnSubscribe { SLog.v(TAG, "[setCmdOrderRemote] deviceId: %s, order: %s", deviceId, order) }
      .doOnError { error -> SLog.e(TAG, "[setCmdOrderRemote] failed: %s", error) }
      .doOnComplete { SLog.d(TAG, "[setCmdOrderRemote] completed") }

  /**
   * The per-user cache takes precedence over the shared one.
   */
  private fun getCmdLibraryEntry(deviceId: Long, lang: String): TypedEntry<CmdLibrary>? =
    userCacheStorage.getCmdLibraryEntry(deviceId, lang) ?: cacheStorage.getCmdLibraryEntry(deviceId, lang)

  private fun getCmdOrderEntry(deviceId: Long): TypedEntry<CmdOrder>? =
    userCacheStorage.getCmdOrderEntry(deviceId) ?: cacheStorage.getCmdOrderEntry(deviceId)

  /**
   * With now = 1,000 ms, ttl = 86,401,000 (one day later) and softTtl = 43,201,000 (twelve hours
   * later).
   */
  private fun <T : Any> createEntry(data: T): TypedEntry<T> {
    val now = timeProvider.getNow()
    return TypedEntry(
      data = data,
      created = now,
      ttl = now + TTL_MILLISECONDS,
      softTtl = now + SOFT_TTL_MILLISECONDS,
    )
  }

  private fun <T : Any> TypedEntry<T>.isExpired(): Boolean =
    ttl < timeProvider.getNow()

  /**
   * Once the soft TTL has passed, readers still get the entry but trigger a background refresh.
   */
  private fun <T : Any> TypedEntry<T>.refreshNeeded(): Boolean =
    softTtl < timeProvider.getNow()

  companion object {
    private const val TAG = "CmdRepository"

    private const val TTL_MILLISECONDS: Long = 1 * 24 * 60 * 60 * 1000
    // Half the TTL, 43,200,000 ms, or twelve hours.
    private const val SOFT_TTL_MILLISECONDS: Long = TTL_MILLISECONDS / 2
  }
}
