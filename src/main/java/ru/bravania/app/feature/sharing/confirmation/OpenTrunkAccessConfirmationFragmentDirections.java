/*
 * Builds the single navigation action from the open trunk access confirmation screen to the trunk
 * already shared screen, with an optional trunk_link argument of type TrunkLinkCommon. The caller
 * gets the action from the static method and may call setTrunkLink. The navigator then calls
 * getArguments, which decides at run time whether to store the link as Parcelable or Serializable.
 */
package ru.bravania.app.feature.sharing.confirmation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.sharing.R;
import ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon;

public class OpenTrunkAccessConfirmationFragmentDirections {
  private OpenTrunkAccessConfirmationFragmentDirections() {
  }

  @NonNull
  public static ActionOpenTrunkAccessConfirmationFragmentToTrunkAlreadySharedFragment actionOpenTrunkAccessConfirmationFragmentToTrunkAlreadySharedFragment(
      ) {
    return new ActionOpenTrunkAccessConfirmationFragmentToTrunkAlreadySharedFragment();
  }

  public static class ActionOpenTrunkAccessConfirmationFragmentToTrunkAlreadySharedFragment implements NavDirections {
    /**
     * The trunk_link key appears only after setTrunkLink, which can store null, so the key can be
     * present with a null value.
     */
    private final HashMap arguments = new HashMap();

    private ActionOpenTrunkAccessConfirmationFragmentToTrunkAlreadySharedFragment() {
    }

    @NonNull
    public ActionOpenTrunkAccessConfirmationFragmentToTrunkAlreadySharedFragment setTrunkLink(
        TrunkLinkCommon trunkLink) {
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
        // The test looks at the declared class, not the instance. A null link always takes this
        // branch because casting null succeeds, so the bundle holds a null Parcelable.
        if (Parcelable.class.isAssignableFrom(TrunkLinkCommon.class) || trunkLink == null) {
          __result.putParcelable("trunk_link", Parcelable.class.cast(trunkLink));
        } else if (Serializable.class.isAssignableFrom(TrunkLinkCommon.class)) {
          __result.putSerializable("trunk_link", Serializable.class.cast(trunkLink));
        } else {
          // Thrown only when getArguments runs with a non-null link and TrunkLinkCommon implements
          // neither interface; setting the link does not throw.
          throw new UnsupportedOperationException(TrunkLinkCommon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Even when the link was never set, the bundle still gets the key with a null value.
        __result.putSerializable("trunk_link", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_openTrunkAccessConfirmationFragment_to_trunkAlreadySharedFragment;
    }

    @SuppressWarnings("unchecked")
    public TrunkLinkCommon getTrunkLink() {
      // Returns null both when the link was never set and when it was set to null; equals
      // separates these two cases by key presence.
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
      ActionOpenTrunkAccessConfirmationFragmentToTrunkAlreadySharedFragment that = (ActionOpenTrunkAccessConfirmationFragmentToTrunkAlreadySharedFragment) object;
      if (arguments.containsKey("trunk_link") != that.arguments.containsKey("trunk_link")) {
        return false;
      }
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
      // A null link adds 0, so an unset link and a link set to null hash alike, although equals
      // treats them as different.
      result = 31 * result + (getTrunkLink() != null ? getTrunkLink().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOpenTrunkAccessConfirmationFragmentToTrunkAlreadySharedFragment(actionId=" + getActionId() + "){"
          + "trunkLink=" + getTrunkLink()
          + "}";
    }
  }
}
