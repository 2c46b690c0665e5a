/*
 * Dagger component that assembles the speech widget graph from `SpeechWidgetModule`,
 * `InteractorsModule` and the bindings `SdkComponent` exposes, and hands out the view-model
 * factory, widget manager and scheduler.
 */
package ru.bravania.app.speechwidget

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.app.speechwidget.domain.WidgetManager
import ru.bravania.sdk.SdkComponent

@Component(
  modules = [SpeechWidgetModule::class, InteractorsModule::class],
  dependencies = [SdkComponent::class]
)
@SpeechWidgetScope
interface SpeechWidgetComponent {

  val viewModelFactory: SpeechInfoViewModelFactory

  val widgetManager: WidgetManager

  val uiScheduler: Scheduler

  @Component.Builder
  interface Builder {

    fun build(): SpeechWidgetComponent

    @BindsInstance
    fun context(context: Context): Builder

    /**
     * This bound scheduler feeds both the view model and `WidgetManagerImpl` as their UI
     * scheduler.
     */
    @BindsInstance
    fun scheduler(scheduler: Scheduler): Builder

    fun module(widgetSyncModule: SpeechWidgetModule): Builder

    fun sdkComponent(sdkComponent: SdkComponent): Builder
  }
}
