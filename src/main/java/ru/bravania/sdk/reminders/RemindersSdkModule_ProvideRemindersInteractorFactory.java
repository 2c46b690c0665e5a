/*
 * Adapts RemindersSdkModule.provideRemindersInteractor to the Provider contract: create() captures
 * the module plus providers for the repository and scheduler, and each get() pulls current values
 * from both and passes them to the module method. Nothing is cached here; the component wraps this
 * factory in DoubleCheck for that. The static provideRemindersInteractor lets the module method be
 * called directly with plain arguments.
 */
package ru.bravania.sdk.reminders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.reminders.domain.RemindersInteractor;
import ru.bravania.sdk.reminders.domain.RemindersRepository;

public final class RemindersSdkModule_ProvideRemindersInteractorFactory implements Factory<RemindersInteractor> {
  private final RemindersSdkModule module;
  private final Provider<RemindersRepository> repositoryProvider;
  private final Provider<Scheduler> schedulerProvider;

  private RemindersSdkModule_ProvideRemindersInteractorFactory(
      RemindersSdkModule module,
      Provider<RemindersRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RemindersInteractor get() {
    // Both providers are queried again on every call, the repository first and then the scheduler.
    return provideRemindersInteractor(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static RemindersSdkModule_ProvideRemindersInteractorFactory create(
      RemindersSdkModule module,
      Provider<RemindersRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new RemindersSdkModule_ProvideRemindersInteractorFactory(
        module, repositoryProvider, schedulerProvider);
  }

  public static RemindersInteractor provideRemindersInteractor(
      RemindersSdkModule instance,
      RemindersRepository repository,
      Scheduler scheduler) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRemindersInteractor(repository, scheduler));
  }
}
