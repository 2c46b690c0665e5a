/*
 * Creates an ActiveSessionViewModelFactory from three providers: the session, a MapsInteractor and
 * a UI Scheduler. create only stores the providers. Each get reads every provider at that moment
 * and passes the values to newInstance, which calls the constructor directly.
 */
package ru.bravania.app.feature.profile.sessions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl;
import ru.bravania.sdk.maps.domain.MapsInteractor;

public final class ActiveSessionViewModelFactory_Factory implements Factory<ActiveSessionViewModelFactory> {
  private final Provider<ItemActiveSessionImpl> sessionProvider;

  private final Provider<MapsInteractor> mapsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private ActiveSessionViewModelFactory_Factory(Provider<ItemActiveSessionImpl> sessionProvider,
      Provider<MapsInteractor> mapsInteractorProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.sessionProvider = sessionProvider;
    this.mapsInteractorProvider = mapsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ActiveSessionViewModelFactory get() {
    // The providers are read on every call, so each get builds a new ActiveSessionViewModelFactory
    // and nothing is cached in this class.
    return newInstance(sessionProvider.get(), mapsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static ActiveSessionViewModelFactory_Factory create(
      Provider<ItemActiveSessionImpl> sessionProvider,
      Provider<MapsInteractor> mapsInteractorProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ActiveSessionViewModelFactory_Factory(sessionProvider, mapsInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Static, so callers that already hold the three values can build the factory without any
   * providers.
   */
  public static ActiveSessionViewModelFactory newInstance(ItemActiveSessionImpl session,
      MapsInteractor mapsInteractor, Scheduler uiScheduler) {
    return new ActiveSessionViewModelFactory(session, mapsInteractor, uiScheduler);
  }
}
