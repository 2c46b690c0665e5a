/*
 * Keeps the OTP timer label in step with the view model's two LiveData values, and forwards taps
 * on the copy icon and the generate button to the view model. Changes reach executeBindings
 * through mDirtyFlags: setViewModel sets bit 0x4, a LiveData update sets 0x1 or 0x2 through
 * onFieldChange, and invalidateAll sets 0x8. executeBindings takes a snapshot of the flags and
 * clears them, then re-registers both LiveData sources and formats the timer string. It attaches
 * the click listeners only when bit 0x8 is set. The click callbacks read mViewModel at tap time,
 * so a new model needs no rebind for clicks to reach it.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.generated.callback.OnClickListener;

/**
 * Implementing the listener interface lets the two click callbacks route back into
 * _internalCallbackOnClick with their source id.
 */
public class FragmentOtpBindingImpl extends FragmentOtpBinding implements ru.bravania.app.feature.appsettings.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are listed here, in slots 4 to 8. copyCode,
        // generateOtp and otpTimer take slots 1 to 3 from their layout tags, which is why the
        // constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.otpLayout, 6);
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.otp, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback54;
    @NonNull
    private final android.view.View.OnClickListener mCallback55;

    public FragmentOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, 0 to 8, with slot 0 holding the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2 because slots 0 and 1 hold the LiveData registrations for
        // timerInSeconds and timerInMinutes, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Tags are cleared on the views that carry binding expressions, because they were only
        // needed to place these views in their slots.
        this.copyCode.setTag(null);
        this.generateOtp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otpTimer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new OnClickListener(this, 1);
        // mCallback54 carries id 1 and this one id 2. These are the sourceId values that
        // _internalCallbackOnClick switches on: 1 for copyCode, 2 for generateOtp.
        mCallback55 = new OnClickListener(this, 2);
        // Sets bit 0x8, so the first executeBindings attaches the listeners and computes the timer
        // text.
        invalidateAll();
    }

    /**
     * Sets only 0x8. Because executeBindings tests the mask 0xf for the timer, that text is also
     * recomputed. Bit 0x8 on its own controls attaching the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction, when every bit is set, until executeBindings takes its
     * snapshot and zeroes the flags.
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

    /**
     * Any other id returns false and leaves the binding unchanged. A value of the wrong type fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7929871 is the generated id of the viewModel variable
        if (7929871 == variableId) {
            setViewModel((ru.bravania.app.feature.otp.OTPFeatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4 and notifies observers of this binding's viewModel property. requestRebind then
     * schedules executeBindings, which moves the LiveData registrations to the new model's
     * sources. With a null model, both registrations are dropped.
     */
    public void setViewModel(@Nullable ru.bravania.app.feature.otp.OTPFeatureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7929871);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 for seconds and 1 for
     * minutes. Any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimerInSeconds((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTimerInMinutes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that a LiveData observer reports. Returning true tells
     * the base class to request a rebind after the bit is set.
     */
    private boolean onChangeViewModelTimerInSeconds(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTimerInSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the seconds handler, but it marks bit 0x2.
     */
    private boolean onChangeViewModelTimerInMinutes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTimerInMinutes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under one lock. An update that arrives while this
        // method runs then sets fresh bits and causes another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTimerInSeconds = null;
        ru.bravania.app.feature.otp.OTPFeatureViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTimerInMinutes = null;
        java.lang.Integer viewModelTimerInSecondsGetValue = null;
        java.lang.String viewModelTimerTextJavaLangStringOtpTimerResourcesGetStringROtpTimerViewModelTimerInMinutesGetValueViewModelTimerInSecondsGetValue = null;
        java.lang.Integer viewModelTimerInMinutesGetValue = null;

        // 0xf covers all four bits, so any change re-reads both timers and reformats the text;
        // there is no per-timer path.
        if ((dirtyFlags & 0xfL) != 0) {



                // With no model, both sources stay null, and the steps below drop the
                // registrations and format null values.
                if (viewModel != null) {
                    // read viewModel.timerInSeconds
                    viewModelTimerInSeconds = viewModel.getTimerInSeconds();
                    // read viewModel.timerInMinutes
                    viewModelTimerInMinutes = viewModel.getTimerInMinutes();
                }
                // Each call moves observation in its slot to the current LiveData, or removes it
                // for null, so the old model's timers stop causing rebinds. LiveData observation
                // becomes active only once a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, viewModelTimerInSeconds);
                updateLiveDataRegistration(1, viewModelTimerInMinutes);


                // getValue can be null before the LiveData has ever been set; String.format then
                // prints null for that argument.
                if (viewModelTimerInSeconds != null) {
                    // read viewModel.timerInSeconds.getValue()
                    viewModelTimerInSecondsGetValue = viewModelTimerInSeconds.getValue();
                }
                if (viewModelTimerInMinutes != null) {
                    // read viewModel.timerInMinutes.getValue()
                    viewModelTimerInMinutesGetValue = viewModelTimerInMinutes.getValue();
                }

                // Arguments go in the order minutes, then seconds, so the otp_timer resource's
                // placeholders must expect that order.
                viewModelTimerTextJavaLangStringOtpTimerResourcesGetStringROtpTimerViewModelTimerInMinutesGetValueViewModelTimerInSecondsGetValue = java.lang.String.format(otpTimer.getResources().getString(R.string.otp_timer), viewModelTimerInMinutesGetValue, viewModelTimerInSecondsGetValue);
        }
        // Listeners are attached only on full invalidation. The callbacks are fixed objects that
        // look up mViewModel on each tap, so a change of model does not require attaching them
        // again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.copyCode.setOnClickListener(mCallback54);
            this.generateOtp.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The adapter skips setting text that is unchanged, so repeated rebinds with the same
            // value do not disturb the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpTimer, viewModelTimerTextJavaLangStringOtpTimerResourcesGetStringROtpTimerViewModelTimerInMinutesGetValueViewModelTimerInSecondsGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener instances built in the constructor. If no model
        // is set, a tap is ignored.
        switch(sourceId) {
            case 1: {
                ru.bravania.app.feature.otp.OTPFeatureViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCopyToClipboardClick();
                }
                break;
            }
            case 2: {
                ru.bravania.app.feature.otp.OTPFeatureViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onGeneratePasswordClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timerInSeconds
        flag 1 (0x2L): viewModel.timerInMinutes
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
