/*
 * Dagger component that exposes the renderer and the alarm widget interactor. They are built from
 * the Context bound in the builder and from the SdkComponent dependency. Both are provided in
 * AlarmWidgetRenderScope, so one component instance hands out a single instance of each.
 */
package ru.bravania.alarmwidget.main.render.di

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import ru.bravania.alarmwidget.main.render.AlarmWidgetRenderer
import ru.bravania.sdk.SdkComponent
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor

@AlarmWidgetRenderScope
@Component(
    modules = [AlarmWidgetRenderModule::class, InteractorsModule::class],
    dependencies = [SdkComponent::class]
)

interface AlarmWidgetRenderComponent {

    val alarmWidgetRenderer: AlarmWidgetRenderer

    val alarmWidgetInteractor : AlarmWidgetInteractor

    /**
     * Dagger requires both context and sdkComponent to be set before build().
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun context(context: Context): Builder

        fun sdkComponent(sdkComponent: SdkComponent): Builder

        fun build(): AlarmWidgetRenderComponent
    }
}
