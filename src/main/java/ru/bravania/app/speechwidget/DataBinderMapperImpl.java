/*
 * Maps four data-bound layouts to their binding classes for the androidx data binding library. A
 * layout resource id is first turned into a small local id, and the root view's tag is checked
 * against that layout's expected tag before a binding is constructed. Reverse lookups turn tags
 * back into layout ids and binding ids into property names. The data binding library's base
 * adapters mapper is listed as a dependency.
 */
package ru.bravania.app.speechwidget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.speechwidget.databinding.DialogSpeechInfoBindingImpl;
import ru.bravania.app.speechwidget.databinding.FragmentCommandNotRecognizedBindingImpl;
import ru.bravania.app.speechwidget.databinding.FragmentSupportedCommandsBindingImpl;
import ru.bravania.app.speechwidget.databinding.WidgetInitLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for missing keys, so 0 means the
   * layout is not one of these four.
   */
  private static final int LAYOUT_DIALOGSPEECHINFO = 1;

  private static final int LAYOUT_FRAGMENTCOMMANDNOTRECOGNIZED = 2;

  private static final int LAYOUT_FRAGMENTSUPPORTEDCOMMANDS = 3;

  private static final int LAYOUT_WIDGETINITLAYOUT = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_speech_info, LAYOUT_DIALOGSPEECHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_command_not_recognized, LAYOUT_FRAGMENTCOMMANDNOTRECOGNIZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_supported_commands, LAYOUT_FRAGMENTSUPPORTEDCOMMANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_init_layout, LAYOUT_WIDGETINITLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.widget_init_layout maps to 4; any other layout id yields 0 and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout, so it is rejected before any switch
      // case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGSPEECHINFO: {
          // The tag must name this same layout with suffix _0. For example, a view tagged
          // "layout/fragment_supported_commands_0" passed with R.layout.dialog_speech_info throws
          // IllegalArgumentException.
          if ("layout/dialog_speech_info_0".equals(tag)) {
            return new DialogSpeechInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speech_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMANDNOTRECOGNIZED: {
          if ("layout/fragment_command_not_recognized_0".equals(tag)) {
            return new FragmentCommandNotRecognizedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_command_not_recognized is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORTEDCOMMANDS: {
          if ("layout/fragment_supported_commands_0".equals(tag)) {
            return new FragmentSupportedCommandsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supported_commands is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETINITLAYOUT: {
          if ("layout/widget_init_layout_0".equals(tag)) {
            return new WidgetInitLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_init_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload returns null for every input; for one of the four layouts it only requires
    // that the first view carries a tag.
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
    // A tag such as "layout/dialog_speech_info_0" gives R.layout.dialog_speech_info; a null or
    // unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids absent from InnerBrLookup; 0 gives "_all" and 1 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Two-entry table from binding property id to name, read only by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Keys are the exact tags checked in getDataBinder, so the two must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_speech_info_0", R.layout.dialog_speech_info);
      sKeys.put("layout/fragment_command_not_recognized_0", R.layout.fragment_command_not_recognized);
      sKeys.put("layout/fragment_supported_commands_0", R.layout.fragment_supported_commands);
      sKeys.put("layout/widget_init_layout_0", R.layout.widget_init_layout);
    }
  }
}
