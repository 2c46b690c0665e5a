/*
 * Describes the navigation action from the restore-confirmation screen to the confirmation screen,
 * carrying a phone number, a contact id and a ttl. The static factory builds the action, and the
 * setters can overwrite any value. getArguments copies the stored values into a Bundle under the
 * same keys the target reads. Values sit in an untyped map keyed by argument name, so every getter
 * casts and unboxes what was stored.
 */
package ru.bravania.app.feature.auth.restore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.auth.R;

public class RestoreConfirmFragmentDirections {
  private RestoreConfirmFragmentDirections() {
  }

  @NonNull
  public static ActionRestoreConfirmFragmentToConfirmFragment actionRestoreConfirmFragmentToConfirmFragment(
      @NonNull String phone, long contactId, int ttl) {
    return new ActionRestoreConfirmFragmentToConfirmFragment(phone, contactId, ttl);
  }

  public static class ActionRestoreConfirmFragmentToConfirmFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the constructor fills all three keys and nothing
     * removes them, so the getters never find a missing entry.
     */
    private final HashMap arguments = new HashMap<>();

    @SuppressWarnings("unchecked")
    private ActionRestoreConfirmFragmentToConfirmFragment(String phone, long contactId, int ttl) {
      // Rejects null up front, so getArguments and getPhone never hand a null phone to the
      // destination.
      if(phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      // The long and int are autoboxed to Long and Integer here; the getters cast back to exactly
      // those types, so storing any other numeric type under these keys would fail with
      // ClassCastException.
      this.arguments.put("contactId", contactId);
      this.arguments.put("ttl", ttl);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRestoreConfirmFragmentToConfirmFragment setPhone(@NonNull String phone) {
      if(phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRestoreConfirmFragmentToConfirmFragment setContactId(long contactId) {
      this.arguments.put("contactId", contactId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRestoreConfirmFragmentToConfirmFragment setTtl(int ttl) {
      this.arguments.put("ttl", ttl);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each value is copied only if its key is present. Since all three keys are always set, the
      // Bundle holds phone, contactId and ttl; for example, contactId 5 and ttl 60 go in through
      // putLong and putInt.
      Bundle __result = new Bundle();
      if(this.arguments.containsKey("phone")) {
        String phone = (String) this.arguments.get("phone");
        __result.putString("phone", phone);
      }
      if(this.arguments.containsKey("contactId")) {
        long contactId = (Long) this.arguments.get("contactId");
        __result.putLong("contactId", contactId);
      }
      if(this.arguments.containsKey("ttl")) {
        int ttl = (Integer) this.arguments.get("ttl");
        __result.putInt("ttl", ttl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_restoreConfirmFragment_to_confirmFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    @SuppressWarnings("unchecked")
    public long getContactId() {
      return (Long) arguments.get("contactId");
    }

    @SuppressWarnings("unchecked")
    public int getTtl() {
      return (Integer) arguments.get("ttl");
    }

    @Override
    public boolean equals(Object object) {
      if(this == object) {
          return true;
      }
      if(object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRestoreConfirmFragmentToConfirmFragment that = (ActionRestoreConfirmFragmentToConfirmFragment) object;
      // Compares whether each key is present before comparing its value, then compares the action
      // id; the presence checks always pass here because every instance holds all three keys.
      if(arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
          return false;
      }
      if(getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
          return false;
      }
      if(arguments.containsKey("contactId") != that.arguments.containsKey("contactId")) {
          return false;
      }
      if(getContactId() != that.getContactId()) {
          return false;
      }
      if(arguments.containsKey("ttl") != that.arguments.containsKey("ttl")) {
          return false;
      }
      if(getTtl() != that.getTtl()) {
          return false;
      }
      if(getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
      // Folds the 64-bit contactId into 32 bits by XOR-ing its high and low halves, the same mix
      // Long.hashCode uses; for example, contactId (1L<<32)|1 contributes 0.
      result = 31 * result + (int)(getContactId() ^ (getContactId() >>> 32));
      result = 31 * result + getTtl();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRestoreConfirmFragmentToConfirmFragment(actionId=" + getActionId() + "){"
          + "phone=" + getPhone()
          + ", contactId=" + getContactId()
          + ", ttl=" + getTtl()
          + "}";
    }
  }
}
