/*
 * Supplies a Lazy<AlarmWidgetInteractor> from SdkModule.provideAlarmWidgetInteractor, given the
 * Application and the SdkContext. get reads both providers, application first, and hands the
 * values to the static method; no result is stored between calls.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor;

public final class SdkModule_ProvideAlarmWidgetInteractorFactory implements Factory<Lazy<AlarmWidgetInteractor>> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideAlarmWidgetInteractorFactory(SdkModule module, Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<AlarmWidgetInteractor> get() {
    // The factory's result is the Lazy itself; this class never reads its value, so nothing here
    // asks for the interactor.
    return provideAlarmWidgetInteractor(module, applicationProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideAlarmWidgetInteractorFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideAlarmWidgetInteractorFactory(module, applicationProvider, sdkContextProvider);
  }

  public static Lazy<AlarmWidgetInteractor> provideAlarmWidgetInteractor(SdkModule instance, Application application, SdkContext sdkContext) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmWidgetInteractor(application, sdkContext));
  }
}
