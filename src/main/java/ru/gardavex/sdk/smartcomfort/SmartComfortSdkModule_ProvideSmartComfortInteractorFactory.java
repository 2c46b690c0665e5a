/*
 * Adapts SmartComfortSdkModule.provideSmartComfortInteractor to Dagger's Factory interface. It
 * keeps the module plus providers for the repository and scheduler, and each get() fetches both
 * and calls the module method through the static helper. No result is cached here;
 * DaggerSmartComfortSdkComponent wraps this factory in DoubleCheck, which keeps one interactor per
 * component.
 */
package ru.gardavex.sdk.smartcomfort;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor;
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartComfortSdkModule_ProvideSmartComfortInteractorFactory implements Factory<SmartComfortInteractor> {
  private final SmartComfortSdkModule module;

  private final Provider<SmartComfortRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private SmartComfortSdkModule_ProvideSmartComfortInteractorFactory(SmartComfortSdkModule module,
      Provider<SmartComfortRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SmartComfortInteractor get() {
    return provideSmartComfortInteractor(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static SmartComfortSdkModule_ProvideSmartComfortInteractorFactory create(
      SmartComfortSdkModule module, Provider<SmartComfortRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SmartComfortSdkModule_ProvideSmartComfortInteractorFactory(module, repositoryProvider, schedulerProvider);
  }

  public static SmartComfortInteractor provideSmartComfortInteractor(SmartComfortSdkModule instance,
      SmartComfortRepository repository, Scheduler scheduler) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartComfortInteractor(repository, scheduler));
  }
}
