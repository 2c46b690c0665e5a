/*
 * Turns a kotlin Lazy of AppSettingsInteractor into the AppSettingsInteractor itself by way of
 * InteractorsModule. get resolves the Lazy from its provider and passes it to the static bind
 * method. That method calls the module and throws a NullPointerException if the module returns
 * null. The static method is what the widget sync component calls directly with the SDK's Lazy.
 */
package ru.bravania.widgetsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;

public final class InteractorsModule_BindAppSettingsInteractorFactory implements Factory<AppSettingsInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider;

  private InteractorsModule_BindAppSettingsInteractorFactory(InteractorsModule module,
      Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider) {
    this.module = module;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
  }

  @Override
  public AppSettingsInteractor get() {
    // Nothing is cached here, so each get repeats the module call.
    return bindAppSettingsInteractor(module, appSettingsInteractorProvider.get());
  }

  public static InteractorsModule_BindAppSettingsInteractorFactory create(
      InteractorsModule module,
      Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider) {
    return new InteractorsModule_BindAppSettingsInteractorFactory(module, appSettingsInteractorProvider);
  }

  public static AppSettingsInteractor bindAppSettingsInteractor(InteractorsModule instance,
      Lazy<AppSettingsInteractor> appSettingsInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.bindAppSettingsInteractor(appSettingsInteractor));
  }
}
