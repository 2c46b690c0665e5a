/*
 * Storage calls for track nodes and slices, with nodes grouped by slice.
 */
package ru.bravania.sdk.tracksupport.data.db

import androidx.sqlite.db.SupportSQLiteQuery

import io.reactivex.Completable

import java.util.Date

interface TrackDao {
    /**
     * Returns the nodes of the given device whose date lies between begin and end; deviceId may be
     * null.
     */
    fun getNodesBetween(deviceId: Long?, begin: Date, end: Date): List<NodeEntity>

    fun insertOrReplaceNodes(nodes: Collection<NodeEntity>)

    /**
     * Both bulk deletes return a Completable, so nothing is removed until it is subscribed; the
     * other calls return directly.
     */
    fun deleteAllNodes(): Completable

    fun removeNodesBySliceById(sliceId: Long?)

    fun removeSliceById(sliceId: Long?)

    fun findSlicesById(ids: List<Long>): List<SliceEntity>

    fun insertOrReplaceSlices(slices: Collection<SliceEntity>)

    fun deleteAllSlices(): Completable

    /**
     * Takes a raw query, which may be null, and returns an Int count.
     */
    fun vacuumDb(query: SupportSQLiteQuery?): Int
}
