/*
 * Supplies an InAppPopupManager to a Dagger graph. get fetches an AppConfig and a Set of
 * InAppPopup values from its providers and passes them to InAppModule.provideInAppPopupManager.
 * The static provideInAppPopupManager makes that same module call for callers that already hold
 * both values.
 */
package ru.bravania.app.inapppopup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

import ru.bravania.app.AppConfig;
import ru.bravania.app.inapppopup.InAppPopup;
import ru.bravania.app.inapppopup.InAppPopupManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppModule_ProvideInAppPopupManagerFactory implements Factory<InAppPopupManager> {
  private final InAppModule module;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Set<InAppPopup>> inAppPopupsProvider;

  // Private, so instances come only from create; the constructor only stores the module and the
  // providers and calls none of them.
  private InAppModule_ProvideInAppPopupManagerFactory(InAppModule module,
      Provider<AppConfig> appConfigProvider,
      Provider<Set<InAppPopup>> inAppPopupsProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.inAppPopupsProvider = inAppPopupsProvider;
  }

  @Override
  public InAppPopupManager get() {
    // Both providers are queried on every call, the config first and then the popup set; the
    // factory keeps no result between calls.
    return provideInAppPopupManager(module, appConfigProvider.get(), inAppPopupsProvider.get());
  }

  public static InAppModule_ProvideInAppPopupManagerFactory create(InAppModule module,
      Provider<AppConfig> appConfigProvider,
      Provider<Set<InAppPopup>> inAppPopupsProvider) {
    return new InAppModule_ProvideInAppPopupManagerFactory(module, appConfigProvider, inAppPopupsProvider);
  }

  public static InAppPopupManager provideInAppPopupManager(InAppModule instance,
      AppConfig appConfig,
      Set<InAppPopup> inAppPopups) {
    // If the module method returns null, this throws NullPointerException instead of handing null
    // to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppPopupManager(appConfig, inAppPopups));
  }
}
