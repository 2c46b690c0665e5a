/*
 * Builds the AlarmWidgetInteractor from three inputs: a repository and the V3 and V6 contexts.
 * Each comes from its own Provider and is passed, in that order, to
 * AlarmWidgetSdkModule.provideAlarmWidgetInteractor. The instance get reads the providers at call
 * time, and the static helper takes values already resolved. Both routes end in the same null
 * check.
 */
package ru.bravania.sdk.alarmwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.alarmwidget.domain.AlarmV3Context;
import ru.bravania.sdk.alarmwidget.domain.AlarmV6Context;
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor;
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmWidgetSdkModule_ProvideAlarmWidgetInteractorFactory implements Factory<AlarmWidgetInteractor> {
  private final AlarmWidgetSdkModule module;

  private final Provider<AlarmWidgetRepository> repositoryProvider;

  private final Provider<AlarmV3Context> contextV3Provider;

  private final Provider<AlarmV6Context> contextV6Provider;

  private AlarmWidgetSdkModule_ProvideAlarmWidgetInteractorFactory(AlarmWidgetSdkModule module,
      Provider<AlarmWidgetRepository> repositoryProvider,
      Provider<AlarmV3Context> contextV3Provider, Provider<AlarmV6Context> contextV6Provider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.contextV3Provider = contextV3Provider;
    this.contextV6Provider = contextV6Provider;
  }

  @Override
  public AlarmWidgetInteractor get() {
    // The providers are read on every call, in repository, V3, V6 order. Whether they return
    // cached values depends on how they were wrapped when passed to create.
    return provideAlarmWidgetInteractor(module, repositoryProvider.get(), contextV3Provider.get(), contextV6Provider.get());
  }

  // create only stores the four references, and no provider is read until get.
  public static AlarmWidgetSdkModule_ProvideAlarmWidgetInteractorFactory create(
      AlarmWidgetSdkModule module, Provider<AlarmWidgetRepository> repositoryProvider,
      Provider<AlarmV3Context> contextV3Provider, Provider<AlarmV6Context> contextV6Provider) {
    return new AlarmWidgetSdkModule_ProvideAlarmWidgetInteractorFactory(module, repositoryProvider, contextV3Provider, contextV6Provider);
  }

  public static AlarmWidgetInteractor provideAlarmWidgetInteractor(AlarmWidgetSdkModule module,
      AlarmWidgetRepository repository, AlarmV3Context contextV3, AlarmV6Context contextV6) {
    // Throws NullPointerException when the module returns null for the interactor.
    return Preconditions.checkNotNullFromProvides(module.provideAlarmWidgetInteractor(repository, contextV3, contextV6));
  }
}
