/*
 * Copies the fragment's five @State fields into a Bundle and back through Icepick's
 * Injector.Helper. save lets the superclass injector write first, then writes deviceId, fieldId,
 * fieldName, value and origValue. restore returns at once on a null Bundle, reads the same keys,
 * then hands on to the superclass.
 */
package ru.bravania.app.feature.xmlsettings.support;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class Gen6MultiSelectBoxFragment$$Icepick<T extends ru.bravania.app.feature.xmlsettings.support.Gen6MultiSelectBoxFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("ru.bravania.app.feature.xmlsettings.support.Gen6MultiSelectBoxFragment$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    // Keys and getter types must match the ones save writes, or the restored fields get the wrong
    // values.
    target.deviceId = H.getLong(state, "deviceId");
    target.fieldId = H.getString(state, "fieldId");
    target.fieldName = H.getString(state, "fieldName");
    target.value = H.getInt(state, "value");
    target.origValue = H.getInt(state, "origValue");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "deviceId", target.deviceId);
    H.putString(state, "fieldId", target.fieldId);
    H.putString(state, "fieldName", target.fieldName);
    H.putInt(state, "value", target.value);
    H.putInt(state, "origValue", target.origValue);
  }
}
