/*
 * Builds the two navigation actions that leave the captcha screen: one to the confirm destination
 * with a phone string, a long contactId and an int ttl, and one to the TfaConfirm destination with
 * only a ttl. Each action stores its values in a private map, offers chaining setters, and gives a
 * navigation controller its action id and a Bundle of typed entries. Numbers are stored boxed and
 * written with putLong and putInt, so a receiver must read them back as the same types.
 */
package ru.bravania.app.feature.auth.captcha;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.auth.R;

public class CaptchaFragmentDirections {
  /**
   * Private so the class only serves as the home of the two static factories.
   */
  private CaptchaFragmentDirections() {
  }

  @NonNull
  public static ActionCaptchaFragmentToConfirmFragment actionCaptchaFragmentToConfirmFragment(@NonNull String phone, long contactId, int ttl) {
    return new ActionCaptchaFragmentToConfirmFragment(phone, contactId, ttl);
  }

  @NonNull
  public static ActionCaptchaFragmentToTfaConfirmFragment actionCaptchaFragmentToTfaConfirmFragment(int ttl) {
    return new ActionCaptchaFragmentToTfaConfirmFragment(ttl);
  }

  public static class ActionCaptchaFragmentToConfirmFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCaptchaFragmentToConfirmFragment(@NonNull String phone, long contactId, int ttl) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      // Stored types: phone as String, contactId boxed as Long, ttl boxed as Integer; the getters
      // and getArguments cast back to these exact types.
      this.arguments.put("phone", phone);
      this.arguments.put("contactId", contactId);
      this.arguments.put("ttl", ttl);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCaptchaFragmentToConfirmFragment setPhone(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCaptchaFragmentToConfirmFragment setContactId(long contactId) {
      // The long parameter keeps the value boxed as Long; an int argument widens to long before
      // boxing.
      this.arguments.put("contactId", contactId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCaptchaFragmentToConfirmFragment setTtl(int ttl) {
      this.arguments.put("ttl", ttl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("phone")) {
        String phone = (String) arguments.get("phone");
        __result.putString("phone", phone);
      }
      if (arguments.containsKey("contactId")) {
        // The Long cast matches what the constructor and setContactId store; putLong keeps the
        // full 64-bit range.
        long contactId = (Long) arguments.get("contactId");
        __result.putLong("contactId", contactId);
      }
      if (arguments.containsKey("ttl")) {
        int ttl = (Integer) arguments.get("ttl");
        __result.putInt("ttl", ttl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_captchaFragment_to_confirmFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    @SuppressWarnings("unchecked")
    public long getContactId() {
      // Unboxing never meets null because the constructor always stores contactId.
      return (Long) arguments.get("contactId");
    }

    @SuppressWarnings("unchecked")
    public int getTtl() {
      return (Integer) arguments.get("ttl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCaptchaFragmentToConfirmFragment that = (ActionCaptchaFragmentToConfirmFragment) object;
      if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
        return false;
      }
      if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
        return false;
      }
      if (arguments.containsKey("contactId") != that.arguments.containsKey("contactId")) {
        return false;
      }
      // Primitive values compare with !=, while phone uses equals with a null guard.
      if (getContactId() != that.getContactId()) {
        return false;
      }
      if (arguments.containsKey("ttl") != that.arguments.containsKey("ttl")) {
        return false;
      }
      if (getTtl() != that.getTtl()) {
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
      result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
      // Folds the 64-bit id into 32 bits by XOR of its halves: contactId 5 hashes as 5, and
      // 4294967301 (2^32+5) gives 1 ^ 5 = 4, so ids differing only in the upper half can collide.
      result = 31 * result + (int)(getContactId() ^ (getContactId() >>> 32));
      result = 31 * result + getTtl();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCaptchaFragmentToConfirmFragment(actionId=" + getActionId() + "){"
          + "phone=" + getPhone()
          + ", contactId=" + getContactId()
          + ", ttl=" + getTtl()
          + "}";
    }
  }

  /**
   * Action to the TfaConfirm destination carrying only ttl, with the same storage and checks as
   * the confirm action.
   */
  public static class ActionCaptchaFragmentToTfaConfirmFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCaptchaFragmentToTfaConfirmFragment(int ttl) {
      // No null check is needed because ttl is a primitive int.
      this.arguments.put("ttl", ttl);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCaptchaFragmentToTfaConfirmFragment setTtl(int ttl) {
      this.arguments.put("ttl", ttl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The guard always passes since the constructor stores ttl, so the bundle always has exactly
      // one int entry.
      if (arguments.containsKey("ttl")) {
        int ttl = (Integer) arguments.get("ttl");
        __result.putInt("ttl", ttl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_captchaFragment_to_tfaConfirmFragment;
    }

    @SuppressWarnings("unchecked")
    public int getTtl() {
      return (Integer) arguments.get("ttl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCaptchaFragmentToTfaConfirmFragment that = (ActionCaptchaFragmentToTfaConfirmFragment) object;
      if (arguments.containsKey("ttl") != that.arguments.containsKey("ttl")) {
        return false;
      }
      if (getTtl() != that.getTtl()) {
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
      // Example: ttl 60 gives 31*1+60=91, and the result is 91*31=2821 plus the action id.
      result = 31 * result + getTtl();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCaptchaFragmentToTfaConfirmFragment(actionId=" + getActionId() + "){"
          + "ttl=" + getTtl()
          + "}";
    }
  }
}
