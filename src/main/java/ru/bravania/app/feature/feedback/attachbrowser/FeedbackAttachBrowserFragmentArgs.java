/*
 * Holds the two navigation arguments "key" and "selectedUrl" in one map and converts them to and
 * from a Bundle or a SavedStateHandle. Both readers require both entries to be present. They
 * reject a null key but accept a null selectedUrl, and the Builder enforces the same null rule
 * when setting key. Instances come only from fromBundle, fromSavedStateHandle or Builder.build.
 * Each of these ends up with both entries set, so the getters, the writers and equals all see the
 * same two values.
 */
package ru.bravania.app.feature.feedback.attachbrowser;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FeedbackAttachBrowserFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the argument names, so every getter and writer has to cast the stored value
   * back to String.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which then fill the map themselves.
   */
  private FeedbackAttachBrowserFragmentArgs() {
  }

  /**
   * Copies the Builder's map, so setters called on the Builder after build() do not change args
   * that were already built.
   */
  private FeedbackAttachBrowserFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static FeedbackAttachBrowserFragmentArgs fromBundle(Bundle bundle) {
    FeedbackAttachBrowserFragmentArgs __result = new FeedbackAttachBrowserFragmentArgs();
    // Sets the class loader on the bundle before any value is read from it.
    bundle.setClassLoader(FeedbackAttachBrowserFragmentArgs.class.getClassLoader());
    // A missing "key" and a null "key" both end in IllegalArgumentException, so getKey never
    // returns null on an instance made here.
    if (bundle.containsKey("key")) {
      String key;
      key = bundle.getString("key");
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("key", key);
    } else {
      throw new IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue");
    }
    // "selectedUrl" must be present but may hold null; for example, a bundle with key "a" and
    // selectedUrl null gives getSelectedUrl() == null.
    if (bundle.containsKey("selectedUrl")) {
      String selectedUrl;
      selectedUrl = bundle.getString("selectedUrl");
      __result.arguments.put("selectedUrl", selectedUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static FeedbackAttachBrowserFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    FeedbackAttachBrowserFragmentArgs __result = new FeedbackAttachBrowserFragmentArgs();
    // Applies exactly the same presence and null rules as fromBundle, reading the values from the
    // handle instead.
    if (savedStateHandle.contains("key")) {
      String key;
      key = savedStateHandle.get("key");
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("key", key);
    } else {
      throw new IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("selectedUrl")) {
      String selectedUrl;
      selectedUrl = savedStateHandle.get("selectedUrl");
      __result.arguments.put("selectedUrl", selectedUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getKey() {
    return (String) arguments.get("key");
  }

  @SuppressWarnings("unchecked")
  public String getSelectedUrl() {
    return (String) arguments.get("selectedUrl");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The containsKey checks guard each write, and a null selectedUrl is still written as an
    // explicit null entry.
    if (arguments.containsKey("key")) {
      String key = (String) arguments.get("key");
      __result.putString("key", key);
    }
    if (arguments.containsKey("selectedUrl")) {
      String selectedUrl = (String) arguments.get("selectedUrl");
      __result.putString("selectedUrl", selectedUrl);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle, so a handle written here can be read back by fromSavedStateHandle.
    if (arguments.containsKey("key")) {
      String key = (String) arguments.get("key");
      __result.set("key", key);
    }
    if (arguments.containsKey("selectedUrl")) {
      String selectedUrl = (String) arguments.get("selectedUrl");
      __result.set("selectedUrl", selectedUrl);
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
    FeedbackAttachBrowserFragmentArgs that = (FeedbackAttachBrowserFragmentArgs) object;
    // Presence is compared before value, so an absent entry and an entry stored as null count as
    // different.
    if (arguments.containsKey("key") != that.arguments.containsKey("key")) {
      return false;
    }
    if (getKey() != null ? !getKey().equals(that.getKey()) : that.getKey() != null) {
      return false;
    }
    if (arguments.containsKey("selectedUrl") != that.arguments.containsKey("selectedUrl")) {
      return false;
    }
    if (getSelectedUrl() != null ? !getSelectedUrl().equals(that.getSelectedUrl()) : that.getSelectedUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the values only; this stays consistent with equals because equal objects also have
    // equal values.
    int result = 1;
    result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
    result = 31 * result + (getSelectedUrl() != null ? getSelectedUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FeedbackAttachBrowserFragmentArgs{"
        + "key=" + getKey()
        + ", selectedUrl=" + getSelectedUrl()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of existing args, so a single value can be replaced, for example with
     * setSelectedUrl, and the original stays unchanged.
     */
    public Builder(FeedbackAttachBrowserFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects a null key as fromBundle does, while selectedUrl is stored even when it is null.
     */
    public Builder(String key, String selectedUrl) {
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
      this.arguments.put("selectedUrl", selectedUrl);
    }

    public FeedbackAttachBrowserFragmentArgs build() {
      FeedbackAttachBrowserFragmentArgs result = new FeedbackAttachBrowserFragmentArgs(arguments);
      return result;
    }

    public Builder setKey(String key) {
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
      return this;
    }

    public Builder setSelectedUrl(String selectedUrl) {
      this.arguments.put("selectedUrl", selectedUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getKey() {
      return (String) arguments.get("key");
    }

    @SuppressWarnings("unchecked")
    public String getSelectedUrl() {
      return (String) arguments.get("selectedUrl");
    }
  }
}
