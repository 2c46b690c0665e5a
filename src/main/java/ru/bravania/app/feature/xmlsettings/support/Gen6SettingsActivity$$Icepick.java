/*
 * Saves and restores the activity's deviceId in a Bundle through Icepick's Injector.Helper.
 * restore ignores a null Bundle; otherwise it reads deviceId and then lets the superclass restore
 * its fields. save writes the superclass fields first.
 */
package ru.bravania.app.feature.xmlsettings.support;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class Gen6SettingsActivity$$Icepick<T extends ru.bravania.app.feature.xmlsettings.support.Gen6SettingsActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("ru.bravania.app.feature.xmlsettings.support.Gen6SettingsActivity$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.deviceId = H.getLong(state, "deviceId");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "deviceId", target.deviceId);
  }
}
