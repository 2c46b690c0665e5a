/*
 * Provides a Lazy<CmdInteractor> built by SdkModule.provideCmdInteractor from seven inputs: the
 * Application, a CmdWorkerProvider, a SlnetComponent, a CacheStorageFactory, a DeviceDAO, a
 * TimeProvider and an SdkContext. The factory stores the module and the seven providers, and get
 * resolves them all in parameter order. The static helper then calls the module and rejects a null
 * wrapper.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.cmd.domain.engine.CmdWorkerProvider;
import ru.bravania.sdk.device.data.DeviceDAO;

public final class SdkModule_ProvideCmdInteractorFactory implements Factory<Lazy<CmdInteractor>> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The CmdWorkerProvider this yields reaches the module as the delegate argument.
   */
  private final Provider<CmdWorkerProvider> delegateProvider;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  /**
   * The DeviceDAO this yields is passed to the module unchanged; this factory never calls it.
   */
  private final Provider<DeviceDAO> deviceDAOProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideCmdInteractorFactory(SdkModule module,
      Provider<Application> applicationProvider, Provider<CmdWorkerProvider> delegateProvider,
      Provider<SlnetComponent> slnetProvider,
      Provider<CacheStorageFactory> cacheStorageFactoryProvider,
      Provider<DeviceDAO> deviceDAOProvider, Provider<TimeProvider> timeProvider,
      Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.delegateProvider = delegateProvider;
    this.slnetProvider = slnetProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.deviceDAOProvider = deviceDAOProvider;
    this.timeProvider = timeProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<CmdInteractor> get() {
    // All seven inputs are obtained eagerly on each call, before the Lazy wrapper is created, so
    // any work their providers do happens here even if the interactor is never read.
    return provideCmdInteractor(module, applicationProvider.get(), delegateProvider.get(), slnetProvider.get(), cacheStorageFactoryProvider.get(), deviceDAOProvider.get(), timeProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideCmdInteractorFactory create(SdkModule module,
      Provider<Application> applicationProvider, Provider<CmdWorkerProvider> delegateProvider,
      Provider<SlnetComponent> slnetProvider,
      Provider<CacheStorageFactory> cacheStorageFactoryProvider,
      Provider<DeviceDAO> deviceDAOProvider, Provider<TimeProvider> timeProvider,
      Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideCmdInteractorFactory(module, applicationProvider, delegateProvider, slnetProvider, cacheStorageFactoryProvider, deviceDAOProvider, timeProvider, sdkContextProvider);
  }

  /**
   * The Application parameter is named context here and is passed to the module under that name.
   */
  public static Lazy<CmdInteractor> provideCmdInteractor(SdkModule instance, Application context,
      CmdWorkerProvider delegate, SlnetComponent slnet, CacheStorageFactory cacheStorage,
      DeviceDAO deviceDAO, TimeProvider timeProvider, SdkContext sdkContext) {
    // A null from the module turns into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCmdInteractor(context, delegate, slnet, cacheStorage, deviceDAO, timeProvider, sdkContext));
  }
}
