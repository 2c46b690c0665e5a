/*
 * Turns a selected device's recorded trips into map-ready track sections, the visible date/time
 * and distance labels, and the event markers shown along the route, all exposed as LiveData.
 * Device state changes set deviceId and start the speed-limit and unit observers; a period choice
 * or a custom range then reaches the private findSections, which loads sections and maps them to
 * ItemSections. Each Rx chain is added to a numbered subscription slot, so a later request in the
 * same slot, or remove, is what stops an older one. sectionsInternal is the shared state: section
 * selection, unit changes, event loading and event merging all read it and replace it with copies.
 * Top-level helpers below do the period boundaries, unit conversion, label formatting and
 * event-to-view mapping.
 */
package ru.bravania.app.feature.device.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.BackpressureStrategy
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.NoWhenBranchMatchedException
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.device.UnitInfo
import ru.bravania.app.device.UnitType
import ru.bravania.app.device.UnitsMapper
import ru.bravania.app.device.formatSpeed
import ru.bravania.app.feature.device.history.ItemHistory
import ru.bravania.app.feature.device.map.model.ItemNode
import ru.bravania.app.feature.device.map.model.ItemNodeEmpty
import ru.bravania.app.feature.device.map.model.ItemNodeGeneral
import ru.bravania.app.feature.device.map.model.ItemNodeParking
import ru.bravania.app.feature.device.map.model.ItemNodeStop
import ru.bravania.app.feature.device.map.model.ItemSection
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.model.ParkingDurationHours
import ru.bravania.app.feature.device.map.model.ParkingDurationHoursMinutes
import ru.bravania.app.feature.device.map.model.ParkingDurationMinutes
import ru.bravania.app.feature.device.map.model.Time
import ru.bravania.app.feature.device.map.model.TrackDateTime
import ru.bravania.app.feature.device.model.Custom
import ru.bravania.app.feature.device.model.Period
import ru.bravania.app.feature.device.model.Today
import ru.bravania.app.feature.device.model.Week
import ru.bravania.app.feature.device.model.Yesterday
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.tracksupport.NodeSupport
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.common.geo.GeoCoordinate
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.history.domain.model.EventGroup
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.tracksupport.domain.TrackInteractor
import ru.bravania.sdk.tracksupport.domain.TrackInteractor.CacheStrategy
import ru.bravania.sdk.tracksupport.domain.exception.LoadRemoteNodesException
import ru.bravania.sdk.tracksupport.domain.model.ParkingNode
import ru.bravania.sdk.tracksupport.domain.model.Section
import ru.bravania.sdk.tracksupport.domain.model.StopNode
import java.text.DateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import ru.bravania.app.feature.device.history.ItemHistoryDeeplinkEmpty
import ru.bravania.app.feature.device.history.ItemHistoryDeeplinkImpl
import ru.bravania.app.feature.device.history.ItemHistoryDescription
import ru.bravania.app.feature.device.history.ItemHistoryDescriptionError
import ru.bravania.app.feature.device.history.ItemHistoryDescriptionSource
import ru.bravania.app.feature.device.history.ItemHistoryDescriptionSourceError
import ru.bravania.app.feature.device.history.ItemVisionUrlEmpty
import ru.bravania.app.feature.device.history.ItemVisionUrlImpl
import ru.bravania.app.util.DateSet
import ru.bravania.sdk.history.domain.model.Event
import ru.bravania.sdk.history.domain.model.EventDeeplinkEmpty
import ru.bravania.sdk.history.domain.model.EventDeeplinkImpl
import ru.bravania.sdk.history.domain.model.VisionUrlEmpty
import ru.bravania.sdk.history.domain.model.VisionUrlImpl

class TrackViewModel(
  private val deviceInteractor: DeviceInteractor,
  private val trackInteractor: TrackInteractor,
  private val appSettingsInteractor: AppSettingsInteractor,
  private val settingsInteractor: SettingsInteractor,
  private val historyInteractor: HistoryInteractor,
  private val obdNameProvider: ObdNameProvider,
  private val computeScheduler: Scheduler,
  private val uiScheduler: Scheduler,
) : BaseViewModel() {

  private companion object {
    const val TAG = "TrackViewModel"

    // Slots for the subscriptions kept by BaseViewModel
    const val ID_DEVICE_STATE = 1
    const val ID_SECTIONS = 2
    const val ID_SELECTED_SECTIONS = 3
    const val ID_SPEED_LIMITS = 4
    const val ID_UNITS = 5
    const val ID_EVENTS = 6
    const val ID_MERGE_EVENTS = 7
    const val ID_APP_SETTINGS = 8
  }

  /**
   * Day label for the track's start and end nodes, such as a short weekday, day number and short
   * month name.
   */
  private val dateFormat = SimpleDateFormat("EE dd MMM", Locale.getDefault())
  /**
   * Hour and minute label; it is also passed to List<Event>.mapToView to fill each event item's
   * time text.
   */
  private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

  private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
  /**
   * Starts as Today, so a settings or speed-limit reload has a period to use even before the user
   * picks one.
   */
  private val periodInternal = MutableLiveData<Period>().apply { value = Today }
  /**
   * Null means no track has been loaded for the current device; several observers use that null to
   * ignore their emissions.
   */
  private val sectionsInternal = MutableLiveData<ItemSections?>()
  private val eventsLoadingInternal = MutableLiveData<Boolean>().apply { value = false }
  private val trackDataEmptyInternal = MutableLiveData<Boolean>().apply { value = false }
  private val trackScrollerVisibleInternal = MutableLiveData<Boolean>().apply { value = false }
  private val trackDateTimeInternal =
    MutableLiveData<TrackDateTime>().apply { value = TrackDateTime("--/--", "--:--", "--/--", "--:--", 0.0) }
  private val distanceViewInternal = MutableLiveData<String>().apply { value = "" }
  /**
   * A default UnitInfo, so updateDateTime never returns early before setUnitInfo is called.
   */
  private val distanceUnitInternal = MutableLiveData<UnitInfo>().apply { value = UnitInfo() }
  private val sectionCountInternal = MutableLiveData<Int>().apply { value = 0 }

  /**
   * Which quick-period chip is highlighted; a custom range or a speed-tooltip range uses
   * Time.NONE.
   */
  private val selectedPeriodInternal = MutableLiveData<Time>().apply { value = Time.NONE }

  private val eventsBottomSheetVisibleInternal = MutableLiveData<Boolean>().apply { value = false }
  private val eventListToShowInternal = MutableLiveData<List<ItemHistory>>().apply { value = emptyList() }
  private val eventHistorySupportedInternal = MutableLiveData<Boolean>().apply { value = false }
  private val eventButtonClickableInternal = MutableLiveData<Boolean>().apply { value = false }

  val sections: LiveData<ItemSections?> = sectionsInternal
  val inProgress: LiveData<Boolean> = inProgressInternal
  val eventsLoading: LiveData<Boolean> = eventsLoadingInternal
  val trackDataEmpty: LiveData<Boolean> = trackDataEmptyInternal
  val trackScrollerVisible: LiveData<Boolean> = trackScrollerVisibleInternal
  val trackDateTime: LiveData<TrackDateTime> = trackDateTimeInternal
  val distanceView: LiveData<String> = distanceViewInternal
  val distanceUnit: LiveData<UnitInfo> = distanceUnitInternal
  val sectionCount: LiveData<Int> = sectionCountInternal
  val selectedPeriod: LiveData<Time> = selectedPeriodInternal
  val eventsBottomSheetVisible: LiveData<Boolean> = eventsBottomSheetVisibleInternal
  val eventListToShow: LiveData<List<ItemHistory>> = eventListToShowInternal
  val eventHistorySupported: LiveData<Boolean> = eventHistorySupportedInternal
  val eventButtonClickable: LiveData<Boolean> = eventButtonClickableInternal

  val onEventListEmpty = SingleLiveEvent<Unit>()
  val onError = SingleLiveEvent<Unit>()

  /**
   * -1L marks "no device selected yet"; findSections, findEvents and onSpeedDateTimeSelected
   * refuse to run while it holds that value.
   */
  private var deviceId: Long = -1L

  init {
    observeDeviceState()
    observeAppSettings()
  }

  private fun observeAppSettings() {
    add(
      ID_APP_SETTINGS,
      appSettingsInteractor
        .observeChanges()
        .distinctUntilChanged { prev, next ->
          prev.maps.carStopTime == next.maps.carStopTime &&
            prev.maps.parkingTime == next.maps.parkingTime
        }
        .observeOn(uiScheduler)
        .subscribe {
          // Only a track that is already loaded is rebuilt, and USE_CACHE is passed, so changing
          // the stop or parking thresholds does not force a remote reload by itself.
          if (sectionsInternal.value == null) return@subscribe
          val period = periodInternal.value ?: return@subscribe
          // The comparator above lets only changes to carStopTime or parkingTime through, because
          // these are the two values handed to trackInteractor.load as tripConfig.
          findSections(period, CacheStrategy.USE_CACHE)
        },
    )
  }

  fun onStyleLoaded() {
    SLog.d(TAG, "[onStyleLoaded] no args")
    // Assigns the current sections back to themselves so their observers receive them again and
    // can draw the track once the map style is ready.
    sectionsInternal.fire()
  }

  fun onTrackViewDismissed() {
    SLog.d(TAG, "[onTrackViewDismiss] no args")
    // Stops any section load that is still running and clears the spinner, so a late result cannot
    // reach a dismissed view.
    remove(ID_SECTIONS)
    inProgressInternal.setDistinctValue(false)
  }

  private fun observeDeviceState() {
    add(
      ID_DEVICE_STATE,
      deviceInteractor
        .state
        .observeOn(uiScheduler)
        .subscribe(::applyState),
    )
  }

  private fun applyState(state: State) {
    when (state) {
      is StateSelected -> {
        // The same device can be emitted again; the early return keeps the loaded track and
        // observers instead of resetting them.
        val newDeviceId = state.device.id
        if (deviceId == newDeviceId) return
        deviceId = newDeviceId
        // Reset order matters: the old load is stopped before the sections are set to null, so a
        // pending result for the previous device cannot reach the screen.
        remove(ID_SECTIONS)
        inProgressInternal.setDistinctValue(false)
        sectionsInternal.value = null
        eventHistorySupportedInternal.value = state.device.supportedFeatures.events
        // Both observers are started after sectionsInternal is set to null, so any emission that
        // arrives before a new track loads is ignored by their null checks.
        observeSpeedLimits(newDeviceId)
        observeUnits(newDeviceId)
      }
      else -> Unit
    }
  }

  /**
   * Turns a Period into a begin/end pair and starts a load; any running event search is stopped
   * first because its time window belonged to the old track.
   */
  private fun findSections(period: Period, cacheStrategy: CacheStrategy) {
    remove(ID_EVENTS)
    if (deviceId == -1L) {
      SLog.w(TAG, "[findSections] rejected (deviceId is NULL)")
      return
    }
    // Today, Yesterday and Week use the local-date helpers at the bottom of the file; Custom
    // passes its own bounds through unchanged.
    val begEnd = when (period) {
      Today -> Today.asBeginEnd()
      Yesterday -> Yesterday.asBeginEnd()
      Week -> Week.asBeginEnd()
      is Custom -> Pair(period.from, period.to)
      else -> throw NoWhenBranchMatchedException()
    }
    val criteria = FindSectionsCriteria(deviceId, begEnd.first, begEnd.second, cacheStrategy)
    findSections(deviceId, criteria)
  }

  private fun observeSpeedLimits(deviceId: Long) {
    add(
      ID_SPEED_LIMITS,
      settingsInteractor
        .observeSpeedLimits(deviceId)
        .observeOn(uiScheduler)
        .subscribe(
          {
            // A new speed limit only matters for a track that is already on screen; with no
            // sections loaded the emission is dropped.
            if (sectionsInternal.value == null) {
              SLog.w(TAG, "[observeSpeedLimits] rejected (no existing sections)")
              return@subscribe
            }
            SLog.d(TAG, "[observeSpeedLimits] no args")
            val period = periodInternal.value ?: return@subscribe
            // SKIP_CACHE is used because the section data has to be recomputed from the source
            // rather than taken from the cache once the limits change.
            findSections(period, CacheStrategy.SKIP_CACHE)
          },
          { error ->
            SLog.d(TAG, "[observeSpeedLimits] failed: %s", error)
          },
          {
            SLog.d(TAG, "[observeSpeedLimits] completed")
          },
        ),
    )
  }

  private fun observeUnits(deviceId: Long) {
    add(
      ID_UNITS,
      settingsInteractor
        .observeUnits(deviceId)
        .doOnSubscribe { SLog.d(TAG, "[observeUnits] deviceId: %d", deviceId) }
        .map(UnitsMapper::mapToView)
        .observeOn(uiScheduler)
        .subscribe(
          { unit ->
            val sections = sectionsInternal.value
            if (sections == null) {
              SLog.w(TAG, "[observeUnits] rejected (no existing sections)")
              return@subscribe
            }
            // Nodes are only converted from their stored unit to the new one; nothing is reloaded.
            sectionsInternal.value = convertSections(sections, unit)
          },
          { SLog.e(TAG, "[observeUnits] failed: %s", it) },
        ),
    )
  }

  /**
   * Reads app settings and the device's units together, loads the sections for the criteria
   * window, then maps them to ItemSections on the thread where trackInteractor.load emits, before
   * switching to the UI scheduler.
   */
  private fun findSections(deviceId: Long, criteria: FindSectionsCriteria) {
    add(
      ID_SECTIONS,
      appSettingsInteractor
        .getSettings()
        .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
        .doOnSubscribe { eventButtonClickableInternal.value = false }
        .zipWith(settingsInteractor.getUnits(criteria.deviceId))
        .flatMapPublisher { (settings, data) ->
          val tripConfig = intArrayOf(settings.maps.carStopTime, settings.maps.parkingTime)
          // The units read here are mapped once per load and used for every node's speed text.
          val unit = UnitsMapper.mapToView(data)
          trackInteractor
            .load(deviceId, criteria.begin, criteria.end, tripConfig, criteria.cacheStrategy)
            .toFlowable(BackpressureStrategy.BUFFER)
            .map { sections -> mapToView(criteria, sections, unit) }
            .observeOn(uiScheduler)
        }
        .doOnSubscribe { SLog.v(TAG, "[findSections] deviceId: %s", deviceId) }
        .doFinally { eventButtonClickableInternal.value = true }
        .subscribe(
          { sections ->
            SLog.v(TAG, "[findSections] sections: %s", sections)
            // Each emitted list replaces the sections as a whole and hides the spinner.
            sectionsInternal.value = sections
            inProgressInternal.setDistinctValue(false)
          },
          { error ->
            SLog.e(TAG, "[findSections] failed: %s", error)
            inProgressInternal.setDistinctValue(false)
            // Only LoadRemoteNodesException raises the one-shot error event; any other failure
            // just clears the spinner and is logged.
            if (error is LoadRemoteNodesException) {
              onError.call()
            }
          },
        ),
    )
  }

  /**
   * Loads events for every EventGroup between the dates of the first and last visible nodes, then
   * merges them onto the track when the stream completes.
   */
  private fun findEvents() {
    if (deviceId == -1L) return
    val sections = sectionsInternal.value ?: return
    // The window uses the nodes currently visible, so narrowing the selection narrows the event
    // search.
    val fromDate = sections.firstVisibleNode.date
    val toDate = sections.lastVisibleNode.date
    // Captured by the subscriber and read on completion; it holds the last emitted list.
    var events = emptyList<ItemHistory>()
    // Each emission overwrites events, so mergeEvents only uses the last list when the stream
    // completes; an error goes through doOnError, so no merge happens.
    add(
      ID_EVENTS,
      historyInteractor
        .findEvents(deviceId, fromDate, toDate, EventGroup.values().toSet())
        .doOnSubscribe {
          // The filter on the next lines keeps only events whose date lies inside this window,
          // bounds included.
          SLog.v(TAG, "[findEvents] deviceId: %s, from: %s, to: %s", deviceId, fromDate, toDate)
        }
        .doOnSubscribe { eventsLoadingInternal.setDistinctValue(true) }
        .map { it.mapToView(timeFormat) }
        .map { data -> data.filter { it.date >= fromDate && it.date <= toDate } }
        .observeOn(uiScheduler)
        .doOnNext { SLog.v(TAG, "[findEvents] received: %s", it) }
        .doOnComplete { mergeEvents(sections, events) }
        .doOnError { sectionsInternal.value = sectionsInternal.value?.copy(drawEventTooltips = false) }
        .doFinally { eventsLoadingInternal.setDistinctValue(false) }
        .subscribe(
          { events = it },
          { error ->
            SLog.e(TAG, "[findEvents] failed: %s", error)
          },
        ),
    )
  }

  /**
   * The merge runs on the compute scheduler and nodes with no events are dropped before the UI
   * sees the map.
   */
  private fun mergeEvents(sections: ItemSections, events: List<ItemHistory>) {
    add(
      ID_MERGE_EVENTS,
      Single.fromCallable { mergeEventsToSections(sections, events) }
        .subscribeOn(computeScheduler)
        .map { it.filterNot { entry -> entry.value.isEmpty() } }
        .observeOn(uiScheduler)
        .subscribe(
          { eventsMap ->
            if (eventsMap.isEmpty()) {
              // With nothing to show, the one-shot empty event fires and tooltips are switched off
              // using the sections captured when findEvents started.
              onEventListEmpty.call()
              sectionsInternal.value = sections.copy(drawEventTooltips = false)
            } else {
              // Otherwise the event map is put onto the current sections, so a selection change
              // made meanwhile is kept.
              sectionsInternal.value = sectionsInternal.value?.copy(eventMap = eventsMap)
            }
          },
          { error ->
            SLog.e(TAG, "[mergeEvents] failed: %s", error)
          },
        ),
    )
  }

  /**
   * Builds a map from a display coordinate to the events shown there, newest first.
   */
  private fun mergeEventsToSections(
    sections: ItemSections,
    events: List<ItemHistory>,
  ): Map<GeoCoordinate, List<ItemHistory>> {
    // Events are first tied to nodes; nodes that got none are dropped.
    val assocFiltered = associateEventsWithGeo(events, sections).filterNot { it.value.isEmpty() }
    // Nodes at the same lat/lng are grouped into one GeoCoordinate and their event lists are
    // joined.
    val assoc = assocFiltered.entries
      .groupBy({ GeoCoordinate(it.key.lat, it.key.lng) }, { it.value })
      .mapValues { it.value.flatten() }
    // CoordinateMerger.merge yields pairs of a merged coordinate and the original coordinates it
    // covers, as the destructuring below shows; each original's events are added to its merged
    // coordinate.
    val merged = CoordinateMerger.merge(assoc.keys)
    val result = hashMapOf<GeoCoordinate, List<ItemHistory>>()
    merged
      .forEach { (mergedLatLng, originLatLngList) ->
        assoc
          .filter { (latLng, _) -> originLatLngList.any { it == latLng } }
          .forEach { (_, history) ->
            val merge = result[mergedLatLng]?.let { it + history } ?: history
            result[mergedLatLng] = merge
          }
      }
    // distinct removes an event that reached the same merged point through more than one node.
    return result.mapValues { src ->
      src.value
        .distinct()
        .sortedByDescending { it.date }
    }
  }

  /**
   * Ties each event to a node of a visible section by time. A node that has a next node takes
   * events from its own time up to, but not including, the next node's time.
   */
  private fun associateEventsWithGeo(
    events: List<ItemHistory>,
    sections: ItemSections,
  ): Map<ItemNode, List<ItemHistory>> {
    val result = hashMapOf<ItemNode, List<ItemHistory>>()
    sections
      .visibleItems
      .forEach { section ->
        section.nodes.forEachIndexed { currIndex, currToGeo ->
          val eventToCurrNode =
            mutableListOf<ItemHistory>().apply {
              events.forEach { event ->
                val nextToCurrNode = section.nodes.getOrNull(currIndex + 1)
                // The last node of a section has no next node: it takes an event with exactly its
                // time, or one between the previous node and itself that is strictly closer to it.
                if (nextToCurrNode == null) {
                  if (event.date == currToGeo.date) {
                    add(event)
                    return@forEach
                  }
                  val prevToCurrNode = section.nodes.getOrNull(currIndex - 1) ?: return@forEach
                  // With the previous node at 10:00 and the last at 10:10, an event at 10:06 gives
                  // 4 minutes against 6 and is added here; an event at 10:04 is not. An event at
                  // 10:06 also falls in the 10:00 node's half-open range, so it can end up in both
                  // lists.
                  val inBound = event.date in prevToCurrNode.date..currToGeo.date
                  if (!inBound) return@forEach
                  val fromCurrToGeo = currToGeo.date.time - event.date.time
                  val fromPrevToEvent = event.date.time - prevToCurrNode.date.time
                  if (fromCurrToGeo < fromPrevToEvent) add(event)
                } else {
                  // Half-open range: an event at exactly the next node's time belongs to the next
                  // node, not this one.
                  val inBound = event.date.time in currToGeo.date.time until nextToCurrNode.date.time
                  if (inBound) add(event)
                }
              }
            }
          // Every node gets an entry, even an empty one; the caller drops the empty ones.
          result[currToGeo] = eventToCurrNode
        }
      }
    return result
  }

  /**
   * Shows only sections startIndex to endIndex; the event search is cancelled because its window
   * came from the earlier selection.
   */
  fun onSectionSelected(startIndex: Int, endIndex: Int) {
    remove(ID_EVENTS)
    add(
      ID_SELECTED_SECTIONS,
      select(startIndex, endIndex)
        .observeOn(uiScheduler)
        .subscribe(
          { sections ->
            SLog.v(TAG, "[onSectionSelected] sections: %s", sections)
            sectionsInternal.value = sections
          },
          { SLog.e(TAG, "[onSectionSelected] failed: %s", it) },
        ),
    )
  }

  /**
   * Resets the scroller, the empty-track flag and the period chip when the sections panel is
   * hidden.
   */
  fun goneSections() {
    trackScrollerVisibleInternal.setDistinctValue(false)
    trackDataEmptyInternal.setDistinctValue(false)
    selectedPeriodInternal.setDistinctValue(Time.NONE)
  }

  /**
   * Updates the panel flags and labels for sections the view has just received. An empty list
   * shows the "no data" state rather than the scroller.
   */
  fun showSections(newSections: ItemSections) {
    if (newSections.items.isEmpty()) {
      trackScrollerVisibleInternal.setDistinctValue(false)
      trackDataEmptyInternal.setDistinctValue(true)
    } else {
      // The count is only recorded when every section is visible, so a sub-selection does not
      // shrink the total shown.
      if (newSections.items.size == newSections.visibleItems.size) {
        sectionCountInternal.setDistinctValue(newSections.items.size)
      }
      trackScrollerVisibleInternal.setDistinctValue(true)
      trackDataEmptyInternal.setDistinctValue(false)
    }
    // The labels cover the visible range only, from its first index to its last, both included.
    updateDateTime(
      sections = newSections.items,
      startIndex = newSections.visible.first,
      endIndex = newSections.visible.last,
    )
  }

  /**
   * Fills the start/end labels from the first node of the start section and the last node of the
   * end section, and stores the path length, so setUnitInfo can later re-express it.
   */
  private fun updateDateTime(sections: List<ItemSection>, startIndex: Int, endIndex: Int) {
    val pathLen = calculatePathLen(sections, startIndex, endIndex)
    val unit = distanceUnitInternal.value ?: return
    trackDateTimeInternal.setDistinctValue(TrackDateTime(
      startDate = dateFormat.getStartDate(sections, startIndex),
      startTime = timeFormat.getStartTime(sections, startIndex),
      endDate = dateFormat.getEndDate(sections, endIndex),
      endTime = timeFormat.getEndTime(sections, endIndex),
      pathLen = pathLen,
    ))
    // The distance is shown with one decimal: a 12.34 km path gives "12.3", and in miles 12.34 ×
    // 0.62137119 ≈ 7.668 gives "7.7".
    distanceViewInternal.setDistinctValue("%.1f".format(convertDistance(unit, pathLen)))
  }

  /**
   * Re-formats the stored path length in the new unit and keeps that unit for later updateDateTime
   * calls.
   */
  fun setUnitInfo(unitInfo: UnitInfo) {
    val trackDateTime = trackDateTimeInternal.value ?: return
    distanceViewInternal.setDistinctValue("%.1f".format(convertDistance(unitInfo, trackDateTime.pathLen)))
    distanceUnitInternal.setDistinctValue(unitInfo)
  }

  /**
   * Toggles event tooltips and always clears the current event map; events are only loaded when
   * tooltips are being switched on.
   */
  fun onMapEventsButtonClick() {
    val sections = sectionsInternal.value ?: return
    val clickableButton = sections.drawEventTooltips
    sectionsInternal.value =
      sections.copy(
        eventMap = emptyMap(),
        drawEventTooltips = !clickableButton,
      )
    if (!clickableButton) {
      findEvents()
    }
  }

  /**
   * Copies the current sections with a new visible range on the compute scheduler; the result is
   * null when no track is loaded.
   */
  private fun select(startIndex: Int, endIndex: Int): Single<ItemSections?> =
    Single.fromCallable { sections.value?.copy(visible = startIndex..endIndex) }
      .subscribeOn(computeScheduler)

  /**
   * The id joins the device id with the window bounds in milliseconds, so device 42 with begin
   * 1000 and end 2000 gives "42_1000_2000". Each bound is the smallest or largest value over all
   * sections, and 0.0 when there are none.
   */
  private fun mapToView(criteria: FindSectionsCriteria, sections: List<Section>, unitInfo: UnitInfo): ItemSections =
    mapToItems(criteria.deviceId, sections, unitInfo).let { items ->
      ItemSections(
        id = "${criteria.deviceId}_${criteria.begin.time}_${criteria.end.time}",
        items = items,
        minLat = items.minByOrNull { it.minLat }?.minLat ?: 0.0,
        maxLat = items.maxByOrNull { it.maxLat }?.maxLat ?: 0.0,
        minLng = items.minByOrNull { it.minLng }?.minLng ?: 0.0,
        maxLng = items.maxByOrNull { it.maxLng }?.maxLng ?: 0.0,
        drawSpeedTooltips = criteria.drawSpeedTooltips,
        prevPeriod = criteria.prevPeriod,
      )
    }

  private fun mapToItems(deviceId: Long, sections: List<Section>, unitInfo: UnitInfo): List<ItemSection> =
    sections.map { mapToItem(deviceId, it, unitInfo) }

  /**
   * The section id uses the first and last node times, or 0 for a section with no nodes.
   */
  private fun mapToItem(deviceId: Long, section: Section, unitInfo: UnitInfo): ItemSection =
    section.nodes.let { nodes ->
      val items = mapToItemNodes(deviceId, nodes, unitInfo)
      val startTime = items.firstOrNull()?.date?.time ?: 0
      val endTime = items.lastOrNull()?.date?.time ?: 0
      ItemSection(
        id = "${deviceId}_${startTime}_$endTime",
        name = section.name,
        pathLength = section.pathLength,
        nodes = items,
        minLat = section.minLat,
        maxLat = section.maxLat,
        minLng = section.minLng,
        maxLng = section.maxLng,
        parkingNode = section.parkingNode?.let { mapToItemNode(deviceId, it, unitInfo) } as? ItemNodeParking,
      )
    }

  private fun mapToItemNodes(deviceId: Long, nodes: List<NodeSupport>, unitInfo: UnitInfo): List<ItemNode> =
    nodes.map { mapToItemNode(deviceId, it, unitInfo) }

  /**
   * Maps one node, choosing the item type from the node's class: StopNode, ParkingNode, or a
   * general node for the rest.
   */
  private fun mapToItemNode(deviceId: Long, node: NodeSupport, unitInfo: UnitInfo): ItemNode {
    // A node without a date gets 0 in its id, while its date field below falls back to the current
    // time.
    val id = "${deviceId}_${node.date?.time ?: 0}"
    val typeUnit = getUnit(unitInfo)
    // Speed is converted to the display unit; a missing speed becomes -1, which reconvertedSpeed
    // later leaves unchanged.
    val speed = node.speed?.let { convertedSpeed(it, unitInfo) } ?: -1
    val speedView = obdNameProvider.formatSpeed(speed, unitInfo.unit)
    // Missing coordinates become -1.0 and a missing speed index becomes -1.
    val lat = node.lat ?: -1.0
    val lng = node.lng ?: -1.0
    val date = node.date ?: Date()
    val speedIndex = node.speedIndex ?: -1
    return when (node) {
      is StopNode ->
        ItemNodeStop(
          id = id,
          lat = lat,
          lng = lng,
          date = date,
          speed = speed,
          speedText = speedView,
          speedIndex = speedIndex,
          speedUnit = typeUnit,
          duration = node.duration,
          startPeriod = node.startPeriod,
          endPeriod = node.endPeriod,
        )

      is ParkingNode -> {
        // The duration is treated as minutes. For 135 minutes: hours = 2, minutes = 135, and 135 %
        // 60 = 15, which gives ParkingDurationHoursMinutes(2, 15). 120 gives
        // ParkingDurationHours(2), and 45 gives ParkingDurationMinutes(45).
        val hours = node.duration.toDuration(DurationUnit.MINUTES).inWholeHours.toInt()
        val minutes = node.duration.toDuration(DurationUnit.MINUTES).inWholeMinutes.toInt()
        val minutesRest = minutes % MINUTES_IN_ONE_HOUR
        val duration =
          when {
            hours != 0 && minutesRest != 0 -> ParkingDurationHoursMinutes(hours, minutesRest)
            hours != 0 -> ParkingDurationHours(hours)
            else -> ParkingDurationMinutes(minutes)
          }
        ItemNodeParking(
          id = id,
          lat = lat,
          lng = lng,
          date = date,
          speed = speed,
          speedText = speedView,
          speedIndex = speedIndex,
          speedUnit = typeUnit,
          duration = duration,
          startPeriod = node.startPeriod,
          endPeriod = node.endPeriod,
        )
      }

      else ->
        ItemNodeGeneral(
          id = id,
          lat = lat,
          lng = lng,
          date = date,
          speed = speed,
          speedText = speedView,
          speedIndex = speedIndex,
          speedUnit = typeUnit,
        )
    }
  }

  /**
   * Re-expresses every node's speed, speed text and unit in unitInfo; ItemNodeEmpty nodes carry no
   * speed and are kept as they are.
   */
  private fun convertSections(sections: ItemSections, unitInfo: UnitInfo): ItemSections =
    sections
      .items
      .map { section ->
        section.copy(
          nodes =
            section.nodes.map { node ->
              when (node) {
                is ItemNodeGeneral ->
                  reconvertedSpeed(node.speed, node.speedUnit, unitInfo).let { speed ->
                    node.copy(
                      speed = speed,
                      speedText = obdNameProvider.formatSpeed(speed, unitInfo.unit),
                      speedUnit = getUnit(unitInfo),
                    )
                  }

                is ItemNodeParking ->
                  reconvertedSpeed(node.speed, node.speedUnit, unitInfo).let { speed ->
                    node.copy(
                      speed = speed,
                      speedText = obdNameProvider.formatSpeed(speed, unitInfo.unit),
                      speedUnit = getUnit(unitInfo),
                    )
                  }

                is ItemNodeStop ->
                  reconvertedSpeed(node.speed, node.speedUnit, unitInfo).let { speed ->
                    node.copy(
                      speed = speed,
                      speedText = obdNameProvider.formatSpeed(speed, unitInfo.unit),
                      speedUnit = getUnit(unitInfo),
                    )
                  }

                is ItemNodeEmpty -> node
              }
            },
        )
      }
      .let { sections.copy(items = it) }

  /**
   * Stores the period, loads it from cache where possible and highlights the matching chip; a
   * Custom range clears the highlight.
   */
  fun onPeriodSelected(period: Period) {
    periodInternal.value = period
    findSections(period, CacheStrategy.USE_CACHE)
    selectedPeriodInternal.setDistinctValue(
      when (period) {
        Today -> Time.TODAY
        Yesterday -> Time.YESTERDAY
        Week -> Time.WEEK
        is Custom -> Time.NONE
        else -> throw NoWhenBranchMatchedException()
      },
    )
  }

  /**
   * Chip variant of the call above: Time.NONE only updates the highlight and starts no load.
   */
  fun onPeriodSelected(period: Time) {
    selectedPeriodInternal.setDistinctValue(period)
    when (period) {
      Time.TODAY -> {
        periodInternal.value = Today
        findSections(Today, CacheStrategy.USE_CACHE)
      }

      Time.YESTERDAY -> {
        periodInternal.value = Yesterday
        findSections(Yesterday, CacheStrategy.USE_CACHE)
      }

      Time.WEEK -> {
        periodInternal.value = Week
        findSections(Week, CacheStrategy.USE_CACHE)
      }

      else -> {
        // do nothing
      }
    }
  }

  /**
   * Loads an exact time range with speed tooltips shown. When backToSections is set, the current
   * period is kept in the criteria, and from there ItemSections.prevPeriod, so the view can return
   * to it.
   */
  fun onSpeedDateTimeSelected(begin: Date, end: Date, backToSections: Boolean) {
    if (deviceId == -1L) {
      SLog.w(TAG, "[onSpeedDateTimeSelected] rejected (deviceId is NULL)")
      return
    }
    val criteria =
      FindSectionsCriteria(
        deviceId = deviceId,
        begin = begin,
        end = end,
        drawSpeedTooltips = true,
        prevPeriod = if (backToSections) periodInternal.value else null,
      )
    findSections(deviceId, criteria)
    // Clears the chip highlight because this range is not one of the fixed periods.
    selectedPeriodInternal.setDistinctValue(Time.NONE)
  }

  /**
   * Opens the bottom sheet with the events of the tapped marker.
   */
  fun showEventsBottomSheet(events: List<ItemHistory>) {
    eventsBottomSheetVisibleInternal.setDistinctValue(true)
    eventListToShowInternal.setDistinctValue(events)
  }

  fun hideEventsBottomSheet() {
    eventsBottomSheetVisibleInternal.setDistinctValue(false)
    eventListToShowInternal.setDistinctValue(emptyList())
  }

  /**
   * Converts a speed already stored in unit from into unitInfo's unit. Negative values and values
   * already in the target unit are returned as they are; 62 mph becomes 62 / 0.62137119 ≈ 99.8,
   * rounded to 100 km/h.
   */
  private fun reconvertedSpeed(speed: Int, from: UnitType, unitInfo: UnitInfo): Int =
    when {
      speed < 0 || from == getUnit(unitInfo) -> speed
      from == UnitType.ML -> (speed / 0.62137119).roundToInt()
      else -> convertedSpeed(speed, unitInfo)
    }

  /**
   * From km/h into the display unit: 100 km/h becomes 62 mph after rounding 62.137.
   */
  private fun convertedSpeed(speed: Int, unitInfo: UnitInfo): Int {
    return when (unitInfo.unit) {
      UnitType.KM -> speed
      UnitType.ML -> (speed * 0.62137119).roundToInt()
      else -> throw NoWhenBranchMatchedException()
    }
  }

  /**
   * Anything other than KM is treated as miles.
   */
  private fun getUnit(unitInfo: UnitInfo): UnitType {
    return when (unitInfo.unit) {
      UnitType.KM -> UnitType.KM
      else -> UnitType.ML
    }
  }
}

private const val ID_STATE = 1
private const val ID_FIND_SECTIONS = 2
private const val ID_SELECT_SECTIONS = 3
private const val ID_SPEED_LIMITS_CHANGE = 4
private const val ID_UNITS_CHANGE = 5
private const val ID_FIND_EVENTS = 6
private const val ID_MERGE_EVENTS = 7

private const val ID_OBSERVE_APP_SETTINGS = 8

private const val TAG = "TrackViewModel"

/**
 * Placeholders shown when a label has no node at the requested section index.
 */
private const val EMPTY_DATE = "--/--"
private const val EMPTY_TIME = "--:--"
private const val EMPTY = ""
private const val NULL = -1L

private const val MINUTES_IN_ONE_HOUR = 60
/**
 * From today's calendar date to tomorrow's, each built through DateSet from year, month and day
 * only.
 */
private fun Today.asBeginEnd(): Pair<Date, Date> {
    val begin = Calendar.getInstance()
    val beginDate = DateSet().also {
        it.year = begin[YEAR]
        it.monthOfYear = begin[MONTH]
        it.dayOfMonth = begin[DAY_OF_MONTH]
    }
    begin.add(DAY_OF_MONTH, 1)
    val finishDate = DateSet().also {
        it.year = begin[YEAR]
        it.monthOfYear = begin[MONTH]
        it.dayOfMonth = begin[DAY_OF_MONTH]
    }
    return Pair(beginDate.toDate(), finishDate.toDate())
}

/**
 * Yesterday's calendar date first and today's second; begin is moved back a day only after today's
 * date has been read.
 */
private fun Yesterday.asBeginEnd(): Pair<Date, Date> {
    val begin = Calendar.getInstance()
    val beginDate = DateSet().also {
        it.year = begin[YEAR]
        it.monthOfYear = begin[MONTH]
        it.dayOfMonth = begin[DAY_OF_MONTH]
    }
    begin.add(DAY_OF_MONTH, -1)
    val finishDate = DateSet().also {
        it.year = begin[YEAR]
        it.monthOfYear = begin[MONTH]
        it.dayOfMonth = begin[DAY_OF_MONTH]
    }
    return Pair(finishDate.toDate(), beginDate.toDate())
}

/**
 * Seven calendar days: begin is first moved to tomorrow, then back 7 days to six days ago, and the
 * pair runs from that date to tomorrow's.
 */
private fun Week.asBeginEnd(): Pair<Date, Date> {
    val begin = Calendar.getInstance().also { it.add(DAY_OF_MONTH, 1) }
    val beginDate = DateSet().also {
        it.year = begin[YEAR]
        it.monthOfYear = begin[MONTH]
        it.dayOfMonth = begin[DAY_OF_MONTH]
    }
    begin.add(DAY_OF_MONTH, -7)
    val finishDate = DateSet().also {
        it.year = begin[YEAR]
        it.monthOfYear = begin[MONTH]
        it.dayOfMonth = begin[DAY_OF_MONTH]
    }
    return Pair(finishDate.toDate(), beginDate.toDate())
}

/**
 * Kilometres pass through unchanged; miles use 0.62137119 per kilometre.
 */
internal fun convertDistance(unitInfo: UnitInfo, pathLen: Double): Double =
    when (unitInfo.unit) {
        UnitType.KM -> pathLen
        UnitType.ML -> pathLen * 0.62137119
    }

/**
 * A parking node's label uses its startPeriod in milliseconds; other nodes use their own date. An
 * index outside the list gives the empty-date placeholder.
 */
internal fun DateFormat.getStartDate(
    targetSelectedIndexesList: List<ItemSection>,
    selectedIndex: Int
) = getStartNode(targetSelectedIndexesList, selectedIndex)?.let { node ->
    when (node) {
        is ItemNodeParking -> format(Date(node.startPeriod))
        else -> format(node.date)
    }
} ?: EMPTY_DATE

internal fun DateFormat.getStartTime(
    targetSelectedIndexesList: List<ItemSection>,
    selectedIndex: Int
) = getStartNode(targetSelectedIndexesList, selectedIndex)?.let { node ->
    when (node) {
        is ItemNodeParking -> format(Date(node.startPeriod))
        else -> format(node.date)
    }
} ?: EMPTY_TIME

/**
 * The end labels mirror the start ones: they use the section's last node, and endPeriod for a
 * parking node.
 */
internal fun DateFormat.getEndDate(
    targetSelectedIndexesList: List<ItemSection>,
    selectedIndex: Int
) = getEndNode(targetSelectedIndexesList, selectedIndex)?.let { node ->
    when (node) {
        is ItemNodeParking -> format(Date(node.endPeriod))
        else -> format(node.date)
    }
} ?: EMPTY_DATE

internal fun DateFormat.getEndTime(
    targetSelectedIndexesList: List<ItemSection>,
    selectedIndex: Int
) = getEndNode(targetSelectedIndexesList, selectedIndex)?.let { node ->
    when (node) {
        is ItemNodeParking -> format(Date(node.endPeriod))
        else -> format(node.date)
    }
} ?: EMPTY_TIME

/**
 * Returns null for a null list or an index outside 0 until size, so the callers can fall back to
 * their placeholders.
 */
private fun getStartNode(
    targetSelectedIndexesList: List<ItemSection>?,
    selectedIndex: Int
): ItemNode? = if (targetSelectedIndexesList != null && selectedIndex >= 0 && selectedIndex < targetSelectedIndexesList.size) {
    targetSelectedIndexesList[selectedIndex].first
} else null

private fun getEndNode(
    targetSelectedIndexesList: List<ItemSection>?,
    selectedIndex: Int
): ItemNode? = if (targetSelectedIndexesList != null && selectedIndex >= 0 && selectedIndex < targetSelectedIndexesList.size) {
    targetSelectedIndexesList[selectedIndex].last
} else null

/**
 * Sums section lengths over an inclusive index range clamped to the list. With lengths 1.5, 2 and
 * 3, the range -1..5 becomes 0..2 and gives 6.5.
 */
internal fun calculatePathLen(
    targetSelectedIndexesList: List<ItemSection>?,
    fromSelectedIndex: Int,
    toSelectedIndex: Int
): Double {
    if (targetSelectedIndexesList.isNullOrEmpty())
        return 0.0
    val pathMaxIndex = targetSelectedIndexesList.size - 1
    // A reversed range, one wholly before index 0 or one starting after the last index gives 0.0
    // instead of clamping.
    if (fromSelectedIndex > toSelectedIndex || toSelectedIndex < 0 || fromSelectedIndex > pathMaxIndex)
        return 0.0
    val safeFromSelectedIndex = Math.max(0, fromSelectedIndex)
    val safeToSelectedIndex = Math.min(pathMaxIndex, toSelectedIndex)
    var totalPathLen = 0.0
    for (index in safeFromSelectedIndex..safeToSelectedIndex)
        totalPathLen += targetSelectedIndexesList[index].pathLength
    return totalPathLen
}

/**
 * Maps each event to one of four item types by which of source and error are non-empty; vision URL
 * and deeplink are mapped to their item forms first.
 */
internal fun List<Event>.mapToView(
    timeFormat: DateFormat
) = map { event ->
    val visionUrl = when (val eventVisionUrl = event.visionUrl) {
        is VisionUrlImpl -> ItemVisionUrlImpl(eventVisionUrl.url)
        is VisionUrlEmpty -> ItemVisionUrlEmpty
    }
    val deeplink = when (val eventDeeplink = event.deeplink) {
        is EventDeeplinkEmpty -> ItemHistoryDeeplinkEmpty
        is EventDeeplinkImpl -> ItemHistoryDeeplinkImpl(eventDeeplink.deeplink)
    }
    val source = event.source
    val error = event.error
    when {
        // Both texts present gives the source-and-error item, otherwise the item with whichever
        // one is present, and a plain description when neither is.
        source.isNotEmpty() && error.isNotEmpty() -> ItemHistoryDescriptionSourceError(
            id = event.id,
            eventId = event.eventId,
            time = timeFormat.format(event.date),
            description = event.description,
            source = source,
            error = error,
            type = event.group,
            date = event.date,
            deeplink = deeplink,
            visionUrl = visionUrl
        )
        source.isNotEmpty() -> ItemHistoryDescriptionSource(
            id = event.id,
            eventId = event.eventId,
            time = timeFormat.format(event.date),
            description = event.description,
            source = source,
            type = event.group,
            date = event.date,
            deeplink = deeplink,
            visionUrl = visionUrl
        )
        error.isNotEmpty() -> ItemHistoryDescriptionError(
            id = event.id,
            eventId = event.eventId,
            time = timeFormat.format(event.date),
            description = event.description,
            error = error,
            type = event.group,
            date = event.date,
            deeplink = deeplink,
            visionUrl = visionUrl
        )
        else -> ItemHistoryDescription(
            id = event.id,
            eventId = event.eventId,
            time = timeFormat.format(event.date),
            description = event.description,
            type = event.group,
            date = event.date,
            deeplink = deeplink,
            visionUrl = visionUrl
        )
    }
}

/**
 * Assigns the current value back to itself so every observer is notified again, even though
 * nothing has changed.
 */
internal fun <T> MutableLiveData<T>.fire() {
    value = value
}
