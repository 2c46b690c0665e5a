/*
 * Holds the four string arguments of the captcha screen, username, password, uri and sid, and
 * converts them to and from a Bundle or a SavedStateHandle. Instances come from fromBundle,
 * fromSavedStateHandle or Builder.build; the first two demand every key with a non-null string and
 * throw IllegalArgumentException otherwise, and the Builder demands all four in its constructor.
 * So every instance has all four keys, the getters return non-null strings, and toBundle and
 * toSavedStateHandle write every value back.
 */
package ru.bravania.app.feature.auth.captcha;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CaptchaFragmentArgs implements NavArgs {
  /**
   * Name to value map shared by the getters, equality and the two converters; it is written only
   * while an instance is being built.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance that fromBundle and fromSavedStateHandle fill key by key.
   */
  private CaptchaFragmentArgs() {
  }

  /**
   * putAll copies the builder's entries, so later builder setters do not change an instance
   * already built.
   */
  @SuppressWarnings("unchecked")
  private CaptchaFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CaptchaFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CaptchaFragmentArgs __result = new CaptchaFragmentArgs();
    // Sets the loader the bundle uses if it must unparcel its contents, before the first read.
    bundle.setClassLoader(CaptchaFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("username")) {
      String username;
      // getString yields null both for an explicit null and for a value of another type under this
      // name, so either case throws below.
      username = bundle.getString("username");
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("username", username);
    } else {
      throw new IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("password")) {
      String password;
      password = bundle.getString("password");
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("password", password);
    } else {
      throw new IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("uri")) {
      String uri;
      uri = bundle.getString("uri");
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("uri", uri);
    } else {
      throw new IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sid")) {
      String sid;
      sid = bundle.getString("sid");
      if (sid == null) {
        throw new IllegalArgumentException("Argument \"sid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sid", sid);
    } else {
      throw new IllegalArgumentException("Required argument \"sid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CaptchaFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    CaptchaFragmentArgs __result = new CaptchaFragmentArgs();
    if (savedStateHandle.contains("username")) {
      String username;
      // The generic get is assigned to a String, so a value of another type fails with
      // ClassCastException rather than IllegalArgumentException.
      username = savedStateHandle.get("username");
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("username", username);
    } else {
      throw new IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("password")) {
      String password;
      password = savedStateHandle.get("password");
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("password", password);
    } else {
      throw new IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("uri")) {
      String uri;
      uri = savedStateHandle.get("uri");
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("uri", uri);
    } else {
      throw new IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("sid")) {
      String sid;
      sid = savedStateHandle.get("sid");
      if (sid == null) {
        throw new IllegalArgumentException("Argument \"sid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sid", sid);
    } else {
      throw new IllegalArgumentException("Required argument \"sid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getUsername() {
    // Never null: every construction path stores a non-null string under each of the four names.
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

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // Writes the four strings under the names fromBundle reads, so fromBundle(args.toBundle())
    // gives an equal object.
    Bundle __result = new Bundle();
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

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Fresh handle holding the four values, readable again by fromSavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("username")) {
      String username = (String) arguments.get("username");
      __result.set("username", username);
    }
    if (arguments.containsKey("password")) {
      String password = (String) arguments.get("password");
      __result.set("password", password);
    }
    if (arguments.containsKey("uri")) {
      String uri = (String) arguments.get("uri");
      __result.set("uri", uri);
    }
    if (arguments.containsKey("sid")) {
      String sid = (String) arguments.get("sid");
      __result.set("sid", sid);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CaptchaFragmentArgs that = (CaptchaFragmentArgs) object;
    // Presence checks always agree because both objects hold all four keys; equality therefore
    // means the four strings match, compared in field order.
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
    return true;
  }

  /**
   * Folds the four string hashes with the 31 multiplier in field order; swapping username and
   * password usually changes the hash because each position is scaled by a different power of 31.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
    result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
    result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
    result = 31 * result + (getSid() != null ? getSid().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CaptchaFragmentArgs{"
        + "username=" + getUsername()
        + ", password=" + getPassword()
        + ", uri=" + getUri()
        + ", sid=" + getSid()
        + "}";
  }

  /**
   * Collects the four values for a new instance; its map is separate from that of any built
   * instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String username, @NonNull String password, @NonNull String uri, @NonNull String sid) {
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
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

    /**
     * Starts from a copy of an existing instance's entries, for example to change only the sid
     * with setSid before build.
     */
    public Builder(@NonNull CaptchaFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CaptchaFragmentArgs build() {
      CaptchaFragmentArgs result = new CaptchaFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUsername(@NonNull String username) {
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("username", username);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPassword(@NonNull String password) {
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("password", password);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUri(@NonNull String uri) {
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSid(@NonNull String sid) {
      if (sid == null) {
        throw new IllegalArgumentException("Argument \"sid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sid", sid);
      return this;
    }

    @NonNull
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getUsername() {
      // Reads the pending value; never null, since the constructors fill every key and the setters
      // reject null.
      return (String) arguments.get("username");
    }

    @NonNull
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getPassword() {
      return (String) arguments.get("password");
    }

    @NonNull
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getUri() {
      return (String) arguments.get("uri");
    }

    @NonNull
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getSid() {
      return (String) arguments.get("sid");
    }
  }
}
