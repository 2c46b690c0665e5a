/*
 * Builds navigation requests that leave the device info screen for three destinations. Two carry
 * no arguments and are plain ActionOnlyNavDirections over an action id. The third, to the starline
 * device info screen, stores a required ItemStarlineDeviceInfo in a map and packs it into a Bundle
 * when getArguments is called. Both constructors are private, so instances come only from the
 * static methods.
 */
package ru.bravania.app.feature.deviceinfo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.deviceinfo.starlinedeviceinfo.model.ItemStarlineDeviceInfo;

public class DeviceInfoFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private DeviceInfoFragmentDirections() {
  }

  public static ActionDeviceInfoFragmentToStarlineDeviceInfoFragment actionDeviceInfoFragmentToStarlineDeviceInfoFragment(
      ItemStarlineDeviceInfo starlineDeviceInfo) {
    return new ActionDeviceInfoFragmentToStarlineDeviceInfoFragment(starlineDeviceInfo);
  }

  public static NavDirections actionDeviceInfoFragmentToChangeOwnerOptionsFragment() {
    return new ActionOnlyNavDirections(R.id.action_deviceInfoFragment_to_changeOwnerOptionsFragment);
  }

  public static NavDirections actionDeviceInfoFragmentToDeviceCodesFragment() {
    return new ActionOnlyNavDirections(R.id.action_deviceInfoFragment_to_deviceCodesFragment);
  }

  public static class ActionDeviceInfoFragmentToStarlineDeviceInfoFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. Its single key "starlineDeviceInfo" is present from
     * construction onward, and its value is never null because both writers reject null.
     */
    private final HashMap arguments = new HashMap();

    private ActionDeviceInfoFragmentToStarlineDeviceInfoFragment(
        @NonNull ItemStarlineDeviceInfo starlineDeviceInfo) {
      // Checked at runtime because the @NonNull annotation by itself does not stop a null
      // argument.
      if (starlineDeviceInfo == null) {
        throw new IllegalArgumentException("Argument \"starlineDeviceInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("starlineDeviceInfo", starlineDeviceInfo);
    }

    /**
     * Replaces the stored argument and returns this for chaining. It applies the same null check
     * as the constructor.
     */
    public ActionDeviceInfoFragmentToStarlineDeviceInfoFragment setStarlineDeviceInfo(
        @NonNull ItemStarlineDeviceInfo starlineDeviceInfo) {
      if (starlineDeviceInfo == null) {
        throw new IllegalArgumentException("Argument \"starlineDeviceInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("starlineDeviceInfo", starlineDeviceInfo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("starlineDeviceInfo")) {
        ItemStarlineDeviceInfo starlineDeviceInfo = (ItemStarlineDeviceInfo) arguments.get("starlineDeviceInfo");
        // The branch depends on the declared class, not the instance. If ItemStarlineDeviceInfo
        // implements Parcelable it goes through putParcelable. Otherwise, if it is Serializable,
        // it goes through putSerializable; if neither, every call throws. The null test never
        // decides the branch, because null is rejected before storage.
        if (Parcelable.class.isAssignableFrom(ItemStarlineDeviceInfo.class) || starlineDeviceInfo == null) {
          __result.putParcelable("starlineDeviceInfo", Parcelable.class.cast(starlineDeviceInfo));
        } else if (Serializable.class.isAssignableFrom(ItemStarlineDeviceInfo.class)) {
          __result.putSerializable("starlineDeviceInfo", Serializable.class.cast(starlineDeviceInfo));
        } else {
          throw new UnsupportedOperationException(ItemStarlineDeviceInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_deviceInfoFragment_to_starlineDeviceInfoFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemStarlineDeviceInfo getStarlineDeviceInfo() {
      return (ItemStarlineDeviceInfo) arguments.get("starlineDeviceInfo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeviceInfoFragmentToStarlineDeviceInfoFragment that = (ActionDeviceInfoFragmentToStarlineDeviceInfoFragment) object;
      // Presence of the key is compared first, so an instance lacking it never equals one that has
      // it.
      if (arguments.containsKey("starlineDeviceInfo") != that.arguments.containsKey("starlineDeviceInfo")) {
        return false;
      }
      if (getStarlineDeviceInfo() != null ? !getStarlineDeviceInfo().equals(that.getStarlineDeviceInfo()) : that.getStarlineDeviceInfo() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash is built from the same two values that equals compares, the argument and the
      // action id, so equal objects hash alike.
      result = 31 * result + (getStarlineDeviceInfo() != null ? getStarlineDeviceInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeviceInfoFragmentToStarlineDeviceInfoFragment(actionId=" + getActionId() + "){"
          + "starlineDeviceInfo=" + getStarlineDeviceInfo()
          + "}";
    }
  }
}
