/*
 * Holds the two navigation arguments of the history player screen, a non-null String url and an
 * int eventId, in an untyped map keyed by their names. The fromBundle and fromSavedStateHandle
 * methods read and check both keys, throwing IllegalArgumentException if one is absent or url is
 * null. The toBundle and toSavedStateHandle methods write the values back under the same keys. The
 * Builder fills a map the same way and build copies it into a new instance, so every instance made
 * through the public methods holds both keys.
 */
package ru.bravania.app.feature.device.history.player;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HistoryPlayerFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private HistoryPlayerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private HistoryPlayerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static HistoryPlayerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HistoryPlayerFragmentArgs __result = new HistoryPlayerFragmentArgs();
    // Sets the class loader before reading so that values needing this app's classes can be
    // unmarshalled from the bundle.
    bundle.setClassLoader(HistoryPlayerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("eventId")) {
      int eventId;
      // containsKey already confirmed the key exists; if the stored value is not an int,
      // Bundle.getInt returns 0 rather than throwing.
      eventId = bundle.getInt("eventId");
      __result.arguments.put("eventId", eventId);
    } else {
      throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static HistoryPlayerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    HistoryPlayerFragmentArgs __result = new HistoryPlayerFragmentArgs();
    if (savedStateHandle.contains("url")) {
      String url;
      url = savedStateHandle.get("url");
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("eventId")) {
      int eventId;
      // Unboxing the stored value into int throws NullPointerException on a null entry and
      // ClassCastException on a non-Integer one.
      eventId = savedStateHandle.get("eventId");
      __result.arguments.put("eventId", eventId);
    } else {
      throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @SuppressWarnings("unchecked")
  public int getEventId() {
    // Unboxes directly; every public creation path stores eventId, so the lookup finds a value.
    return (int) arguments.get("eventId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Keys are written only when present, so the resulting bundle can be read back through
    // fromBundle.
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
    }
    if (arguments.containsKey("eventId")) {
      int eventId = (int) arguments.get("eventId");
      __result.putInt("eventId", eventId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.set("url", url);
    }
    if (arguments.containsKey("eventId")) {
      int eventId = (int) arguments.get("eventId");
      __result.set("eventId", eventId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HistoryPlayerFragmentArgs that = (HistoryPlayerFragmentArgs) object;
    // Presence of each key is compared before its value, so an instance lacking a key never equals
    // one that has it.
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    if (arguments.containsKey("eventId") != that.arguments.containsKey("eventId")) {
      return false;
    }
    if (getEventId() != that.getEventId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    // Example: url "a" (hash 97) and eventId 5 give 31*1+97 = 128, then 31*128+5 = 3973.
    result = 31 * result + getEventId();
    return result;
  }

  @Override
  public String toString() {
    // For url "x" and eventId 5 this yields HistoryPlayerFragmentArgs{url=x, eventId=5}.
    return "HistoryPlayerFragmentArgs{"
        + "url=" + getUrl()
        + ", eventId=" + getEventId()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(HistoryPlayerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String url, int eventId) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      this.arguments.put("eventId", eventId);
    }

    @NonNull
    public HistoryPlayerFragmentArgs build() {
      // The private constructor copies the map with putAll, so later setter calls on this builder
      // do not change instances already built.
      HistoryPlayerFragmentArgs result = new HistoryPlayerFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setEventId(int eventId) {
      // Any int is accepted, including zero and negatives; no range check is made.
      this.arguments.put("eventId", eventId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public int getEventId() {
      return (int) arguments.get("eventId");
    }
  }
}
