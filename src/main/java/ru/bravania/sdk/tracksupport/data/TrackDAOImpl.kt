/*
 * Saves, finds and deletes track slices and nodes through the database DAO, converting entities
 * with the mappers. Slices are found indirectly: nodes in a device's time range are loaded first,
 * and their slice ids select the slices. Node lookups are deferred, so the query runs at
 * subscription time. Slice removal and clearing delete nodes before slices.
 */
package ru.bravania.sdk.tracksupport.data

import androidx.sqlite.db.SimpleSQLiteQuery

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.tracksupport.NodeSupport
import ru.bravania.lib.slnet.model.tracksupport.SliceSupport
import ru.bravania.sdk.tracksupport.data.db.TrackDao
import ru.bravania.sdk.tracksupport.data.mapper.NodeEntityMapper
import ru.bravania.sdk.tracksupport.data.mapper.SliceEntityMapper

/**
 * Реализация [TrackDAO] поверх [TrackDao]: сохранение, поиск и удаление
 * слайсов и узлов трека в БД.
 */
internal class TrackDAOImpl(
    private val delegate: TrackDao
) : TrackDAO {

    override fun saveOrReplaceSlices(slices: Collection<SliceSupport>?) {
        // Null or empty input skips the database call.
        if (!slices.isNullOrEmpty()) {
            delegate.insertOrReplaceSlices(SliceEntityMapper.mapToEntity(slices))
        }
    }

    override fun saveOrReplaceNodes(nodes: Collection<NodeSupport>?) {
        if (!nodes.isNullOrEmpty()) {
            delegate.insertOrReplaceNodes(NodeEntityMapper.mapToEntity(nodes))
        }
    }

    override fun findSlices(deviceId: Long?, begin: Date, end: Date): Single<List<SliceSupport>> {
        SLog.v(TAG, "find slices: %s %s", begin, end)
        // Example: nodes with slice ids 5, 5, 7 give ids [5, 7] and one lookup by them; a node
        // with a null sliceId fails the stream.
        return findNodes(deviceId, begin, end)
            .flatMap { Observable.fromIterable(it) }
            .map { node -> node.sliceId!! }
            .distinct()
            .toList()
            .map(this::findSlicesById)
    }

    private fun findSlicesById(ids: List<Long>): List<SliceSupport> {
        SLog.v(TAG, "find slices ids: %s", ids)
        return SliceEntityMapper.mapToDomain(delegate.findSlicesById(ids))
    }

    override fun findNodes(deviceId: Long?, begin: Date, end: Date): Observable<List<NodeSupport>> {
        SLog.v(TAG, "find nodes: %s %s", begin, end)
        // defer runs the query on each subscription, so it sees current data.
        return Observable.defer { Observable.just(getNodes(deviceId, begin, end)) }
    }

    override fun getNodes(deviceId: Long?, begin: Date, end: Date): List<NodeSupport> {
        SLog.v(TAG, "get nodes: %s %s", begin, end)
        return NodeEntityMapper.mapToDomain(delegate.getNodesBetween(deviceId, begin, end))
    }

    override fun removeSlice(sliceId: Long?) {
        SLog.v(TAG, "remove slice: %s", sliceId)
        // Nodes of the slice go first, then the slice row.
        delegate.removeNodesBySliceById(sliceId)
        delegate.removeSliceById(sliceId)
    }

    /**
     * Each step starts after the previous completes; an error stops the chain before VACUUM.
     */
    override fun clear(): Completable = delegate.deleteAllNodes()
        .andThen(delegate.deleteAllSlices())
        .andThen(Completable.fromAction { delegate.vacuumDb(SimpleSQLiteQuery("VACUUM")) })
        .doOnSubscribe { SLog.v(TAG, "[clear] no args") }
        .doFinally { SLog.v(TAG, "[clear] complete") }
        .doOnError { SLog.e(TAG, "[clear] failed: %s", it) }

}
