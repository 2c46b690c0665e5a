/*
 * Resolves layout resource ids and view tags into the binding classes for this module's nineteen
 * layouts. getDataBinder first maps the resource id to a small internal constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag names the same layout before
 * it constructs the matching BindingImpl; layouts not in the table give null. getLayoutId works
 * the other way, turning a tag string into a resource id through the lazily built
 * InnerLayoutIdLookup, and convertBrIdToString turns a BR constant back into its variable name.
 * The three tables must list the same layouts and variables as BR, or lookups return 0 or null.
 */
package ru.bravania.app.feature.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.feature.profile.databinding.ActivityProfileBindingImpl;
import ru.bravania.app.feature.profile.databinding.FragmentAccountBindingImpl;
import ru.bravania.app.feature.profile.databinding.FragmentActiveSessionBindingImpl;
import ru.bravania.app.feature.profile.databinding.FragmentActiveSessionsBindingImpl;
import ru.bravania.app.feature.profile.databinding.FragmentAddEmailBindingImpl;
import ru.bravania.app.feature.profile.databinding.FragmentAddPhoneBindingImpl;
import ru.bravania.app.feature.profile.databinding.FragmentChangePasswordBindingImpl;
import ru.bravania.app.feature.profile.databinding.FragmentConfirmationBindingImpl;
import ru.bravania.app.feature.profile.databinding.FragmentContactsBindingImpl;
import ru.bravania.app.feature.profile.databinding.FragmentDialogConfirmSmsCodeBindingImpl;
import ru.bravania.app.feature.profile.databinding.FragmentDialogEnterSmsCodeBindingImpl;
import ru.bravania.app.feature.profile.databinding.FragmentDialogImagePickerBindingImpl;
import ru.bravania.app.feature.profile.databinding.FragmentDialogPhonePickerBindingImpl;
import ru.bravania.app.feature.profile.databinding.FragmentEditProfileBindingImpl;
import ru.bravania.app.feature.profile.databinding.FragmentRemoveAccountBindingImpl;
import ru.bravania.app.feature.profile.databinding.FragmentTwoFactorAuthBindingImpl;
import ru.bravania.app.feature.profile.databinding.ItemAdapterContactBindingImpl;
import ru.bravania.app.feature.profile.databinding.ItemAdapterSessionBindingImpl;
import ru.bravania.app.feature.profile.databinding.ItemTwoFactorPhoneBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not a layout of this module"; the values only need to be distinct and to match the
   * switch cases below.
   */
  private static final int LAYOUT_ACTIVITYPROFILE = 1;

  private static final int LAYOUT_FRAGMENTACCOUNT = 2;

  private static final int LAYOUT_FRAGMENTACTIVESESSION = 3;

  private static final int LAYOUT_FRAGMENTACTIVESESSIONS = 4;

  private static final int LAYOUT_FRAGMENTADDEMAIL = 5;

  private static final int LAYOUT_FRAGMENTADDPHONE = 6;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 7;

  private static final int LAYOUT_FRAGMENTCONFIRMATION = 8;

  private static final int LAYOUT_FRAGMENTCONTACTS = 9;

  private static final int LAYOUT_FRAGMENTDIALOGCONFIRMSMSCODE = 10;

  private static final int LAYOUT_FRAGMENTDIALOGENTERSMSCODE = 11;

  private static final int LAYOUT_FRAGMENTDIALOGIMAGEPICKER = 12;

  private static final int LAYOUT_FRAGMENTDIALOGPHONEPICKER = 13;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 14;

  private static final int LAYOUT_FRAGMENTREMOVEACCOUNT = 15;

  private static final int LAYOUT_FRAGMENTTWOFACTORAUTH = 16;

  private static final int LAYOUT_ITEMADAPTERCONTACT = 17;

  private static final int LAYOUT_ITEMADAPTERSESSION = 18;

  private static final int LAYOUT_ITEMTWOFACTORPHONE = 19;

  /**
   * Keyed by layout resource id, with capacity 19 equal to the number of puts below. Adding a
   * layout means adding a constant, a put here, a switch case and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Filled once when the class is initialised and only read afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_session, LAYOUT_FRAGMENTACTIVESESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_sessions, LAYOUT_FRAGMENTACTIVESESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_email, LAYOUT_FRAGMENTADDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_phone, LAYOUT_FRAGMENTADDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirmation, LAYOUT_FRAGMENTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_confirm_sms_code, LAYOUT_FRAGMENTDIALOGCONFIRMSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_enter_sms_code, LAYOUT_FRAGMENTDIALOGENTERSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_image_picker, LAYOUT_FRAGMENTDIALOGIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_phone_picker, LAYOUT_FRAGMENTDIALOGPHONEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_account, LAYOUT_FRAGMENTREMOVEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_two_factor_auth, LAYOUT_FRAGMENTTWOFACTORAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_contact, LAYOUT_ITEMADAPTERCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_session, LAYOUT_ITEMADAPTERSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_two_factor_phone, LAYOUT_ITEMTWOFACTORPHONE);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.fragment_account looks up to
   * 2; if the tag is "layout/fragment_account_0" a FragmentAccountBindingImpl is returned, and any
   * other tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only for known layouts, so a view without a tag from an unknown layout
      // still just returns null rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched to a binding, so this throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the fixed string for its own layout; a mismatch, such as a
      // view inflated from a different layout under this id, throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          // The message includes the tag actually received, which shows which layout the view
          // really came from.
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVESESSION: {
          if ("layout/fragment_active_session_0".equals(tag)) {
            return new FragmentActiveSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_session is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVESESSIONS: {
          if ("layout/fragment_active_sessions_0".equals(tag)) {
            return new FragmentActiveSessionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_sessions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDEMAIL: {
          if ("layout/fragment_add_email_0".equals(tag)) {
            return new FragmentAddEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPHONE: {
          if ("layout/fragment_add_phone_0".equals(tag)) {
            return new FragmentAddPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMATION: {
          if ("layout/fragment_confirmation_0".equals(tag)) {
            return new FragmentConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTS: {
          if ("layout/fragment_contacts_0".equals(tag)) {
            return new FragmentContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCONFIRMSMSCODE: {
          if ("layout/fragment_dialog_confirm_sms_code_0".equals(tag)) {
            return new FragmentDialogConfirmSmsCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_confirm_sms_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGENTERSMSCODE: {
          if ("layout/fragment_dialog_enter_sms_code_0".equals(tag)) {
            return new FragmentDialogEnterSmsCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_enter_sms_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGIMAGEPICKER: {
          if ("layout/fragment_dialog_image_picker_0".equals(tag)) {
            return new FragmentDialogImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGPHONEPICKER: {
          if ("layout/fragment_dialog_phone_picker_0".equals(tag)) {
            return new FragmentDialogPhonePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_phone_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOVEACCOUNT: {
          if ("layout/fragment_remove_account_0".equals(tag)) {
            return new FragmentRemoveAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTWOFACTORAUTH: {
          if ("layout/fragment_two_factor_auth_0".equals(tag)) {
            return new FragmentTwoFactorAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_two_factor_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERCONTACT: {
          if ("layout/item_adapter_contact_0".equals(tag)) {
            return new ItemAdapterContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERSESSION: {
          if ("layout/item_adapter_session_0".equals(tag)) {
            return new ItemAdapterSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_session is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTWOFACTORPHONE: {
          if ("layout/item_two_factor_phone_0".equals(tag)) {
            return new ItemTwoFactorPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_two_factor_phone is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the nineteen, since every known constant has a
    // case that returns or throws.
    return null;
  }

  /**
   * Multi-root variant: it never constructs a binding, so it returns null for every input. It can
   * still throw when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below against a null array or an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant; unknown layouts go straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id. It returns 0 for null or for a tag missing
   * from the table, for example "layout/fragment_account_1".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initialiser, so the string map is
    // built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a BR id, so BR.featureViewModel yields "featureViewModel"; for an
   * id that is not registered, SparseArray.get returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new empty list on each call, so this mapper names no other mappers to consult.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Holder class whose map is created on first access, not when DataBinderMapperImpl loads. Its
   * keys are the tag strings checked in getDataBinder; its values are the same resource ids used
   * in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each tag string must be identical to the one compared in the matching switch case, or
      // getLayoutId and getDataBinder will disagree about the same view.
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_active_session_0", R.layout.fragment_active_session);
      sKeys.put("layout/fragment_active_sessions_0", R.layout.fragment_active_sessions);
      sKeys.put("layout/fragment_add_email_0", R.layout.fragment_add_email);
      sKeys.put("layout/fragment_add_phone_0", R.layout.fragment_add_phone);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_confirmation_0", R.layout.fragment_confirmation);
      sKeys.put("layout/fragment_contacts_0", R.layout.fragment_contacts);
      sKeys.put("layout/fragment_dialog_confirm_sms_code_0", R.layout.fragment_dialog_confirm_sms_code);
      sKeys.put("layout/fragment_dialog_enter_sms_code_0", R.layout.fragment_dialog_enter_sms_code);
      sKeys.put("layout/fragment_dialog_image_picker_0", R.layout.fragment_dialog_image_picker);
      sKeys.put("layout/fragment_dialog_phone_picker_0", R.layout.fragment_dialog_phone_picker);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_remove_account_0", R.layout.fragment_remove_account);
      sKeys.put("layout/fragment_two_factor_auth_0", R.layout.fragment_two_factor_auth);
      sKeys.put("layout/item_adapter_contact_0", R.layout.item_adapter_contact);
      sKeys.put("layout/item_adapter_session_0", R.layout.item_adapter_session);
      sKeys.put("layout/item_two_factor_phone_0", R.layout.item_two_factor_phone);
    }
  }

  /**
   * Reverse table of BR: each key is a BR constant and each value is that field's name, so it must
   * change together with BR. Capacity 6 matches its six entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Each key must equal its BR field exactly; a mismatch makes convertBrIdToString return a
      // wrong name or null.
      sKeys.put(0, "_all");
      sKeys.put(7864320, "contactId");
      sKeys.put(7864321, "deleteAccountVisible");
      sKeys.put(7864322, "featureViewModel");
      sKeys.put(7864323, "item");
      sKeys.put(7864324, "viewModel");
    }
  }
}
