/*
 * Supplies AlarmWidgetRendererImpl as the AlarmWidgetRenderer, built with the Context bound in the
 * component builder.
 */
package ru.bravania.alarmwidget.main.render.di

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.bravania.alarmwidget.main.render.AlarmWidgetRenderer
import ru.bravania.alarmwidget.main.render.AlarmWidgetRendererImpl

@Module
class AlarmWidgetRenderModule {

    /**
     * The scope makes every request on one component get the same renderer.
     */
    @Provides
    @AlarmWidgetRenderScope
    fun provideAlarmWidgetRenderer(context: Context): AlarmWidgetRenderer = AlarmWidgetRendererImpl(context)
}
