/*
 * Supplies the InformingAvailabilityManagerSelector by passing an InformingStorage and a set of
 * InformingAvailabilityManager instances, each from its own provider, to InformingModule. On every
 * get(), both providers are resolved, storage first and then the set, before the module method
 * runs. The factory holds no built selector between calls.
 */
package ru.bravania.app.informing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManager;
import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManagerSelector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InformingModule_ProvideInformingAvailabilityManagerSelectorFactory implements Factory<InformingAvailabilityManagerSelector> {
  private final InformingModule module;

  private final Provider<InformingStorage> informingStorageProvider;

  // Provides the whole set at once; what the set holds depends on the bindings that feed this
  // provider.
  private final Provider<Set<InformingAvailabilityManager>> managersProvider;

  private InformingModule_ProvideInformingAvailabilityManagerSelectorFactory(InformingModule module,
      Provider<InformingStorage> informingStorageProvider,
      Provider<Set<InformingAvailabilityManager>> managersProvider) {
    this.module = module;
    this.informingStorageProvider = informingStorageProvider;
    this.managersProvider = managersProvider;
  }

  @Override
  public InformingAvailabilityManagerSelector get() {
    // Each call pulls values from both providers again; whether they are new objects depends on
    // those providers' own scoping.
    return provideInformingAvailabilityManagerSelector(module, informingStorageProvider.get(), managersProvider.get());
  }

  public static InformingModule_ProvideInformingAvailabilityManagerSelectorFactory create(InformingModule module,
      Provider<InformingStorage> informingStorageProvider,
      Provider<Set<InformingAvailabilityManager>> managersProvider) {
    return new InformingModule_ProvideInformingAvailabilityManagerSelectorFactory(module, informingStorageProvider, managersProvider);
  }

  public static InformingAvailabilityManagerSelector provideInformingAvailabilityManagerSelector(InformingModule instance,
      InformingStorage informingStorage,
      Set<InformingAvailabilityManager> managers) {
    // The module's result must not be null; checkNotNullFromProvides throws instead of returning
    // it.
    return Preconditions.checkNotNullFromProvides(instance.provideInformingAvailabilityManagerSelector(informingStorage, managers));
  }
}
