/*
 * Builds WearEngineReceiver from a Context, a CmdInteractor, a DeviceInteractor and a Scheduler,
 * through WearEngineModule's internal provide method addressed by its suffixed JVM name. The
 * receiver it returns is the input type that WearEngineModule_ProvideWearProxyFactory takes to
 * make a WearProxy. create stores the providers, and get() resolves all four, calls the module and
 * rejects a null result.
 */
package ru.bravania.app.wearengine.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.wearengine.WearEngineReceiver;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class WearEngineModule_ProvideWearEngineReceiver$android_bravania_wearengine_starlineGoogleReleaseFactory implements Factory<WearEngineReceiver> {
  private final WearEngineModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CmdInteractor> cmdInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  /**
   * This io.reactivex Scheduler is handed to the module unchanged, and the binding that supplies
   * it decides which thread it represents.
   */
  private final Provider<Scheduler> schedulerProvider;

  private WearEngineModule_ProvideWearEngineReceiver$android_bravania_wearengine_starlineGoogleReleaseFactory(
      WearEngineModule module, Provider<Context> contextProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cmdInteractorProvider = cmdInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WearEngineReceiver get() {
    // Each call resolves the four providers in parameter order and has the module build again, and
    // the factory holds no instance.
    return provideWearEngineReceiver$android_bravania_wearengine_starlineGoogleRelease(module, contextProvider.get(), cmdInteractorProvider.get(), deviceInteractorProvider.get(), schedulerProvider.get());
  }

  public static WearEngineModule_ProvideWearEngineReceiver$android_bravania_wearengine_starlineGoogleReleaseFactory create(
      WearEngineModule module, Provider<Context> contextProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> schedulerProvider) {
    // The constructor is private, so create is the only way to obtain this factory.
    return new WearEngineModule_ProvideWearEngineReceiver$android_bravania_wearengine_starlineGoogleReleaseFactory(module, contextProvider, cmdInteractorProvider, deviceInteractorProvider, schedulerProvider);
  }

  public static WearEngineReceiver provideWearEngineReceiver$android_bravania_wearengine_starlineGoogleRelease(
      WearEngineModule instance, Context context, CmdInteractor cmdInteractor,
      DeviceInteractor deviceInteractor, Scheduler scheduler) {
    // A null receiver from the module is turned into a NullPointerException here, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWearEngineReceiver$android_bravania_wearengine_starlineGoogleRelease(context, cmdInteractor, deviceInteractor, scheduler));
  }
}
