/*
 * Supplies HolidayModeManager by delegating to the provideHolidayModeManager method of a
 * HolidayModeModule instance. The module object is passed in once at creation, while the feature
 * config interactor and holiday mode storage are pulled from providers on each get. The static
 * provideHolidayModeManager then calls the module and rejects a null result before it reaches any
 * dependent.
 */
package ru.bravania.app.holiday.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.holiday.modemanager.HolidayModeManager;
import ru.bravania.app.holiday.storage.HolidayModeStorage;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;

public final class HolidayModeModule_ProvideHolidayModeManagerFactory implements Factory<HolidayModeManager> {
  /**
   * Held directly rather than behind a provider, so every get call uses this same module object.
   */
  private final HolidayModeModule module;

  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  private final Provider<HolidayModeStorage> holidayModeStorageProvider;

  private HolidayModeModule_ProvideHolidayModeManagerFactory(HolidayModeModule module,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<HolidayModeStorage> holidayModeStorageProvider) {
    this.module = module;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.holidayModeStorageProvider = holidayModeStorageProvider;
  }

  @Override
  public HolidayModeManager get() {
    // Resolves both providers anew on each call, so whether the manager is reused depends on the
    // module method and on any scoping applied outside this class.
    return provideHolidayModeManager(module, featureConfigInteractorProvider.get(), holidayModeStorageProvider.get());
  }

  public static HolidayModeModule_ProvideHolidayModeManagerFactory create(
      HolidayModeModule module,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<HolidayModeStorage> holidayModeStorageProvider) {
    return new HolidayModeModule_ProvideHolidayModeManagerFactory(module, featureConfigInteractorProvider, holidayModeStorageProvider);
  }

  public static HolidayModeManager provideHolidayModeManager(HolidayModeModule instance,
      FeatureConfigInteractor featureConfigInteractor, HolidayModeStorage holidayModeStorage) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null manager never reaches code that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideHolidayModeManager(featureConfigInteractor, holidayModeStorage));
  }
}
