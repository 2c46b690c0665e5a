/*
 * Serves a device's chosen vehicle, the per-language vehicle catalog and the vehicle and icon
 * packs on disk, combining a cache store, a database table, the network client and file
 * downloaders behind Rx types. Cache keys join a fixed prefix with a language or a hash, so each
 * language keeps its own catalog and market link and each hash its own no-icons flag. Config
 * writes go to the server's screen settings first and then to the database. Config reads try the
 * in-memory pair, then the database, then the server. Pack lookups count unpacked files first,
 * then unpack a zip already on disk, and only then download.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.model.device.ScreenElement
import ru.bravania.lib.slnet.model.products.Products
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.IconsConfig
import ru.bravania.sdk.VehiclesConfig
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry
import ru.bravania.sdk.vehicles.data.db.VehicleDao
import ru.bravania.sdk.vehicles.data.db.VehicleEntity
import ru.bravania.sdk.vehicles.data.mapper.SlnetVehiclesMapper
import ru.bravania.sdk.vehicles.domain.VehiclesRepository
import ru.bravania.sdk.vehicles.domain.mapper.mapToIconResources
import ru.bravania.sdk.vehicles.domain.model.DownloadedIconsImpl
import ru.bravania.sdk.vehicles.domain.model.FileDownloadStatus
import ru.bravania.sdk.vehicles.domain.model.IconEmpty
import ru.bravania.sdk.vehicles.domain.model.IconItem
import ru.bravania.sdk.vehicles.domain.model.IconResources
import ru.bravania.sdk.vehicles.domain.model.IconResourcesDefault
import ru.bravania.sdk.vehicles.domain.model.Vehicle
import ru.bravania.sdk.vehicles.domain.model.VehicleConfig
import ru.bravania.sdk.vehicles.domain.model.VehicleConfigDefined
import ru.bravania.sdk.vehicles.domain.model.VehicleEmpty
import ru.bravania.sdk.vehicles.domain.model.VehicleItem
import ru.bravania.sdk.vehicles.domain.model.VehicleResources
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefault
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefined
import ru.bravania.sdk.vehicles.domain.model.Vehicles

private const val TAG = "VehiclesRepository"

private const val NO_ICONS = "noIcons"

/**
 * The hash follows an underscore, so hash "abc" gives the key "noIcons_abc".
 */
private fun noIconsKey(hash: String) =
    "${NO_ICONS}_$hash"

/**
 * Once a hash is marked, getIconResources gives IconResourcesDefault for it without looking at
 * disk or network.
 */
internal fun CacheStorage.putNoIcons(hash: String) {
    putTyped(key = noIconsKey(hash), value = true)
}

/**
 * Boolean::class.javaObjectType is the boxed java.lang.Boolean, matching the nullable result; a
 * missing key reads as false, so only hashes passed to putNoIcons are skipped.
 */
internal fun CacheStorage.getNoIcons(hash: String): Boolean =
    getTyped<Boolean>(key = noIconsKey(hash), type = Boolean::class.javaObjectType) ?: false

/**
 * The catalog key prefix is "products"; changing it leaves catalogs stored under the old keys
 * unreachable.
 */
private const val VEHICLES = "products"

/**
 * With default locale language "en" the catalog lives under "products_en".
 */
private fun vehiclesKey(lang: String) =
    "${VEHICLES}_$lang"

/**
 * Unlike the typed getters, this returns the whole entry with its ttl and softTtl, which
 * getCatalog compares against the current time.
 */
internal fun CacheStorage.getVehiclesEntry(lang: String): TypedEntry<HashedProducts>? =
    get(key = vehiclesKey(lang), type = HashedProducts::class.java)

internal fun CacheStorage.putVehiclesEntry(lang: String, entry: TypedEntry<HashedProducts>) {
    put(key = vehiclesKey(lang), entry = entry)
}

private const val MARKET_LINK = "marketLink"

private fun marketLinkKey(lang: String) =
    "${MARKET_LINK}_$lang"

internal fun CacheStorage.getMarketLink(lang: String): String? =
    getTyped(key = marketLinkKey(lang), type = String::class.java)
/**
 * A null link writes nothing and leaves any earlier link for the language in place.
 */
internal fun CacheStorage.putMarketLink(lang: String, link: String?) =
    link?.let { putTyped(key = marketLinkKey(lang), value = it) }

/**
 * Serves as the zipper in getVehiclesRemote, pairing the hash from the first source with the
 * products from the second; the market base URL is lifted out so it can be stored on its own.
 */
internal fun toHashedProducts(): BiFunction<String, Products, HashedProducts> = BiFunction { hash, vehicles ->
    HashedProducts(hash = hash, vehicles = vehicles, marketBaseUrl = vehicles.products?.marketBaseUrl)
}

/**
 * Precondition: the loaded response carries products; otherwise the !! throws inside the map and
 * the Single that applies it fails.
 */
internal fun HashedProducts.mapToDomain(): Vehicles = SlnetVehiclesMapper.mapToDomain(vehicles.products!!)

/**
 * Null for any other config, which saveConfigLocal treats as a request to delete the device's row.
 */
internal fun mapToEntity(deviceId: Long, config: VehicleConfig) = when (config) {
    is VehicleConfigDefined -> VehicleEntity(deviceId = deviceId, hash = config.hash, path = config.path)
    else -> null
}

/**
 * Null for any other config, so setConfigRemote sends the settings back with no body element.
 */
internal fun mapToScreenElement(config: VehicleConfig) = when (config) {
    is VehicleConfigDefined -> ScreenElement(path = config.path, hash = config.hash, context = "body")
    else -> null
}

/**
 * Only path and hash come from the row; the icon always starts as IconEmpty.
 */
internal fun VehicleEntity.mapToDomain(): Vehicle {
    SLog.v(TAG, "[mapToDomain] entity: %s", this)
    return VehicleItem(path = path, hash = hash, icon = IconEmpty)
}

/**
 * Only a defined config maps to a vehicle; any other config gives VehicleEmpty.
 */
internal fun VehicleConfig.mapToDomain(): Vehicle = when (this) {
    is VehicleConfigDefined -> VehicleItem(path = path, hash = hash, icon = IconEmpty)
    else -> VehicleEmpty
}

/**
 * Both are milliseconds added to timeProvider.now in createEntry: past ttl the entry is no longer
 * used, past softTtl it is still used but a check is started.
 */
private const val EXPIRED = 1_000L * 60 * 60 * 24 * 7 // 7 days
private const val SOFT_EXPIRED = 1_000L * 60 * 2 // 2 minutes

/**
 * The device's vehicle is stored in the database and on the server's screen settings (its "body"
 * element). The catalog is cached per language for a week and checked against the server's hash
 * once the cached copy is two minutes old. Vehicle and icon packs are downloaded as zips and
 * unpacked next to them; once unpacked they are read from disk.
 */
internal class VehiclesRepositoryImpl(
    internal val cacheStorage: CacheStorage,
    internal val vehicleDao: VehicleDao,
    private val slnetClient: SlnetClient,
    private val alternativeVehicleDownloader: AlternativeVehicleDownloader,
    private val alternativeIconsDownloader: AlternativeIconsDownloader,
    private val vehicleDownloader: VehicleDownloader,
    private val iconsDownloader: IconsDownloader,
    private val iconsDirProvider: IconsDirProvider,
    internal val iconsConfig: IconsConfig,
    private val timeProvider: TimeProvider,
    private val vehiclesDirProvider: VehiclesDirProvider,
    internal val vehiclesConfig: VehiclesConfig,
    private val densityProvider: DensityProvider,
    private val scheduler: Scheduler
) : VehiclesRepository {

    /**
     * The vehicle last read for a device, with that device's id. Any write of a config drops it.
     */
    internal val configCached = AtomicReference<Pair<Long, Vehicle>?>(null)

    /**
     * Read on every access, so a locale change between calls switches to that language's catalog
     * and market link.
     */
    private val lang: String
        get() = Locale.getDefault().language

    /**
     * With now = 0 the entry gets ttl 604800000 and softTtl 120000, so the soft deadline always
     * comes first.
     */
    internal fun createEntry(result: HashedProducts): TypedEntry<HashedProducts> {
        val now = timeProvider.now
        return TypedEntry(result, now, now + EXPIRED, now + SOFT_EXPIRED)
    }

    /*---------------- Config ----------------*/

    /**
     * The server's screen settings get the new body element first; the database row follows.
     */
    override fun setConfig(deviceId: Long, config: VehicleConfig): Completable = Completable.create { emitter ->
        val disposable = setConfigRemote(deviceId, config)
            .andThen(saveConfigLocal(deviceId, config))
            .subscribeOn(scheduler)
            .doOnSubscribe(SetConfigStartLog(deviceId, config))
            .doOnSuccess(SetConfigCacheReset(this))
            .doOnSuccess(SetConfigCompleteLog(deviceId))
            .doOnError(SetConfigErrorLog(deviceId))
            .subscribe(SetConfigCompleteEmitter(emitter), SetConfigErrorEmitter(emitter))
        // Disposing the returned Completable disposes the inner subscription as well.
        emitter.setDisposable(disposable)
    }

    /**
     * Fetches the settings with false as the second argument and replaces only the body part:
     * every element whose context is body is removed, the new element is appended if the config is
     * defined, and all other elements are sent back unchanged.
     */
    private fun setConfigRemote(deviceId: Long, config: VehicleConfig): Completable =
        slnetClient.settings
            .getScreenSettings(deviceId, false)
            .flatMapCompletable { screenElements ->
                val elements = screenElements.elements.orEmpty().filter { it.context != PRODUCT_BODY } +
                        listOfNotNull(mapToScreenElement(config))
                slnetClient.settings.setScreenSettings(deviceId, screenElements.copy(elements = elements.toMutableList()))
            }

    /**
     * A defined config becomes an entity that passes through SetConfigInsert and then
     * SetConfigMapper; any other config deletes the device's row and yields VehicleEmpty.
     */
    private fun saveConfigLocal(deviceId: Long, config: VehicleConfig): Single<Vehicle> =
        mapToEntity(deviceId, config)
            ?.let { entity -> Single.just(entity).flatMap(SetConfigInsert(this)).map(SetConfigMapper(config)) }
            ?: deleteConfigLocal(deviceId).andThen(Single.just<Vehicle>(VehicleEmpty))

    /**
     * Any error from the lookup or the delete is swallowed, so clearing a config that was never
     * stored completes normally.
     */
    private fun deleteConfigLocal(deviceId: Long): Completable =
        vehicleDao.findById(deviceId)
            .flatMapCompletable { vehicleDao.delete(it) }
            .onErrorComplete()

    /**
     * An error here is not final: getVehicleSingle turns any failure of this lookup into a server
     * refresh.
     */
    private fun getConfigLocal(deviceId: Long): Single<Vehicle> =
        vehicleDao.findById(deviceId)
            .doOnSubscribe(LogConfigLocalRequest(deviceId))
            .doOnSuccess(LogConfigLocalSuccess)
            .doOnError(LogConfigLocalError)
            .map(MapConfigLocalToDomain)

    /**
     * A stored config is used; without one the server's is fetched.
     */
    override fun getVehicleSingle(deviceId: Long): Single<Vehicle> = Single
        .defer {
            // Runs inside defer, so memory is checked at subscription time; a cached pair only
            // counts for the same device id, and a loaded vehicle for another device replaces it.
            configCached.get()
                ?.takeIf { it.first == deviceId }
                ?.let { Single.just(it.second) }
                ?: getConfigLocal(deviceId)
                    .onErrorResumeNext { refreshConfig(deviceId) }
                    .doOnSuccess { configCached.set(deviceId to it) }
        }
        .subscribeOn(scheduler)
        .doOnSubscribe(LogVehicleSingleRequest(deviceId))
        .doOnSuccess(LogVehicleSingleSucceed)
        .doOnError(LogVehicleSingleFailed)

    /**
     * Reads the body element of the server's screen settings and stores it; without one, the
     * stored config is removed and VehicleEmpty is given.
     */
    override fun refreshConfig(deviceId: Long): Single<Vehicle> =
        slnetClient.settings
            .getScreenSettings(deviceId, true)
            .subscribeOn(scheduler)
            .doOnSubscribe(RefreshConfigStartLog(deviceId))
            .flatMap { screenElements ->
                FindBodyElement(screenElements)
                    ?.let { element ->
                        Single.just(ToVehicleConfig(element))
                            .doOnSuccess(LogConfigRemoteSuccess)
                            .flatMap { config -> SaveConfig(deviceId, this)(config) ?: Single.just(VehicleEmpty) }
                    }
                    ?: deleteConfigLocal(deviceId).andThen(Single.just<Vehicle>(VehicleEmpty))
            }
            .doOnError(LogConfigRemoteError)
            .doOnSuccess(SetConfigCacheReset(this))
            .doOnSuccess(RefreshConfigSuccessLog)
            .doOnError(RefreshConfigErrorLog)

    /*---------------- Data ----------------*/

    /**
     * The cached catalog is used while it is younger than a week; once it is two minutes old the
     * server's hash is checked in the background. Without a cached catalog it is loaded now.
     */
    override fun getCatalog(deviceId: Long): Single<Vehicles> {
        // The language is read once so the cache read and any remote load use the same key even if
        // the locale changes meanwhile.
        val lang = lang
        return Single
            .defer {
                // Read inside defer, so each subscriber sees the cache as it is at subscription.
                val entry = cacheStorage.getVehiclesEntry(lang)
                val now = timeProvider.now
                // Example: an entry written at t=0 is served alone until t=120000, served while
                // FetchVehiclesTask is started until t=604800000, and after that the catalog is
                // loaded from the network before anything is returned.
                if (entry != null && entry.ttl >= now) {
                    // The task's result is not used; the cached data is returned whatever the task
                    // does.
                    if (entry.softTtl < now) FetchVehiclesTask(lang, this)()
                    Single.just(entry.data)
                } else {
                    // The hash comes from its own server call, zipped with the catalog load, and
                    // both are needed for success.
                    getVehiclesRemote(lang) { getVehiclesHashRemote() }
                }
            }
            .map(MapCatalogToDomain)
            .subscribeOn(scheduler)
            .doOnSubscribe(LogCatalogRequest(lang))
            .doOnSuccess(LogCatalogSuccess)
            .doOnError(LogCatalogError)
    }

    override fun getMarketBaseUrl(): Single<String> {
        val lang = lang
        return Single
            .defer {
                // The cached link answers first; otherwise the catalog is loaded, which also
                // stores the link, and a response without a link fails with
                // NoSuchElementException.
                cacheStorage.getMarketLink(lang)?.let { Single.just(it) }
                    ?: getVehiclesRemote(lang) { getVehiclesHashRemote() }
                        .map { it.marketBaseUrl ?: throw NoSuchElementException("no market link") }
            }
            .subscribeOn(scheduler)
    }

    /**
     * A missing entry gives an empty hash instead of an error.
     */
    internal fun getVehiclesHashLocal(lang: String): Single<String> =
        Single.fromCallable { cacheStorage.getVehiclesEntry(lang)?.data?.hash ?: "" }
            .subscribeOn(scheduler)
            .doOnSubscribe(LogVehiclesHashLocalRequest)
            .doOnSuccess(LogVehiclesHashLocalSucceed)
            .doOnError(LogVehiclesHashLocalFailed)

    /**
     * The network call runs on the repository scheduler; the result passes ProductsToHash and then
     * ProductsHashToString, and a failure in either step fails the Single.
     */
    internal fun getVehiclesHashRemote(): Single<String> =
        slnetClient.products
            .getProductsHash()
            .map(ProductsToHash)
            .doOnSuccess(LogProductsHashSucceed)
            .doOnError(LogProductsHashFailed)
            .map(ProductsHashToString)
            .subscribeOn(scheduler)
            .doOnSubscribe(VehiclesHashRemoteStartLog)
            .doOnSuccess(VehiclesHashRemoteSuccessLog)
            .doOnError(VehiclesHashRemoteErrorLog)

    /**
     * Loads the catalog and stores it, with the hash the provider gives, under the language.
     */
    internal fun getVehiclesRemote(lang: String, hashProvider: () -> Single<String>): Single<HashedProducts> =
        hashProvider()
            .zipWith(slnetClient.products.getProducts(), toHashedProducts())
            .subscribeOn(scheduler)
            .doOnSuccess(VehiclesRemoteCacheStore(this, lang))
            .doOnSuccess(VehiclesRemoteMarketLinkStore(this, lang))
            .doOnSuccess(VehiclesRemoteSuccessLog)
            .doOnError(VehiclesRemoteErrorLog)

    /**
     * The hash fetched here is wrapped in RefreshProductsHashJust and used as the hash provider
     * for getVehiclesRemote; the loaded catalog is then ignored, so only the storing done by
     * getVehiclesRemote remains.
     */
    override fun refreshProductsHash(deviceId: Long): Completable =
        getVehiclesHashRemote()
            .doOnSuccess(RefreshProductsHashLog)
            .flatMapCompletable { hash -> getVehiclesRemote(lang, RefreshProductsHashJust(hash)).ignoreElement() }
            .doOnError(RefreshProductsHashErrorLog)

    /*---------------- Resources ----------------*/

    override fun getResources(vehicle: Vehicle, iconNeeded: Boolean): Single<VehicleResources> = when (vehicle) {
        is VehicleItem -> getVehicleResources(vehicle)
            .let { resources -> if (iconNeeded) resources.flatMap(FetchIconsForResources(vehicle, this)) else resources }
            .map<VehicleResources> { it }
            .subscribeOn(scheduler)
        else -> Single.just(VehicleResourcesDefault)
    }

    /**
     * Unpacked files are read from disk; a zip already on disk is unpacked; otherwise the zip is
     * downloaded first.
     */
    private fun getVehicleResources(vehicle: VehicleItem): Single<VehicleResourcesDefined> = Single
        .defer {
            // The zip may sit in the vehicle folder, so unpackedFiles leaves it out of the count.
            val zip = vehiclesDirProvider.vehicleFile(vehicle)
            val files = unpackedFiles(vehiclesDirProvider.vehicleDir(vehicle), zip)
            when {
                // Only an exact match with vehiclesConfig.fileCount counts as unpacked; with 5
                // expected, 4 or 6 files fall through to unpacking the zip or downloading again.
                files.size == vehiclesConfig.fileCount -> Single.just(files)
                // UnzipIconsFile is applied to the zip path here and to the download result below,
                // so every branch yields the same file list for MapToVehicleResources.
                zip.exists() -> Single.fromCallable { UnzipIconsFile(zip.path) }
                else -> vehicleDownloader.download(vehicle).map(UnzipIconsFile)
            }
        }
        .map(MapToVehicleResources(vehicle, this))

    /**
     * A hash marked by putNoIcons goes straight to IconResourcesDefault; otherwise the folder for
     * the screen's density is checked the same way as vehicle packs, comparing the file count with
     * iconsConfig.fileCount, then trying a zip on disk, then downloading.
     */
    internal fun getIconResources(icon: IconItem, hash: String): Single<IconResources> = Single
        .defer {
            if (cacheStorage.getNoIcons(hash)) {
                Single.just<IconResources>(IconResourcesDefault)
            } else {
                val densityDir = densityDir()
                // Only regular files directly in the density folder count; a missing folder makes
                // listFiles return null, which becomes an empty list.
                val files = iconsDirProvider.iconDir(icon, densityDir).listFiles()?.filter { it.isFile }.orEmpty()
                val zip = iconsDirProvider.iconFile(icon)
                when {
                    files.size == iconsConfig.fileCount ->
                        Single.fromCallable { files.mapToIconResources(expectedFileCount = iconsConfig.fileCount) }
                    zip.exists() ->
                        Single.fromCallable { IconsToResources(this, hash, densityDir)(DownloadedIconsImpl(zip.path)) }
                    else -> iconsDownloader.download(icon)
                        .doOnSubscribe(LogIconDownload(icon))
                        .map(IconsToResources(this, hash, densityDir))
                }
            }
        }
        .doOnSuccess(LogIconResourcesSucceed)
        .doOnError(LogIconResourcesFailed)

    /**
     * The when covers every ScreenDensity value, and each maps to the folder name that unzipIcons
     * extracts.
     */
    private fun densityDir(): String = when (densityProvider.getDensity()) {
        ScreenDensity.MDPI -> DIR_MDPI
        ScreenDensity.HDPI -> DIR_HDPI
        ScreenDensity.XHDPI -> DIR_XHDPI
        ScreenDensity.XXHDPI -> DIR_XXHDPI
        ScreenDensity.XXXHDPI -> DIR_XXXHDPI
    }

    /**
     * Walks subfolders too, so packs unpacked with their folder layout are counted in full.
     */
    private fun unpackedFiles(dir: File, zip: File): List<File> =
        dir.walkTopDown().filter { it.isFile && it != zip }.toList()

    /*---------------- Downloads ----------------*/

    override fun cancelDownload(deviceId: Long): Completable =
        getVehicleSingle(deviceId)
            .flatMapCompletable { vehicle ->
                when (vehicle) {
                    is VehicleItem -> vehicleDownloader.cancelDownload(vehicle)
                        .andThen(iconsDownloader.cancelDownload(IconItem(vehicle.path, vehicle.hash)))
                    else -> Completable.complete()
                }
            }
            .onErrorComplete()
            .doOnSubscribe { SLog.v(TAG, "[cancelDownload] deviceId: %s", deviceId) }

    /**
     * True when the zip alone is present, because getResources can unpack it without a download;
     * VehicleEmpty and failed lookups of the folder count give false.
     */
    override fun areResourcesDownloaded(deviceId: Long): Single<Boolean> =
        getVehicleSingle(deviceId)
            .map { vehicle ->
                vehicle is VehicleItem && vehiclesDirProvider.vehicleFile(vehicle).let { zip ->
                    zip.exists() || unpackedFiles(vehiclesDirProvider.vehicleDir(vehicle), zip).size == vehiclesConfig.fileCount
                }
            }

    /**
     * The vehicle pack is fetched first, then its icons, each reporting its progress.
     */
    override fun downloadResources(vehicle: Vehicle): Flowable<FileDownloadStatus> = when (vehicle) {
        is VehicleItem -> alternativeVehicleDownloader.download(vehicle)
            .map<FileDownloadStatus> { it }
            .concatWith(alternativeIconsDownloader.download(IconItem(vehicle.path, vehicle.hash)))
        else -> Flowable.empty()
    }
}

/**
 * The same context value that mapToScreenElement writes, so setConfigRemote finds and replaces the
 * element it created before.
 */
private const val PRODUCT_BODY = "body"
