/*
 * Maps this module's layout resource ids and view tags to data binding classes. A layout id is
 * first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag then
 * selects the exact binding class, so layout_news_image can resolve to either a default binding or
 * an sw600dp binding. Reverse lookups turn a tag back into a layout id and a binding variable id
 * back into its name. The mapper reports no dependent mappers.
 */
package ru.bravania.app.feature.news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.feature.news.databinding.ActivityNewsBindingImpl;
import ru.bravania.app.feature.news.databinding.AdapterNewsItemBindingImpl;
import ru.bravania.app.feature.news.databinding.FragmentNewsBindingImpl;
import ru.bravania.app.feature.news.databinding.FragmentNewsFullInfoBindingImpl;
import ru.bravania.app.feature.news.databinding.ItemLoadingBindingImpl;
import ru.bravania.app.feature.news.databinding.ItemPopupBindingImpl;
import ru.bravania.app.feature.news.databinding.LayoutNewsImageBindingImpl;
import ru.bravania.app.feature.news.databinding.LayoutNewsImageBindingSw600dpImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYNEWS = 1;

  private static final int LAYOUT_ADAPTERNEWSITEM = 2;

  private static final int LAYOUT_FRAGMENTNEWS = 3;

  private static final int LAYOUT_FRAGMENTNEWSFULLINFO = 4;

  private static final int LAYOUT_ITEMLOADING = 5;

  private static final int LAYOUT_ITEMPOPUP = 6;

  private static final int LAYOUT_LAYOUTNEWSIMAGE = 7;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown key, and 0 means
   * below that the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_news_item, LAYOUT_ADAPTERNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_full_info, LAYOUT_FRAGMENTNEWSFULLINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popup, LAYOUT_ITEMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_news_image, LAYOUT_LAYOUTNEWSIMAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_news gives code 3. A layout id from another module gives 0, which
    // skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view of any of these layouts must carry a tag, because the tag decides which
      // binding to build. Without a tag this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWS: {
          if("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNEWSITEM: {
          if("layout/adapter_news_item_0".equals(tag)) {
            return new AdapterNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSFULLINFO: {
          if("layout/fragment_news_full_info_0".equals(tag)) {
            return new FragmentNewsFullInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_full_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADING: {
          if("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPUP: {
          if("layout/item_popup_0".equals(tag)) {
            return new ItemPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWSIMAGE: {
          // The sw600dp tag is checked first. Both tags belong to layout_news_image, but each
          // creates a different binding class.
          if("layout-sw600dp/layout_news_image_0".equals(tag)) {
            return new LayoutNewsImageBindingSw600dpImpl(component, view);
          }
          if("layout/layout_news_image_0".equals(tag)) {
            return new LayoutNewsImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_news_image is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // For multi-view roots, a null or empty array returns null. For known layouts only the first
    // view's tag is checked. No branch builds a binding, so this method either throws or returns
    // null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 signals an unknown tag, matching the 0 default used for the layout codes above.
    if (tag == null) {
      return 0;
    }
    // Example: both layout-sw600dp/layout_news_image_0 and layout/layout_news_image_0 give
    // R.layout.layout_news_image.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than the three registered ones gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Eight tags cover seven layouts, because layout_news_image has two variant tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/adapter_news_item_0", R.layout.adapter_news_item);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_news_full_info_0", R.layout.fragment_news_full_info);
      sKeys.put("layout/item_loading_0", R.layout.item_loading);
      sKeys.put("layout/item_popup_0", R.layout.item_popup);
      sKeys.put("layout-sw600dp/layout_news_image_0", R.layout.layout_news_image);
      sKeys.put("layout/layout_news_image_0", R.layout.layout_news_image);
    }
  }

  private static class InnerBrLookup {
    /**
     * The keys are the same values as the fields in BR: _all, item and viewModel.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7733248, "item");
      sKeys.put(7733249, "viewModel");
    }
  }
}
