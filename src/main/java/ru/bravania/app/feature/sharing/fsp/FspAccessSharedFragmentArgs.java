/*
 * Carries the single required "items" argument, an array of ItemUserWithSharedDevice, into the
 * shared-access screen, and keeps it in a HashMap under the key "items". Instances come from
 * fromBundle or fromSavedStateHandle, which both reject a missing or null value, or from the
 * Builder, which also rejects null. toBundle and toSavedStateHandle write the same key back out,
 * so an instance can travel through either container and be read again.
 */
package ru.bravania.app.feature.sharing.fsp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice;

public class FspAccessSharedFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key ever stored is "items", and every put site first
   * rejects a null value.
   */
  private final HashMap arguments = new HashMap();

  private FspAccessSharedFragmentArgs() {
  }

  private FspAccessSharedFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FspAccessSharedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FspAccessSharedFragmentArgs __result = new FspAccessSharedFragmentArgs();
    // Sets the class loader so the bundle can unmarshal ItemUserWithSharedDevice parcelables,
    // which the default loader may not find.
    bundle.setClassLoader(FspAccessSharedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("items")) {
      ItemUserWithSharedDevice[] items;
      // The bundle yields a Parcelable[] rather than the element type, so the elements are copied
      // into a correctly typed array; System.arraycopy throws ArrayStoreException if any element
      // is not an ItemUserWithSharedDevice.
      Parcelable[] __array = bundle.getParcelableArray("items");
      if (__array != null) {
        items = new ItemUserWithSharedDevice[__array.length];
        System.arraycopy(__array, 0, items, 0, __array.length);
      } else {
        items = null;
      }
      // A key that is present but holds null fails the same way as a missing key, only with a
      // different message.
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("items", items);
    } else {
      throw new IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FspAccessSharedFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FspAccessSharedFragmentArgs __result = new FspAccessSharedFragmentArgs();
    if (savedStateHandle.contains("items")) {
      ItemUserWithSharedDevice[] items;
      // Unlike fromBundle, the stored value is taken as it is, with no copy into a new typed
      // array.
      items = savedStateHandle.get("items");
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("items", items);
    } else {
      throw new IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ItemUserWithSharedDevice[] getItems() {
    return (ItemUserWithSharedDevice[]) arguments.get("items");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("items")) {
      ItemUserWithSharedDevice[] items = (ItemUserWithSharedDevice[]) arguments.get("items");
      // Written with the same key and type that fromBundle reads, so a round trip through
      // fromBundle restores the argument.
      __result.putParcelableArray("items", items);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("items")) {
      ItemUserWithSharedDevice[] items = (ItemUserWithSharedDevice[]) arguments.get("items");
      __result.set("items", items);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    FspAccessSharedFragmentArgs that = (FspAccessSharedFragmentArgs) object;
    if (arguments.containsKey("items") != that.arguments.containsKey("items")) {
      return false;
    }
    // Arrays are compared with Object.equals, which is reference identity, so two instances are
    // equal only when they hold the same array object; hashCode uses Arrays.hashCode, which hashes
    // the contents.
    if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For an empty array Arrays.hashCode gives 1, so the result is 31 * 1 + 1 = 32; for a null
    // array it gives 0 and the result is 31.
    result = 31 * result + java.util.Arrays.hashCode(getItems());
    return result;
  }

  @Override
  public String toString() {
    // Concatenating the array prints its default Object form, a type tag and identity hash, not
    // the element values.
    return "FspAccessSharedFragmentArgs{"
        + "items=" + getItems()
        + "}";
  }

  /**
   * Mutable copy of the argument map used to assemble a new instance; either constructor leaves
   * "items" set and non-null.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FspAccessSharedFragmentArgs original) {
      // Copies the map entries, so later setItems calls do not change original, though the array
      // object itself is shared.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ItemUserWithSharedDevice[] items) {
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("items", items);
    }

    @NonNull
    public FspAccessSharedFragmentArgs build() {
      // The private constructor copies the map again, so later builder calls do not change the
      // built instance.
      FspAccessSharedFragmentArgs result = new FspAccessSharedFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setItems(@NonNull ItemUserWithSharedDevice[] items) {
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("items", items);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemUserWithSharedDevice[] getItems() {
      return (ItemUserWithSharedDevice[]) arguments.get("items");
    }
  }
}
