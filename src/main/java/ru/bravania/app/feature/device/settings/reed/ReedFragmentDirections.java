/*
 * Builds the NavDirections for the reed screen's two outgoing destinations. The instruction screen
 * needs only an action id, so it uses a plain ActionOnlyNavDirections. The edit screen gets an
 * action class that requires index, deviceId and a non-null reedName up front and keeps them in a
 * HashMap that chained setters may overwrite. getArguments() turns that map into a Bundle under
 * the keys ReedEditFragmentArgs reads, and equality, hash and string form cover the arguments plus
 * the action id.
 */
package ru.bravania.app.feature.device.settings.reed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.device.R;

public class ReedFragmentDirections {
  private ReedFragmentDirections() {
  }

  /**
   * The instruction destination takes no arguments, so no nested action class exists for it.
   */
  public static NavDirections actionReedFragmentToReedInstructionFragment() {
    return new ActionOnlyNavDirections(R.id.action_reedFragment_to_reedInstructionFragment);
  }

  /**
   * All three arguments are required here, so unlike the personalization actions there is no
   * default and no chance of an unset key.
   */
  public static ActionReedFragmentToReedEditFragment actionReedFragmentToReedEditFragment(
      int index, long deviceId, @NonNull String reedName) {
    return new ActionReedFragmentToReedEditFragment(index, deviceId, reedName);
  }

  public static class ActionReedFragmentToReedEditFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Index and deviceId are stored before the name check, but a null name throws before the
     * object is returned, so no half-filled action escapes.
     */
    private ActionReedFragmentToReedEditFragment(int index, long deviceId, @NonNull String reedName) {
      this.arguments.put("index", index);
      this.arguments.put("deviceId", deviceId);
      if (reedName == null) {
        throw new IllegalArgumentException("Argument \"reedName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reedName", reedName);
    }

    @SuppressWarnings("unchecked")
    public ActionReedFragmentToReedEditFragment setIndex(int index) {
      // Setters only replace existing values, so the map keeps all three keys for the action's
      // whole life.
      this.arguments.put("index", index);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionReedFragmentToReedEditFragment setDeviceId(long deviceId) {
      this.arguments.put("deviceId", deviceId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionReedFragmentToReedEditFragment setReedName(@NonNull String reedName) {
      // Repeats the constructor's null check, so no setter chain can leave reedName null.
      if (reedName == null) {
        throw new IllegalArgumentException("Argument \"reedName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reedName", reedName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Keys match those ReedEditFragmentArgs.fromBundle requires. The constructor always fills
      // all three, so that method never throws on a Bundle from here.
      if (arguments.containsKey("index")) {
        int index = (int) arguments.get("index");
        __result.putInt("index", index);
      }
      if (arguments.containsKey("deviceId")) {
        long deviceId = (long) arguments.get("deviceId");
        __result.putLong("deviceId", deviceId);
      }
      if (arguments.containsKey("reedName")) {
        String reedName = (String) arguments.get("reedName");
        __result.putString("reedName", reedName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_reedFragment_to_reedEditFragment;
    }

    @SuppressWarnings("unchecked")
    public int getIndex() {
      return (int) arguments.get("index");
    }

    @SuppressWarnings("unchecked")
    public long getDeviceId() {
      return (long) arguments.get("deviceId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReedName() {
      return (String) arguments.get("reedName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionReedFragmentToReedEditFragment that = (ActionReedFragmentToReedEditFragment) object;
      // Arguments are compared in order, first by presence and then by value, before the action id
      // is checked last.
      if (arguments.containsKey("index") != that.arguments.containsKey("index")) {
        return false;
      }
      if (getIndex() != that.getIndex()) {
        return false;
      }
      if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
        return false;
      }
      if (getDeviceId() != that.getDeviceId()) {
        return false;
      }
      if (arguments.containsKey("reedName") != that.arguments.containsKey("reedName")) {
        return false;
      }
      // Null-safe name comparison, although the constructor and setter keep the name non-null.
      if (getReedName() != null ? !getReedName().equals(that.getReedName()) : that.getReedName() != null) {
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
      result = 31 * result + getIndex();
      result = 31 * result + (int) (getDeviceId() ^ (getDeviceId() >>> 32));
      result = 31 * result + (getReedName() != null ? getReedName().hashCode() : 0);
      // Adds the action id last, on top of the same index, id and name hash that
      // ReedEditFragmentArgs computes, so an action and its args object hash differently.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so the output shows the values current after any setter calls.
      return "ActionReedFragmentToReedEditFragment(actionId=" + getActionId() + "){"
          + "index=" + getIndex()
          + ", deviceId=" + getDeviceId()
          + ", reedName=" + getReedName()
          + "}";
    }
  }
}
