/*
 * Carries the three arguments the ticket chat screen needs, the ticket key, its summary and a
 * reply draft, in one map keyed by their names. fromBundle and fromSavedStateHandle read all three
 * and throw if any is absent or null, and the Builder null-checks each value before build copies
 * its map, so every instance holds three non-null values. toBundle and toSavedStateHandle write
 * them back under the same names. equals and hashCode compare the three values, so two instances
 * made from the same data are interchangeable.
 */
package ru.bravania.app.feature.feedback.chat;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.feedback.model.ItemDraft;

/**
 * Arguments of the ticket chat: the ticket key, its summary for the toolbar and the saved reply draft.
 */
public class FeedbackChatFragmentArgs implements NavArgs {
  /**
   * Raw, untyped map from argument name to value; type safety comes from the typed setters and
   * readers that fill it, and each getter casts on read.
   */
  private final HashMap arguments = new HashMap();

  private FeedbackChatFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FeedbackChatFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FeedbackChatFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Starts empty; each argument is added only after its presence and null checks pass, so a
    // throw leaves no partial result to the caller.
    FeedbackChatFragmentArgs __result = new FeedbackChatFragmentArgs();
    // Sets the class loader on the bundle before any read, so the ItemDraft stored in it can be
    // unmarshalled with this app's classes.
    bundle.setClassLoader(FeedbackChatFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("key")) {
      String key;
      key = bundle.getString("key");
      // A present key with a null value is rejected just like a missing one.
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("key", key);
    } else {
      throw new IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("summary")) {
      String summary;
      summary = bundle.getString("summary");
      if (summary == null) {
        throw new IllegalArgumentException("Argument \"summary\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("summary", summary);
    } else {
      throw new IllegalArgumentException("Required argument \"summary\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("draft")) {
      ItemDraft draft;
      // Checked on the declared class, not the value: ItemDraft must be Parcelable or Serializable
      // for the bundle to hold it at all.
      if (Parcelable.class.isAssignableFrom(ItemDraft.class) || Serializable.class.isAssignableFrom(ItemDraft.class)) {
        draft = (ItemDraft) bundle.get("draft");
      } else {
        throw new UnsupportedOperationException(ItemDraft.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (draft == null) {
        throw new IllegalArgumentException("Argument \"draft\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("draft", draft);
    } else {
      throw new IllegalArgumentException("Required argument \"draft\" is missing and does not have an android:defaultValue");
    }
    // Reached only when all three arguments were found non-null.
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FeedbackChatFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    FeedbackChatFragmentArgs __result = new FeedbackChatFragmentArgs();
    // Unlike fromBundle, no class loader is set and the draft is taken without the Parcelable or
    // Serializable check; the presence and null rules are the same.
    if (savedStateHandle.contains("key")) {
      String key;
      key = savedStateHandle.get("key");
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("key", key);
    } else {
      throw new IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("summary")) {
      String summary;
      summary = savedStateHandle.get("summary");
      if (summary == null) {
        throw new IllegalArgumentException("Argument \"summary\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("summary", summary);
    } else {
      throw new IllegalArgumentException("Required argument \"summary\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("draft")) {
      ItemDraft draft;
      draft = savedStateHandle.get("draft");
      if (draft == null) {
        throw new IllegalArgumentException("Argument \"draft\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("draft", draft);
    } else {
      throw new IllegalArgumentException("Required argument \"draft\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getKey() {
    // Never null on any instance, since every way to create one stores a non-null key; the same
    // holds for summary and draft.
    return (String) arguments.get("key");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSummary() {
    return (String) arguments.get("summary");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ItemDraft getDraft() {
    return (ItemDraft) arguments.get("draft");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true here, since every instance holds all three names.
    if (arguments.containsKey("key")) {
      String key = (String) arguments.get("key");
      __result.putString("key", key);
    }
    if (arguments.containsKey("summary")) {
      String summary = (String) arguments.get("summary");
      __result.putString("summary", summary);
    }
    if (arguments.containsKey("draft")) {
      ItemDraft draft = (ItemDraft) arguments.get("draft");
      // The draft goes in as a Parcelable when ItemDraft implements Parcelable, otherwise as
      // Serializable if it implements that; a null draft would also take the Parcelable branch,
      // where casting null succeeds.
      if (Parcelable.class.isAssignableFrom(ItemDraft.class) || draft == null) {
        __result.putParcelable("draft", Parcelable.class.cast(draft));
      } else if (Serializable.class.isAssignableFrom(ItemDraft.class)) {
        __result.putSerializable("draft", Serializable.class.cast(draft));
      } else {
        throw new UnsupportedOperationException(ItemDraft.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Writes the same three names as toBundle, so fromSavedStateHandle can read the result back
    // into an equal instance.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("key")) {
      String key = (String) arguments.get("key");
      __result.set("key", key);
    }
    if (arguments.containsKey("summary")) {
      String summary = (String) arguments.get("summary");
      __result.set("summary", summary);
    }
    if (arguments.containsKey("draft")) {
      ItemDraft draft = (ItemDraft) arguments.get("draft");
      if (Parcelable.class.isAssignableFrom(ItemDraft.class) || draft == null) {
        __result.set("draft", Parcelable.class.cast(draft));
      } else if (Serializable.class.isAssignableFrom(ItemDraft.class)) {
        __result.set("draft", Serializable.class.cast(draft));
      } else {
        throw new UnsupportedOperationException(ItemDraft.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Exact class match, so a subclass instance is never equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FeedbackChatFragmentArgs that = (FeedbackChatFragmentArgs) object;
    // Each argument is compared first by presence and then by value, with two nulls counting as
    // equal.
    if (arguments.containsKey("key") != that.arguments.containsKey("key")) {
      return false;
    }
    if (getKey() != null ? !getKey().equals(that.getKey()) : that.getKey() != null) {
      return false;
    }
    if (arguments.containsKey("summary") != that.arguments.containsKey("summary")) {
      return false;
    }
    if (getSummary() != null ? !getSummary().equals(that.getSummary()) : that.getSummary() != null) {
      return false;
    }
    if (arguments.containsKey("draft") != that.arguments.containsKey("draft")) {
      return false;
    }
    if (getDraft() != null ? !getDraft().equals(that.getDraft()) : that.getDraft() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With hk, hs and hd for the three hashes, the result is 29791 + 961*hk + 31*hs + hd in
    // wrapping int arithmetic; e.g. all three 0 gives 29791.
    result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
    result = 31 * result + (getSummary() != null ? getSummary().hashCode() : 0);
    result = 31 * result + (getDraft() != null ? getDraft().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FeedbackChatFragmentArgs{"
        + "key=" + getKey()
        + ", summary=" + getSummary()
        + ", draft=" + getDraft()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FeedbackChatFragmentArgs original) {
      // Copies the original's entries, so setters on this builder never change the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String key, @NonNull String summary, @NonNull ItemDraft draft) {
      // Annotations don't stop a null at runtime, so each value is checked and a null throws
      // IllegalArgumentException before any builder is returned.
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
      if (summary == null) {
        throw new IllegalArgumentException("Argument \"summary\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("summary", summary);
      if (draft == null) {
        throw new IllegalArgumentException("Argument \"draft\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("draft", draft);
    }

    @NonNull
    public FeedbackChatFragmentArgs build() {
      // The constructor copies the builder's map, so later builder changes don't reach instances
      // already built.
      FeedbackChatFragmentArgs result = new FeedbackChatFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setKey(@NonNull String key) {
      // Rejects null so the built instance keeps its non-null guarantee; setSummary and setDraft
      // check the same way.
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKey() {
      // Reads the builder's current value, which is never null since both constructors store a key
      // and setKey rejects null.
      return (String) arguments.get("key");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSummary(@NonNull String summary) {
      if (summary == null) {
        throw new IllegalArgumentException("Argument \"summary\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("summary", summary);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSummary() {
      return (String) arguments.get("summary");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDraft(@NonNull ItemDraft draft) {
      if (draft == null) {
        throw new IllegalArgumentException("Argument \"draft\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("draft", draft);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemDraft getDraft() {
      return (ItemDraft) arguments.get("draft");
    }

  }
}
