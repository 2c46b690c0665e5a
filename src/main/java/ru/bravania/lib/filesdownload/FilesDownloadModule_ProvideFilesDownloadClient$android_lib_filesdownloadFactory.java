/*
 * Creates a FilesDownloadClient by taking a Retrofit from its provider and passing it to the
 * module's provider method. The static proxy rejects a null result, and the factory itself caches
 * nothing.
 */
package ru.bravania.lib.filesdownload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilesDownloadModule_ProvideFilesDownloadClient$android_lib_filesdownloadFactory implements Factory<FilesDownloadClient> {
  private final FilesDownloadModule module;

  private final Provider<Retrofit> retrofitProvider;

  private FilesDownloadModule_ProvideFilesDownloadClient$android_lib_filesdownloadFactory(
      FilesDownloadModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilesDownloadClient get() {
    // Asks the Retrofit provider on every call; reuse of one client comes only from the
    // DoubleCheck wrapper the component puts around this factory.
    return provideFilesDownloadClient$android_lib_filesdownload(module, retrofitProvider.get());
  }

  public static FilesDownloadModule_ProvideFilesDownloadClient$android_lib_filesdownloadFactory create(
      FilesDownloadModule module, Provider<Retrofit> retrofitProvider) {
    return new FilesDownloadModule_ProvideFilesDownloadClient$android_lib_filesdownloadFactory(module, retrofitProvider);
  }

  /** Proxies {@link FilesDownloadModule#provideFilesDownloadClient$android_lib_filesdownload(Retrofit)}. */
  public static FilesDownloadClient provideFilesDownloadClient$android_lib_filesdownload(
      FilesDownloadModule instance, Retrofit retrofit) {
    // A null returned by the module method throws NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFilesDownloadClient$android_lib_filesdownload(retrofit));
  }
}
