/*
 * Holds the single optional navigation argument trunk_link, a TrunkLinkCommon, for the already
 * shared trunk fragment. Values enter through fromBundle, fromSavedStateHandle or the Builder, are
 * kept in one HashMap under "trunk_link", and leave through toBundle or toSavedStateHandle. Checks
 * for Parcelable and Serializable on TrunkLinkCommon decide how the value is written, and
 * UnsupportedOperationException is thrown if it is neither.
 */
package ru.bravania.app.feature.sharing.trunk.alreadyshared;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon;

public class TrunkAlreadySharedFragmentArgs implements NavArgs {
  /**
   * Whether the key is present matters apart from its value: equals compares key presence, and
   * toBundle takes a different branch when the key is absent.
   */
  private final HashMap arguments = new HashMap();

  private TrunkAlreadySharedFragmentArgs() {
  }

  /**
   * Copies the map, so later Builder changes do not reach an instance that is already built.
   */
  private TrunkAlreadySharedFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TrunkAlreadySharedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TrunkAlreadySharedFragmentArgs __result = new TrunkAlreadySharedFragmentArgs();
    // The class loader is set before reading so that the bundle can unmarshal TrunkLinkCommon.
    bundle.setClassLoader(TrunkAlreadySharedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("trunk_link")) {
      if (Parcelable.class.isAssignableFrom(TrunkLinkCommon.class) || Serializable.class.isAssignableFrom(TrunkLinkCommon.class)) {
        TrunkLinkCommon trunkLink = (TrunkLinkCommon) bundle.get("trunk_link");
        __result.arguments.put("trunk_link", trunkLink);
      } else {
        throw new UnsupportedOperationException(TrunkLinkCommon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is stored as an explicit null, so args read from a bundle always contain the
      // key.
      __result.arguments.put("trunk_link", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TrunkAlreadySharedFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TrunkAlreadySharedFragmentArgs __result = new TrunkAlreadySharedFragmentArgs();
    if (savedStateHandle.contains("trunk_link")) {
      // Unlike fromBundle, this path makes no type check; a value of another type fails with
      // ClassCastException on this cast.
      TrunkLinkCommon trunkLink = (TrunkLinkCommon) savedStateHandle.get("trunk_link");
      __result.arguments.put("trunk_link", trunkLink);
    } else {
      __result.arguments.put("trunk_link", null);
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public TrunkLinkCommon getTrunkLink() {
    return (TrunkLinkCommon) arguments.get("trunk_link");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("trunk_link")) {
      TrunkLinkCommon trunkLink = (TrunkLinkCommon) arguments.get("trunk_link");
      // A null link takes the Parcelable branch even if TrunkLinkCommon is not Parcelable, because
      // casting null succeeds; the bundle then stores null under the key.
      if (Parcelable.class.isAssignableFrom(TrunkLinkCommon.class) || trunkLink == null) {
        __result.putParcelable("trunk_link", (Parcelable) Parcelable.class.cast(trunkLink));
      } else if (Serializable.class.isAssignableFrom(TrunkLinkCommon.class)) {
        __result.putSerializable("trunk_link", (Serializable) Serializable.class.cast(trunkLink));
      } else {
        throw new UnsupportedOperationException(TrunkLinkCommon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only for args from a Builder whose setTrunkLink was never called; null is written
      // so the key is still present.
      __result.putSerializable("trunk_link", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("trunk_link")) {
      TrunkLinkCommon trunkLink = (TrunkLinkCommon) arguments.get("trunk_link");
      // Uses the same branch choice as toBundle, but writes into a fresh SavedStateHandle.
      if (Parcelable.class.isAssignableFrom(TrunkLinkCommon.class) || trunkLink == null) {
        __result.set("trunk_link", (Parcelable) Parcelable.class.cast(trunkLink));
      } else if (Serializable.class.isAssignableFrom(TrunkLinkCommon.class)) {
        __result.set("trunk_link", (Serializable) Serializable.class.cast(trunkLink));
      } else {
        throw new UnsupportedOperationException(TrunkLinkCommon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("trunk_link", null);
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
    TrunkAlreadySharedFragmentArgs that = (TrunkAlreadySharedFragmentArgs) object;
    // Args from a Builder with no link set and args from a bundle that lacks the key both return
    // null from getTrunkLink. They still compare unequal here, because only the second holds the
    // key.
    if (arguments.containsKey("trunk_link") != that.arguments.containsKey("trunk_link")) {
      return false;
    }
    if (getTrunkLink() != null ? !getTrunkLink().equals(that.getTrunkLink()) : that.getTrunkLink() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null link the result is 31 (31*1+0); otherwise it is 31 plus the link's hash code.
    result = 31 * result + (getTrunkLink() != null ? getTrunkLink().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TrunkAlreadySharedFragmentArgs{"
        + "trunkLink=" + getTrunkLink()
        + "}";
  }

  /**
   * Mutable builder. The copy constructor copies the original's map, so setting values here never
   * changes the original instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(TrunkAlreadySharedFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public TrunkAlreadySharedFragmentArgs build() {
      TrunkAlreadySharedFragmentArgs result = new TrunkAlreadySharedFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTrunkLink(@Nullable TrunkLinkCommon trunkLink) {
      this.arguments.put("trunk_link", trunkLink);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public TrunkLinkCommon getTrunkLink() {
      return (TrunkLinkCommon) arguments.get("trunk_link");
    }
  }
}
