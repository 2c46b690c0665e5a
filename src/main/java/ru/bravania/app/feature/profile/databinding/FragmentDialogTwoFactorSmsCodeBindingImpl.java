/*
 * Connects the two-factor SMS code dialog to a TwoFactorAuthViewModel. The smsError LiveData is
 * shown on codeInput through the same PhoneBindingKt adapter that the contacts dialog uses. Typing
 * in the inner TextInputEditText calls the model's onSmsChanged. Model changes and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings clears the bits and
 * refreshes the error on any bit, but rebuilds the text watcher only for a model change or full
 * invalidation.
 */
package ru.bravania.app.feature.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.profile.R;

public class FragmentDialogTwoFactorSmsCodeBindingImpl extends FragmentDialogTwoFactorSmsCodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(ru.bravania.app.profile.R.id.close, 4);
    sViewsWithIds.put(ru.bravania.app.profile.R.id.accept, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.google.android.material.textfield.TextInputEditText mboundView2;
  // listeners
  @Nullable
  private OnTextChangedImpl mViewModelOnSmsChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

  public FragmentDialogTwoFactorSmsCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 entries are the root at 0, followed by codeInput, the edit text, title, close and
    // accept at 1 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentDialogTwoFactorSmsCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // accept comes from index 5, close from 4, codeInput from 1 and title from 3; one observable
    // slot holds the smsError LiveData.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (com.google.android.material.textfield.TextInputLayout) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    // Clears the tags that mapBindings used to locate these views.
    this.codeInput.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Begins with the invalidate bit, so the first pass sets both the error text and the watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies in both masks 0x7 and 0x6, so setting it alone makes the next pass complete.
        mDirtyFlags = 0x4L;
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
    // Accepts only the view model id, which is the same number the contacts dialog binding uses;
    // any other id returns false.
    if (7864324 == variableId) {
      setViewModel((ru.bravania.app.feature.profile.twofactor.TwoFactorAuthViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ru.bravania.app.feature.profile.twofactor.TwoFactorAuthViewModel ViewModel) {
    this.mViewModel = ViewModel;
    // The same lock guards the snapshot in executeBindings, so a bit set during a rebind survives
    // into the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7864324);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSmsError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSmsError(androidx.lifecycle.LiveData<java.lang.String> ViewModelSmsError, int fieldId) {
    // Only field id 0, a new LiveData value, marks the error dirty; other ids return false, so no
    // rebind is requested for them.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reads and zeroes the pending bits under one lock.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSmsErrorGetValue = null;
    ru.bravania.app.feature.profile.twofactor.TwoFactorAuthViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.String> viewModelSmsError = null;
    androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelOnSmsChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

    // For example, a new value sets 0x1, and 0x1 & 0x7 = 0x1, so smsError and its value are read
    // again.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.smsError
                    viewModelSmsError = viewModel.getSmsError();
                }
        // Moves slot 0 to the current LiveData; a null here, when there is no model, drops the
        // earlier registration.
        updateLiveDataRegistration(0, viewModelSmsError);


                if (viewModelSmsError != null) {
                    // read viewModel.smsError.getValue()
                    viewModelSmsErrorGetValue = viewModelSmsError.getValue();
                }
    }
    // An error change alone (0x1 & 0x6 = 0) leaves the installed watcher in place.
    if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
            // read viewModel::onSmsChanged
            viewModelOnSmsChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnSmsChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnSmsChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnSmsChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Gets null when there is no model, no LiveData or no value yet.
        ru.bravania.app.feature.profile.contacts.PhoneBindingKt.setSmsErrorMessage(this.codeInput, viewModelSmsErrorGetValue);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Only on-change is wired; the before, after and inverse listeners are null, so the model
        // never writes into the field.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnSmsChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
    }
  }
  // Listener Stub Implementations
  public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
      /**
       * The model that receives text changes; it is replaced on each rebind that touches the
       * model.
       */
      private ru.bravania.app.feature.profile.twofactor.TwoFactorAuthViewModel value;
      /**
       * Returns itself for a non-null model, or null so that no watcher is installed.
       */
      public OnTextChangedImpl setValue(ru.bravania.app.feature.profile.twofactor.TwoFactorAuthViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onTextChanged(java.lang.CharSequence sequence, int start, int before, int count){
          // Forwards the arguments as given; it runs only after setValue received a non-null
          // model.
          this.value.onSmsChanged(sequence, start, before, count);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.smsError
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
