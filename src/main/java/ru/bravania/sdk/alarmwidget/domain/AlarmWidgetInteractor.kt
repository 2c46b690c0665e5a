/*
 * Domain entry point for the alarm widget. It hands out the V3 and V6 contexts and reads and
 * writes the alarm list and load method, all as RxJava Single or Completable results.
 */
package ru.bravania.sdk.alarmwidget.domain

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.sdk.alarmwidget.domain.model.AlarmList
import ru.bravania.sdk.alarmwidget.domain.model.AlarmLoadMethod

interface AlarmWidgetInteractor {

    fun getAlarmV3Context(): Single<AlarmV3Context>

    fun getAlarmV6Context(): Single<AlarmV6Context>

    fun getAlarmList(): Single<AlarmList>

    fun saveAlarmList(list: AlarmList): Completable

    fun getAlarmLoadMethod(): Single<AlarmLoadMethod>

    fun putAlarmLoadMethod(v3Attribute: Boolean, v6Attribute: Boolean): Completable

}
