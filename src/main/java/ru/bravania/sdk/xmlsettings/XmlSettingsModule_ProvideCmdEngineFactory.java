/*
 * Builds the command engine through the module's provideCmdEngine. It reads the worker and
 * scheduler from their providers at each get() rather than at construction, so creating the
 * factory needs only the provider references. Nothing is cached here, and a null return from the
 * module raises NullPointerException through checkNotNullFromProvides.
 */
package ru.bravania.sdk.xmlsettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpEngine;
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpProvider;

public final class XmlSettingsModule_ProvideCmdEngineFactory implements Factory<XmlSettingsSlpEngine> {
  private final XmlSettingsModule module;

  private final Provider<XmlSettingsSlpProvider> workerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private XmlSettingsModule_ProvideCmdEngineFactory(XmlSettingsModule module,
      Provider<XmlSettingsSlpProvider> workerProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.workerProvider = workerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public XmlSettingsSlpEngine get() {
    // The worker is resolved before the scheduler. Both providers are called on every get(), so
    // their own caching decides whether the same objects come back.
    return provideCmdEngine(module, workerProvider.get(), schedulerProvider.get());
  }

  public static XmlSettingsModule_ProvideCmdEngineFactory create(XmlSettingsModule module,
      Provider<XmlSettingsSlpProvider> workerProvider, Provider<Scheduler> schedulerProvider) {
    return new XmlSettingsModule_ProvideCmdEngineFactory(module, workerProvider, schedulerProvider);
  }

  public static XmlSettingsSlpEngine provideCmdEngine(XmlSettingsModule instance,
      XmlSettingsSlpProvider worker, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideCmdEngine(worker, scheduler));
  }
}
