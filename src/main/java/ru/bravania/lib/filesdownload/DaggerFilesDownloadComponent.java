/*
 * Builds a FilesDownloadComponent from three required inputs (base URL, OkHttpClient and
 * Scheduler) collected by a fluent builder. The component feeds these inputs into the module's
 * Retrofit factory and then its client factory. Both the Retrofit and the client are wrapped in
 * DoubleCheck, so each is created lazily on the first getClient() call and reused for the life of
 * that component instance.
 */
package ru.bravania.lib.filesdownload;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Компонент для зависимости над {@link ru.bravania.lib.filesdownload.FilesDownloadModule}.
 *
 */
public final class DaggerFilesDownloadComponent {
  /**
   * Not instantiable; the only entry point is builder().
   */
  private DaggerFilesDownloadComponent() {
  }

  public static FilesDownloadComponent.Builder builder() {
    return new DaggerFilesDownloadComponent.Builder();
  }

  private static final class FilesDownloadComponentImpl implements FilesDownloadComponent {
    private final DaggerFilesDownloadComponent.FilesDownloadComponentImpl filesDownloadComponentImpl =
        this;

    /**
     * All five providers are assigned once in initialize() and are not reassigned afterwards.
     */
    Provider<String> baseUrlProvider;

    Provider<OkHttpClient> transportProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<Retrofit> provideRetrofit$android_lib_filesdownloadProvider;

    Provider<FilesDownloadClient> provideFilesDownloadClient$android_lib_filesdownloadProvider;

    FilesDownloadComponentImpl(
        FilesDownloadModule filesDownloadModuleParam,
        String baseUrlParam,
        OkHttpClient transportParam,
        Scheduler schedusParam) {

      initialize(filesDownloadModuleParam, baseUrlParam, transportParam, schedusParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final FilesDownloadModule filesDownloadModuleParam,
        final String baseUrlParam,
        final OkHttpClient transportParam,
        final Scheduler schedusParam) {
      // InstanceFactory wraps a fixed value, so every get() returns the same object passed to the
      // builder.
      this.baseUrlProvider = InstanceFactory.create(baseUrlParam);
      this.transportProvider = InstanceFactory.create(transportParam);
      this.schedulerProvider = InstanceFactory.create(schedusParam);
      // DoubleCheck memoizes: the first get() calls the module and later calls return the cached
      // Retrofit, so one component never builds two Retrofit instances.
      this.provideRetrofit$android_lib_filesdownloadProvider =
          DoubleCheck.provider(
              FilesDownloadModule_ProvideRetrofit$android_lib_filesdownloadFactory.create(
                  filesDownloadModuleParam,
                  baseUrlProvider,
                  transportProvider,
                  schedulerProvider));
      // Must run after the Retrofit provider is assigned, because it reads that field; swapped,
      // the factory would capture null.
      this.provideFilesDownloadClient$android_lib_filesdownloadProvider =
          DoubleCheck.provider(
              FilesDownloadModule_ProvideFilesDownloadClient$android_lib_filesdownloadFactory
                  .create(
                      filesDownloadModuleParam,
                      provideRetrofit$android_lib_filesdownloadProvider));
    }

    @Override
    public FilesDownloadClient getClient() {
      // The first call creates the Retrofit and then the client, and every later call returns that
      // same client.
      return provideFilesDownloadClient$android_lib_filesdownloadProvider.get();
    }
  }

  private static final class Builder implements FilesDownloadComponent.Builder {
    private String baseUrl;

    private OkHttpClient transport;

    private Scheduler scheduler;

    @Override
    public DaggerFilesDownloadComponent.Builder baseUrl(String baseUrlParam) {
      // A null argument throws NullPointerException at once. Calling a setter twice keeps the last
      // value.
      this.baseUrl = Preconditions.checkNotNull(baseUrlParam);
      return this;
    }

    @Override
    public DaggerFilesDownloadComponent.Builder transport(OkHttpClient okHttpClientParam) {
      this.transport = Preconditions.checkNotNull(okHttpClientParam);
      return this;
    }

    @Override
    public DaggerFilesDownloadComponent.Builder scheduler(Scheduler requestSchedulerParam) {
      this.scheduler = Preconditions.checkNotNull(requestSchedulerParam);
      return this;
    }

    @Override
    public FilesDownloadComponent build() {
      // Throws IllegalStateException if any of the three setters was never called.
      Preconditions.checkBuilderRequirement(baseUrl, String.class);
      Preconditions.checkBuilderRequirement(transport, OkHttpClient.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // Each build() creates a fresh FilesDownloadModule, so separate components share no module
      // instance or cached objects.
      return new DaggerFilesDownloadComponent.FilesDownloadComponentImpl(
          new FilesDownloadModule(), baseUrl, transport, scheduler);
    }
  }
}
