/*
 * Dagger component for the alarm widget. The caller supplies a repository and a scheduler through
 * the builder before build(), and the graph then hands out a scoped interactor, one per component
 * instance.
 */
package ru.bravania.sdk.alarmwidget

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetRepository

@AlarmWidgetSdkScope
@Component(modules = [AlarmWidgetSdkModule::class])
internal interface AlarmWidgetSdkComponent {

    fun getAlarmWidgetInteractor(): AlarmWidgetInteractor

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun repository(repository: AlarmWidgetRepository): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        fun build(): AlarmWidgetSdkComponent
    }
}
