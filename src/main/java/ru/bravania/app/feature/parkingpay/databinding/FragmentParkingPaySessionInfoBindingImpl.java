/*
 * Binds the session info layout to a ParkingPaySessionInfoViewModel by watching two of its
 * LiveData values, hasReceipt and parkingSession. One long of dirty bits records what changed: 0x1
 * for hasReceipt, 0x2 for parkingSession, 0x4 for a new view model and 0x8 for a full refresh.
 * setViewModel, invalidateAll and onFieldChange each set bits that lead to a rebind.
 * executeBindings then takes and clears the bits and pushes only the affected values into the
 * views. Clicks on the receipt and to-main-screen buttons come back through
 * _internalCallbackOnClick and are forwarded to whichever view model is current at that moment.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener;
import ru.bravania.app.feature.parkingpay.sessioninfo.ParkingPaySessionInfoViewModel;
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemParkingSessionEmpty;
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemParkingSessionImpl;

/**
 * Implementing OnClickListener.Listener lets both click wrappers call back into this object with
 * their own source id.
 */
public class FragmentParkingPaySessionInfoBindingImpl extends FragmentParkingPaySessionInfoBinding implements OnClickListener.Listener {

  /**
   * Null because this layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views that carry only an id get the fixed slots 20 to 38 in the bindings array. Slots 0 to 19
   * hold the other views that the constructor takes from the array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hint, 20);
    sViewsWithIds.put(R.id.parkingData, 21);
    sViewsWithIds.put(R.id.totalCostLayout, 22);
    sViewsWithIds.put(R.id.totalCostTitle, 23);
    sViewsWithIds.put(R.id.costLayout, 24);
    sViewsWithIds.put(R.id.costTitle, 25);
    sViewsWithIds.put(R.id.feeLayout, 26);
    sViewsWithIds.put(R.id.feeTitle, 27);
    sViewsWithIds.put(R.id.parkingDurationLayout, 28);
    sViewsWithIds.put(R.id.parkingDurationTitle, 29);
    sViewsWithIds.put(R.id.timeLayout, 30);
    sViewsWithIds.put(R.id.timeTitle, 31);
    sViewsWithIds.put(R.id.carLayout, 32);
    sViewsWithIds.put(R.id.carTitle, 33);
    sViewsWithIds.put(R.id.parkingZoneLayout, 34);
    sViewsWithIds.put(R.id.parkingZoneTitle, 35);
    sViewsWithIds.put(R.id.parkingAddressLayout, 36);
    sViewsWithIds.put(R.id.parkingAddressTitle, 37);
    sViewsWithIds.put(R.id.ensureCorrectData, 38);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * These unnamed views are kept only so executeBindings can update them. The number in each name
   * is the view's slot in the bindings array, for example mboundView10 is bindings[10].
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView10;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView12;
  @NonNull
  private final android.widget.LinearLayout mboundView16;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView17;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView4;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView6;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView8;
  // click listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  /**
   * mCallback4, with source id 1, goes on receipt, and mCallback5, with source id 2, goes on
   * toMainScreen. Both are created once in the constructor.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  /**
   * mapBindings walks the view tree under root and fills an array of 39 slots, indexed 0 to 38,
   * which the private constructor then unpacks.
   */
  public FragmentParkingPaySessionInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }
  private FragmentParkingPaySessionInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed LiveData slots: slot 0 is hasReceipt and slot 1 is
    // parkingSession. The casts follow the base constructor's parameter order, for example carDesc
    // is bindings[13], toolbar is bindings[1] and hint is bindings[20].
    super(bindingComponent, root, 2
      , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
      , (android.view.View) bindings[20]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
      , (android.widget.LinearLayout) bindings[21]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
      , (com.google.android.material.button.MaterialButton) bindings[18]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
      , (com.google.android.material.button.MaterialButton) bindings[19]
      , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
      );
    // The tag on each bound view is cleared once the view is held in a field.
    this.carDesc.setTag(null);
    this.costDesc.setTag(null);
    this.feeDesc.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView16 = (android.widget.LinearLayout) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.parkingAddressDesc.setTag(null);
    this.parkingDurationDesc.setTag(null);
    this.parkingZoneDesc.setTag(null);
    this.receipt.setTag(null);
    this.timeDesc.setTag(null);
    this.toMainScreen.setTag(null);
    this.toolbar.setTag(null);
    this.totalCostDesc.setTag(null);
    // Stores this binding on the root view, so the binding can later be found from that view.
    setRootTag(root);
    // listeners
    mCallback5 = new OnClickListener(this, 2);
    mCallback4 = new OnClickListener(this, 1);
    // Sets bit 0x8, which passes the 0xd mask, the 0xe mask and the listener check. The first
    // executeBindings therefore fills every view and attaches both click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning replaces the field's starting value of all bits set, as well as any pending
        // bits. No refresh is skipped, because 0x8 alone enters every block of executeBindings.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /**
   * Returns true while any bit is set, meaning a change has been recorded that executeBindings has
   * not yet consumed.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the variable id that setViewModel also reports through notifyPropertyChanged is
    // accepted. Any other id returns false and leaves the binding unchanged. The value must be
    // null or a ParkingPaySessionInfoViewModel, or the cast throws.
    if (7274498 == variableId) {
      setViewModel((ParkingPaySessionInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ParkingPaySessionInfoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 falls inside both 0xd and 0xe. The next pass therefore re-reads both LiveData from
      // the new view model and moves the observers onto them.
      mDirtyFlags |= 0x4L;
    }
    // Lets anything observing this binding's viewModel property react to the swap.
    notifyPropertyChanged(7274498);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Returning
    // true reports that a rebind is needed, and an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelHasReceipt((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelParkingSession((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemParkingSession>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelHasReceipt(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasReceipt, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks hasReceipt dirty. Any other id returns false and leaves the flags
      // untouched.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelParkingSession(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemParkingSession> ViewModelParkingSession, int fieldId) {
    switch (fieldId) {
      // Same rule as for hasReceipt, here setting bit 0x2 for parkingSession.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A change that arrives while the views are
    // being updated sets fresh bits and triggers another pass, rather than being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ParkingPaySessionInfoViewModel viewModel = mViewModel;
    java.lang.Boolean viewModelHasReceiptGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasReceipt = null;
    androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemParkingSession> viewModelParkingSession = null;
    java.lang.String viewModelHasReceiptParkingPayShowReceiptParkingPayReceiptInProgress = null;
    boolean viewModelHasReceiptGetValueSafeUnbox = false;
    int viewReceiptButtonContainerVisibility = 0;
    float viewModelHasReceiptAlpha = 0.0f;
    ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemParkingSessionImpl castViewModelParkingSessionItemParkingSessionImpl = null;
    int viewToMainScreenButtonContainerVisibility = 0;
    ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemParkingSession viewModelParkingSessionGetValue = null;
    int viewModelParkingSessionItemParkingSessionImplViewContainerVisibility = 0;
    boolean viewModelParkingSessionItemParkingSessionImplJustFinished = false;
    boolean viewModelParkingSessionGetValueInstanceOfItemParkingSessionImpl = false;

    // Mask 0xf is any of the four base bits. Bits 0x10 and above are only ever set on the local
    // copy below.
    if ((dirtyFlags & 0xfL) != 0) {


      // Mask 0xd covers a hasReceipt change, a new view model or a full refresh.
      if ((dirtyFlags & 0xdL) != 0) {

          // read viewModel.hasReceipt()
          viewModelHasReceipt = null;
          if (viewModel != null) {
            // read viewModel.hasReceipt()
            viewModelHasReceipt = viewModel.getHasReceipt();
          }
          // Registering slot 0 on every such pass keeps the observer on the current view model's
          // hasReceipt. With no view model the slot is given null.
          updateLiveDataRegistration(0, viewModelHasReceipt);


          if (viewModelHasReceipt != null) {
            // read viewModel.hasReceipt().getValue()
            viewModelHasReceiptGetValue = viewModelHasReceipt.getValue();
          }

          // read safeUnbox(viewModel.hasReceipt().getValue())
          viewModelHasReceiptGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasReceiptGetValue);
        if((dirtyFlags & 0xdL) != 0) {
          // safeUnbox turns a missing view model, a null LiveData or a null value into false. In
          // that case the receipt button shows the in-progress text, is disabled and is drawn at
          // 0.6 alpha, and mboundView17 is visible. With true, the button shows the show-receipt
          // text, is enabled at alpha 1.0, and mboundView17 is gone.
          if(viewModelHasReceiptGetValueSafeUnbox) {
                dirtyFlags |= 0x2a0L;
            }
          else {
                dirtyFlags |= 0x150L;
            }
        }


          // read safeUnbox(viewModel.hasReceipt().getValue()) ? R.string.parking_pay_show_receipt : R.string.parking_pay_receipt_in_progress
          viewModelHasReceiptParkingPayShowReceiptParkingPayReceiptInProgress = ((viewModelHasReceiptGetValueSafeUnbox) ? (receipt.getResources().getString(R.string.parking_pay_show_receipt)) : (receipt.getResources().getString(R.string.parking_pay_receipt_in_progress)));

          // read safeUnbox(viewModel.hasReceipt().getValue()) ? View.GONE : View.VISIBLE
          viewReceiptButtonContainerVisibility = ((viewModelHasReceiptGetValueSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

          // read safeUnbox(viewModel.hasReceipt().getValue()) ? 1.0f : 0.6f
          viewModelHasReceiptAlpha = ((viewModelHasReceiptGetValueSafeUnbox) ? (1.0f) : (0.6f));
      }

      // Mask 0xe covers a parkingSession change, a new view model or a full refresh.
      if ((dirtyFlags & 0xeL) != 0) {

          // read viewModel.parkingSession
          viewModelParkingSession = null;
          if (viewModel != null) {
            // read viewModel.parkingSession
            viewModelParkingSession = viewModel.getParkingSession();
          }
          // Registers slot 1 the same way for parkingSession, so later session updates arrive
          // through onFieldChange.
          updateLiveDataRegistration(1, viewModelParkingSession);


          if (viewModelParkingSession != null) {
            // read viewModel.parkingSession.getValue()
            viewModelParkingSessionGetValue = viewModelParkingSession.getValue();
          }

          // read viewModel.parkingSession.getValue() is ItemParkingSessionImpl
          viewModelParkingSessionGetValueInstanceOfItemParkingSessionImpl = viewModelParkingSessionGetValue instanceof ItemParkingSessionImpl;

          // read viewModel.parkingSession.getValue() as ItemParkingSessionImpl
          castViewModelParkingSessionItemParkingSessionImpl = ((viewModelParkingSessionGetValue) instanceof ItemParkingSessionImpl ? (ItemParkingSessionImpl) (viewModelParkingSessionGetValue) : null);

          // read viewModel.parkingSession.getValue() is ItemParkingSessionEmpty
          boolean viewModelParkingSessionItemParkingSessionEmpty = viewModelParkingSessionGetValue instanceof ItemParkingSessionEmpty;
        if((dirtyFlags & 0xeL) != 0) {
          // Bit 0x2000 marks a session value of type ItemParkingSessionImpl and gates the
          // getJustFinished read below. A null value or any other type sets 0x1000 instead.
          if(viewModelParkingSessionGetValueInstanceOfItemParkingSessionImpl) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
        }
        if((dirtyFlags & 0xeL) != 0) {
          // An ItemParkingSessionEmpty value hides mboundView2. Any other value leaves it visible,
          // including null, since instanceof is false for null.
          if(viewModelParkingSessionItemParkingSessionEmpty) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }


          // read viewModel.parkingSession.getValue() is ItemParkingSessionEmpty ? View.GONE : View.VISIBLE
          viewModelParkingSessionItemParkingSessionImplViewContainerVisibility = ((viewModelParkingSessionItemParkingSessionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
    }

    // Runs only when the session value is an ItemParkingSessionImpl, so the cast here is non-null.
    // Otherwise justFinished keeps its default of false.
    if ((dirtyFlags & 0x2000L) != 0) {
        if (castViewModelParkingSessionItemParkingSessionImpl != null) {
            // read castViewModelParkingSessionItemParkingSessionImpl.getJustFinished()
            viewModelParkingSessionItemParkingSessionImplJustFinished = castViewModelParkingSessionItemParkingSessionImpl.getJustFinished();
        }
    }
    // toMainScreen is visible only for an ItemParkingSessionImpl whose getJustFinished is true.
    // For example, an Impl with justFinished false, an Empty value or null all give GONE.
    if ((dirtyFlags & 0xeL) != 0) {
      if(viewModelParkingSessionItemParkingSessionImplJustFinished) {
            dirtyFlags |= 0x8000L;
          }
        else {
            dirtyFlags |= 0x4000L;
      }
        // read viewModel.parkingSession.getValue() is ItemParkingSessionImpl ? (viewModel.parkingSession.getValue() as ItemParkingSessionImpl).getJustFinished() ? View.VISIBLE : View.GONE : View.GONE
        viewToMainScreenButtonContainerVisibility = ((viewModelParkingSessionGetValueInstanceOfItemParkingSessionImpl) ? (viewModelParkingSessionItemParkingSessionImplJustFinished) ? (android.view.View.VISIBLE) : (android.view.View.GONE) : (android.view.View.GONE));
    }

    // Every session-dependent view is refreshed together. The adapters in SessionInfoBindingKt
    // receive the raw session value, which may be null.
    if ((dirtyFlags & 0xeL) != 0) {

      ru.bravania.app.feature.parkingpay.sessioninfo.SessionInfoBindingKt.setCarNumber(this.carDesc, viewModelParkingSessionGetValue);
      ru.bravania.app.feature.parkingpay.sessioninfo.SessionInfoBindingKt.setSessionParkingCost(this.costDesc, viewModelParkingSessionGetValue);
      ru.bravania.app.feature.parkingpay.sessioninfo.SessionInfoBindingKt.setSessionFee(this.feeDesc, viewModelParkingSessionGetValue);
      ru.bravania.app.feature.parkingpay.sessioninfo.SessionInfoBindingKt.setSessionInfoDurationInProgressIcon(this.mboundView10, viewModelParkingSessionGetValue);
      ru.bravania.app.feature.parkingpay.sessioninfo.SessionInfoBindingKt.setSessionInfoPeriodInProgressIcon(this.mboundView12, viewModelParkingSessionGetValue);
      ru.bravania.app.feature.parkingpay.sessioninfo.SessionInfoBindingKt.setSessionInfoButtonContainerVisibility(this.mboundView16, viewModelParkingSessionGetValue);
      this.mboundView2.setVisibility(viewModelParkingSessionItemParkingSessionImplViewContainerVisibility);
      // The three image views in slots 4, 6 and 8 all go through the same price icon adapter with
      // the same session value.
      ru.bravania.app.feature.parkingpay.sessioninfo.SessionInfoBindingKt.setSessionInfoPriceInProgressIcon(this.mboundView4, viewModelParkingSessionGetValue);
      ru.bravania.app.feature.parkingpay.sessioninfo.SessionInfoBindingKt.setSessionInfoPriceInProgressIcon(this.mboundView6, viewModelParkingSessionGetValue);
      ru.bravania.app.feature.parkingpay.sessioninfo.SessionInfoBindingKt.setSessionInfoPriceInProgressIcon(this.mboundView8, viewModelParkingSessionGetValue);
      ru.bravania.app.feature.parkingpay.sessioninfo.SessionInfoBindingKt.setZoneAddress(this.parkingAddressDesc, viewModelParkingSessionGetValue);
      ru.bravania.app.feature.parkingpay.sessioninfo.SessionInfoBindingKt.setDuration(this.parkingDurationDesc, viewModelParkingSessionGetValue);
      ru.bravania.app.feature.parkingpay.sessioninfo.SessionInfoBindingKt.setZoneNumber(this.parkingZoneDesc, viewModelParkingSessionGetValue);
      ru.bravania.app.feature.parkingpay.sessioninfo.SessionInfoBindingKt.setReceiptButton(this.receipt, viewModelParkingSessionGetValue);
      ru.bravania.app.feature.parkingpay.sessioninfo.SessionInfoBindingKt.setPeriod(this.timeDesc, viewModelParkingSessionGetValue);
      this.toMainScreen.setVisibility(viewToMainScreenButtonContainerVisibility);
      ru.bravania.app.feature.parkingpay.sessioninfo.SessionInfoBindingKt.setSessionInfoToolbar(this.toolbar, viewModelParkingSessionGetValue);
      ru.bravania.app.feature.parkingpay.sessioninfo.SessionInfoBindingKt.setSessionTotalPrice(this.totalCostDesc, viewModelParkingSessionGetValue);
    }
    // The receipt button's state and mboundView17 depend only on hasReceipt, so a parkingSession
    // change alone does not reach this block.
    if ((dirtyFlags & 0xdL) != 0) {

      this.mboundView17.setVisibility(viewReceiptButtonContainerVisibility);
      this.receipt.setEnabled(viewModelHasReceiptGetValueSafeUnbox);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receipt, viewModelHasReceiptParkingPayShowReceiptParkingPayReceiptInProgress);
      // setAlpha is applied only when getBuildSdkInt reports API level 11 or later.
      if(getBuildSdkInt() >= 11) {
            this.receipt.setAlpha(viewModelHasReceiptAlpha);
      }
    }
    // Listeners are attached only on a full refresh, which the constructor triggers. They read
    // mViewModel at click time, so a later setViewModel needs no re-attachment.
    if ((dirtyFlags & 0x8L) != 0) {

      this.receipt.setOnClickListener(mCallback4);
      this.toMainScreen.setOnClickListener(mCallback5);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    ParkingPaySessionInfoViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // sourceId is the id given to each wrapper: 1 for receipt, 2 for toMainScreen. Any other id
    // does nothing.
    switch(sourceId) {
      case 2: {
        // viewModel
        viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click made while no view model is attached is ignored. The same check guards the
        // receipt case.
        if (viewModelJavaLangObjectNull) {


          viewModel.onToMainScreenClick();
        }
        break;
      }
      case 1: {
        // viewModel
        viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onShowReceiptClick();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
