/*
 * Supplies RankViewModelFactory instances, which take no dependencies, so there are no providers
 * to hold.
 */
package ru.bravania.app.feature.device.rank;

import dagger.internal.Factory;

public final class RankViewModelFactory_Factory implements Factory<RankViewModelFactory> {
  @Override
  public RankViewModelFactory get() {
    return newInstance();
  }

  public static RankViewModelFactory_Factory create() {
    // Returns the same shared factory on every call, while get() still builds a new
    // RankViewModelFactory each time.
    return InstanceHolder.INSTANCE;
  }

  public static RankViewModelFactory newInstance() {
    return new RankViewModelFactory();
  }

  /**
   * The holder class is initialised on first use of create(), so INSTANCE is built lazily and
   * once, and JVM class initialisation keeps this thread-safe.
   */
  private static final class InstanceHolder {
    private static final RankViewModelFactory_Factory INSTANCE = new RankViewModelFactory_Factory();
  }
}
