/*
 * Binds the account screen layout to an AccountViewModel and a deleteAccountVisible flag. Setters
 * and LiveData change callbacks OR bits into mDirtyFlags and schedule a rebind. executeBindings
 * later snapshots those bits, reads only the values whose inputs changed, and pushes the avatar,
 * name, login text and two row visibilities into the views. Five click listeners are built once in
 * the constructor, each with a source id that _internalCallbackOnClick switches on to call the
 * current view model. The profile, login name and e-mail account LiveData are observed in local
 * slots 0, 1 and 2, so their changes come back through onFieldChange.
 */
package ru.bravania.app.feature.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import ru.bravania.app.AppConfig;
import ru.bravania.app.UiConfig;
import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.account.AccountBindingKt;
import ru.bravania.app.feature.profile.account.AccountViewModel;
import ru.bravania.app.feature.profile.account.ItemProfile;
import ru.bravania.app.feature.profile.account.ItemProfileWithAvatar;
import ru.bravania.app.feature.profile.generated.callback.OnClickListener;

public class FragmentAccountBindingImpl extends FragmentAccountBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views that have an id but no binding expression get fixed slots 9 to 18 in the bindings array;
   * slots 0 to 8 hold the root and the views driven by expressions.
   */
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.profileLayout, 10);
    sViewsWithIds.put(R.id.contactsImage, 11);
    sViewsWithIds.put(R.id.securityImage, 12);
    sViewsWithIds.put(R.id.activeSessionsImage, 13);
    sViewsWithIds.put(R.id.passwordImage, 14);
    sViewsWithIds.put(R.id.removeAccountImage, 15);
    sViewsWithIds.put(R.id.logoutLayout, 16);
    sViewsWithIds.put(R.id.logout, 17);
    sViewsWithIds.put(R.id.logoutDescription, 18);
  }

  /**
   * Bit 0x1 is the profile, 0x2 the login name and 0x4 the e-mail account LiveData, 0x8 is
   * deleteAccountVisible, 0x10 viewModel and 0x20 full invalidation. Bits 0x40 to 0x800 are only
   * set on executeBindings' local copy to record which side of a boolean was taken. The field
   * starts at -1, so hasPendingBindings is true until invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  /**
   * Root ConstraintLayout from slot 0, kept privately because the base class has no public field
   * for it.
   */
  private final ConstraintLayout mboundView0;

  private final View.OnClickListener mCallback17;

  private final View.OnClickListener mCallback15;

  private final View.OnClickListener mCallback19;

  private final View.OnClickListener mCallback16;

  private final View.OnClickListener mCallback18;

  public FragmentAccountBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the size of the bindings array: slots 0 to 8 for tagged views plus 9 to 18 from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 local fields are the profile, login name and e-mail account LiveData, which are registered
    // later under ids 0, 1 and 2.
    super(bindingComponent, root, 3
        , (ImageView) bindings[13]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[11]
        , (ConstraintLayout) bindings[4]
        , (MaterialButton) bindings[17]
        , (AppCompatTextView) bindings[18]
        , (LinearLayout) bindings[16]
        , (ImageView) bindings[14]
        , (SimpleDraweeView) bindings[1]
        , (ConstraintLayout) bindings[10]
        , (ImageView) bindings[15]
        , (ConstraintLayout) bindings[8]
        , (ImageView) bindings[12]
        , (ConstraintLayout) bindings[5]
        , (Toolbar) bindings[9]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    // Clears each bound view's tag after mapping, so that these views carry a null tag.
    this.activeSessionsLayout.setTag(null);
    this.changePasswordLayout.setTag(null);
    this.contactsLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.profileImage.setTag(null);
    this.removeAccountLayout.setTag(null);
    this.securityLayout.setTag(null);
    this.userLogin.setTag(null);
    this.userName.setTag(null);
    setRootTag(root);
    // Source ids are 1 for contacts, 2 for security, 3 for active sessions, 4 for change password
    // and 5 for remove account; the field number differs from the id it carries.
    mCallback17 = new OnClickListener(this, 3);
    mCallback15 = new OnClickListener(this, 1);
    mCallback19 = new OnClickListener(this, 5);
    mCallback16 = new OnClickListener(this, 2);
    mCallback18 = new OnClickListener(this, 4);
    // Sets only 0x20, which every section mask in executeBindings contains, so the first pass
    // computes everything, including the one-time listener setup.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x20 already makes every narrower pending bit
        // redundant.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7864321: deleteAccountVisible, 7864324: viewModel variable ids
    if (7864321 == variableId) {
      setDeleteAccountVisible((Boolean) variable);
    }
    else if (7864324 == variableId) {
      setViewModel((AccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * A null value unboxes to false during binding, which hides the remove-account row.
   */
  public void setDeleteAccountVisible(@Nullable Boolean deleteAccountVisible) {
    this.mDeleteAccountVisible = deleteAccountVisible;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7864321);
    super.requestRebind();
  }

  public void setViewModel(@Nullable AccountViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x10 reruns every model-dependent section: profile, login name, active-sessions
      // visibility and remove-account visibility.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(7864324);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration, and the return value tells
    // the base class whether a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProfile((LiveData<ItemProfileWithAvatar>) object, fieldId);
      case 1 :
        return onChangeViewModelLoginName((LiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelIsEmailAccount((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProfile(LiveData<ItemProfileWithAvatar> ViewModelProfile, int fieldId) {
    // Only fieldId 0 sets the bit and returns true; any other id is ignored and triggers no
    // rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelLoginName(LiveData<String> ViewModelLoginName, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelIsEmailAccount(LiveData<Boolean> ViewModelIsEmailAccount, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock means a setter that runs during this pass sets
    // fresh bits and requests a new rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean deleteAccountVisible = mDeleteAccountVisible;
    AccountViewModel viewModel = mViewModel;
    boolean safeUnboxDeleteAccountVisible = false;
    boolean viewModelIsEmailAccountGetValue = false;
    String viewModelLoginNameGetValue = null;
    ItemProfile viewModelProfileGetValueItemProfile = null;
    ItemProfileWithAvatar viewModelProfileGetValue = null;
    int activeSessionsLayoutVisibility = 0;
    int removeAccountLayoutVisibility = 0;

    // Mask 0x3c covers the e-mail account, deleteAccountVisible, viewModel and full invalidation.
    // The unboxed flag is recorded locally as 0x800 when true or 0x400 when false, and the e-mail
    // section below runs only on 0x800.
    if ((dirtyFlags & 0x3cL) != 0) {
        safeUnboxDeleteAccountVisible = ViewDataBinding.safeUnbox(deleteAccountVisible);
        dirtyFlags |= safeUnboxDeleteAccountVisible ? 0x800L : 0x400L;
    }
    // Mask 0x33 gathers every input feeding the avatar, the name, the login text or the
    // active-sessions visibility.
    if ((dirtyFlags & 0x33L) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData<ItemProfileWithAvatar> viewModelProfile = null;
            if (viewModel != null) {
                viewModelProfile = viewModel.getProfile();
            }
            // Re-registering slot 0 moves observation to the current profile LiveData, or to none
            // when viewModel is null.
            updateLiveDataRegistration(0, viewModelProfile);
            if (viewModelProfile != null) {
                viewModelProfileGetValue = viewModelProfile.getValue();
            }
            // A missing model, LiveData or value leaves both the avatar value and the item null,
            // and both are still handed to the setters further down.
            if (viewModelProfileGetValue != null) {
                viewModelProfileGetValueItemProfile = viewModelProfileGetValue.getItemProfile();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData<String> viewModelLoginName = null;
            if (viewModel != null) {
                viewModelLoginName = viewModel.getLoginName();
            }
            updateLiveDataRegistration(1, viewModelLoginName);
            if (viewModelLoginName != null) {
                viewModelLoginNameGetValue = viewModelLoginName.getValue();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            AppConfig viewModelAppConfig = null;
            UiConfig viewModelAppConfigUiConfig = null;
            boolean activeSessionsVisible = false;
            if (viewModel != null) {
                viewModelAppConfig = viewModel.getAppConfig();
            }
            if (viewModelAppConfig != null) {
                viewModelAppConfigUiConfig = viewModelAppConfig.getUiConfig();
            }
            if (viewModelAppConfigUiConfig != null) {
                activeSessionsVisible = viewModelAppConfigUiConfig.getActiveSessionsVisible();
            }
            // The row shows only when the whole config chain is non-null and reports visible; for
            // example, a null viewModel leaves the value false and gives GONE.
            dirtyFlags |= activeSessionsVisible ? 0x80L : 0x40L;
            activeSessionsLayoutVisibility = activeSessionsVisible ? View.VISIBLE : View.GONE;
        }
    }
    // the e-mail account state is only read while deleteAccountVisible is true
    if ((dirtyFlags & 0x800L) != 0) {
        LiveData<Boolean> viewModelIsEmailAccount = null;
        if (viewModel != null) {
            viewModelIsEmailAccount = viewModel.isEmailAccount();
        }
        updateLiveDataRegistration(2, viewModelIsEmailAccount);
        Boolean isEmailAccountValue = null;
        if (viewModelIsEmailAccount != null) {
            isEmailAccountValue = viewModelIsEmailAccount.getValue();
        }
        // A null LiveData value unboxes to false.
        viewModelIsEmailAccountGetValue = ViewDataBinding.safeUnbox(isEmailAccountValue);
    }
    // The remove-account row keeps its initial value 0 (VISIBLE) only when both flags are true.
    // For example, deleteAccountVisible true with a null e-mail value gives false and so GONE,
    // while true and true stays VISIBLE.
    if ((dirtyFlags & 0x3cL) != 0) {
        if (!safeUnboxDeleteAccountVisible) {
            viewModelIsEmailAccountGetValue = false;
        }
        dirtyFlags |= viewModelIsEmailAccountGetValue ? 0x200L : 0x100L;
        if (!viewModelIsEmailAccountGetValue) {
            removeAccountLayoutVisibility = View.GONE;
        }
    }
    // Listeners are attached only on the full-invalidation pass; they read mViewModel when
    // clicked, so swapping the model needs no re-attachment.
    if ((dirtyFlags & 0x20L) != 0) {
        this.activeSessionsLayout.setOnClickListener(mCallback17);
        this.changePasswordLayout.setOnClickListener(mCallback18);
        this.contactsLayout.setOnClickListener(mCallback15);
        this.removeAccountLayout.setOnClickListener(mCallback19);
        this.securityLayout.setOnClickListener(mCallback16);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        this.activeSessionsLayout.setVisibility(activeSessionsLayoutVisibility);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // The values passed here may be null when the model or profile is absent.
        AccountBindingKt.setAvatar(this.profileImage, viewModelProfileGetValue);
        AccountBindingKt.setUserName(this.userName, viewModelProfileGetValueItemProfile);
    }
    if ((dirtyFlags & 0x3cL) != 0) {
        this.removeAccountLayout.setVisibility(removeAccountLayoutVisibility);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // Login text may be null when there is no model, LiveData or value.
        TextViewBindingAdapter.setText(this.userLogin, viewModelLoginNameGetValue);
    }
  }

  /**
   * Reads mViewModel at click time, and when it is null the click does nothing. Each case matches
   * a source id given in the constructor; for example, id 5 from the remove-account row calls
   * removeAccount.
   */
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    AccountViewModel viewModel = mViewModel;

    switch(sourceId) {
      case 3: {
        // viewModel.onActiveSessionsClick()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onActiveSessionsClick();
        }
        break;
      }
      case 1: {
        // viewModel.onContactListClick()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onContactListClick();
        }
        break;
      }
      case 5: {
        // viewModel.removeAccount()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.removeAccount();
        }
        break;
      }
      case 2: {
        // viewModel.onTwoFactorAuthClick()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onTwoFactorAuthClick();
        }
        break;
      }
      case 4: {
        // viewModel.onChangePasswordClick()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onChangePasswordClick();
        }
        break;
      }
    }
  }
}
