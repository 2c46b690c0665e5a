/*
 * Holds typed navigation actions leaving the vision screen. One carries an int position to the
 * fullscreen gallery destination. The other opens vision settings with no arguments. The nested
 * action keeps its argument in a map, and getArguments copies it into a Bundle under the key
 * "position", which the destination must read with the same key.
 */
package ru.bravania.app.feature.device.vision.main;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.device.R;

public class VisionFragmentDirections {
  private VisionFragmentDirections() {
  }

  public static ActionVisionFragmentToFullscreenGalleryFragment actionVisionFragmentToFullscreenGalleryFragment(
      int position) {
    return new ActionVisionFragmentToFullscreenGalleryFragment(position);
  }

  public static NavDirections actionVisionFragmentToVisionSettingsFragment() {
    // ActionOnlyNavDirections carries just the action id, so the settings destination gets an
    // empty argument set.
    return new ActionOnlyNavDirections(R.id.action_visionFragment_to_visionSettingsFragment);
  }

  public static class ActionVisionFragmentToFullscreenGalleryFragment implements NavDirections {
    /**
     * The constructor always stores "position", so every lookup below finds it, and getPosition
     * can unbox the stored Integer without a null check.
     */
    private final HashMap arguments = new HashMap();

    private ActionVisionFragmentToFullscreenGalleryFragment(int position) {
      this.arguments.put("position", position);
    }

    /**
     * This overwrites the earlier value and returns this so calls can be chained.
     */
    public ActionVisionFragmentToFullscreenGalleryFragment setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing the returned Bundle does not alter this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("position")) {
        int position = (int) arguments.get("position");
        __result.putInt("position", position);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_visionFragment_to_fullscreenGalleryFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      return (int) arguments.get("position");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVisionFragmentToFullscreenGalleryFragment that = (ActionVisionFragmentToFullscreenGalleryFragment) object;
      // Both objects always hold "position", so this check cannot fail between two instances. The
      // deciding comparisons are the position and then the action id.
      if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      if (getPosition() != that.getPosition()) {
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
      // Example: position 2 gives 31*1+2 = 33, then 31*33 + actionId = 1023 + actionId. Equal
      // positions and ids therefore give equal hashes, which is what equals requires.
      result = 31 * result + getPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisionFragmentToFullscreenGalleryFragment(actionId=" + getActionId() + "){"
          + "position=" + getPosition()
          + "}";
    }
  }
}
