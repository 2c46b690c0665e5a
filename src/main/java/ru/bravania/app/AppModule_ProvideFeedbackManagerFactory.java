/*
 * Builds a FeedbackManager from the shared AppModule and the Application. create wires in the
 * Provider, and each get() resolves the Application and hands it to the static
 * provideFeedbackManager, which callers that already hold the instances can also call directly.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feedback.FeedbackManager;

public final class AppModule_ProvideFeedbackManagerFactory implements Factory<FeedbackManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private AppModule_ProvideFeedbackManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedbackManager get() {
    // The Application is pulled from its Provider on every get(), not once in the constructor.
    return provideFeedbackManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideFeedbackManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideFeedbackManagerFactory(module, applicationProvider);
  }

  public static FeedbackManager provideFeedbackManager(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackManager(application));
  }
}
