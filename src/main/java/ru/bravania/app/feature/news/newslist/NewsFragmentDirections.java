/*
 * Builds the navigation action from the news list to the article screen.
 * actionNewsListFragmentToNewsFullInfoFragment wraps a required non-null ItemNewsFullInfo in an
 * action object. getActionId on that object names the graph action, and getArguments packs the
 * item under the "news" key, the same key NewsFullInfoFragmentArgs.fromBundle reads on the
 * receiving side.
 */
package ru.bravania.app.feature.news.newslist;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.bravania.app.feature.news.R;
import ru.bravania.app.feature.news.model.ItemNewsFullInfo;

/**
 * The action from the news list to the full text of one news item.
 */
public class NewsFragmentDirections {
  /**
   * There are no instances; only the static factory is used.
   */
  private NewsFragmentDirections() {
  }

  @NonNull
  public static ActionNewsListFragmentToNewsFullInfoFragment actionNewsListFragmentToNewsFullInfoFragment(@NonNull ItemNewsFullInfo news) {
    return new ActionNewsListFragmentToNewsFullInfoFragment(news);
  }

  public static class ActionNewsListFragmentToNewsFullInfoFragment implements NavDirections {
    /**
     * Holds one "news" entry. A raw map, so reads cast back to ItemNewsFullInfo.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewsListFragmentToNewsFullInfoFragment(@NonNull ItemNewsFullInfo news) {
      if (news == null) {
        throw new IllegalArgumentException("Argument \"news\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("news", news);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewsListFragmentToNewsFullInfoFragment setNews(@NonNull ItemNewsFullInfo news) {
      if (news == null) {
        throw new IllegalArgumentException("Argument \"news\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("news", news);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call from the current item, so it reflects any setNews made
      // before it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("news")) {
        ItemNewsFullInfo news = (ItemNewsFullInfo) arguments.get("news");
        // Parcelable is preferred and Serializable is the fallback. A null item would go through
        // the Parcelable cast, which accepts null.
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

    @Override
    public int getActionId() {
      // The graph action id; navigation uses it to find the destination.
      return R.id.action_newsListFragment_to_newsFullInfoFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemNewsFullInfo getNews() {
      return (ItemNewsFullInfo) arguments.get("news");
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
      ActionNewsListFragmentToNewsFullInfoFragment that = (ActionNewsListFragmentToNewsFullInfoFragment) object;
      if (arguments.containsKey("news") != that.arguments.containsKey("news")) {
        return false;
      }
      if (getNews() != null ? !getNews().equals(that.getNews()) : that.getNews() != null) {
        return false;
      }
      // Two actions match only if both the item and the action id match. Within this class the id
      // is always the same.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNews() != null ? getNews().hashCode() : 0);
      // For item hash h and action id a the result is 31 * (31 + h) + a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewsListFragmentToNewsFullInfoFragment(actionId=" + getActionId() + "){"
          + "news=" + getNews()
          + "}";
    }
  }

}
