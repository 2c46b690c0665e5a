/*
 * Builds the reminders dependency graph: the builder takes a Scheduler and a RemindersRepository,
 * build() checks that both were set, and the component wires them into a provider chain that ends
 * in a RemindersInteractor. The interactor is created lazily on the first getRemindersInteractor()
 * call through the module's factory. DoubleCheck then caches it, so each component hands out one
 * shared instance.
 */
package ru.bravania.sdk.reminders;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.reminders.domain.RemindersInteractor;
import ru.bravania.sdk.reminders.domain.RemindersRepository;

public final class DaggerRemindersSdkComponent {
  private DaggerRemindersSdkComponent() {}

  /**
   * Each call returns a fresh builder, so components built from separate builders never share an
   * interactor.
   */
  public static RemindersSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements RemindersSdkComponent.Builder {
    private Scheduler scheduler;

    private RemindersRepository repository;

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public Builder repository(RemindersRepository repository) {
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public RemindersSdkComponent build() {
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      Preconditions.checkBuilderRequirement(repository, RemindersRepository.class);
      return new RemindersSdkComponentImpl(new RemindersSdkModule(), scheduler, repository);
    }
  }

  private static final class RemindersSdkComponentImpl implements RemindersSdkComponent {
    private final RemindersSdkComponentImpl remindersSdkComponentImpl = this;

    Provider<RemindersRepository> repositoryProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<RemindersInteractor> provideRemindersInteractorProvider;

    RemindersSdkComponentImpl(
        RemindersSdkModule remindersSdkModuleParam,
        Scheduler schedulerParam,
        RemindersRepository repositoryParam) {

      initialize(remindersSdkModuleParam, schedulerParam, repositoryParam);
    }

    /**
     * The instance providers must be assigned before the interactor factory is created, because
     * the factory captures those provider references when it is constructed.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final RemindersSdkModule remindersSdkModuleParam,
        final Scheduler schedulerParam,
        final RemindersRepository repositoryParam) {
      this.repositoryProvider = InstanceFactory.create(repositoryParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // DoubleCheck makes the module method run at most once per component, even with concurrent
      // callers; without it every get would build a new interactor.
      this.provideRemindersInteractorProvider =
          DoubleCheck.provider(
              RemindersSdkModule_ProvideRemindersInteractorFactory.create(
                  remindersSdkModuleParam, repositoryProvider, schedulerProvider));
    }

    @Override
    public RemindersInteractor getRemindersInteractor() {
      return provideRemindersInteractorProvider.get();
    }
  }
}
