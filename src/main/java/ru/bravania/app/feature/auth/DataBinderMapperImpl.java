/*
 * Maps this module's layout resource ids to their generated binding classes for AndroidX data
 * binding. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local
 * number. The root view's tag is then compared with the expected "layout/<name>_0" string before
 * the matching BindingImpl is built. getLayoutId goes the other way, from that tag string back to
 * the resource id, and convertBrIdToString turns binding variable ids into names. All tables are
 * static and filled once in static initializers, so adding a layout means updating the constants,
 * both lookup tables and the switch together.
 */
package ru.bravania.app.feature.auth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.feature.auth.databinding.ActivityAuthBindingImpl;
import ru.bravania.app.feature.auth.databinding.AdapterSupportPhoneItemBindingImpl;
import ru.bravania.app.feature.auth.databinding.FragmentAsyncTfaMethodDialogBindingImpl;
import ru.bravania.app.feature.auth.databinding.FragmentCaptchaBindingImpl;
import ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBindingImpl;
import ru.bravania.app.feature.auth.databinding.FragmentConfirmBindingImpl;
import ru.bravania.app.feature.auth.databinding.FragmentLoginBindingImpl;
import ru.bravania.app.feature.auth.databinding.FragmentLoginWithOtpBindingImpl;
import ru.bravania.app.feature.auth.databinding.FragmentRegisterBindingImpl;
import ru.bravania.app.feature.auth.databinding.FragmentRestoreBindingImpl;
import ru.bravania.app.feature.auth.databinding.FragmentRestoreConfirmBindingImpl;
import ru.bravania.app.feature.auth.databinding.FragmentTechnicalSupportBindingImpl;
import ru.bravania.app.feature.auth.databinding.FragmentTfaConfirmBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout doesn't belong to this module.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ADAPTERSUPPORTPHONEITEM = 2;

  private static final int LAYOUT_FRAGMENTASYNCTFAMETHODDIALOG = 3;

  private static final int LAYOUT_FRAGMENTCAPTCHA = 4;

  private static final int LAYOUT_FRAGMENTCONFIGURESERVER = 5;

  private static final int LAYOUT_FRAGMENTCONFIRM = 6;

  private static final int LAYOUT_FRAGMENTLOGIN = 7;

  private static final int LAYOUT_FRAGMENTLOGINWITHOTP = 8;

  private static final int LAYOUT_FRAGMENTREGISTER = 9;

  private static final int LAYOUT_FRAGMENTRESTORE = 10;

  private static final int LAYOUT_FRAGMENTRESTORECONFIRM = 11;

  private static final int LAYOUT_FRAGMENTTECHNICALSUPPORT = 12;

  private static final int LAYOUT_FRAGMENTTFACONFIRM = 13;

  /**
   * Keyed by R.layout resource id, with the local number as the value. The initial capacity of 13
   * matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // The R.layout fields are non-final ints, so they can't be switch labels. This table converts
    // them into the constant local numbers that the switch in getDataBinder needs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_support_phone_item, LAYOUT_ADAPTERSUPPORTPHONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_async_tfa_method_dialog, LAYOUT_FRAGMENTASYNCTFAMETHODDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_captcha, LAYOUT_FRAGMENTCAPTCHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configure_server, LAYOUT_FRAGMENTCONFIGURESERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm, LAYOUT_FRAGMENTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_with_otp, LAYOUT_FRAGMENTLOGINWITHOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restore, LAYOUT_FRAGMENTRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restore_confirm, LAYOUT_FRAGMENTRESTORECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_technical_support, LAYOUT_FRAGMENTTECHNICALSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tfa_confirm, LAYOUT_FRAGMENTTFACONFIRM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_login (0x7d050006) maps to 7, which selects the
    // LAYOUT_FRAGMENTLOGIN case. An id not listed in the table yields 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag can't be matched to a layout variant, so this throws instead of
      // returning null. The check only runs for layouts this class knows.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTH: {
          // Each layout accepts exactly one tag string, the same key InnerLayoutIdLookup maps back
          // to this resource id. Any other tag value reaches the IllegalArgumentException, which
          // reports the tag received.
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSUPPORTPHONEITEM: {
          if ("layout/adapter_support_phone_item_0".equals(tag)) {
            return new AdapterSupportPhoneItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_support_phone_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASYNCTFAMETHODDIALOG: {
          if ("layout/fragment_async_tfa_method_dialog_0".equals(tag)) {
            return new FragmentAsyncTfaMethodDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_async_tfa_method_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAPTCHA: {
          if ("layout/fragment_captcha_0".equals(tag)) {
            return new FragmentCaptchaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_captcha is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGURESERVER: {
          if ("layout/fragment_configure_server_0".equals(tag)) {
            return new FragmentConfigureServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configure_server is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRM: {
          if ("layout/fragment_confirm_0".equals(tag)) {
            return new FragmentConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINWITHOTP: {
          if ("layout/fragment_login_with_otp_0".equals(tag)) {
            return new FragmentLoginWithOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_with_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESTORE: {
          if ("layout/fragment_restore_0".equals(tag)) {
            return new FragmentRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESTORECONFIRM: {
          if ("layout/fragment_restore_confirm_0".equals(tag)) {
            return new FragmentRestoreConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restore_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTECHNICALSUPPORT: {
          if ("layout/fragment_technical_support_0".equals(tag)) {
            return new FragmentTechnicalSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_technical_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTFACONFIRM: {
          if ("layout/fragment_tfa_confirm_0".equals(tag)) {
            return new FragmentTfaConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tfa_confirm is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId isn't in INTERNAL_LAYOUT_ID_LOOKUP, since every switch case
    // either returns a binding or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null before any lookup. For a known layout
   * it only requires views[0] to carry a tag, then returns null, because no layout here is built
   * from several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // Both a null tag and an unknown tag give 0, which callers must read as no layout. Example:
    // "layout/fragment_captcha_0" gives R.layout.fragment_captcha.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: 8192005 gives "viewModel". Ids not in InnerBrLookup, such as 8192006, give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This mapper names no other mappers to delegate to, so it returns an empty list with capacity
    // 0.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Maps binding variable ids to variable names. Id 0 is "_all", and the other six ids run
   * consecutively from 8192000 in alphabetical order of name. The capacity of 7 equals the number
   * of entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(8192000, "demoModeVisible");
      sKeys.put(8192001, "diagnosticsViewModel");
      sKeys.put(8192002, "featureViewModel");
      sKeys.put(8192003, "item");
      sKeys.put(8192004, "menuButtonVisible");
      sKeys.put(8192005, "viewModel");
    }
  }

  /**
   * Holds the inverse of the tag check in getDataBinder, from tag string to R.layout id. Each key
   * must equal the string compared in the matching switch case, or getLayoutId and getDataBinder
   * disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/adapter_support_phone_item_0", R.layout.adapter_support_phone_item);
      sKeys.put("layout/fragment_async_tfa_method_dialog_0", R.layout.fragment_async_tfa_method_dialog);
      sKeys.put("layout/fragment_captcha_0", R.layout.fragment_captcha);
      sKeys.put("layout/fragment_configure_server_0", R.layout.fragment_configure_server);
      sKeys.put("layout/fragment_confirm_0", R.layout.fragment_confirm);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_with_otp_0", R.layout.fragment_login_with_otp);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_restore_0", R.layout.fragment_restore);
      sKeys.put("layout/fragment_restore_confirm_0", R.layout.fragment_restore_confirm);
      sKeys.put("layout/fragment_technical_support_0", R.layout.fragment_technical_support);
      sKeys.put("layout/fragment_tfa_confirm_0", R.layout.fragment_tfa_confirm);
    }
  }
}
