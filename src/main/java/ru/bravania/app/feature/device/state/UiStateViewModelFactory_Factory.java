/*
 * Provides UiStateViewModelFactory, which takes no dependencies. get() builds a new one on each
 * call, while create() returns one shared factory object.
 */
package ru.bravania.app.feature.device.state;

import dagger.internal.Factory;

public final class UiStateViewModelFactory_Factory implements Factory<UiStateViewModelFactory> {
  @Override
  public UiStateViewModelFactory get() {
    return newInstance();
  }

  public static UiStateViewModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UiStateViewModelFactory newInstance() {
    return new UiStateViewModelFactory();
  }

  /**
   * The JVM initializes INSTANCE once, on the first access through create().
   */
  private static final class InstanceHolder {
    private static final UiStateViewModelFactory_Factory INSTANCE = new UiStateViewModelFactory_Factory();
  }
}
