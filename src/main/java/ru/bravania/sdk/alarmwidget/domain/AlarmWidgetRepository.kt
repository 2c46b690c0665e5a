/*
 * Data-source contract that the interactor delegates to. Reads return Single and writes return
 * Completable, so callers receive results or errors through the RxJava stream.
 */
package ru.bravania.sdk.alarmwidget.domain

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.sdk.alarmwidget.domain.model.AlarmList
import ru.bravania.sdk.alarmwidget.domain.model.AlarmLoadMethod

interface AlarmWidgetRepository {

    fun getAlarmList(): Single<AlarmList>

    fun saveAlarmList(alarmList: AlarmList): Completable

    fun getAlarmLoadMethod(): Single<AlarmLoadMethod>

    fun putAlarmLoadMethod(v3Attribute: Boolean, v6Attribute: Boolean): Completable

}
