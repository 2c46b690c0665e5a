/*
 * Builds navigation requests that leave the trunk sharing screen. They go to the instruction
 * screen with a boolean "check_link", to the open-access confirmation screen with no arguments,
 * and to the already-shared screen with an optional TrunkLinkCommon "trunk_link". Each action that
 * takes arguments keeps them in a private HashMap filled by a chainable setter, converts them to a
 * Bundle in getArguments, and reports its fixed id from the module's R class. The "check_link" key
 * and its true default match what TrunkInstructionFragmentArgs reads, and equals and hashCode mix
 * each argument with the action id.
 */
package ru.bravania.app.feature.sharing.trunk.sharing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.sharing.R;
import ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon;

public class TrunkSharingFragmentDirections {
  private TrunkSharingFragmentDirections() {
  }

  @NonNull
  public static ActionTrunkSharingFragmentToTrunkInstructionFragment actionTrunkSharingFragmentToTrunkInstructionFragment(
      ) {
    // The new action has no check_link entry, so it navigates with true unless setCheckLink(false)
    // is chained.
    return new ActionTrunkSharingFragmentToTrunkInstructionFragment();
  }

  @NonNull
  public static NavDirections actionTrunkSharingFragmentToOpenTrunkAccessConfirmationFragment() {
    // The confirmation screen takes no arguments, so only the action id is carried.
    return new ActionOnlyNavDirections(R.id.action_trunkSharingFragment_to_openTrunkAccessConfirmationFragment);
  }

  @NonNull
  public static ActionTrunkSharingFragmentToTrunkAlreadySharedFragment actionTrunkSharingFragmentToTrunkAlreadySharedFragment(
      ) {
    // Returns a fresh action with no link entry; getArguments then writes "trunk_link" as null.
    return new ActionTrunkSharingFragmentToTrunkAlreadySharedFragment();
  }

  @SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
  public static class ActionTrunkSharingFragmentToTrunkInstructionFragment implements NavDirections {
    // Holds at most the "check_link" entry, stored as a boxed Boolean.
    private final HashMap arguments = new HashMap();

    private ActionTrunkSharingFragmentToTrunkInstructionFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTrunkSharingFragmentToTrunkInstructionFragment setCheckLink(boolean checkLink) {
      // Returns this for chaining; for example, setCheckLink(false) followed by getArguments gives
      // a Bundle with check_link false.
      this.arguments.put("check_link", checkLink);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("check_link")) {
        boolean checkLink = (boolean) arguments.get("check_link");
        __result.putBoolean("check_link", checkLink);
      } else {
        // Writes the default true, so the destination always finds the key in the Bundle.
        __result.putBoolean("check_link", true);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_trunkSharingFragment_to_trunkInstructionFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getCheckLink() {
      // Falls back to true when the setter was never called, matching what getArguments writes.
      if (!arguments.containsKey("check_link")) {
        return true;
      }
      return (boolean) arguments.get("check_link");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTrunkSharingFragmentToTrunkInstructionFragment that = (ActionTrunkSharingFragmentToTrunkInstructionFragment) object;
      // Compares presence before the value. If both instances lack the key, getCheckLink returns
      // the default for both.
      if (arguments.containsKey("check_link") != that.arguments.containsKey("check_link")) {
        return false;
      }
      if (getCheckLink() != that.getCheckLink()) {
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
      // With checkLink true this gives 31 * 1 + 1 = 32, and the next line makes it 32 * 31 +
      // actionId.
      result = 31 * result + (getCheckLink() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrunkSharingFragmentToTrunkInstructionFragment(actionId=" + getActionId() + "){"
          + "checkLink=" + getCheckLink()
          + "}";
    }
  }

  @SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
  public static class ActionTrunkSharingFragmentToTrunkAlreadySharedFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTrunkSharingFragmentToTrunkAlreadySharedFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTrunkSharingFragmentToTrunkAlreadySharedFragment setTrunkLink(
        @Nullable TrunkLinkCommon trunkLink) {
      // A null link is stored as an entry, which counts as present in equals.
      this.arguments.put("trunk_link", trunkLink);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("trunk_link")) {
        TrunkLinkCommon trunkLink = (TrunkLinkCommon) arguments.get("trunk_link");
        // The checks are made on the class at runtime, and a null link is written with
        // putParcelable whatever the link's type.
        if (Parcelable.class.isAssignableFrom(TrunkLinkCommon.class) || trunkLink == null) {
          __result.putParcelable("trunk_link", (Parcelable) Parcelable.class.cast(trunkLink));
        } else if (Serializable.class.isAssignableFrom(TrunkLinkCommon.class)) {
          __result.putSerializable("trunk_link", (Serializable) Serializable.class.cast(trunkLink));
        } else {
          // Thrown only for a non-null link whose class implements neither Parcelable nor
          // Serializable.
          throw new UnsupportedOperationException(TrunkLinkCommon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset link still puts the key with a null value, so the receiver sees "trunk_link" as
        // present and null.
        __result.putSerializable("trunk_link", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_trunkSharingFragment_to_trunkAlreadySharedFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TrunkLinkCommon getTrunkLink() {
      // Returns null both for an explicit null and for a link that was never set.
      return (TrunkLinkCommon) arguments.get("trunk_link");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTrunkSharingFragmentToTrunkAlreadySharedFragment that = (ActionTrunkSharingFragmentToTrunkAlreadySharedFragment) object;
      if (arguments.containsKey("trunk_link") != that.arguments.containsKey("trunk_link")) {
        return false;
      }
      // Null-safe comparison: two nulls match, and otherwise TrunkLinkCommon.equals decides.
      if (getTrunkLink() != null ? !getTrunkLink().equals(that.getTrunkLink()) : that.getTrunkLink() != null) {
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
      // A null link contributes 0 before the action id is mixed in.
      result = 31 * result + (getTrunkLink() != null ? getTrunkLink().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id with the link's own toString, or "null" when no link is set.
      return "ActionTrunkSharingFragmentToTrunkAlreadySharedFragment(actionId=" + getActionId() + "){"
          + "trunkLink=" + getTrunkLink()
          + "}";
    }
  }
}
