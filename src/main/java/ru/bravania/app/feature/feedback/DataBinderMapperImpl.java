/*
 * Resolves the feedback module's eleven layouts to their binding classes. A layout resource id is
 * first turned into a local number from 1 to 11 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then checks that the root view carries the matching "layout/<name>_0" tag before constructing
 * the binding, and returns null for layouts it does not know. getLayoutId runs the other way, from
 * tag to resource id, and convertBrIdToString turns BR ids into variable names. The two lookup
 * tables and the switch must list the same layouts, or a layout resolves in one direction only.
 */
package ru.bravania.app.feature.feedback;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.feature.feedback.databinding.ActivityFeedbackBindingImpl;
import ru.bravania.app.feature.feedback.databinding.AdapterAttachBrowserItemBindingImpl;
import ru.bravania.app.feature.feedback.databinding.AdapterChatInItemBindingImpl;
import ru.bravania.app.feature.feedback.databinding.AdapterChatOutItemBindingImpl;
import ru.bravania.app.feature.feedback.databinding.AdapterTicketItemBindingImpl;
import ru.bravania.app.feature.feedback.databinding.FragmentFeedbackAttachBindingImpl;
import ru.bravania.app.feature.feedback.databinding.FragmentFeedbackChatBindingImpl;
import ru.bravania.app.feature.feedback.databinding.FragmentFeedbackComposeBindingImpl;
import ru.bravania.app.feature.feedback.databinding.FragmentFeedbackInboxBindingImpl;
import ru.bravania.app.feature.feedback.databinding.FragmentLogSettingsBindingImpl;
import ru.bravania.app.feature.feedback.databinding.GridviewItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as a layout not handled here.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 1;

  private static final int LAYOUT_ADAPTERATTACHBROWSERITEM = 2;

  private static final int LAYOUT_ADAPTERCHATINITEM = 3;

  private static final int LAYOUT_ADAPTERCHATOUTITEM = 4;

  private static final int LAYOUT_ADAPTERTICKETITEM = 5;

  private static final int LAYOUT_FRAGMENTFEEDBACKATTACH = 6;

  private static final int LAYOUT_FRAGMENTFEEDBACKCHAT = 7;

  private static final int LAYOUT_FRAGMENTFEEDBACKCOMPOSE = 8;

  private static final int LAYOUT_FRAGMENTFEEDBACKINBOX = 9;

  private static final int LAYOUT_FRAGMENTLOGSETTINGS = 10;

  private static final int LAYOUT_GRIDVIEWITEM = 11;

  /**
   * Capacity 11 matches the eleven layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Keys are the module's R.layout resource ids; each value must have a matching case in the
    // switch of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.feedback.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.feedback.R.layout.adapter_attach_browser_item, LAYOUT_ADAPTERATTACHBROWSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.feedback.R.layout.adapter_chat_in_item, LAYOUT_ADAPTERCHATINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.feedback.R.layout.adapter_chat_out_item, LAYOUT_ADAPTERCHATOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.feedback.R.layout.adapter_ticket_item, LAYOUT_ADAPTERTICKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.feedback.R.layout.fragment_feedback_attach, LAYOUT_FRAGMENTFEEDBACKATTACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.feedback.R.layout.fragment_feedback_chat, LAYOUT_FRAGMENTFEEDBACKCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.feedback.R.layout.fragment_feedback_compose, LAYOUT_FRAGMENTFEEDBACKCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.feedback.R.layout.fragment_feedback_inbox, LAYOUT_FRAGMENTFEEDBACKINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.feedback.R.layout.fragment_log_settings, LAYOUT_FRAGMENTLOGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.feedback.R.layout.gridview_item, LAYOUT_GRIDVIEWITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a view from fragment_feedback_chat yields 7, enters the switch, and with the tag
    // "layout/fragment_feedback_chat_0" gets a FragmentFeedbackChatBindingImpl; a layout from
    // another module yields 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag tells which layout variant the view came from; a null tag is rejected with a
      // RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The tag is compared with equals, so a tag that is not a String with exactly this text
        // does not match.
        case  LAYOUT_ACTIVITYFEEDBACK: {
          // Only the _0 variant of each layout is recognised; any other tag throws
          // IllegalArgumentException naming the tag it received.
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERATTACHBROWSERITEM: {
          if ("layout/adapter_attach_browser_item_0".equals(tag)) {
            return new AdapterAttachBrowserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_attach_browser_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHATINITEM: {
          if ("layout/adapter_chat_in_item_0".equals(tag)) {
            return new AdapterChatInItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_in_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHATOUTITEM: {
          if ("layout/adapter_chat_out_item_0".equals(tag)) {
            return new AdapterChatOutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_out_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTICKETITEM: {
          if ("layout/adapter_ticket_item_0".equals(tag)) {
            return new AdapterTicketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ticket_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKATTACH: {
          if ("layout/fragment_feedback_attach_0".equals(tag)) {
            return new FragmentFeedbackAttachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_attach is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKCHAT: {
          if ("layout/fragment_feedback_chat_0".equals(tag)) {
            return new FragmentFeedbackChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKCOMPOSE: {
          if ("layout/fragment_feedback_compose_0".equals(tag)) {
            return new FragmentFeedbackComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_compose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKINBOX: {
          if ("layout/fragment_feedback_inbox_0".equals(tag)) {
            return new FragmentFeedbackInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGSETTINGS: {
          if ("layout/fragment_log_settings_0".equals(tag)) {
            return new FragmentLogSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDVIEWITEM: {
          if ("layout/gridview_item_0".equals(tag)) {
            return new GridviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gridview_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known id
    // either returns or throws in its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handles layouts whose root is several views; a null or empty array gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout the first view's tag is still checked, but no binding is built for any of
    // these layouts, so a non-null tag also ends in null.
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
    // The reverse of getDataBinder's check: "layout/gridview_item_0" gives R.layout.gridview_item,
    // and a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An unknown id gives null, because SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Empty, so this mapper consults no other mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Nested holder classes are initialised only when first used, so these tables are built on the
   * first lookup rather than when the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * Entries must equal the constants in BR; for example, 7995395 maps to viewModel.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7995392, "chatViewModel");
      sKeys.put(7995393, "item");
      sKeys.put(7995394, "replyViewModel");
      sKeys.put(7995395, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root view tags checked in getDataBinder; values are the matching layout
     * resource ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_feedback_0", ru.bravania.app.feature.feedback.R.layout.activity_feedback);
      sKeys.put("layout/adapter_attach_browser_item_0", ru.bravania.app.feature.feedback.R.layout.adapter_attach_browser_item);
      sKeys.put("layout/adapter_chat_in_item_0", ru.bravania.app.feature.feedback.R.layout.adapter_chat_in_item);
      sKeys.put("layout/adapter_chat_out_item_0", ru.bravania.app.feature.feedback.R.layout.adapter_chat_out_item);
      sKeys.put("layout/adapter_ticket_item_0", ru.bravania.app.feature.feedback.R.layout.adapter_ticket_item);
      sKeys.put("layout/fragment_feedback_attach_0", ru.bravania.app.feature.feedback.R.layout.fragment_feedback_attach);
      sKeys.put("layout/fragment_feedback_chat_0", ru.bravania.app.feature.feedback.R.layout.fragment_feedback_chat);
      sKeys.put("layout/fragment_feedback_compose_0", ru.bravania.app.feature.feedback.R.layout.fragment_feedback_compose);
      sKeys.put("layout/fragment_feedback_inbox_0", ru.bravania.app.feature.feedback.R.layout.fragment_feedback_inbox);
      sKeys.put("layout/fragment_log_settings_0", ru.bravania.app.feature.feedback.R.layout.fragment_log_settings);
      sKeys.put("layout/gridview_item_0", ru.bravania.app.feature.feedback.R.layout.gridview_item);
    }
  }
}
