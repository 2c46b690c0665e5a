package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slid.SlidComponent;
import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.db.SdkDatabase;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpProvider;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public final class SdkModule_ProvideXmlSettingsInteractorFactory implements Factory<Lazy<XmlSettingsInteractor>> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SdkDatabase> sdkDatabaseProvider;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<SlidComponent> slidProvider;

  /**
   * Its type is XmlSettingsSlpProvider whatever the field name suggests, and the same name is kept
   * in create and in the static provide method.
   */
  private final Provider<XmlSettingsSlpProvider> primarySlpBleProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  /**
   * A Provider of a Lazy: calling get on it yields the wrapper only. This factory never reads the
   * wrapper's value, so obtaining the DeviceInteractor is left to whatever receives the Lazy.
   */
  private final Provider<Lazy<DeviceInteractor>> deviceInteractorProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideXmlSettingsInteractorFactory(SdkModule module, Provider<Application> applicationProvider, Provider<SdkDatabase> sdkDatabaseProvider, Provider<SlnetComponent> slnetProvider, Provider<SlidComponent> slidProvider, Provider<XmlSettingsSlpProvider> primarySlpBleProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<Lazy<DeviceInteractor>> deviceInteractorProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
    this.slnetProvider = slnetProvider;
    this.slidProvider = slidProvider;
    this.primarySlpBleProvider = primarySlpBleProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<XmlSettingsInteractor> get() {
    // All eight providers are resolved in argument order on each call, and a throw from any of
    // them aborts the call before the module runs. The DeviceInteractor Lazy is passed on as it
    // is.
    return provideXmlSettingsInteractor(module, applicationProvider.get(), sdkDatabaseProvider.get(), slnetProvider.get(), slidProvider.get(), primarySlpBleProvider.get(), cacheStorageFactoryProvider.get(), deviceInteractorProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideXmlSettingsInteractorFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<SdkDatabase> sdkDatabaseProvider, Provider<SlnetComponent> slnetProvider, Provider<SlidComponent> slidProvider, Provider<XmlSettingsSlpProvider> primarySlpBleProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<Lazy<DeviceInteractor>> deviceInteractorProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideXmlSettingsInteractorFactory(module, applicationProvider, sdkDatabaseProvider, slnetProvider, slidProvider, primarySlpBleProvider, cacheStorageFactoryProvider, deviceInteractorProvider, sdkContextProvider);
  }

  public static Lazy<XmlSettingsInteractor> provideXmlSettingsInteractor(SdkModule instance, Application application, SdkDatabase sdkDatabase, SlnetComponent slnet, SlidComponent slid, XmlSettingsSlpProvider primarySlpBleProvider, CacheStorageFactory cacheStorageFactory, Lazy<DeviceInteractor> deviceInteractor, SdkContext sdkContext) {
    // checkNotNullFromProvides throws NullPointerException for a null Lazy. It neither forces nor
    // inspects the interactor inside.
    return Preconditions.checkNotNullFromProvides(instance.provideXmlSettingsInteractor(application, sdkDatabase, slnet, slid, primarySlpBleProvider, cacheStorageFactory, deviceInteractor, sdkContext));
  }
}
