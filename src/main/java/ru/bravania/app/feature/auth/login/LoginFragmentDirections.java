/*
 * Builds the navigation requests for each action that leaves the login screen. Actions with no
 * arguments come back as ActionOnlyNavDirections holding just the action id. Each action that
 * carries data gets a nested NavDirections class, reachable only through its static factory. Each
 * nested class keeps its values in a HashMap keyed by argument name and copies them into a fresh
 * Bundle in getArguments. It also offers chainable setters, typed getters, and equals and hashCode
 * built from the arguments plus the action id.
 */
package ru.bravania.app.feature.auth.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.bravania.app.feature.auth.R;

public class LoginFragmentDirections {
  /**
   * Private and empty, so the class serves only as a holder for the static factory methods.
   */
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginFragmentToRestoreFragment() {
    // No arguments travel with this action, so getArguments on the returned object yields an empty
    // Bundle.
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_restoreFragment);
  }

  /**
   * Passing null for code throws IllegalArgumentException from the nested constructor instead of
   * returning a half-filled direction.
   */
  @NonNull
  public static ActionLoginFragmentToRestoreConfirmFragment actionLoginFragmentToRestoreConfirmFragment(@NonNull String code) {
    return new ActionLoginFragmentToRestoreConfirmFragment(code);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToTechnicalSupportFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_technicalSupportFragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment);
  }

  /**
   * contactId and ttl are primitives and are boxed to Long and Integer when stored, which is what
   * the getters' casts expect; only phone is checked for null.
   */
  @NonNull
  public static ActionLoginFragmentToConfirmFragment actionLoginFragmentToConfirmFragment(@NonNull String phone, long contactId, int ttl) {
    return new ActionLoginFragmentToConfirmFragment(phone, contactId, ttl);
  }

  /**
   * The ttl value ends up in the Bundle under the key ttl as an int, so 60 becomes putInt("ttl",
   * 60).
   */
  @NonNull
  public static ActionLoginFragmentToTfaConfirmFragment actionLoginFragmentToTfaConfirmFragment(int ttl) {
    return new ActionLoginFragmentToTfaConfirmFragment(ttl);
  }

  /**
   * The four strings are checked in parameter order, so a null username fails before password, uri
   * or sid are looked at.
   */
  @NonNull
  public static ActionLoginFragmentToCaptchaFragment actionLoginFragmentToCaptchaFragment(@NonNull String username, @NonNull String password, @NonNull String uri, @NonNull String sid) {
    return new ActionLoginFragmentToCaptchaFragment(username, password, uri, sid);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToOneTimePasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_oneTimePasswordFragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToConfigureServerFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_configureServerFragment);
  }

  /**
   * Carries the single code string to the restore confirmation destination; once the constructor
   * returns, code is present in the map, because nothing in the class removes a key.
   */
  public static class ActionLoginFragmentToRestoreConfirmFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginFragmentToRestoreConfirmFragment(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToRestoreConfirmFragment setCode(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the earlier value under the same key and returns this, so calls chain:
      // setCode(a).setCode(b) ends with b.
      this.arguments.put("code", code);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes a caller makes to it do not reach the map.
      Bundle __result = new Bundle();
      // The constructor always stores code, so this branch runs for every instance and the Bundle
      // always has a code entry.
      if (arguments.containsKey("code")) {
        String code = (String) arguments.get("code");
        __result.putString("code", code);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed per class, so two instances of this class always agree on it and equals is decided
      // by the arguments.
      return R.id.action_loginFragment_to_restoreConfirmFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getCode() {
      return (String) arguments.get("code");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass is used rather than instanceof, so an instance of a subclass never equals an
      // instance of this class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToRestoreConfirmFragment that = (ActionLoginFragmentToRestoreConfirmFragment) object;
      // Key presence is compared first, so an object missing code differs from one holding it even
      // if both getters would return null.
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      // Two nulls count as equal and a single null does not; otherwise String.equals decides.
      if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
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
      // Folds each argument and then the action id with the factor 31; for code "a" (hash 97) the
      // first step gives 31 + 97 = 128 and the second 128 * 31 + actionId = 3968 + actionId.
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by the code; with code 1234 the text ends in {code=1234}.
      return "ActionLoginFragmentToRestoreConfirmFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + "}";
    }
  }

  /**
   * Carries phone, contactId and ttl to the confirmation destination; the constructor writes all
   * three keys, so the unboxing getters below never meet a missing key.
   */
  public static class ActionLoginFragmentToConfirmFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginFragmentToConfirmFragment(@NonNull String phone, long contactId, int ttl) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      // Only phone is null-checked; the primitives cannot be null and are boxed as they go into
      // the map.
      this.arguments.put("phone", phone);
      // Stored as a Long because contactId is a long; the getter's (Long) cast depends on this,
      // and storing an Integer here would make it throw ClassCastException.
      this.arguments.put("contactId", contactId);
      this.arguments.put("ttl", ttl);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToConfirmFragment setPhone(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToConfirmFragment setContactId(long contactId) {
      // Autoboxed to Long again, keeping the stored type in line with getContactId and
      // getArguments.
      this.arguments.put("contactId", contactId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToConfirmFragment setTtl(int ttl) {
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
        // Unboxes the stored Long back to long before putLong; the key in the Bundle matches the
        // map key.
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
      return R.id.action_loginFragment_to_confirmFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    @SuppressWarnings("unchecked")
    public long getContactId() {
      // Unboxing would throw NullPointerException on an absent key; the key is always present
      // because the constructor writes it and nothing removes it.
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
      ActionLoginFragmentToConfirmFragment that = (ActionLoginFragmentToConfirmFragment) object;
      if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
        return false;
      }
      if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
        return false;
      }
      // For primitive arguments, presence is compared first and then the unboxed values are
      // compared with !=, which is exact for long and int.
      if (arguments.containsKey("contactId") != that.arguments.containsKey("contactId")) {
        return false;
      }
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
      // Folds the 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode does;
      // contactId 5 adds 5, while 4294967297 (2^32 + 1) has halves that cancel to 0.
      result = 31 * result + (int)(getContactId() ^ (getContactId() >>> 32));
      // ttl is added as is, so ttl 60 adds 60 before the running value is multiplied by 31 for the
      // action id.
      result = 31 * result + getTtl();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToConfirmFragment(actionId=" + getActionId() + "){"
          + "phone=" + getPhone()
          + ", contactId=" + getContactId()
          + ", ttl=" + getTtl()
          + "}";
    }
  }

  /**
   * Carries only ttl to the tfaConfirm destination; like the other int arguments, it is boxed to
   * Integer in the map.
   */
  public static class ActionLoginFragmentToTfaConfirmFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginFragmentToTfaConfirmFragment(int ttl) {
      this.arguments.put("ttl", ttl);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToTfaConfirmFragment setTtl(int ttl) {
      this.arguments.put("ttl", ttl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ttl")) {
        int ttl = (Integer) arguments.get("ttl");
        __result.putInt("ttl", ttl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragment_to_tfaConfirmFragment;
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
      ActionLoginFragmentToTfaConfirmFragment that = (ActionLoginFragmentToTfaConfirmFragment) object;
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
      // With ttl 60 the hash is (31 + 60) * 31 + actionId = 2821 + actionId.
      result = 31 * result + getTtl();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToTfaConfirmFragment(actionId=" + getActionId() + "){"
          + "ttl=" + getTtl()
          + "}";
    }
  }

  /**
   * Carries username, password, uri and sid, all required strings; the constructor and each setter
   * reject null, so every getter returns a non-null value.
   */
  public static class ActionLoginFragmentToCaptchaFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginFragmentToCaptchaFragment(@NonNull String username, @NonNull String password, @NonNull String uri, @NonNull String sid) {
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      // Each value is stored right after its own check, so a failure on a later argument leaves
      // the earlier ones only in the map of an object that is never returned.
      this.arguments.put("username", username);
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("password", password);
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
      if (sid == null) {
        throw new IllegalArgumentException("Argument \"sid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sid", sid);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToCaptchaFragment setUsername(@NonNull String username) {
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("username", username);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToCaptchaFragment setPassword(@NonNull String password) {
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("password", password);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToCaptchaFragment setUri(@NonNull String uri) {
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToCaptchaFragment setSid(@NonNull String sid) {
      if (sid == null) {
        throw new IllegalArgumentException("Argument \"sid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sid", sid);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Keys in the Bundle are the same strings as in the map, so the receiving side reads them
      // under username, password, uri and sid.
      if (arguments.containsKey("username")) {
        String username = (String) arguments.get("username");
        __result.putString("username", username);
      }
      if (arguments.containsKey("password")) {
        String password = (String) arguments.get("password");
        __result.putString("password", password);
      }
      if (arguments.containsKey("uri")) {
        String uri = (String) arguments.get("uri");
        __result.putString("uri", uri);
      }
      if (arguments.containsKey("sid")) {
        String sid = (String) arguments.get("sid");
        __result.putString("sid", sid);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragment_to_captchaFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getUsername() {
      return (String) arguments.get("username");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getPassword() {
      return (String) arguments.get("password");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getUri() {
      return (String) arguments.get("uri");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getSid() {
      return (String) arguments.get("sid");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToCaptchaFragment that = (ActionLoginFragmentToCaptchaFragment) object;
      // Each string argument follows the same pattern: presence must match, then the values must
      // be equal or both null; the first mismatch returns false.
      if (arguments.containsKey("username") != that.arguments.containsKey("username")) {
        return false;
      }
      if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null) {
        return false;
      }
      if (arguments.containsKey("password") != that.arguments.containsKey("password")) {
        return false;
      }
      if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null) {
        return false;
      }
      if (arguments.containsKey("uri") != that.arguments.containsKey("uri")) {
        return false;
      }
      if (getUri() != null ? !getUri().equals(that.getUri()) : that.getUri() != null) {
        return false;
      }
      if (arguments.containsKey("sid") != that.arguments.containsKey("sid")) {
        return false;
      }
      if (getSid() != null ? !getSid().equals(that.getSid()) : that.getSid() != null) {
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
      // Fields are folded in declaration order, so swapping two argument values, such as username
      // and password, normally changes the hash.
      result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
      result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
      result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
      result = 31 * result + (getSid() != null ? getSid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the four arguments in declaration order after the action id.
      return "ActionLoginFragmentToCaptchaFragment(actionId=" + getActionId() + "){"
          + "username=" + getUsername()
          + ", password=" + getPassword()
          + ", uri=" + getUri()
          + ", sid=" + getSid()
          + "}";
    }
  }
}
