/*
 * Supplies the navigation actions that leave the access-sharing screen: one to the shared-access
 * screen that carries an "items" array, and one to the open-access confirmation screen that
 * carries no arguments. The argument-carrying action keeps items in a HashMap under "items" and
 * turns them into a Bundle with the same key and type that FspAccessSharedFragmentArgs.fromBundle
 * reads, so the two must change together.
 */
package ru.bravania.app.feature.sharing.fsp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.Arrays;
import java.util.HashMap;

import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice;
import ru.bravania.app.feature.sharing.R;

public class FspAccessSharingFragmentDirections {
  /**
   * Holds only static methods and is not meant to be instantiated.
   */
  private FspAccessSharingFragmentDirections() {
  }

  @NonNull
  public static ActionFspAccessSharingFragmentToFspAccessSharedFragment actionFspAccessSharingFragmentToFspAccessSharedFragment(
      @NonNull ItemUserWithSharedDevice[] items) {
    // The action's constructor throws IllegalArgumentException when items is null.
    return new ActionFspAccessSharingFragmentToFspAccessSharedFragment(items);
  }

  @NonNull
  public static NavDirections actionFspAccessSharingFragmentToOpenAccessConfirmationFragment() {
    // ActionOnlyNavDirections pairs the action id with an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_fspAccessSharingFragment_to_openAccessConfirmationFragment);
  }

  public static class ActionFspAccessSharingFragmentToFspAccessSharedFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFspAccessSharingFragmentToFspAccessSharedFragment(
        @NonNull ItemUserWithSharedDevice[] items) {
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("items", items);
    }

    @NonNull
    public ActionFspAccessSharingFragmentToFspAccessSharedFragment setItems(
        @NonNull ItemUserWithSharedDevice[] items) {
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("items", items);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so editing it does not change this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("items")) {
        ItemUserWithSharedDevice[] items = (ItemUserWithSharedDevice[]) arguments.get("items");
        __result.putParcelableArray("items", items);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fspAccessSharingFragment_to_fspAccessSharedFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemUserWithSharedDevice[] getItems() {
      return (ItemUserWithSharedDevice[]) arguments.get("items");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFspAccessSharingFragmentToFspAccessSharedFragment that = (ActionFspAccessSharingFragmentToFspAccessSharedFragment) object;
      if (arguments.containsKey("items") != that.arguments.containsKey("items")) {
        return false;
      }
      // Same array-identity comparison as in FspAccessSharedFragmentArgs, followed by a check on
      // the action id.
      if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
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
      result = 31 * result + java.util.Arrays.hashCode(getItems());
      // With an empty array the hash is 31 * (31 * 1 + 1) + actionId, which is 992 plus the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFspAccessSharingFragmentToFspAccessSharedFragment(actionId=" + getActionId() + "){"
          + "items=" + getItems()
          + "}";
    }
  }
}
