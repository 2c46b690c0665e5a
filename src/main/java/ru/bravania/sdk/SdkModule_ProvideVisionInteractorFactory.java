package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.sdk.db.SdkDatabase;
import ru.bravania.sdk.vision.data.VisionProxyFactory;
import ru.bravania.sdk.vision.data.downloader.GalleryDirProvider;
import ru.bravania.sdk.vision.data.downloader.GalleryDownloader;
import ru.bravania.sdk.vision.domain.VisionInteractor;

public final class SdkModule_ProvideVisionInteractorFactory implements Factory<Lazy<VisionInteractor>> {
  private final SdkModule module;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<SdkDatabase> sdkDatabaseProvider;

  private final Provider<VisionProxyFactory> visionProxyFactoryProvider;

  private final Provider<GalleryDownloader> downloaderProvider;

  private final Provider<GalleryDirProvider> dirProvider;

  /**
   * Stores references only. No provider is resolved during construction, so building the factory
   * does not touch its dependencies.
   */
  private SdkModule_ProvideVisionInteractorFactory(SdkModule module, Provider<SlnetComponent> slnetProvider, Provider<SdkContext> sdkContextProvider, Provider<SdkDatabase> sdkDatabaseProvider, Provider<VisionProxyFactory> visionProxyFactoryProvider, Provider<GalleryDownloader> downloaderProvider, Provider<GalleryDirProvider> dirProvider) {
    this.module = module;
    this.slnetProvider = slnetProvider;
    this.sdkContextProvider = sdkContextProvider;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
    this.visionProxyFactoryProvider = visionProxyFactoryProvider;
    this.downloaderProvider = downloaderProvider;
    this.dirProvider = dirProvider;
  }

  @Override
  public Lazy<VisionInteractor> get() {
    // Providers are resolved in argument order on every call, from the network component first to
    // the gallery directory provider last. A failure in one stops the rest and skips the module
    // call.
    return provideVisionInteractor(module, slnetProvider.get(), sdkContextProvider.get(), sdkDatabaseProvider.get(), visionProxyFactoryProvider.get(), downloaderProvider.get(), dirProvider.get());
  }

  public static SdkModule_ProvideVisionInteractorFactory create(SdkModule module, Provider<SlnetComponent> slnetProvider, Provider<SdkContext> sdkContextProvider, Provider<SdkDatabase> sdkDatabaseProvider, Provider<VisionProxyFactory> visionProxyFactoryProvider, Provider<GalleryDownloader> downloaderProvider, Provider<GalleryDirProvider> dirProvider) {
    return new SdkModule_ProvideVisionInteractorFactory(module, slnetProvider, sdkContextProvider, sdkDatabaseProvider, visionProxyFactoryProvider, downloaderProvider, dirProvider);
  }

  public static Lazy<VisionInteractor> provideVisionInteractor(SdkModule instance, SlnetComponent slnet, SdkContext sdkContext, SdkDatabase sdkDatabase, VisionProxyFactory visionProxyFactory, GalleryDownloader downloader, GalleryDirProvider dirProvider) {
    // Only the Lazy reference is checked for null here; the VisionInteractor inside it is not
    // examined.
    return Preconditions.checkNotNullFromProvides(instance.provideVisionInteractor(slnet, sdkContext, sdkDatabase, visionProxyFactory, downloader, dirProvider));
  }
}
