/*
 * Passes list and load-method calls straight to the repository and wraps the two injected contexts
 * in Single.just. It adds no caching, threading or error handling, so errors reach callers through
 * the repository streams unchanged.
 */
package ru.bravania.sdk.alarmwidget.domain

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.sdk.alarmwidget.domain.model.AlarmList
import ru.bravania.sdk.alarmwidget.domain.model.AlarmLoadMethod

class AlarmWidgetInteractorImpl(
    private val repository: AlarmWidgetRepository,
    private val contextV3: AlarmV3Context,
    private val contextV6: AlarmV6Context
) : AlarmWidgetInteractor {

    /**
     * Single.just emits the instance given at construction rather than a new one. Every subscriber
     * therefore shares the same context, and edits made through one subscriber are visible to the
     * next.
     */
    override fun getAlarmV3Context(): Single<AlarmV3Context> {
        return Single.just(contextV3)
    }

    override fun getAlarmV6Context(): Single<AlarmV6Context> {
        return Single.just(contextV6)
    }

    override fun getAlarmList(): Single<AlarmList> {
        return repository.getAlarmList()
    }

    override fun saveAlarmList(list: AlarmList): Completable {
        return repository.saveAlarmList(list)
    }

    override fun getAlarmLoadMethod(): Single<AlarmLoadMethod> {
        return repository.getAlarmLoadMethod()
    }

    override fun putAlarmLoadMethod(v3Attribute: Boolean, v6Attribute: Boolean): Completable {
        return repository.putAlarmLoadMethod(v3Attribute, v6Attribute)
    }

}
