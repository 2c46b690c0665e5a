/*
 * Serves a device's command library and command order from a local cache, falling back to shared
 * remote requests through slnetClient, and maps the library into domain Commands. Local reads try
 * userCacheStorage, then cacheStorage. A hit is returned even when past its soft TTL, and a
 * background refresh is then started. A miss switches to a remote request whose success writes a
 * fresh entry into userCacheStorage. Concurrent remote calls share one cached Single per key
 * through atomic slots that are emptied when the request ends. The top-level mappers turn each
 * CmdInfo into a Cmd with SMS, BLE, property and position variants.
 */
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
import ru.bravania.lib.slnet.model.cmd.CmdInfo
import ru.bravania.sdk.cmd.domain.model.Ble
import ru.bravania.sdk.cmd.domain.model.BleAction
import ru.bravania.sdk.cmd.domain.model.BleCodes
import ru.bravania.sdk.cmd.domain.model.BleEmpty
import ru.bravania.sdk.cmd.domain.model.BleOff
import ru.bravania.sdk.cmd.domain.model.BleOn
import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.cmd.domain.model.FixedPosition
import ru.bravania.sdk.cmd.domain.model.NoFixedPosition
import ru.bravania.sdk.cmd.domain.model.Property
import ru.bravania.sdk.cmd.domain.model.PropertyDependant
import ru.bravania.sdk.cmd.domain.model.PropertyEmpty
import ru.bravania.sdk.cmd.domain.model.PropertyIntended
import ru.bravania.sdk.cmd.domain.model.Sms
import ru.bravania.sdk.cmd.domain.model.SmsAction
import ru.bravania.sdk.cmd.domain.model.SmsCodes
import ru.bravania.sdk.cmd.domain.model.SmsEmpty
import ru.bravania.sdk.cmd.domain.model.SmsOff
import ru.bravania.sdk.cmd.domain.model.SmsOn
import ru.bravania.sdk.cmd.domain.model.UrlEmpty
import ru.bravania.sdk.cmd.domain.model.UrlImpl
import ru.bravania.sdk.cmd.domain.model.VariablesEmpty

/**
 * The two CacheStorage instances differ in role. Reads check userCacheStorage before cacheStorage,
 * but every write, whether from a remote result or an order update, goes only to userCacheStorage.
 * All Rx work is subscribed and observed on the single scheduler, and the slots below are the only
 * mutable state.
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
  /**
   * Like the library slot, this is set only by a caller whose compareAndSet from null succeeds,
   * and reset to null in the request's doFinally, so a new request can claim it once the previous
   * one has terminated.
   */
  private val cmdOrderCached: AtomicReference<Single<CmdOrder>?> = AtomicReference()
  // Cache key paired with the request it belongs to, so a request is only shared for its own key
  private val cmdLibraryCachedKey: AtomicReference<Pair<String, Single<CmdLibrary>>?> = AtomicReference()
  /**
   * This is not cleared in doFinally; a leftover pair only matters while the slot is non-null,
   * because the check compares it with the Single currently in the slot.
   */
  private val cmdOrderCachedKey: AtomicReference<Pair<String, Single<CmdOrder>>?> = AtomicReference()

  /**
   * Read on each use, so a locale change selects a different library cache key on the next
   * request, e.g. cmd_lib_42_en instead of cmd_lib_42_ru.
   */
  private val lang: String
    get() = Locale.getDefault().language

  /**
   * Yields 0 when the user cache holds no value under the key.
   */
  override fun getCmdClicksCount(): Single<Int> {
    return Single.fromCallable { userCacheStorage.getTyped<Int>("cmdClicksCount", Int::class.java) ?: 0 }
  }

  override fun setCmdClicksCount(count: Int): Completable {
    return Completable.fromCallable { userCacheStorage.putTyped("cmdClicksCount", count) }
  }

  /**
   * The flag is read from the stored device; lookup errors pass through unchanged.
   */
  override fun hasMotorHoursResetFeature(deviceId: Long): Single<Boolean> =
    deviceDAO.findById(deviceId)
      .map { it.supportedFeatures.motorhoursReset }

  /**
   * Returns the constructor's list whatever the device.
   */
  override fun getCommandsPriority() : Single<List<String>> =
    Single.just(priorityList)
      .subscribeOn(scheduler)

  /**
   * Address and phone lookups are zipped, so both must succeed before the library is loaded. lang
   * is read once, when the zip emits, and passed down so the local and remote lookups use the same
   * key.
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
   * An order missing from the cached or remote value becomes an empty list.
   */
  override fun getOrder(deviceId: Long): Single<List<String>> =
    getCmdOrder(deviceId)
      .observeOn(scheduler)
      .map { it.order ?: emptyList() }

  /**
   * The new order is cached locally as soon as this is subscribed; see setCmdOrderRemote.
   */
  override fun updateOrder(deviceId: Long, order: List<String>): Completable =
    setCmdOrderRemote(deviceId, CmdOrder(order))

  /**
   * Skips the local cache and joins an in-flight request for the same key if there is one. The
   * library itself is discarded; only its success side effect, the write to userCacheStorage,
   * remains.
   */
  override fun fetchCommands(deviceId: Long): Completable =
    getCmdLibraryRemote(deviceId, lang)
      .ignoreElement()
      .doOnSubscribe { SLog.d(TAG, "[fetchCommands] deviceId: %s", deviceId) }
      .doOnComplete { SLog.v(TAG, "[fetchCommands] completed[%s]", deviceId) }
      .doOnError { error -> SLog.e(TAG, "[fetchCommands] failed[%s]: %s", deviceId, error) }
      .doOnDispose { SLog.v(TAG, "[fetchCommands] disposed[%s]", deviceId) }
      .doFinally { SLog.v(TAG, "[fetchCommands] finished[%s]", deviceId) }

  /**
   * A cache hit emits LOCAL and may start a background refresh. A miss, or a read error turned
   * into empty, makes switchIfEmpty subscribe to the remote request, which emits REMOTE. The
   * remote Single is deferred, so building it here does no work until a miss.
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

  /**
   * Uses the same local-then-remote pattern as getCmdData, without a source tag.
   */
  private fun getCmdOrder(deviceId: Long): Single<CmdOrder> =
    getCmdOrderLocal(deviceId, { fetchCmdOrder(deviceId) })
      .switchIfEmpty(getCmdOrderRemote(deviceId))
      .doOnSuccess { SLog.v(TAG, "[getCmdOrder] succeed[%s]: %s", deviceId, it) }
      .doOnError { error -> SLog.e(TAG, "[getCmdOrder] failed[%s]: %s", deviceId, error) }

  /**
   * Errors are swallowed by onErrorComplete and the Disposable is dropped. The refresh therefore
   * cannot be cancelled, and its only visible effect is the cache write.
   */
  private fun fetchCmdLibrary(deviceId: Long, lang: String) {
    scheduler.execute {
      SLog.v(TAG, "[fetchCmdLibrary] deviceId: %s, lang: %s", deviceId, lang)
      getCmdLibraryRemote(deviceId, lang).ignoreElement().onErrorComplete().subscribe()
    }
  }

  /**
   * Works like fetchCmdLibrary, but for the order request.
   */
  private fun fetchCmdOrder(deviceId: Long) {
    scheduler.execute {
      SLog.v(TAG, "[fetchCmdOrder] deviceId: %s, lang: %s", deviceId, lang)
      getCmdOrderRemote(deviceId).ignoreElement().onErrorComplete().subscribe()
    }
  }

  /**
   * Maybe.defer reads the cache per subscription rather than at assembly. Any non-null entry is
   * emitted whatever its age. Read errors are logged and completed as empty, so callers fall back
   * to the remote request.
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
              // Called while the Maybe is being built, so before the cached value reaches the
              // subscriber.
              onRefresh()
            }
          }
      }
    }
      .subscribeOn(scheduler)
      .doOnError { error -> SLog.e(TAG, "[getCmdLibraryLocal] failed[%s:%s]: %s", deviceId, lang, error) }
      .onErrorComplete()

  /**
   * Concurrent callers for the same device and language share one in-flight request, and cache()
   * replays its result to each of them.
   */
  private fun getCmdLibraryRemote(deviceId: Long, lang: String): Single<CmdLibrary> =
    Single.defer {
      SLog.v(TAG, "[getCmdLibraryRemote] deviceId: %s, lang: %s", deviceId, lang)
      // Reuse needs the slot to hold a request and the stored pair to equal this key with that
      // exact Single. Pair equality compares the string and the Single reference. A request for
      // device 7 in en is not reused for device 7 in ru, because the key cmd_lib_7_ru differs.
      cmdLibraryCached.get()?.takeIf { cmdLibraryCachedKey.get() == cmdLibraryKey(deviceId, lang) to it } ?: run {
        // Only one caller's Single wins the slot. A caller that loses, or finds another key's
        // request there, runs its own request unshared.
        val request =
            slnetClient.cmd.getCmdLibrary(deviceId)
              .map { it.library ?: throw IllegalStateException("[getCmdLibraryRemote] library is null") }
              .observeOn(scheduler)
              .doOnError { error -> SLog.e(TAG, "[getCmdLibraryRemote] failed: %s", error) }
              .doOnSuccess { SLog.d(TAG, "[getCmdLibraryRemote] succeed: %s", it.commands?.size) }
              .doOnSuccess { userCacheStorage.putCmdLibraryEntry(deviceId, lang, createEntry(it)) }
              .doFinally {
                // cache() keeps its upstream subscription even when individual subscribers
                // dispose, so this runs once the network call itself ends. Emptying the slot makes
                // later calls start a fresh request.
                SLog.v(TAG, "[getCmdLibraryRemote] destroyed: %s", cmdLibraryCached.getAndSet(null))
              }
              .cache()
        // The slot is published first and the key second. A concurrent caller that sees the new
        // slot before its key finds no match and runs its own request.
        if (cmdLibraryCached.compareAndSet(null, request)) {
          cmdLibraryCachedKey.set(cmdLibraryKey(deviceId, lang) to request)
          SLog.v(TAG, "[getCmdLibraryRemote] created: %s", request)
        }
        // Returned to this caller whether or not it won the slot.
        request
      }
    }.subscribeOn(scheduler)

  /**
   * Works like getCmdLibraryLocal, keyed by device only, with refresh going through fetchCmdOrder.
   */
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
      // Uses the same sharing scheme as getCmdLibraryRemote, keyed only by device, e.g.
      // cmd_order_42. The response is cached as it is, with no null check on its order.
      cmdOrderCached.get()?.takeIf { cmdOrderCachedKey.get() == cmdOrderKey(deviceId) to it } ?: run {
        val request =
            slnetClient.cmd.getCmdOrder(deviceId)
              .observeOn(scheduler)
              .doOnError { error -> SLog.e(TAG, "[getCmdOrderRemote] failed: %s", error) }
              .doOnSuccess { SLog.d(TAG, "[getCmdOrderRemote] succeed: %s", it) }
              .doOnSuccess { userCacheStorage.putCmdOrderEntry(deviceId, createEntry(it)) }
              .doFinally {
                SLog.v(TAG, "[getCmdOrderRemote] destroyed: %s", cmdOrderCached.getAndSet(null))
              }
              .cache()
        if (cmdOrderCached.compareAndSet(null, request)) {
          cmdOrderCachedKey.set(cmdOrderKey(deviceId) to request)
          SLog.v(TAG, "[getCmdOrderRemote] created: %s", request)
        }
        request
      }
    }.subscribeOn(scheduler)

  /**
   * The local entry is written in doOnSubscribe, before the request is sent, and stays if the call
   * fails. getOrder therefore returns the new order right away. The fresh entry restarts both
   * TTLs.
   */
  private fun setCmdOrderRemote(deviceId: Long, order: CmdOrder): Completable =
    slnetClient.cmd.setCmdOrder(deviceId, order)
      .subscribeOn(scheduler)
      .observeOn(scheduler)
      .doOnSubscribe { userCacheStorage.putCmdOrderEntry(deviceId, createEntry(order)) }
      .doOnSubscribe { SLog.v(TAG, "[setCmdOrderRemote] deviceId: %s, order: %s", deviceId, order) }
      .doOnError { error -> SLog.e(TAG, "[setCmdOrderRemote] failed: %s", error) }
      .doOnComplete { SLog.d(TAG, "[setCmdOrderRemote] completed") }

  /**
   * The shared cacheStorage is consulted only when userCacheStorage has no entry under the same
   * key.
   */
  private fun getCmdLibraryEntry(deviceId: Long, lang: String): TypedEntry<CmdLibrary>? =
    userCacheStorage.getCmdLibraryEntry(deviceId, lang) ?: cacheStorage.getCmdLibraryEntry(deviceId, lang)

  private fun getCmdOrderEntry(deviceId: Long): TypedEntry<CmdOrder>? =
    userCacheStorage.getCmdOrderEntry(deviceId) ?: cacheStorage.getCmdOrderEntry(deviceId)

  /**
   * timeProvider.now must be in the same unit as the constants. With now = 1_000_000, ttl becomes
   * 87_400_000 and softTtl becomes 44_200_000.
   */
  private fun <T : Any> createEntry(data: T): TypedEntry<T> {
    val now = timeProvider.now
    return TypedEntry(
      data = data,
      created = now,
      ttl = now + TTL_MILLISECONDS,
      softTtl = now + SOFT_TTL_MILLISECONDS,
    )
  }

  private fun <T : Any> TypedEntry<T>.isExpired(): Boolean =
    ttl < timeProvider.now

  /**
   * Strictly after softTtl, so at exactly softTtl no refresh is triggered.
   */
  private fun <T : Any> TypedEntry<T>.refreshNeeded(): Boolean =
    softTtl < timeProvider.now

  companion object {
    private const val TAG = "CmdRepository"

    /**
     * 1 * 24 * 60 * 60 * 1000 = 86_400_000; the soft TTL is half of that, 43_200_000.
     */
    private const val TTL_MILLISECONDS: Long = 1 * 24 * 60 * 60 * 1000
    private const val SOFT_TTL_MILLISECONDS: Long = TTL_MILLISECONDS / 2
  }
}

/**
 * Top-level mappers cannot see the companion's private TAG, so they use this one.
 */
private const val TAG = "CmdRepository"

/**
 * These are the prefixes of the keys built by cmdLibraryKey and cmdOrderKey.
 */
private const val CMD_LIB = "cmd_lib"
private const val CMD_ORDER = "cmd_order"
private const val CMD_CLICKS_COUNT_KEY = "cmdClicksCount"
private const val DEFAULT_CMD_CLICKS_COUNT = 0

// Телефон устройства доступен только при поддержке GSM
internal fun DeviceDAO.findPhone(deviceId: Long): Single<String> =
    findById(deviceId).map { device -> if (device.supportedFeatures.gsm) device.phone else "" }

/**
 * Both CacheStorage instances use the same key, so the user and shared caches store a library
 * under one name.
 */
internal fun CacheStorage.getCmdLibraryEntry(deviceId: Long, lang: String): TypedEntry<CmdLibrary>? =
    this.get(cmdLibraryKey(deviceId, lang), CmdLibrary::class.java)

internal fun CacheStorage.putCmdLibraryEntry(deviceId: Long, lang: String, entry: TypedEntry<CmdLibrary>) {
    this.put(cmdLibraryKey(deviceId, lang), entry)
}

private const val SOFT_EXPIRED: Long = 12 * 60 * 60 * 1000
private const val EXPIRED: Long = 24 * 60 * 60 * 1000

internal fun CacheStorage.getCmdOrderEntry(deviceId: Long): TypedEntry<CmdOrder>? =
    this.get(cmdOrderKey(deviceId), CmdOrder::class.java)

internal fun CacheStorage.putCmdOrderEntry(deviceId: Long, entry: TypedEntry<CmdOrder>) {
    this.put(cmdOrderKey(deviceId), entry)
}

/**
 * cmdLibraryKey(42, "en") gives cmd_lib_42_en, and cmdOrderKey(42) gives cmd_order_42.
 */
private fun cmdLibraryKey(deviceId: Long, lang: String): String = "${CMD_LIB}_${deviceId}_$lang"
private fun cmdOrderKey(deviceId: Long): String = "${CMD_ORDER}_$deviceId"

/**
 * Any source other than REMOTE maps to LOCAL. Null commands and a null url become an empty list
 * and an empty string. Commands that fail to map are dropped rather than failing the whole result.
 */
internal fun mapToDomain(deviceId: Long, address: String, phone: String, data: CmdData): Commands {
    val source = when (data.src) {
        CmdData.Source.REMOTE -> Commands.Source.REMOTE
        else -> Commands.Source.LOCAL
    }
    val commands = data.library.commands?.mapNotNull { it.mapToDomain() } ?: emptyList()
    val url = data.library.url ?: ""
    return Commands(deviceId, address, phone, source, url, commands)
}

/**
 * Returns null, which drops the command, when key or name is missing; every other field falls back
 * to an empty variant. reply is true only when noReply == true, so null counts as false. A
 * position of "3" becomes FixedPosition(3), while null or non-numeric text gives NoFixedPosition.
 * Variables are always VariablesEmpty.
 */
private fun CmdInfo.mapToDomain(): Cmd? {
    val key = this.key ?: return null
    val name = this.name ?: return null
    val property = this.affected.mapToDomain()
    val reply = this.noReply == true
    val sms = this.sms.mapSmsToDomain()
    val ble = this.ble.mapBleToDomain()
    val variables = VariablesEmpty
    val url = this.url?.let { UrlImpl(it) } ?: UrlEmpty
    val position = this.position?.toIntOrNull()?.let { FixedPosition(it) } ?: NoFixedPosition
    return Cmd(key, name, property, reply, sms, ble, variables, url, position)
}

/**
 * A target value without a key yields PropertyEmpty, and a key alone yields PropertyDependant.
 */
private fun CmdInfo.AffectedProperty?.mapToDomain(): Property {
    if (this == null) return PropertyEmpty
    val key = this.key
    val value = this.targetValue
    return when {
        key != null && value != null -> PropertyIntended(key, value)
        key != null -> PropertyDependant(key)
        else -> PropertyEmpty
    }
}

/**
 * The result depends on list size. One entry maps by its own targetValue, two must form an on/off
 * pair, and three or more are logged and treated as empty.
 */
private fun List<CmdInfo.Sms>?.mapSmsToDomain(): Sms {
    if (this == null) return SmsEmpty
    return when (count()) {
        0 -> SmsEmpty
        1 -> this.single().mapSingleSmsToDomain()
        2 -> this.mapTwoSmsToDomain()
        else -> {
            SLog.w(TAG, "[mapSmsToDomain] invalid sms list: %s", this)
            SmsEmpty
        }
    }
}

/**
 * A null targetValue means a plain action, while true and false select the on or off side. Only a
 * null code is rejected here, whereas the pair check also rejects blank codes.
 */
private fun CmdInfo.Sms.mapSingleSmsToDomain(): Sms {
    val sms = this
    val code = sms.code
    if (code == null) {
        SLog.w(TAG, "[mapSingleSmsToDomain] invalid sms: %s", sms)
        return SmsEmpty
    }
    return when (sms.targetValue) {
        null -> SmsAction(code)
        true -> SmsOn(code)
        false -> SmsOff(code)
    }
}

/**
 * The !! calls cannot throw once hasOppositeValidSms has passed, because both codes are non-blank
 * and one entry is true while the other is false. [(A,true),(B,false)] and [(B,false),(A,true)]
 * both give SmsCodes(A, B).
 */
private fun List<CmdInfo.Sms>.mapTwoSmsToDomain(): Sms {
    val smsList = this
    if (!smsList.hasOppositeValidSms()) {
        SLog.w(TAG, "[mapTwoSmsToDomain] invalid smsList: %s", smsList)
        return SmsEmpty
    }
    val onCode = smsList.firstOrNull { it.targetValue == true }!!.code!!
    val offCode = smsList.firstOrNull { it.targetValue == false }!!.code!!
    return SmsCodes(onCode, offCode)
}

/**
 * Fails on any null or blank code or a null targetValue. Two entries with the same value, e.g.
 * both true, leave hasOff false and fail.
 */
private fun List<CmdInfo.Sms>.hasOppositeValidSms(): Boolean {
    var hasOn = false
    var hasOff = false
    for (sms in this) {
        if (sms.code.isNullOrBlank()) return false
        when (sms.targetValue) {
            true -> hasOn = true
            false -> hasOff = true
            else -> return false
        }
    }
    return hasOn && hasOff
}

/**
 * Applies the same size rules as mapSmsToDomain to BLE entries.
 */
private fun List<CmdInfo.Ble>?.mapBleToDomain(): Ble {
    if (this == null) return BleEmpty
    return when (count()) {
        0 -> BleEmpty
        1 -> this.single().mapSingleBleToDomain()
        2 -> this.mapTwoBleToDomain()
        else -> {
            SLog.w(TAG, "[mapBleToDomain] invalid sms list: %s", this)
            BleEmpty
        }
    }
}

/**
 * Mirrors mapSingleSmsToDomain: null targetValue gives an action, true gives on, false gives off.
 */
private fun CmdInfo.Ble.mapSingleBleToDomain(): Ble {
    val ble = this
    val code = ble.code
    if (code == null) {
        SLog.w(TAG, "[mapSingleBleToDomain] invalid ble: %s", ble)
        return BleEmpty
    }
    return when (ble.targetValue) {
        null -> BleAction(code)
        true -> BleOn(code)
        false -> BleOff(code)
    }
}

/**
 * As with SMS, the earlier check guarantees exactly one true and one false entry with non-null
 * codes, so the !! calls hold.
 */
private fun List<CmdInfo.Ble>.mapTwoBleToDomain(): Ble {
    val bleList = this
    if (!bleList.hasOppositeValidBle()) {
        SLog.w(TAG, "[mapTwoBleToDomain] invalid bleList: %s", bleList)
        return BleEmpty
    }
    val onCode = bleList.firstOrNull { it.targetValue == true }!!.code!!
    val offCode = bleList.firstOrNull { it.targetValue == false }!!.code!!
    return BleCodes(onCode, offCode)
}

/**
 * Unlike hasOppositeValidSms, a blank but non-null code passes; only a null code is rejected.
 */
private fun List<CmdInfo.Ble>.hasOppositeValidBle(): Boolean {
    var hasOn = false
    var hasOff = false
    for (ble in this) {
        if (ble.code == null) return false
        when (ble.targetValue) {
            true -> hasOn = true
            false -> hasOff = true
            else -> return false
        }
    }
    return hasOn && hasOff
}
