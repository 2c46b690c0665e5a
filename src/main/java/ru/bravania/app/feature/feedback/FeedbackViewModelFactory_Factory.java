/*
 * Supplies FeedbackViewModelFactory instances to Dagger: get builds a new one on every call, while
 * create hands out one shared factory held in a holder class that is loaded lazily.
 */
package ru.bravania.app.feature.feedback;

import dagger.internal.Factory;

public final class FeedbackViewModelFactory_Factory implements Factory<FeedbackViewModelFactory> {
  @Override
  public FeedbackViewModelFactory get() {
    return newInstance();
  }

  public static FeedbackViewModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackViewModelFactory newInstance() {
    return new FeedbackViewModelFactory();
  }

  private static final class InstanceHolder {
    static final FeedbackViewModelFactory_Factory INSTANCE = new FeedbackViewModelFactory_Factory();
  }
}
