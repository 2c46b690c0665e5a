/*
 * Carries the two arguments of the form screen, a non-null form name and a single-form flag, in
 * one map keyed by the same strings a Bundle or SavedStateHandle uses. fromBundle and
 * fromSavedStateHandle read both keys and throw IllegalArgumentException when either is absent or
 * the name is null. toBundle and toSavedStateHandle write back only the keys present in the map.
 * The Builder fills an equivalent map and hands it to the private copying constructor, so equals,
 * hashCode and toString see the same keys whichever path built the instance.
 */
package ru.bravania.app.feature.xmlsettings.form;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class XmlFormFragmentArgs implements NavArgs {
  /**
   * Raw map holding a String under "formName" and a boxed Boolean under "singleForm"; the getters
   * cast back, so a value of the wrong type shows up as a ClassCastException on read.
   */
  private final HashMap arguments = new HashMap();

  private XmlFormFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private XmlFormFragmentArgs(HashMap argumentsMap) {
    // Entries are copied into this instance's own map, so later Builder setters do not change an
    // instance that is already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static XmlFormFragmentArgs fromBundle(@NonNull Bundle bundle) {
    XmlFormFragmentArgs __result = new XmlFormFragmentArgs();
    // The class loader is set before any read so the bundle can unparcel its contents with this
    // module's classes.
    bundle.setClassLoader(XmlFormFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("formName")) {
      String formName;
      formName = bundle.getString("formName");
      // getString returns null both for a stored null and for a non-String value under the key,
      // and this check rejects either case.
      if (formName == null) {
        throw new IllegalArgumentException("Argument \"formName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("formName", formName);
    }
    else {
      throw new IllegalArgumentException("Required argument \"formName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("singleForm")) {
      boolean singleForm;
      // getBoolean yields false when the stored value is not a boolean, so only a missing key
      // fails here.
      singleForm = bundle.getBoolean("singleForm");
      __result.arguments.put("singleForm", singleForm);
    }
    else {
      throw new IllegalArgumentException("Required argument \"singleForm\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static XmlFormFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    XmlFormFragmentArgs __result = new XmlFormFragmentArgs();
    if (savedStateHandle.contains("formName")) {
      String formName;
      // A non-String value under this key fails the cast with ClassCastException rather than
      // IllegalArgumentException.
      formName = (String) savedStateHandle.get("formName");
      if (formName == null) {
        throw new IllegalArgumentException("Argument \"formName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("formName", formName);
    }
    else {
      throw new IllegalArgumentException("Required argument \"formName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("singleForm")) {
      boolean singleForm;
      // Unboxing a null or non-Boolean value throws NullPointerException or ClassCastException
      // instead of the IllegalArgumentException used for a missing key.
      singleForm = (boolean) savedStateHandle.get("singleForm");
      __result.arguments.put("singleForm", singleForm);
    }
    else {
      throw new IllegalArgumentException("Required argument \"singleForm\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFormName() {
    return (String) arguments.get("formName");
  }

  @SuppressWarnings("unchecked")
  public boolean getSingleForm() {
    return (boolean) arguments.get("singleForm");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The containsKey guards leave a missing key out of the result instead of writing it as null
    // or false.
    if (arguments.containsKey("formName")) {
      String formName = (String) arguments.get("formName");
      __result.putString("formName", formName);
    }
    if (arguments.containsKey("singleForm")) {
      boolean singleForm = (boolean) arguments.get("singleForm");
      __result.putBoolean("singleForm", singleForm);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("formName")) {
      String formName = (String) arguments.get("formName");
      __result.set("formName", formName);
    }
    if (arguments.containsKey("singleForm")) {
      boolean singleForm = (boolean) arguments.get("singleForm");
      __result.set("singleForm", singleForm);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    XmlFormFragmentArgs that = (XmlFormFragmentArgs) object;
    // For each argument, key presence is compared before the value, matching how toBundle writes
    // only the keys that are present.
    if (arguments.containsKey("formName") != that.arguments.containsKey("formName")) {
      return false;
    }
    if (getFormName() != null ? !getFormName().equals(that.getFormName()) : that.getFormName() != null) {
      return false;
    }
    if (arguments.containsKey("singleForm") != that.arguments.containsKey("singleForm")) {
      return false;
    }
    if (getSingleForm() != that.getSingleForm()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: formName "a" (hash 97) with singleForm true gives 31*(31*1+97)+1 = 31*128+1 = 3969.
    result = 31 * result + (getFormName() != null ? getFormName().hashCode() : 0);
    result = 31 * result + (getSingleForm() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "XmlFormFragmentArgs{"
        + "formName=" + getFormName()
        + ", singleForm=" + getSingleForm()
        + "}";
  }

  /**
   * Starts either from both values or from a copy of another instance's map; either field can then
   * be replaced before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull String formName, boolean singleForm) {
      if (formName == null) {
        throw new IllegalArgumentException("Argument \"formName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("formName", formName);
      this.arguments.put("singleForm", singleForm);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull XmlFormFragmentArgs original) {
      // Copies the original's entries, so setters on this builder leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public XmlFormFragmentArgs build() {
      // Each build call passes the current map to the copying constructor, so one builder can
      // produce several independent instances.
      XmlFormFragmentArgs result = new XmlFormFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFormName(@NonNull String formName) {
      if (formName == null) {
        throw new IllegalArgumentException("Argument \"formName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("formName", formName);
      return this;
    }

    @NonNull
    public Builder setSingleForm(boolean singleForm) {
      this.arguments.put("singleForm", singleForm);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFormName() {
      return (String) arguments.get("formName");
    }

    @SuppressWarnings("unchecked")
    public boolean getSingleForm() {
      return (boolean) arguments.get("singleForm");
    }
  }
}
