/*
 * Holds the selected device id, the parking thresholds and the loaded track sections in LiveData
 * for a map screen. The init block seeds default thresholds and subscribes on the UI scheduler to
 * device state and to map settings, passing each subscription to add under its own id. showTrack
 * clears the sections, loads them for the current device id and resolves with the stored list once
 * the load completes. findSections and getNodes then slice such a list by index. Selecting a
 * device whose id differs from the stored one clears the sections and fires a one-shot event.
 */
package ru.bravania.app.feature.device.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

import ru.bravania.app.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.tracksupport.NodeSupport
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.tracksupport.domain.TrackInteractor
import ru.bravania.sdk.tracksupport.domain.model.Section

private const val TAG = "TrackOnMapViewModel"
/**
 * Distinct keys under which each subscription is handed to add, so the state, settings and clear
 * subscriptions are kept apart.
 */
private const val ID_STATE = 1
private const val ID_MAP_SETTINGS = 2
private const val ID_CLEAR = 3

class TrackOnMapViewModel @Inject constructor(
  val trackInteractor: TrackInteractor,
  private val deviceInteractor: DeviceInteractor,
  private val appSettingsInteractor: AppSettingsInteractor,
  val uiScheduler: Scheduler
) : BaseViewModel() {

  private val sectionsInternal: MutableLiveData<List<Section>> = MutableLiveData()

  val sections: LiveData<List<Section>>
    get() = sectionsInternal

  private val deviceIdInternal = MutableLiveData<Long>()

  private val _onDeviceChangedEvent: SingleLiveEvent<Void> = SingleLiveEvent()

  val deviceId: LiveData<Long>
    get() = deviceIdInternal

  private val parkingSettingsInternal = MutableLiveData<Pair<Int, Int>>()

  val parkingSettings: LiveData<Pair<Int, Int>>
    get() = parkingSettingsInternal

  val onDeviceChangedEvent: SingleLiveEvent<Void>
    get() = _onDeviceChangedEvent

  init {
    // Observers get a threshold pair before the first settings emission, and the error handler
    // below falls back to this same pair.
    parkingSettingsInternal.value = DEFAULT_PARKING_SETTINGS
    listenState()

    val map =
      appSettingsInteractor.settings
        .observeOn(uiScheduler)
        .map { settings -> settings.maps }
        .subscribe(
          { mapSettings ->
            parkingSettingsInternal.value = mapSettings.carStopTime to mapSettings.parkingTime
          },
          {
            parkingSettingsInternal.value = DEFAULT_PARKING_SETTINGS
          }
        )

    add(ID_MAP_SETTINGS, map)
  }

  private fun listenState() {
    val disposable =
      deviceInteractor
        .state
        .observeOn(uiScheduler)
        .doOnNext { state -> SLog.d(TAG, "[listenState] state: %s", state) }
        .subscribe { state -> state.applyState() }
    add(ID_STATE, disposable)
  }

  private fun State.applyState() {
    when (this) {
      is StateIdle,
      is StateUndefined,
      is StateEmpty -> {
        // do nothing
      }
      is StateSelected -> {
        val deviceId = this.device.id
        // With a stored id of null or 5 and a selected id of 7, the sections are cleared and the
        // event fires; a repeated 7 only reassigns the id. The event fires before the id is
        // stored, so a listener reading deviceId still sees the old value.
        if (this@TrackOnMapViewModel.deviceId.value == null || this@TrackOnMapViewModel.deviceId.value != deviceId) {
          onDeviceChanged()
          _onDeviceChangedEvent.call()
        }
        deviceIdInternal.value = deviceId
      }
    }
  }

  // region Interaction methods

  fun showTrack(
    since: Date,
    till: Date,
    parkingTimes: Pair<Int, Int>
  ): Single<List<Section>> {
    // Clearing first stops observers from showing the old track, and it makes the completion check
    // below fail on an empty load rather than return the previous track.
    sectionsInternal.value = emptyList()

    return Single.create<List<Section>> { emitter ->
      val loadDisposable = trackInteractor
        .load(
          deviceIdInternal.value,
          since,
          till,
          intArrayOf(parkingTimes.first, parkingTimes.second)
        )
        .observeOn(uiScheduler)
        .subscribe(
          { sectionsList ->
            if (sectionsList.isNotEmpty()) {
              // Empty emissions are skipped, so the sections hold the last non-empty list.
              sectionsInternal.value = sectionsList
            }
            SLog.w(TAG, "[loadTrack] onNext: %s ", sectionsList)
          },
          { throwable ->
            throwable.printStackTrace()
            emitter.onError(throwable)
          },
          {
            // If the load emits only empty lists, or nothing, the Single fails with
            // NoSuchElementException.
            if (sections.value.isNullOrEmpty()) {
              emitter.onError(NoSuchElementException("[loadTrack] no sections found"))
            } else {
              SLog.w(TAG, "[loadTrack] onComplete: %s ", sections.value?.size)
              emitter.onSuccess(sections.value!!)
            }
          }
        )
      // Disposing the returned Single also disposes the load subscription.
      emitter.setDisposable(loadDisposable)
    }
  }

  fun clear() {
    val disposable =
      Observable.just(trackInteractor.clear())
        .observeOn(uiScheduler)
        .subscribe()
    add(ID_CLEAR, disposable)
  }

  fun findSections(
    sections: List<Section>,
    from: Int,
    to: Int
  ): Single<List<Section>> =
    Single.create<List<Section>> { emitter ->
      val fistIndex: Int
      val secondIndex: Int
      // The bounds are ordered, so from 4 and to 1 both select indices 1 to 4.
      if (from > to) {
        fistIndex = to
        secondIndex = from
      } else {
        fistIndex = from
        secondIndex = to
      }

      if (sections.isEmpty()) {
        emitter.onError(EmptyListException("Sections param is empty"))
      } else if (fistIndex in 0..(sections.size - 1) &&
          secondIndex in 0..(sections.size - 1)
      ) {
        // subList excludes its end, so adding 1 makes both bounds inclusive. With 5 sections and
        // bounds 1 and 3, it returns 3 sections; a bound of 5 falls into the error branch.
        emitter.onSuccess(sections.subList(fistIndex, secondIndex + 1))
      } else {
        emitter.onError(EmptyListException("No sections found between "))
      }
    }

  fun getNodes(
    sections: List<Section>?,
    beginIndex: Int,
    endIndex: Int
  ): List<NodeSupport>? {
    SLog.d(
      "TrackOnMapViewModel",
      "[getNodes] startIndex: %s endIndex: %s",
      beginIndex,
      endIndex
    )
    // A null or empty list yields null. A beginIndex above endIndex gives an empty range and so an
    // empty list.
    if (sections.isNullOrEmpty()) {
      return null
    }
    val nodeSupports = mutableListOf<NodeSupport>()
    for (i in beginIndex..endIndex) {
      nodeSupports.addAll(sections[i].nodes)
    }
    return nodeSupports
  }

  // endregion

  // region Events

  private fun onDeviceChanged() {
    sectionsInternal.value = emptyList()
  }

  // endregion

  companion object {
    /**
     * The order is car stop time, then parking time, the same as in the settings mapping and the
     * load call.
     */
    val DEFAULT_PARKING_SETTINGS = 10 to 30
  }
}
