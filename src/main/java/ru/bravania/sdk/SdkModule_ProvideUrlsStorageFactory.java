package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.featureconfig.domain.UrlsStorage;

public final class SdkModule_ProvideUrlsStorageFactory implements Factory<UrlsStorage> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private SdkModule_ProvideUrlsStorageFactory(SdkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UrlsStorage get() {
    return provideUrlsStorage(module, applicationProvider.get());
  }

  public static SdkModule_ProvideUrlsStorageFactory create(SdkModule module, Provider<Application> applicationProvider) {
    return new SdkModule_ProvideUrlsStorageFactory(module, applicationProvider);
  }

  public static UrlsStorage provideUrlsStorage(SdkModule instance, Application application) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException
    // here, so consumers never receive a null UrlsStorage.
    return Preconditions.checkNotNullFromProvides(instance.provideUrlsStorage(application));
  }
}
