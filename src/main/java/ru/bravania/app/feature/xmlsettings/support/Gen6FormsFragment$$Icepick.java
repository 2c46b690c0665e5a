/*
 * Saves and restores Gen6FormsFragment's deviceId field through a Bundle under the key "deviceId".
 * It chains to the superclass injector on both paths so that parent-class state is kept as well.
 */
package ru.bravania.app.feature.xmlsettings.support;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class Gen6FormsFragment$$Icepick<T extends Gen6FormsFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("ru.bravania.app.feature.xmlsettings.support.Gen6FormsFragment$$Icepick.", ru.bravania.app.feature.xmlsettings.support.Gen6FormsFragment$$Icepick.BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so deviceId keeps its current value.
    if (state == null) {
      return;
    }
    target.deviceId = H.getLong(state, "deviceId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "deviceId", target.deviceId );
  }
}
