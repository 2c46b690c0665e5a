/*
 * Adapts XmlSettingsModule.provideAssertionValidator to the Factory interface. get() calls the
 * module method anew each time with no caching, and the static helper throws NullPointerException
 * if the module returns null. The component adds caching by wrapping this factory in DoubleCheck.
 */
package ru.bravania.sdk.xmlsettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.sdk.xmlsettings.data.validator.assertion.AssertionValidator;

public final class XmlSettingsModule_ProvideAssertionValidatorFactory implements Factory<AssertionValidator> {
  private final XmlSettingsModule module;

  private XmlSettingsModule_ProvideAssertionValidatorFactory(XmlSettingsModule module) {
    this.module = module;
  }

  @Override
  public AssertionValidator get() {
    return provideAssertionValidator(module);
  }

  public static XmlSettingsModule_ProvideAssertionValidatorFactory create(XmlSettingsModule module) {
    return new XmlSettingsModule_ProvideAssertionValidatorFactory(module);
  }

  public static AssertionValidator provideAssertionValidator(XmlSettingsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssertionValidator());
  }
}
