/*
 * Turns the settings interactor's alarm stream into a one-shot result, and maps the widget's day
 * checkboxes to domain weekdays.
 */
@file:JvmName("AlarmUpdaterSettingsKt")

package ru.bravania.alarmwidget.settings

import io.reactivex.Single
import ru.bravania.sdk.alarmwidget.domain.model.DayItem
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.Alarm
import ru.bravania.sdk.settings.domain.model.DayOfWeek


internal fun getAlarmsSingle(
    settingsInteractor: SettingsInteractor,
    deviceId: Long,
): Single<List<Alarm>> {
    // Emits the last list seen once the stream completes; errors pass through, and disposing the
    // Single disposes the inner subscription.
    return Single.create { emitter ->
        var item: List<Alarm>? = null
        settingsInteractor.getAlarms(deviceId)
            .doOnNext { item = it }
            .doOnComplete {
                item?.let { emitter.onSuccess(it) }
            }
            .doOnError { emitter.onError(it) }
            .subscribe({ }, { })
            .let { emitter.setDisposable(it) }
    }
}

/**
 * Needs at least seven items ordered by the INDEX_ constants; the result lists checked days Monday
 * first, e.g. checks at 0 and 6 give [MONDAY, SUNDAY].
 */
internal fun List<DayItem>.mapToDomain(): List<DayOfWeek> {
    return mutableListOf<DayOfWeek>().apply {
        if (this@mapToDomain[INDEX_MONDAY].checked) add(DayOfWeek.MONDAY)
        if (this@mapToDomain[INDEX_TUESDAY].checked) add(DayOfWeek.TUESDAY)
        if (this@mapToDomain[INDEX_WEDNESDAY].checked) add(DayOfWeek.WEDNESDAY)
        if (this@mapToDomain[INDEX_THURSDAY].checked) add(DayOfWeek.THURSDAY)
        if (this@mapToDomain[INDEX_FRIDAY].checked) add(DayOfWeek.FRIDAY)
        if (this@mapToDomain[INDEX_SATURDAY].checked) add(DayOfWeek.SATURDAY)
        if (this@mapToDomain[INDEX_SUNDAY].checked) add(DayOfWeek.SUNDAY)
    }
}
