/*
 * Turns a device's scoring history into chart items for a week, month, year or custom span, and
 * publishes the items, progress and failures through LiveData. Device state from DeviceInteractor
 * sets the current device id, and a new id resets the period to a week and loads it. Each period
 * handler sets the selected period, works out a date range and calls loadScoringHistory. That
 * method fetches through ScoringInteractor, sorts the scores and maps them to one item per day or
 * month, filling gaps with zero items. The id holds -1 until a device is selected, and every load
 * is skipped while it does.
 */
package ru.bravania.app.feature.device.rank.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.rank.history.model.ItemScoringHistory
import ru.bravania.app.feature.device.rank.history.model.ItemsScoringHistory
import ru.bravania.app.feature.device.rank.history.model.ItemsScoringHistoryEmpty
import ru.bravania.app.feature.device.rank.history.model.ItemsScoringHistoryImpl
import ru.bravania.app.feature.device.rank.history.model.Time
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.common.util.DateUtil
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.scoring.domain.ScoringInteractor
import ru.bravania.sdk.scoring.domain.model.HistoryInterval
import ru.bravania.sdk.scoring.domain.model.ScoringHistory

class RankHistoryViewModel(

        private val deviceInteractor: DeviceInteractor,

        private val scoringInteractor: ScoringInteractor,

        private val colorProvider: ColorProvider,

        private val navigator: DeviceFeatureNavigator,

        private val uiScheduler: Scheduler

) : BaseViewModel() {

    /**
     * fullFormatDate both labels day items and decides whether a score belongs to a day by
     * comparing formatted strings. These SimpleDateFormat instances keep internal state, and they
     * are used inside the map before observeOn, so on whatever thread the history source emits.
     */
    private val fullFormatDate = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    private val shortFormatDate = SimpleDateFormat("dd", Locale.getDefault())

    private val fullYearFormatDate = SimpleDateFormat("LLLL yyyy", Locale.getDefault())

    private val shortYearFormatDate = SimpleDateFormat("LLL", Locale.getDefault())

    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }

    private val scoringHistoryItemsInternal = MutableLiveData<ItemsScoringHistory>().apply { value = ItemsScoringHistoryEmpty }

    private val failureInternal = MutableLiveData<Throwable>()

    private val selectedPeriodInternal = MutableLiveData<Time>().apply { value = Time.WEEK }

    /**
     * -1 marks that no device is selected yet; every period handler checks for it before loading.
     */
    private val deviceIdInternal = MutableLiveData<Long>().apply { value = -1 }

    val inProgress: LiveData<Boolean> = inProgressInternal

    val scoringHistoryItems: LiveData<ItemsScoringHistory> = scoringHistoryItemsInternal

    val failure: LiveData<Throwable> = failureInternal

    val selectedPeriod: LiveData<Time> = selectedPeriodInternal

    val onPeriodClick: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()

    private companion object {
        const val TAG = "RankHistoryViewModel"
    }

    /**
     * PERIOD loads nothing here: it only signals the view through onPeriodClick, and the load
     * happens when the chosen range comes back through onCustomClick.
     */
    fun onPeriodSelected(time: Time) {
        when (time) {
            Time.WEEK -> onWeekClick()
            Time.MONTH -> onMonthClick()
            Time.YEAR -> onYearClick()
            Time.PERIOD -> onPeriodClick.call()
        }
    }

    init {
        listenState()
    }

    private fun listenState() {
        // distinctUntilChanged drops repeated equal states, so re-emitting the same selection does
        // not run applyState again.
        add(1, deviceInteractor.state
                .distinctUntilChanged()
                .observeOn(uiScheduler)
                .subscribe(this::applyState))
    }

    private fun applyState(state: State) {
        when (state) {
            is StateEmpty, is StateUndefined, is StateIdle -> Unit
            is StateSelected -> {
                // Only a different device id, or no stored id, resets the chart to the week view
                // and reloads; the same device keeps the current period and data.
                if (deviceIdInternal.value == null || deviceIdInternal.value != state.device.id) {
                    deviceIdInternal.value = state.device.id
                    onWeekClick()
                } else {
                    deviceIdInternal.value = state.device.id
                }
            }
        }
    }

    private fun onWeekClick() {
        selectedPeriodInternal.value = Time.WEEK
        SLog.v(TAG, "[onWeekClick] no args")
        Calendar.getInstance(TimeZone.getDefault()).add(Calendar.DAY_OF_MONTH, -6)
        // The range is seven whole days ending today: with tomorrow midnight on day 10, from is
        // day 3 00:00 and to is day 9 23:59:59, one second before tomorrow midnight.
        val tomorrow = DateUtil.tomorrowMidnight()
        val from = Calendar.getInstance(TimeZone.getDefault()).apply { time = tomorrow; add(Calendar.DAY_OF_MONTH, -7) }.time
        val to = Date(tomorrow.time - 1000)

        deviceIdInternal.value?.let {
            if (it != -1L) {
                loadScoringHistory(it, from, to, HistoryInterval.DAY)
            }
        }
    }

    private fun onMonthClick() {
        selectedPeriodInternal.value = Time.MONTH
        SLog.v(TAG, "[onMonthClick] no args")
        val calendar = Calendar.getInstance()

        // numDays is the length of the current month, e.g. 31 in a 31-day month, and 28 or 29 in
        // February.
        val numDays = GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1)
                .getActualMaximum(Calendar.DATE)

        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        calendar.add(Calendar.DAY_OF_MONTH, -numDays + 1)
        val tomorrowMidnight = DateUtil.tomorrowMidnight()

        // With numDays 30, monthBefore is midnight 30 days before tomorrow midnight, so the range
        // covers today and the 29 days before it, ending one second before tomorrow midnight.
        val monthBefore = Calendar.getInstance(TimeZone.getDefault()).apply { time = tomorrowMidnight; add(Calendar.DAY_OF_MONTH, -numDays) }.time
        val tomorrow = Date(tomorrowMidnight.time - 1000)

        deviceIdInternal.value?.let {
            if (it != -1L) {
                loadScoringHistory(it, monthBefore, tomorrow, HistoryInterval.DAY)
            }
        }
    }

    private fun onYearClick() {
        selectedPeriodInternal.value = Time.YEAR
        SLog.v(TAG, "[onYearClick] no args")
        // Year data is requested per month, so toYearItems later builds exactly 12 monthly items
        // from the history's begin date.
        val yearBefore = DateUtil.lastYearNextMonthMidnight()
        val tomorrow = DateUtil.secondBeforeTomorrowMidnight()
        deviceIdInternal.value?.let {
            if (it != -1L) {
                loadScoringHistory(it, yearBefore, tomorrow, HistoryInterval.MONTH)
            }
        }
    }

    /**
     * Called with the range the user picked after onPeriodClick; the dates are passed unchanged
     * and grouped by day.
     */
    fun onCustomClick(from: Date, to: Date) {
        selectedPeriodInternal.value = Time.PERIOD
        SLog.v(TAG, "[onCustomClick] from: %s, to: %s", from, to)
        deviceIdInternal.value?.let {
            if (it != -1L) {
                loadScoringHistory(it, from, to, HistoryInterval.DAY)
            }
        }
    }

    private fun loadScoringHistory(deviceId: Long, from: Date, to: Date, interval: HistoryInterval) {
        // inProgress turns true on subscribe and false in doFinally, which runs after both success
        // and error.
        add(2, scoringInteractor.getScoringHistory(deviceId, from, to, interval)
                .doOnSubscribe { SLog.d(TAG, "[loadScoringHistory] deviceId: %s, from: %s, to: %s, interval: %s", deviceId, from, to, interval) }
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .map { history -> history.copy(scores = history.scores.sorted())}
                .map(this::toItems)
                .observeOn(uiScheduler)
                .doOnSuccess { SLog.d(TAG, "[loadScoringHistory] succeed: %s", it) }
                .doOnError { SLog.e(TAG, "[loadScoringHistory] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                        { history ->
                            failureInternal.value = null
                            // On success the failure is cleared first, so observers do not see an
                            // old error next to fresh items; on error the last items stay in
                            // place.
                            scoringHistoryItemsInternal.value = history
                        },
                        { throwable ->
                            failureInternal.value = throwable
                        }))
    }

    /**
     * The calendar starts at result.begin, so item slots are counted from the begin date the
     * history reports, not from the requested from date.
     */
    private fun toItems(result: ScoringHistory): ItemsScoringHistory {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        calendar.timeInMillis = result.begin.time
        return when (result.interval) {
            HistoryInterval.DAY -> toPeriodItems(result, calendar, result.daysCount)
            HistoryInterval.MONTH -> toYearItems(result, calendar)
        }
    }

    private fun toPeriodItems(result: ScoringHistory, period: Calendar, periodCount: Int): ItemsScoringHistory {
        val scores = result.scores
        val items = mutableListOf<ItemScoringHistory>()
        var item = 0
        // Builds one item per day. item is a cursor into scores that moves only when a score's
        // formatted date equals the current day. Example: begin on day 1 with daysCount 3 and
        // scores on days 1 and 3 gives items score1, 0, score3.
        for (count in 0 until periodCount) {
            // Если элемента scores по текущему дню нет, то значит на этот день нет данных
            // Закидываем пустой чарт
            val isTrueScore = scores.size != item && fullFormatDate.format(period.time) == fullFormatDate.format(scores[item].date)
            if (scores.isNotEmpty() && isTrueScore) {
                val date = fullFormatDate.format(scores[item].date)
                val shortDate = shortFormatDate.format(scores[item].date)
                val color = colorProvider.getColor(result.clusterCount, scores[item].cluster)
                val score = scores[item++].score.toInt()
                items.add(ItemScoringHistory(score, color, shortDate, date))
            } else {
                val date = fullFormatDate.format(period.time)
                val shortDate = shortFormatDate.format(period.time)
                // Empty days get score 0 and the color for cluster 1 of result.clusterCount.
                val color = colorProvider.getColor(result.clusterCount, 1)
                items.add(ItemScoringHistory(0, color, shortDate, date))
            }
            period.add(Calendar.DAY_OF_MONTH, 1)
        }
        return ItemsScoringHistoryImpl(items, result.avgScore)
    }

    private fun toYearItems(result: ScoringHistory, year: Calendar): ItemsScoringHistory {
        val scores = result.scores
        val items = mutableListOf<ItemScoringHistory>()
        var item = 0
        // This is the same walk as toPeriodItems but month by month, matching on month name and
        // year, for a fixed 12 slots whatever the range.
        for (count in 0 until 12) {
            // Если элемента scores по текущему месяцу нет, то значит на этот месяц нет данных
            // Закидываем пустой чарт
            val isTrueScore = scores.size != item && fullYearFormatDate.format(year.time) == fullYearFormatDate.format(scores[item].date)
            if (scores.isNotEmpty() && isTrueScore) {
                val date = fullYearFormatDate.format(scores[item].date)
                val shortDate = getShortDate(shortYearFormatDate.format(scores[item].date))
                val color = colorProvider.getColor(result.clusterCount, scores[item].cluster)
                val score = scores[item++].score.toInt()
                items.add(ItemScoringHistory(score, color, shortDate, date))
            } else {
                val date = fullYearFormatDate.format(year.time)
                val shortDate = getShortDate(shortYearFormatDate.format(year.time))
                val color = colorProvider.getColor(result.clusterCount, 1)
                items.add(ItemScoringHistory(0, color, shortDate, date))
            }
            year.add(Calendar.MONTH, 1)
        }
        return ItemsScoringHistoryImpl(items, result.avgScore)
    }

    /**
     * Applies only when the language is Russian. Labels longer than three characters are cut to
     * their first three and lowercased, so a four-letter abbreviation loses its last letter. Other
     * locales return the label unchanged.
     */
    private fun getShortDate(date: String): String {
        return if (Locale.getDefault().language == "ru") {
            if (date.length > 3) {
                date.substring(0, 3).lowercase(Locale.getDefault())
            } else {
                date.lowercase(Locale.getDefault())
            }
        } else {
            date
        }
    }

    /**
     * Navigation is left to the injected DeviceFeatureNavigator, and no view model state changes.
     */
    fun onRankInfoClick() {
        navigator.navigateToRankHelpInfo()
    }

}
