/*
 * Supplies a FilesDownloadComponent by passing an OkHttpClient and the SDK context to
 * SdkModule.provideFilesDownloadComponent. create stores both providers, and get reads them with
 * the transport first. The static method rejects a null module result with NullPointerException.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.bravania.lib.filesdownload.FilesDownloadComponent;

public final class SdkModule_ProvideFilesDownloadComponentFactory implements Factory<FilesDownloadComponent> {
  private final SdkModule module;

  /**
   * Yields the OkHttpClient handed to the module as its transport; which client instance that is
   * depends on how this provider was bound, not on this class.
   */
  private final Provider<OkHttpClient> transportProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideFilesDownloadComponentFactory(SdkModule module,
      Provider<OkHttpClient> transportProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public FilesDownloadComponent get() {
    return provideFilesDownloadComponent(module, transportProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideFilesDownloadComponentFactory create(SdkModule module,
      Provider<OkHttpClient> transportProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideFilesDownloadComponentFactory(module, transportProvider, sdkContextProvider);
  }

  public static FilesDownloadComponent provideFilesDownloadComponent(SdkModule instance,
      OkHttpClient transport, SdkContext sdkContext) {
    // Preconditions.checkNotNullFromProvides returns the value unchanged when it is non-null, so a
    // valid result passes straight through.
    return Preconditions.checkNotNullFromProvides(instance.provideFilesDownloadComponent(transport, sdkContext));
  }
}
