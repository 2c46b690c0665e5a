/*
 * Creates a WearEngineRepository from an Application and a Scheduler taken from providers, leaving
 * construction to WearEngineSdkModule.provideWearEngineRepository.
 */
package ru.bravania.sdk.wearengine;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wearengine.domain.WearEngineRepository;

public final class WearEngineSdkModule_ProvideWearEngineRepositoryFactory implements Factory<WearEngineRepository> {
  private final WearEngineSdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Scheduler> schedulerProvider;

  private WearEngineSdkModule_ProvideWearEngineRepositoryFactory(WearEngineSdkModule module,
      Provider<Application> applicationProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WearEngineRepository get() {
    // Nothing is cached here, so each get asks the module for a new repository. A single shared
    // repository depends on the caller wrapping this factory, as the component does with
    // DoubleCheck.
    return provideWearEngineRepository(module, applicationProvider.get(), schedulerProvider.get());
  }

  public static WearEngineSdkModule_ProvideWearEngineRepositoryFactory create(
      WearEngineSdkModule module, Provider<Application> applicationProvider,
      Provider<Scheduler> schedulerProvider) {
    return new WearEngineSdkModule_ProvideWearEngineRepositoryFactory(module, applicationProvider, schedulerProvider);
  }

  public static WearEngineRepository provideWearEngineRepository(WearEngineSdkModule instance,
      Application application, Scheduler scheduler) {
    // A null return from the module method becomes a NullPointerException here rather than a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideWearEngineRepository(application, scheduler));
  }
}
