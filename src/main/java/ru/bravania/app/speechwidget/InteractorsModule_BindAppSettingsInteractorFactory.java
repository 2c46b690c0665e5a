package ru.bravania.app.speechwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;

/**
 * Supplies the AppSettingsInteractor binding of InteractorsModule. get() takes the Lazy holder
 * from its provider, passes it to the module's bindAppSettingsInteractor and returns the result
 * without caching, so every call asks the module again.
 */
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
    return bindAppSettingsInteractor(module, appSettingsInteractorProvider.get());
  }

  public static InteractorsModule_BindAppSettingsInteractorFactory create(InteractorsModule module,
      Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider) {
    return new InteractorsModule_BindAppSettingsInteractorFactory(module, appSettingsInteractorProvider);
  }

  public static AppSettingsInteractor bindAppSettingsInteractor(InteractorsModule instance,
      Lazy<AppSettingsInteractor> appSettingsInteractor) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException rather
    // than passing null on. The component calls this static method directly with the SDK's Lazy
    // and needs no factory instance.
    return Preconditions.checkNotNullFromProvides(instance.bindAppSettingsInteractor(appSettingsInteractor));
  }
}
