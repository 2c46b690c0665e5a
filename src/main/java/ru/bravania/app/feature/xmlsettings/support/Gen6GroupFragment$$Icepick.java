/*
 * Saves and restores the fragment's deviceId and groupName in a Bundle, under keys prefixed with
 * this class's name, through the shared helper H. A null Bundle on restore leaves both fields
 * untouched. Save writes the parent's state before these two fields, and restore reads them before
 * handing off to the parent.
 */
package ru.bravania.app.feature.xmlsettings.support;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class Gen6GroupFragment$$Icepick<T extends Gen6GroupFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("ru.bravania.app.feature.xmlsettings.support.Gen6GroupFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.deviceId = H.getLong(state, "deviceId");
    target.groupName = H.getString(state, "groupName");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "deviceId", target.deviceId);
    H.putString(state, "groupName", target.groupName);
  }

}
