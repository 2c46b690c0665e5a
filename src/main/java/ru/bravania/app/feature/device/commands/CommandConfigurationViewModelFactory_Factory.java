/*
 * Builds a CommandConfigurationViewModelFactory from a Scheduler. get takes that Scheduler from
 * the held provider on each call, while newInstance lets a caller that already has a Scheduler
 * construct one directly.
 */
package ru.bravania.app.feature.device.commands;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CommandConfigurationViewModelFactory_Factory implements Factory<CommandConfigurationViewModelFactory> {
  private final Provider<Scheduler> uiSchedulerProvider;

  public CommandConfigurationViewModelFactory_Factory(Provider<Scheduler> uiSchedulerProvider) {
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public CommandConfigurationViewModelFactory get() {
    // A new factory object is made per call, because nothing is cached here.
    return newInstance(uiSchedulerProvider.get());
  }

  public static CommandConfigurationViewModelFactory_Factory create(
      Provider<Scheduler> uiSchedulerProvider) {
    return new CommandConfigurationViewModelFactory_Factory(uiSchedulerProvider);
  }

  public static CommandConfigurationViewModelFactory newInstance(Scheduler uiScheduler) {
    return new CommandConfigurationViewModelFactory(uiScheduler);
  }
}
