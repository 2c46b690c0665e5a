/*
 * Holds the single navigation argument "urls", a string array, in a map keyed by argument name.
 * fromBundle and fromSavedStateHandle read it back and throw IllegalArgumentException when the key
 * is missing or its value is null. toBundle and toSavedStateHandle write it out under the same
 * key. Builder creates a new set of arguments from an array, or copies an existing set, so callers
 * can change "urls" before calling build.
 */
package ru.bravania.app.feature.feedback.attach;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class FeedbackAttachBrowserFragmentArgs implements NavArgs {
  /**
   * Only the key "urls" is ever put here. Every path that creates an instance (the two from
   * methods, Builder(String[]) and a Builder copied from another instance) leaves a non-null array
   * under it. The array is stored by reference.
   */
  private final HashMap arguments = new HashMap();

  private FeedbackAttachBrowserFragmentArgs() {
  }

  private FeedbackAttachBrowserFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this object's own map, so a later setUrls on the same
    // builder does not change args that were already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FeedbackAttachBrowserFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FeedbackAttachBrowserFragmentArgs __result = new FeedbackAttachBrowserFragmentArgs();
    bundle.setClassLoader(FeedbackAttachBrowserFragmentArgs.class.getClassLoader());
    // A missing key and a key present with a null value are separate failures, and each has its
    // own message.
    if (bundle.containsKey("urls")) {
      String[] urls;
      urls = bundle.getStringArray("urls");
      if (urls == null) {
        throw new IllegalArgumentException("Argument \"urls\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("urls", urls);
    } else {
      throw new IllegalArgumentException("Required argument \"urls\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FeedbackAttachBrowserFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FeedbackAttachBrowserFragmentArgs __result = new FeedbackAttachBrowserFragmentArgs();
    if (savedStateHandle.contains("urls")) {
      String[] urls;
      // SavedStateHandle.get is generic, so the cast to String[] happens at this assignment; a
      // stored value of any other type fails here with ClassCastException.
      urls = savedStateHandle.get("urls");
      if (urls == null) {
        throw new IllegalArgumentException("Argument \"urls\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("urls", urls);
    } else {
      throw new IllegalArgumentException("Required argument \"urls\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String[] getUrls() {
    // Returns the stored array itself rather than a copy, so writes to its elements change these
    // arguments.
    return (String[]) arguments.get("urls");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is only absent for an instance this class never produces; in that case the bundle
    // would simply be empty.
    if (arguments.containsKey("urls")) {
      String[] urls = (String[]) arguments.get("urls");
      __result.putStringArray("urls", urls);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("urls")) {
      String[] urls = (String[]) arguments.get("urls");
      __result.set("urls", urls);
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
    // If both lack "urls", this passes and Arrays.equals(null, null) below returns true.
    if (arguments.containsKey("urls") != that.arguments.containsKey("urls")) {
      return false;
    }
    // Compares element by element, so {"a","b"} held in two different arrays counts as equal.
    if (!Arrays.equals(getUrls(), that.getUrls())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Agrees with the Arrays.equals check in equals. With no urls, Arrays.hashCode(null) is 0, so
    // the result is 31.
    result = 31 * result + Arrays.hashCode(getUrls());
    return result;
  }

  @Override
  public String toString() {
    return "FeedbackAttachBrowserFragmentArgs{"
        + "urls=" + getUrls()
        + "}";
  }

  /**
   * Starts from either a required urls array or a copy of an existing instance; build hands its
   * map to a new instance.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder(FeedbackAttachBrowserFragmentArgs original) {
      // Copies the original's entries, so setUrls on this builder leaves the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String[] urls) {
      if (urls == null) {
        throw new IllegalArgumentException("Argument \"urls\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("urls", urls);
    }

    @NonNull
    public FeedbackAttachBrowserFragmentArgs build() {
      // Each build copies the current map, so reusing the builder afterwards does not alter
      // results it already returned.
      FeedbackAttachBrowserFragmentArgs result = new FeedbackAttachBrowserFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUrls(@NonNull String[] urls) {
      if (urls == null) {
        throw new IllegalArgumentException("Argument \"urls\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("urls", urls);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getUrls() {
      return (String[]) arguments.get("urls");
    }
  }
}
