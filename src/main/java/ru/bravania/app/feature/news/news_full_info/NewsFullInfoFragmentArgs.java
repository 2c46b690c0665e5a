/*
 * Holds the single required "news" argument of the article screen in a raw HashMap and converts it
 * to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle reject a missing
 * or null entry with IllegalArgumentException, so an instance they return holds a non-null item.
 * The Builder applies the same check in its item constructor and setter. toBundle and
 * toSavedStateHandle store the item as a Parcelable when ItemNewsFullInfo implements Parcelable,
 * otherwise as a Serializable.
 */
package ru.bravania.app.feature.news.news_full_info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.news.model.ItemNewsFullInfo;

/**
 * Arguments of the news article screen: the news item it shows.
 */
public class NewsFullInfoFragmentArgs implements NavArgs {
  /**
   * Keyed by "news", the same key used in bundles and saved state. The map is raw, so every read
   * casts.
   */
  private final HashMap arguments = new HashMap();

  private NewsFullInfoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NewsFullInfoFragmentArgs(HashMap argumentsMap) {
    // The entries are copied, so changing a Builder after build() does not affect args that were
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewsFullInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewsFullInfoFragmentArgs __result = new NewsFullInfoFragmentArgs();
    // Bundle unparceling needs this class loader to resolve ItemNewsFullInfo; with a loader that
    // cannot see the class, reading the custom type can fail.
    bundle.setClassLoader(NewsFullInfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("news")) {
      ItemNewsFullInfo news;
      // This tests the class, not the value, so the method would throw for every bundle if the
      // type were neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(ItemNewsFullInfo.class) || Serializable.class.isAssignableFrom(ItemNewsFullInfo.class)) {
        news = (ItemNewsFullInfo) bundle.get("news");
      } else {
        throw new UnsupportedOperationException(ItemNewsFullInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just like a missing one.
      if (news == null) {
        throw new IllegalArgumentException("Argument \"news\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("news", news);
    } else {
      throw new IllegalArgumentException("Required argument \"news\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewsFullInfoFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    NewsFullInfoFragmentArgs __result = new NewsFullInfoFragmentArgs();
    if (savedStateHandle.contains("news")) {
      ItemNewsFullInfo news;
      // No type test here. A stored value of another type fails at this assignment with
      // ClassCastException.
      news = savedStateHandle.get("news");
      if (news == null) {
        throw new IllegalArgumentException("Argument \"news\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("news", news);
    } else {
      throw new IllegalArgumentException("Required argument \"news\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ItemNewsFullInfo getNews() {
    // This is null only if the key is absent, which the factory methods and Builder constructors
    // do not allow.
    return (ItemNewsFullInfo) arguments.get("news");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("news")) {
      ItemNewsFullInfo news = (ItemNewsFullInfo) arguments.get("news");
      // A null value takes the Parcelable branch, where casting null succeeds, so a null entry
      // would be written rather than an exception thrown.
      if (Parcelable.class.isAssignableFrom(ItemNewsFullInfo.class) || news == null) {
        __result.putParcelable("news", Parcelable.class.cast(news));
      } else if (Serializable.class.isAssignableFrom(ItemNewsFullInfo.class)) {
        __result.putSerializable("news", Serializable.class.cast(news));
      } else {
        throw new UnsupportedOperationException(ItemNewsFullInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("news")) {
      ItemNewsFullInfo news = (ItemNewsFullInfo) arguments.get("news");
      // Same rule as toBundle: Parcelable is preferred, and Serializable is the fallback.
      if (Parcelable.class.isAssignableFrom(ItemNewsFullInfo.class) || news == null) {
        __result.set("news", Parcelable.class.cast(news));
      } else if (Serializable.class.isAssignableFrom(ItemNewsFullInfo.class)) {
        __result.set("news", Serializable.class.cast(news));
      } else {
        throw new UnsupportedOperationException(ItemNewsFullInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NewsFullInfoFragmentArgs that = (NewsFullInfoFragmentArgs) object;
    // Key presence is compared first, so args holding the key differ from args without it even
    // when both would return null.
    if (arguments.containsKey("news") != that.arguments.containsKey("news")) {
      return false;
    }
    // Item equality comes from ItemNewsFullInfo.equals; null matches only null.
    if (getNews() != null ? !getNews().equals(that.getNews()) : that.getNews() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so an item with hash 5 gives 31 * 1 + 5 = 36. Equal items give equal hashes,
    // as equals requires.
    result = 31 * result + (getNews() != null ? getNews().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewsFullInfoFragmentArgs{"
        + "news=" + getNews()
        + "}";
  }

  /**
   * Builds or copies args with the same non-null rule as the factory methods.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull NewsFullInfoFragmentArgs original) {
      // Copies the source's entries, so later setNews calls never change the original args.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ItemNewsFullInfo news) {
      if (news == null) {
        throw new IllegalArgumentException("Argument \"news\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("news", news);
    }

    @NonNull
    public NewsFullInfoFragmentArgs build() {
      // The constructor copies the map again, so the builder can be changed and reused after
      // build() without affecting earlier results.
      NewsFullInfoFragmentArgs result = new NewsFullInfoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setNews(@NonNull ItemNewsFullInfo news) {
      // Non-null is checked at runtime as well, because the annotation does not stop a null from
      // Java callers.
      if (news == null) {
        throw new IllegalArgumentException("Argument \"news\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("news", news);
      // Returns the same builder so calls can be chained.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemNewsFullInfo getNews() {
      return (ItemNewsFullInfo) arguments.get("news");
    }

  }
}
