/*
 * Pages a device's closed parking sessions into payment history items for the Paging library. Each
 * load reads the device id and search period from the supplied lambdas and fetches one page from
 * the interactor. It then stores the response meta in a LiveData, maps and sorts the sessions, and
 * builds a page result whose next key depends on that stored meta. Missing inputs yield an invalid
 * result, and failures yield an error result.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource

import io.reactivex.Scheduler
import io.reactivex.Single

import ru.bravania.app.feature.parkingpay.formatPrice
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemParkingSessions
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistory
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryImpl
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryPeriod
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryPeriodEmpty
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryPeriodImpl
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryPrice
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryPriceEmpty
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryPriceImpl
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.parkingpay.domain.model.ParkingSession
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionStatus
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessions
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionsMeta
import ru.bravania.sdk.parkingpay.domain.model.PriceResolved
import ru.bravania.sdk.parkingpay.domain.model.SearchPeriod
import ru.bravania.sdk.parkingpay.domain.model.TimestampImpl

/**
 * Page index used when Paging passes no key, as on the first load or on a refresh.
 */
private const val DEFAULT_PAGE = 0

private const val TAG = "ParkingPayPaymentHistoryDataSource"

class ParkingPayPaymentHistoryDataSource(
    private val parkingPayInteractor: ParkingPayInteractor,
    private val uiScheduler: Scheduler,
    private val deviceId: () -> Long?,
    private val period: () -> SearchPeriod?
) : RxPagingSource<Int, ItemPaymentHistory>() {

    /**
     * Meta of the latest successful response. isLastPage reads it, so it has to be written before
     * the page result is built.
     */
    private val parkingSessionsMetaInternal = MutableLiveData<ParkingSessionsMeta>()

    /**
     * Returning null makes a refresh start without a key, which loadSingle turns into page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, ItemPaymentHistory>): Int? = null

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, ItemPaymentHistory>> {
        val page = params.key ?: DEFAULT_PAGE
        val deviceId = deviceId()
        // LoadResult.Invalid tells Paging this source can no longer be used, so a missing device
        // id or period never reaches the interactor.
        return if (deviceId == null) {
            Single.just<LoadResult<Int, ItemPaymentHistory>>(LoadResult.Invalid())
                .doOnSuccess { SLog.w(TAG, "[loadSingle] deviceId is null") }
        } else {
            val period = period()
            if (period == null) {
                Single.just<LoadResult<Int, ItemPaymentHistory>>(LoadResult.Invalid())
                    .doOnSuccess { SLog.w(TAG, "[loadSingle] period is null") }
            } else {
                parkingPayInteractor
                    .getParkingSessions(
                        deviceId,
                        ParkingSessionStatus.CLOSED,
                        period,
                        page
                    )
                    .doOnSubscribe { SLog.v(TAG, "[loadSingle] page: %s", page) }
                    .observeOn(uiScheduler)
                    .doOnSuccess { parkingSessionsMeta -> parkingSessionsMetaInternal.value = parkingSessionsMeta.meta }
                    .doOnSuccess { parkingSessions -> SLog.v(TAG, "[loadSingle] succeed: %s", parkingSessions) }
                    .map { parkingSessions -> mapToView(parkingSessions) }
                    .doOnError { error -> SLog.e(TAG, "[loadSingle] failed: %s", error) }
                    .map { parkingSessions -> parkingSessions.parkingSessions.toLoadResult(page) }
                    .onErrorReturn { throwable -> LoadResult.Error(throwable) }
            }
        }
    }

    /**
     * Page 0 has no previous key. With pageCount 3, page 2 is last and gets no next key, while
     * pages 0 and 1 point to page + 1.
     */
    private fun List<ItemPaymentHistory>.toLoadResult(page: Int): LoadResult<Int, ItemPaymentHistory> = LoadResult.Page(
        data = this,
        prevKey = if (page == 0) null else page - 1,
        nextKey = if (isLastPage(page)) null else page + 1
    )

    private fun mapToView(parkingSessions: ParkingSessions): ItemParkingSessions {
        // Sessions with no period come first, then those with no resolved price, then the rest by
        // end time, latest first. Sorting a Boolean in descending order puts true before false.
        val sessions = mapToView(parkingSessions.parkingSessions)
            .sortedWith(
                compareByDescending<ItemPaymentHistoryImpl> { it.period is ItemPaymentHistoryPeriodEmpty }
                    .thenByDescending { it.price is ItemPaymentHistoryPriceEmpty }
                    .thenByDescending { it.period.let { period -> if (period is ItemPaymentHistoryPeriodImpl) period.to else null } }
            )
        return ItemParkingSessions(sessions)
    }

    private fun mapToView(idsItems: List<ParkingSession>): List<ItemPaymentHistoryImpl> =
        buildList(capacity = idsItems.size) {
            idsItems.forEach { parkingSession ->
                val startTime = (parkingSession.startedAt as? TimestampImpl)?.date
                val finishTime = (parkingSession.finishedAt as? TimestampImpl)?.date
                val period: ItemPaymentHistoryPeriod = if (startTime != null && finishTime != null) {
                    ItemPaymentHistoryPeriodImpl(startTime, finishTime)
                } else {
                    ItemPaymentHistoryPeriodEmpty
                }
                // Only a PriceResolved price is formatted. Any other kind of price becomes the
                // empty price item.
                val price: ItemPaymentHistoryPrice = parkingSession.price.let { price ->
                    if (price is PriceResolved) {
                        ItemPaymentHistoryPriceImpl(price.totalPrice.formatPrice())
                    } else {
                        ItemPaymentHistoryPriceEmpty
                    }
                }
                add(
                    ItemPaymentHistoryImpl(
                        parkingSession.id,
                        price,
                        parkingSession.zone.number.toInt(),
                        parkingSession.zone.address,
                        parkingSession.car.carNum,
                        period
                    )
                )
            }
        }

    /**
     * With pageCount 3 the last page is 2. A pageCount of 0 is coerced, so page 0 counts as last.
     * When no meta is stored, no page counts as last.
     */
    private fun isLastPage(currentPage: Int): Boolean = parkingSessionsMetaInternal.value
        ?.let { meta -> currentPage == (meta.pageCount - 1).coerceAtLeast(0) } ?: false
}
