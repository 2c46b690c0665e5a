/*
 * Dagger Factory for SlidUserSessionServiceDemo, which needs no dependencies.
 */
package ru.bravania.lib.slid.demo.service;

import dagger.internal.Factory;

public final class SlidUserSessionServiceDemo_Factory implements Factory<SlidUserSessionServiceDemo> {
  @Override
  public SlidUserSessionServiceDemo get() {
    return newInstance();
  }

  public static SlidUserSessionServiceDemo_Factory create() {
    // Every caller gets this one factory; get() still builds a new service each time.
    return InstanceHolder.INSTANCE;
  }

  public static SlidUserSessionServiceDemo newInstance() {
    return new SlidUserSessionServiceDemo();
  }

  /**
   * Loaded on the first create(), so the factory is made once without locking.
   */
  private static final class InstanceHolder {
    static final SlidUserSessionServiceDemo_Factory INSTANCE = new SlidUserSessionServiceDemo_Factory();
  }
}
