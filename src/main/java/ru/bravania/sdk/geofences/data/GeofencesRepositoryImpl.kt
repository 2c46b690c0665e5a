/*
 * Keeps a device's geofences in step between the remote API and the local database. Create, update
 * and delete calls go straight to the server on the given scheduler and only log their outcome.
 * Reads come from the database stream, paired with a limit kept in the cache. refreshGeofences
 * reconciles the two sides: it compares server hashes with stored rows, removes rows the server no
 * longer lists, fetches new or changed geofences one by one, and stores them together with the
 * server's limit.
 */
package ru.bravania.sdk.geofences.data

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import java.util.LinkedList
import ru.gardavex.sdk.geofences.domain.GeofencesRepository
import ru.gardavex.sdk.geofences.domain.model.Coordinates
import ru.gardavex.sdk.geofences.domain.model.Geofence
import ru.gardavex.sdk.geofences.domain.model.Geofences
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.model.geofences.CreateGeofenceRequest
import ru.bravania.lib.slnet.model.geofences.GeofenceDataResponse
import ru.bravania.lib.slnet.model.geofences.UpdateGeofenceRequest
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.geofences.data.db.CoordinatesEntity
import ru.bravania.sdk.geofences.data.db.GeofenceEntity
import ru.bravania.sdk.geofences.data.db.GeofencesDao

private const val LIMIT_KEY = "maxGeofencesCount"

/**
 * Used when no refresh has cached a limit yet, so the count is effectively unbounded.
 */
private const val DEFAULT_LIMIT = Int.MAX_VALUE

private const val TAG = "GeofencesRepository"

internal class GeofencesRepositoryImpl(
    private val slnetClient: SlnetClient,
    private val geofencesDao: GeofencesDao,
    private val cache: CacheStorage,
    private val scheduler: Scheduler
) : GeofencesRepository {

    override fun createGeofence(deviceId: Long, geofence: Geofence): Completable =
        slnetClient.geofences.createGeofence(deviceId, CreateGeofenceRequest(
            geofence.title,
            geofence.center.latitude,
            geofence.center.longitude,
            geofence.radius,
            geofence.color
        ))
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[createGeofence] completed") }
            .doOnError { SLog.e(TAG, it, "[createGeofence] failed: %s", it) }

    /**
     * The limit is read from the cache on each database emission, not once at subscription.
     */
    override fun observeGeofences(deviceId: Long): Flowable<Geofences> =
        geofencesDao.observeGeofences(deviceId)
            .map { Geofences(cache.getTyped<Int>(LIMIT_KEY, Int::class.java) ?: DEFAULT_LIMIT, it.map(GeofenceEntity::toDomain)) }
            .doOnEach { SLog.v(TAG, "[observeGeofences] geofences: %s", it) }
            .doOnError { SLog.e(TAG, it, "[observeGeofences] failed: %s", it) }

    override fun refreshGeofences(deviceId: Long): Completable =
        slnetClient.geofences.getGeofencesHashes(deviceId)
            .zipWith(geofencesDao.observeGeofences(deviceId).take(1).singleOrError())
            .flatMapCompletable { (response, geofences) ->
                val idsToFetch = LinkedList<String>()
                val limit = response.data.limit
                val geofencesHashes = response.data.geofences.map { it.geofence }
                geofencesHashes.forEach { geofenceData ->
                    geofences
                        .firstOrNull { it.geofenceId == geofenceData.id }
                        .let {
                            // Both new ids and changed hashes are fetched. For example, if the
                            // server lists A(hash 1) and B(hash 2) and the database holds A(hash
                            // 1), B(hash 9) and C, then only B is fetched.
                            if (it == null || it.hash != geofenceData.hash) {
                                idsToFetch.add(geofenceData.id)
                            }
                        }
                }

                // Continuing that example, C is stored locally but absent on the server, so it is
                // the only id removed.
                val geofencesIdsToRemove = geofencesHashes.map { it.id }.toSet()
                    .let { backendIdes -> geofences.filter { it.geofenceId !in backendIdes } }
                    .map { it.geofenceId }

                // The limit is cached before any database work, so it stays stored even if a later
                // step fails.
                cache.putTyped(LIMIT_KEY, limit)
                // Deletion completes before fetching starts. If any fetch fails, toList fails and
                // nothing is inserted, while the deletions remain applied.
                geofencesDao.delete(geofencesIdsToRemove)
                    .andThen(fetchGeofencesByIds(idsToFetch, deviceId)
                        .flatMapCompletable {
                            // insertOrReplace overwrites stored rows that have the same id with
                            // the freshly fetched data.
                            geofencesDao.insertOrReplace(it.map(Geofence::toEntity))
                        })
            }

    /**
     * concatMapSingle requests ids one at a time in list order. An empty list yields an empty
     * result without any network call.
     */
    private fun fetchGeofencesByIds(ids: List<String>, deviceId: Long): Single<List<Geofence>> =
        Observable.fromIterable(ids)
            .concatMapSingle { id -> slnetClient.geofences.getGeofence(id).map(GeofenceDataResponse::toDomain).map { it.copy(id = id, deviceId = deviceId) } }
            .toList()

    override fun updateGeofence(geofence: Geofence): Completable =
        slnetClient.geofences.updateGeofence(geofence.id, UpdateGeofenceRequest(
            geofence.title,
            geofence.center.latitude,
            geofence.center.longitude,
            geofence.radius,
            geofence.color,
            geofence.enabled
        ))
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[updateGeofence] completed") }
            .doOnError{ SLog.e(TAG, it, "[updateGeofence] failed: %s", it) }

    override fun deleteGeofence(geofenceId: String): Completable =
        slnetClient.geofences.deleteGeofence(geofenceId)
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[deleteGeofence] completed") }
            .doOnError { SLog.e(TAG, it, "[deleteGeofence] failed: %s", it) }
}

private fun GeofenceDataResponse.toDomain() = data.geofence.run {
    // A null name becomes an empty title.
    Geofence(id, deviceId, hash, name ?: "", geometry, Coordinates(latitude, longitude), radius, color, enabled)
}

/**
 * Geometry is stored as a JSON string and parsed back into a JsonObject here. toEntity writes it
 * out with toString.
 */
private fun GeofenceEntity.toDomain() =
    Geofence(geofenceId, deviceId, hash, title, Gson().fromJson(geometry, JsonObject::class.java), Coordinates(center.latitude, center.longitude), radius, color, enabled)

internal fun Geofence.toEntity() = GeofenceEntity(
    id,
    deviceId,
    hash,
    title,
    color,
    geometry.toString(),
    CoordinatesEntity(center.latitude, center.longitude),
    radius,
    enabled
)
