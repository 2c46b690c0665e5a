/*
 * Drives a paged parking payment history list for the selected device. Each newly selected device
 * id is stored and its last saved search period is loaded. Only then is the Pager flowable
 * subscribed, with each PagingData pushed to parkingSessions. The source factory reads device id
 * and period from LiveData through lambdas, so invalidating it rebuilds a source with current
 * values. A chosen period is saved for the device first; only on success are the period, an empty
 * list and invalidation applied.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.flowable

import io.reactivex.Scheduler

import java.util.Calendar
import java.util.Date

import ru.bravania.app.feature.parkingpay.ParkingPayDateFormatProvider
import ru.bravania.app.feature.parkingpay.exception.ParkingPayError
import ru.bravania.app.feature.parkingpay.exception.mapError
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.app.feature.parkingpay.paymenthistory.model.AllTime
import ru.bravania.app.feature.parkingpay.paymenthistory.model.Custom
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemHistoryPeriod
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistory
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryImpl
import ru.bravania.app.feature.parkingpay.paymenthistory.model.Today
import ru.bravania.app.feature.parkingpay.paymenthistory.model.Week
import ru.bravania.app.feature.parkingpay.paymenthistory.model.Yesterday
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.parkingpay.domain.model.SearchPeriod

private const val TAG = "ParkingPayPaymentHistoryViewModel"

class ParkingPayPaymentHistoryViewModel constructor(
  private val deviceInteractor: DeviceInteractor,
  private val parkingPayInteractor: ParkingPayInteractor,
  private val timeProvider: TimeProvider,
  private val navigator: ParkingPayFeatureNavigator,
  private val dateFormatProvider: ParkingPayDateFormatProvider,
  private val uiScheduler: Scheduler
) : BaseViewModel() {

  /**
   * Set only from device state; stays null until a StateSelected arrives, and savePeriod does
   * nothing while it is null.
   */
  private val deviceIdInternal = MutableLiveData<Long>()

  private val parkingSessionsInternal =
    MutableLiveData<PagingData<ItemPaymentHistory>>().apply {
      // Starts empty so the list has a value before the first page load.
      value = PagingData.empty()
    }

  private val inProgressInternal =
    MutableLiveData<Boolean>().apply {
      value = false
    }

  private val searchPeriodInternal =
    MutableLiveData<ItemHistoryPeriod>().apply {
      // AllTime is the default, used when no saved period has loaded or loading it fails.
      value = AllTime
    }

  val parkingSessions: LiveData<PagingData<ItemPaymentHistory>> = parkingSessionsInternal

  val inProgress: LiveData<Boolean> = inProgressInternal

  val searchPeriod: LiveData<ItemHistoryPeriod> = searchPeriodInternal

  val onError = SingleLiveEvent<ParkingPayError>()

  /**
   * Each source built here reads device id and period through lambdas rather than captured values;
   * a null period reaches the source as null.
   */
  private val pagingSourceFactory = InvalidatingPagingSourceFactory {
    ParkingPayPaymentHistoryDataSource(
      parkingPayInteractor,
      uiScheduler,
      { deviceIdInternal.value },
      { searchPeriodInternal.value?.getPeriod() }
    )
  }

  /**
   * Pages of 100 items, a new load when within 1 item of the loaded edge, and placeholders for
   * unloaded items.
   */
  private val pager = Pager(
      config = PagingConfig(
        pageSize = 100,
        prefetchDistance = 1,
        enablePlaceholders = true
      ),
      pagingSourceFactory = pagingSourceFactory
  )

  init {
    observeDeviceState()
  }

  private fun observeDeviceState() {
    deviceInteractor.state
      .filter { it is StateSelected }
      .map { it as StateSelected }
      .map { it.device.id }
      .distinctUntilChanged()
      .subscribe { deviceId ->
        deviceIdInternal.value = deviceId
        // The period is loaded before paging starts, because the data source reads it.
        getPeriod(deviceId)
      }
      .let { add(1, it) }
  }

  private fun getPeriod(deviceId: Long) {
    parkingPayInteractor.getLastPeriod(deviceId)
      .doOnSubscribe {
        // Raised on subscribe and cleared in doFinally, so it drops on success and on failure
        // alike.
        inProgressInternal.setDistinctValue(true)
      }
      .map { it.mapToView() }
      .observeOn(uiScheduler)
      .doOnSuccess { searchPeriod ->
        SLog.v(TAG, "[getPeriod] succeed: %s", searchPeriod)
      }
      .doOnError { error ->
        SLog.e(TAG, "[getPeriod] failed: %s", error)
      }
      .doFinally {
        inProgressInternal.setDistinctValue(false)
      }
      .subscribe(
        { period ->
          searchPeriodInternal.value = period
          getPaymentHistory()
        },
        { error ->
          SLog.e(TAG, "[getPeriod] failed: %s", error)
          onError.value = error.mapError()
          // Paging still starts after a failure, using whatever period is set, AllTime by default.
          getPaymentHistory()
        }
      )
      .let { add(4, it) }
  }

  /**
   * Maps a UI period to a date range built from the current Calendar; Custom passes its own from
   * and to through unchanged.
   */
  private fun ItemHistoryPeriod.getPeriod(): SearchPeriod {
    val calendar = Calendar.getInstance()

    // AllTime spans Date(0), the epoch, to timeProvider.now, so it covers every timestamp up to
    // the current moment.
    return when (this) {
      is Today -> SearchPeriod(
          calendar.getDateSet()
              .toDate(),
          calendar.getDateSet(1)
              .toDate()
      )
      is Yesterday -> {
        val today = calendar.getDateSet()
        val yesterday = calendar.getDateSet(-1)
        SearchPeriod(
            yesterday.toDate(),
            today.toDate()
        )
      }
      is Week -> {
        // Week spans getDateSet(-7) to getDateSet(1), so its end matches the end used for Today.
        val tomorrow = calendar.getDateSet(1)
        val weekAgo = calendar.getDateSet(-7)
        SearchPeriod(
            weekAgo.toDate(),
            tomorrow.toDate()
        )
      }
      is AllTime -> SearchPeriod(
          Date(0),
          Date(timeProvider.now)
      )
      is Custom -> SearchPeriod(from, to)
    }
  }

  /**
   * Subscribes to the one shared Pager; cachedIn keeps loaded pages in viewModelScope, and each
   * emission replaces parkingSessions.
   */
  private fun getPaymentHistory() {
    pager
      .flowable
      .cachedIn(viewModelScope)
      .doOnSubscribe {
        SLog.v(TAG, "[getPaymentHistory] period: %s", searchPeriod)
      }
      .observeOn(uiScheduler)
      .doOnNext { paymentHistory ->
        SLog.v(TAG, "[getPaymentHistory] succeed: %s", paymentHistory)
      }
      .doOnError { error ->
        SLog.e(TAG, "[getPaymentHistory] failed: %s", error)
      }
      .subscribe(
        { paymentHistory ->
          parkingSessionsInternal.value = paymentHistory
        },
        { error ->
          onError.value = error.mapError()
        }
      )
      .let { add(2, it) }
  }

  private fun savePeriod(period: ItemHistoryPeriod) {
    deviceIdInternal.value?.let { itDeviceId ->
      if (searchPeriodInternal.value == period) {
        // Reselecting the current period returns early, with no save and no reload.
        SLog.w(TAG, "[savePeriod] rejected (period not changed): %s", period)
        return
      }

      // The period is persisted for the device before any screen state changes; a failed save is
      // only logged and leaves period and list as they were.
      parkingPayInteractor.setLastPeriod(itDeviceId, period.mapToDomain())
        .doOnSubscribe {
          SLog.v(TAG, "[savePeriod] period: %s", period)
        }
        .doOnSubscribe {
          inProgressInternal.setDistinctValue(true)
        }
        .doOnComplete {
          SLog.v(TAG, "[savePeriod] completed")
        }
        .observeOn(uiScheduler)
        .doFinally {
          inProgressInternal.setDistinctValue(false)
        }
        .subscribe(
          {
            // Set before invalidation so the new source's lambda picks up this period.
            searchPeriodInternal.value = period

            parkingSessionsInternal.value = PagingData.empty()
            // Invalidation makes the factory build a new data source and reload from the first
            // page.
            pagingSourceFactory.invalidate()
          },
          { error ->
            SLog.e(TAG, "[savePeriod] failed: %s", error)
          }
        )
        .let { add(3, it) }
    }
  }

  fun onPeriodSelected(period: ItemHistoryPeriod) {
    SLog.v(TAG, "[onPeriodSelected] period: %s", period)
    savePeriod(period)
  }

  fun onItemClick(item: ItemPaymentHistoryImpl) {
    // Opens session info for the tapped item by its id, passing false to the navigator.
    navigator.navigateToSessionInfo(item.id, false)
  }
}
