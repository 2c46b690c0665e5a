/*
 * Dagger module that builds the alarm widget interactor from the repository bound in the component
 * builder and from V3 and V6 context objects created here. Every provider is scoped, so within one
 * component the interactor and both contexts are each created once and reused. The interactor also
 * receives those same context instances.
 */
package ru.bravania.sdk.alarmwidget

import dagger.Module
import dagger.Provides

import ru.bravania.sdk.alarmwidget.domain.AlarmV3Context
import ru.bravania.sdk.alarmwidget.domain.AlarmV3ContextImpl
import ru.bravania.sdk.alarmwidget.domain.AlarmV6Context
import ru.bravania.sdk.alarmwidget.domain.AlarmV6ContextImpl
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractorImpl
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetRepository

@Module
internal class AlarmWidgetSdkModule {

    @Provides
    @AlarmWidgetSdkScope
    fun provideAlarmWidgetInteractor(
            repository: AlarmWidgetRepository,
            contextV3: AlarmV3Context,
            contextV6: AlarmV6Context
    ): AlarmWidgetInteractor = AlarmWidgetInteractorImpl(
            repository,
            contextV3,
            contextV6
    )

    @Provides
    @AlarmWidgetSdkScope
    fun provideAlarmV3Context(): AlarmV3Context = AlarmV3ContextImpl()

    @Provides
    @AlarmWidgetSdkScope
    fun provideAlarmV6Context(): AlarmV6Context = AlarmV6ContextImpl()
}
