/*
 * Wraps the device table behind DeviceDao as the DeviceDAO contract, mapping stored DeviceEntity
 * rows to domain Device values through DeviceEntityMapper. Every operation is returned as an
 * RxJava Single or Completable, so no DAO work starts until a caller subscribes. Selection marks
 * one row, and selectOnly clears selections before marking the new one. insertOrUpdate and reorder
 * read stored rows before writing, because both maintain the position column: inserts go after the
 * highest stored position, and reorder rewrites positions 0..n-1 for the whole table.
 */
package ru.bravania.sdk.device.data

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.device.data.db.DeviceDao
import ru.bravania.sdk.device.data.db.DeviceEntity
import ru.bravania.sdk.device.data.mapper.DeviceEntityMapper
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceAddress

private const val LOG_TAG = "DeviceDAO"

internal class DeviceDAOImpl(
    private val delegate: DeviceDao
) : DeviceDAO {

    /**
     * selection
     */

    override fun getDevices(): Single<List<Device>> {
        return delegate.all().map { DeviceEntityMapper.mapToDomain(it) }
    }

    override fun select(id: Long): Completable {
        return delegate.select(id)
            .flatMapCompletable {
                Completable.fromAction {
                    when {
                        // The emitted value is the number of affected rows. Zero means no row has
                        // this id, and more than one means the id is repeated. error() throws
                        // inside fromAction, so either case ends the returned Completable with an
                        // error.
                        it == 0 -> error("select had no effect, zero rows affected")
                        it > 1 -> error("more than 1 row affected, table has duplicates")
                    }
                }
            }
    }

    override fun deselect(): Completable {
        return delegate.deselect()
    }

    override fun selectOnly(id: Long): Completable {
        // andThen subscribes select only after deselect completes, so the new mark is not cleared
        // by the deselect.
        return deselect().andThen(select(id))
    }

    override fun findSelected(): Single<Device> {
        return delegate.findSelected().map { DeviceEntityMapper.mapToDomain(it) }
    }

    override fun findSelectedAddress(): Single<DeviceAddress> {
        // A null address becomes an empty string, so DeviceAddress gets a non-null address from
        // this method.
        return delegate.findSelected().map { DeviceAddress(DeviceEntityMapper.mapToDomain(it), it.address.orEmpty()) }
    }

    /**
     * select
     */

    override fun findByName(name: String): Single<List<Device>> {
        return delegate.findByName(name).map { DeviceEntityMapper.mapToDomain(it) }
    }

    override fun findById(id: Long): Single<Device> {
        return delegate.findById(id).map { DeviceEntityMapper.mapToDomain(it) }
    }

    override fun findByIds(ids: List<Long>): Single<List<Device>> {
        return delegate.findByIds(ids).map { entities -> entities.map { DeviceEntityMapper.mapToDomain(it) } }
    }

    override fun findAddress(id: Long): Single<String> {
        return delegate.findById(id).map { it.address.orEmpty() }
    }

    override fun findAddressed(id: Long): Single<Pair<String?, Device>> {
        // The address is empty when null, and it is paired with the entity's stored device field
        // as is, without DeviceEntityMapper.
        return delegate.findById(id).map { Pair(it.address.orEmpty(), it.device) }
    }

    override fun findByAddress(address: String): Single<Device> {
        return delegate.findByAddress(address).map { DeviceEntityMapper.mapToDomain(it) }
    }

    override fun findByAddresses(addresses: Set<String>): Single<Map<String, Long>> {
        // Rows whose address is null or blank are dropped. If two rows share an address, toMap
        // keeps the later row's id. For example, rows (1,"A"), (2,null) and (3,"B") give {"A"=1,
        // "B"=3}.
        return delegate.findByAddresses(addresses).map { result ->
            result.filter { !it.address.isNullOrBlank() }.map { it.address!! to it.id }.toMap()
        }
    }

    /**
     * update
     */

    override fun update(device: Device): Completable {
        // The stored row is read first so that its other columns survive. Only name and device are
        // replaced before the row is written back, and lookup or write errors are logged and
        // passed on.
        return delegate.findById(device.id)
            // keep the stored shared flag of the device
            .map { it.copy(name = device.name, device = device.copy(shared = it.device.shared)) }
            .flatMap { delegate.update(it) }
            .doOnError { SLog.e(LOG_TAG, it, "[update] failed: %s", it) }
            .ignoreElement()
    }

    override fun insertOrUpdate(devices: List<Device>): Completable {
        // Keyed by id. When the list repeats an id, the later device supplies the values used for
        // the update.
        val map = devices.map { it.id to it }.toMap()
        // A failed lookup fails the whole operation, so no device is inserted or updated.
        return delegate.findByIds(map.keys)
            .doOnError { SLog.w(LOG_TAG, "[insertOrUpdate.findByIds] failed: %s", it) }
            .zipWith(delegate.all(), BiFunction<List<DeviceEntity>, List<DeviceEntity>, Pair<List<DeviceEntity>, List<DeviceEntity>>> { found, all -> Pair(found, all) })
            .flatMap { (existings, stored) ->
                val updates = existings.map { entity ->
                    entity.copy(
                        name = map[entity.id]?.name ?: entity.name,
                        shared = map[entity.id]?.shared?.asBoolean ?: entity.shared,
                        device = map[entity.id] ?: entity.device
                    )
                }
                // Any incoming device whose id was not found counts as new and is sent to
                // insertion below.
                val existingIds = existings.map { it.id }
                // New rows go after the highest position among all stored rows, or start at 0 if
                // the table is empty. For example, stored positions 0..4 make the new rows start at
                // 5.
                val maxPosition = stored.maxByOrNull { it.position }?.let { it.position + 1 } ?: 0
                // mapToEntity receives the first free position for the new rows.
                val newEntities = DeviceEntityMapper.mapToEntity(maxPosition, devices.filterNot { it.id in existingIds })
                SLog.v(LOG_TAG, "[insertOrUpdate] existingIds: %s", existingIds)
                // zipWith subscribes the update and the insert together. The pair of updated row
                // count and inserted ids is only logged, then dropped by ignoreElement.
                return@flatMap delegate.update(updates)
                    .zipWith(delegate.insertOrReplace(newEntities), BiFunction<Int, List<Long>, Pair<Int, List<Long>>> { updated, inserted -> Pair(updated, inserted) })
                    .doOnSuccess { SLog.d(LOG_TAG, "[insertOrUpdate] updated: %s, inserted: %s", it.first, it.second) }
                    .doOnError { SLog.e(LOG_TAG, "[insertOrUpdate] zip failed: %s", it) }
            }
            .doOnSubscribe { SLog.d(LOG_TAG, "[insertOrUpdate] ids: %s", devices.size) }
            .doOnSuccess { SLog.d(LOG_TAG, "[insertOrUpdate] succeed: %s", it) }
            .doOnError { SLog.e(LOG_TAG, it, "[insertOrUpdate] failed: %s", it) }
            .ignoreElement()
    }

    override fun setAddress(id: Long, address: String?): Completable {
        // defer postpones creating the DAO calls until subscription.
        return Completable.defer {
            if (address == null) {
                delegate.updateAddress(id, address)
            } else {
                // dropAddress(address) must complete before updateAddress assigns the address to
                // this id.
                delegate.dropAddress(address)
                    .andThen(delegate.updateAddress(id, address))
            }
        }
    }

    override fun getAddresses(): Single<List<String>> {
        // Null and blank addresses are removed, so only usable strings are returned.
        return delegate.addresses().map { addresses -> addresses.mapNotNull { it.address }.filterNot { it.isBlank() } }
    }

    /**
     * reorder
     */

    override fun reorder(expectedOrder: List<Long>): Completable {
        // Four steps, in order: the ids must be distinct, their count must equal the table's row
        // count, and the found rows must match the id set; then each id gets its list index as its
        // position. For example, with a table of ids 7, 3 and 9, the order [9,7,3] sets 9→0, 7→1
        // and 3→2. [7,7,3] fails the duplicate check, and [7,3] fails the count check.
        return validateDuplicates(expectedOrder)
            .andThen(delegate.count())
            .flatMap { validateCount(expectedOrder, it) }
            .flatMapCompletable { _ ->
                delegate.findByIds(expectedOrder)
                    .flatMap { validateEntities(expectedOrder, it) }
                    .map { reorder(it, expectedOrder) }
                    .flatMap { delegate.insertOrReplace(it) }
                    .ignoreElement()
            }
    }

    private fun validateDuplicates(expectedOrder: List<Long>): Completable {
        return Completable.fromAction {
            // The distinct size is smaller than the list size exactly when some id repeats.
            val expectedCount = expectedOrder.distinct().size
            val rowCount = expectedOrder.size
            if (expectedCount != rowCount) {
                error("expectedOrder has duplicates")
            }
        }
    }

    private fun validateCount(expectedOrder: List<Long>, rowCount: Int): Single<Int> {
        return Single.fromCallable {
            val expectedCount = expectedOrder.size
            if (expectedCount != rowCount) {
                error("expectedCount($expectedCount) is not equal to rowCount($rowCount)")
            }
            // The count is passed on only to continue the chain; flatMapCompletable ignores it.
            rowCount
        }
    }

    private fun validateEntities(expectedOrder: List<Long>, actualEntities: List<DeviceEntity>): Single<List<DeviceEntity>> {
        return Single.fromCallable {
            val expectedIds = expectedOrder.toSet()
            val actualIds = actualEntities.map { it.id }.toSet()
            // Equal sets together with the earlier count check mean every requested id exists and
            // no row is left out.
            if (expectedIds != actualIds) {
                error("expectedIds($expectedIds) is not equal to actualIds($actualIds)")
            }
            actualEntities
        }
    }

    private fun reorder(entities: List<DeviceEntity>, expectedOrder: List<Long>): List<DeviceEntity> {
        val map = entities.map { it.id to it }.toMap()
        // mapIndexedNotNull would skip an id missing from the map, but validateEntities has
        // already ruled that out, so each index from 0 to size-1 is assigned.
        return expectedOrder.mapIndexedNotNull { index, id ->
            map[id]?.copy(position = index)
        }
    }

    /**
     * delete
     */

    override fun delete(id: Long): Completable {
        return delegate.delete(id)
    }

    override fun delete(ids: List<Long>): Completable {
        // The DAO takes a LongArray. Logging happens on subscribe, on completion and on error.
        return delegate.delete(ids.toLongArray())
            .doOnSubscribe { SLog.d(LOG_TAG, "[delete] ids: %s", ids) }
            .doOnComplete { SLog.d(LOG_TAG, "[delete] completed") }
            .doOnError { SLog.e(LOG_TAG, "[delete] failed: %s", it) }
    }

    override fun deleteAll(): Completable {
        return delegate.deleteAll()
    }
}
