/*
 * Supplies an AdviceStorage by handing the Application to the module's provideAdviceStorage and
 * rejecting a null result.
 */
package ru.bravania.app.inapppopup.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.inapppopup.advice.AdviceStorage;

public final class AdviceModule_ProvideAdviceStorageFactory implements Factory<AdviceStorage> {
  private final AdviceModule module;

  private final Provider<Application> applicationProvider;

  private AdviceModule_ProvideAdviceStorageFactory(AdviceModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdviceStorage get() {
    // Each get() re-reads the Application provider and calls the module again; this class holds no
    // storage instance of its own.
    return provideAdviceStorage(module, applicationProvider.get());
  }

  public static AdviceModule_ProvideAdviceStorageFactory create(AdviceModule module,
      Provider<Application> applicationProvider) {
    return new AdviceModule_ProvideAdviceStorageFactory(module, applicationProvider);
  }

  /**
   * Static entry point for callers that already have the Application; it throws a
   * NullPointerException if the module returns null.
   */
  public static AdviceStorage provideAdviceStorage(AdviceModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdviceStorage(application));
  }
}
