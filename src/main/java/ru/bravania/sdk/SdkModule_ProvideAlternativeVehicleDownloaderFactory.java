/*
 * Supplies an AlternativeVehicleDownloader from SdkModule.provideAlternativeVehicleDownloader,
 * given the FilesDownloadComponent, a VehiclesDirProvider and the SdkContext. The result is the
 * downloader itself rather than a Lazy, so the module method runs inside get. get reads the three
 * providers in argument order, files download first, and passes their values on.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.filesdownload.FilesDownloadComponent;
import ru.bravania.sdk.vehicles.data.AlternativeVehicleDownloader;
import ru.bravania.sdk.vehicles.data.VehiclesDirProvider;

public final class SdkModule_ProvideAlternativeVehicleDownloaderFactory implements Factory<AlternativeVehicleDownloader> {
  private final SdkModule module;

  private final Provider<FilesDownloadComponent> filesDownloadProvider;

  /**
   * Despite its name, this field is a Provider of VehiclesDirProvider, read on each get to obtain
   * the directory provider the module receives.
   */
  private final Provider<VehiclesDirProvider> vehiclesDirProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideAlternativeVehicleDownloaderFactory(SdkModule module, Provider<FilesDownloadComponent> filesDownloadProvider, Provider<VehiclesDirProvider> vehiclesDirProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.filesDownloadProvider = filesDownloadProvider;
    this.vehiclesDirProvider = vehiclesDirProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public AlternativeVehicleDownloader get() {
    // Nothing is kept between calls; each one re-reads the providers and re-runs the module
    // method.
    return provideAlternativeVehicleDownloader(module, filesDownloadProvider.get(), vehiclesDirProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideAlternativeVehicleDownloaderFactory create(SdkModule module, Provider<FilesDownloadComponent> filesDownloadProvider, Provider<VehiclesDirProvider> vehiclesDirProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideAlternativeVehicleDownloaderFactory(module, filesDownloadProvider, vehiclesDirProvider, sdkContextProvider);
  }

  public static AlternativeVehicleDownloader provideAlternativeVehicleDownloader(SdkModule instance, FilesDownloadComponent filesDownload, VehiclesDirProvider vehiclesDirProvider, SdkContext sdkContext) {
    // A null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAlternativeVehicleDownloader(filesDownload, vehiclesDirProvider, sdkContext));
  }
}
