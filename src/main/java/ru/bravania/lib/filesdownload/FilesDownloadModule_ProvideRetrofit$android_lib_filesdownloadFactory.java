/*
 * Builds a Retrofit by reading the base URL, OkHttpClient and Scheduler from their providers and
 * passing them to the module's provider method. The static proxy rejects a null result. Without an
 * outer DoubleCheck, each get() would produce a new Retrofit.
 */
package ru.bravania.lib.filesdownload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilesDownloadModule_ProvideRetrofit$android_lib_filesdownloadFactory implements Factory<Retrofit> {
  private final FilesDownloadModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> transportProvider;

  private final Provider<Scheduler> schedulerProvider;

  private FilesDownloadModule_ProvideRetrofit$android_lib_filesdownloadFactory(
      FilesDownloadModule module,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> transportProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.transportProvider = transportProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Retrofit get() {
    // Reads the three providers in the order base URL, transport, scheduler on every call, so this
    // factory alone yields a fresh Retrofit each time.
    return provideRetrofit$android_lib_filesdownload(
        module, baseUrlProvider.get(), transportProvider.get(), schedulerProvider.get());
  }

  public static FilesDownloadModule_ProvideRetrofit$android_lib_filesdownloadFactory create(
      FilesDownloadModule module,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> transportProvider,
      Provider<Scheduler> schedulerProvider) {
    // Only stores the arguments; no provider is called until get().
    return new FilesDownloadModule_ProvideRetrofit$android_lib_filesdownloadFactory(
        module, baseUrlProvider, transportProvider, schedulerProvider);
  }

  /**
   * Proxies {@link FilesDownloadModule#provideRetrofit$android_lib_filesdownload(String,
   * OkHttpClient, Scheduler)}.
   */
  public static Retrofit provideRetrofit$android_lib_filesdownload(
      FilesDownloadModule instance, String baseUrl, OkHttpClient transport, Scheduler scheduler) {
    // A null returned by the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRetrofit$android_lib_filesdownload(baseUrl, transport, scheduler));
  }
}
