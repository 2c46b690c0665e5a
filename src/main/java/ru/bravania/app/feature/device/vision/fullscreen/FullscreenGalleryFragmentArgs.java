/*
 * Carries the single required int argument "position" for the fullscreen gallery screen through
 * Android Navigation. The value lives in an untyped HashMap under the key "position". fromBundle
 * and fromSavedStateHandle fill it from saved state or fail. toBundle and toSavedStateHandle write
 * it back, and Builder creates edited copies. getPosition, equals, hashCode and toString cast the
 * stored value to int, so they rely on the key being present.
 */
package ru.bravania.app.feature.device.vision.fullscreen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FullscreenGalleryFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private FullscreenGalleryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FullscreenGalleryFragmentArgs(HashMap argumentsMap) {
    // Copies the map, so a Builder that changes its own map after build() cannot alter this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FullscreenGalleryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FullscreenGalleryFragmentArgs __result = new FullscreenGalleryFragmentArgs();
    // Sets the class loader before the first read, so the bundle can unparcel its contents using
    // this app's classes.
    bundle.setClassLoader(FullscreenGalleryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("position")) {
      int position;
      position = bundle.getInt("position");
      __result.arguments.put("position", position);
    } else {
      // A missing key is an error rather than falling back to a default, because the argument
      // declares no default value.
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FullscreenGalleryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FullscreenGalleryFragmentArgs __result = new FullscreenGalleryFragmentArgs();
    if (savedStateHandle.contains("position")) {
      int position;
      // The stored object is unboxed here. A key that is present but holds null would throw
      // NullPointerException instead of the missing-argument exception.
      position = savedStateHandle.get("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPosition() {
    return (int) arguments.get("position");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only when the key is present, so an args object without it produces an empty bundle
    // instead of failing.
    if (arguments.containsKey("position")) {
      int position = (int) arguments.get("position");
      __result.putInt("position", position);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("position")) {
      int position = (int) arguments.get("position");
      __result.set("position", position);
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
    FullscreenGalleryFragmentArgs that = (FullscreenGalleryFragmentArgs) object;
    // Presence is compared first, so two objects that differ only in whether the key exists are
    // not equal.
    if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: position 4 gives 31 * 1 + 4 = 35.
    result = 31 * result + getPosition();
    return result;
  }

  @Override
  public String toString() {
    return "FullscreenGalleryFragmentArgs{"
        + "position=" + getPosition()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FullscreenGalleryFragmentArgs original) {
      // Copies the original's entries, so setPosition on this builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(int position) {
      this.arguments.put("position", position);
    }

    @NonNull
    public FullscreenGalleryFragmentArgs build() {
      FullscreenGalleryFragmentArgs result = new FullscreenGalleryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      return (int) arguments.get("position");
    }
  }
}
