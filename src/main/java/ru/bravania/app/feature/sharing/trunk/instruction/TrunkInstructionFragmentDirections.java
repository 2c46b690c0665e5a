/*
 * Builds navigation requests that leave the trunk instruction screen. One goes to the sharing
 * screen with no arguments. The other goes to the already-shared screen and carries an optional
 * TrunkLinkCommon under "trunk_link". That action keeps its argument in a HashMap filled through
 * the chainable setTrunkLink, and turns it into a Bundle only when getArguments is called. Action
 * ids come from the module's R class, and equals and hashCode combine the link with the action id.
 */
package ru.bravania.app.feature.sharing.trunk.instruction;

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

public class TrunkInstructionFragmentDirections {
  private TrunkInstructionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTrunkInstructionFragmentToTrunkSharingFragment() {
    // ActionOnlyNavDirections carries just the id, together with an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_trunkInstructionFragment_to_trunkSharingFragment);
  }

  @NonNull
  public static ActionTrunkInstructionFragmentToTrunkAlreadySharedFragment actionTrunkInstructionFragmentToTrunkAlreadySharedFragment(
      ) {
    // Returns a fresh action with no link set; callers chain setTrunkLink before navigating.
    return new ActionTrunkInstructionFragmentToTrunkAlreadySharedFragment();
  }

  @SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
  public static class ActionTrunkInstructionFragmentToTrunkAlreadySharedFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTrunkInstructionFragmentToTrunkAlreadySharedFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTrunkInstructionFragmentToTrunkAlreadySharedFragment setTrunkLink(
        @Nullable TrunkLinkCommon trunkLink) {
      // A null link is stored as an entry, so in equals a null set through this method differs
      // from never calling it.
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
        // The type checks run on the class at runtime; a null link always goes through
        // putParcelable, whatever the link's type.
        if (Parcelable.class.isAssignableFrom(TrunkLinkCommon.class) || trunkLink == null) {
          __result.putParcelable("trunk_link", (Parcelable) Parcelable.class.cast(trunkLink));
        } else if (Serializable.class.isAssignableFrom(TrunkLinkCommon.class)) {
          __result.putSerializable("trunk_link", (Serializable) Serializable.class.cast(trunkLink));
        } else {
          // Reached only when a non-null link's class is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(TrunkLinkCommon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When setTrunkLink was never called, the key is still written with a null value, so the
        // receiver finds "trunk_link" present and null.
        __result.putSerializable("trunk_link", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_trunkInstructionFragment_to_trunkAlreadySharedFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TrunkLinkCommon getTrunkLink() {
      // Returns null both when the setter received null and when it was never called.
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
      ActionTrunkInstructionFragmentToTrunkAlreadySharedFragment that = (ActionTrunkInstructionFragmentToTrunkAlreadySharedFragment) object;
      if (arguments.containsKey("trunk_link") != that.arguments.containsKey("trunk_link")) {
        return false;
      }
      // Null-safe comparison: two null links match, and otherwise TrunkLinkCommon.equals decides.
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
      // A null link contributes 0, and then the action id is folded in with the same factor 31.
      result = 31 * result + (getTrunkLink() != null ? getTrunkLink().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrunkInstructionFragmentToTrunkAlreadySharedFragment(actionId=" + getActionId() + "){"
          + "trunkLink=" + getTrunkLink()
          + "}";
    }
  }
}
