/*
 * Binds the fragment_help_sim view tree to a HelpSimViewModel, and its only bound behaviour is the
 * register button's click handler. The constructor maps the inflated tree into an array indexed by
 * the numbers in sViewsWithIds, hands each slot to the parent constructor, creates the click
 * callback and calls invalidateAll. State moves through mDirtyFlags, a bit mask guarded by
 * synchronizing on this. invalidateAll and setViewModel set bits and request a rebind, and
 * executeBindings takes and clears them, installing the click listener only when bit 0x2 is
 * present. A click reads mViewModel at that moment, so a model set after binding still receives
 * onRegisterClick.
 */
package ru.bravania.app.feature.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.auth.R;
import ru.bravania.app.feature.auth.generated.callback.OnClickListener;
import ru.bravania.app.feature.auth.register.HelpSimViewModel;

/**
 * Implements OnClickListener.Listener so that this object can be handed to the click callback
 * created in the constructor.
 */
public class FragmentHelpSimBindingImpl extends FragmentHelpSimBinding implements OnClickListener.Listener {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // the root and the register button are found by their binding tags rather than by id,
        // which is why the constructor later resets those two tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.supportInfoLayout, 3);
        sViewsWithIds.put(R.id.regSimTitle, 4);
        sViewsWithIds.put(R.id.simView, 5);
        sViewsWithIds.put(R.id.simSupportTitle, 6);
        sViewsWithIds.put(R.id.rusSupportLayout, 7);
        sViewsWithIds.put(R.id.rusFlagView, 8);
        sViewsWithIds.put(R.id.rusTitle, 9);
        sViewsWithIds.put(R.id.rusNumber, 10);
        sViewsWithIds.put(R.id.moscowSupportLayout, 11);
        // rusFlag's slot 12 falls among the moscow entries (11, 13, 14), while rusFlagView at slot
        // 8 sits with the rus entries.
        sViewsWithIds.put(R.id.rusFlag, 12);
        sViewsWithIds.put(R.id.moscowTitle, 13);
        sViewsWithIds.put(R.id.moscowNumber, 14);
        sViewsWithIds.put(R.id.kzSupportLayout, 15);
        sViewsWithIds.put(R.id.kzFlag, 16);
        sViewsWithIds.put(R.id.kzTitle, 17);
        sViewsWithIds.put(R.id.kzNumber, 18);
        sViewsWithIds.put(R.id.ukrSupportLayout, 19);
        sViewsWithIds.put(R.id.ukrFlag, 20);
        sViewsWithIds.put(R.id.ukrTitle, 21);
        sViewsWithIds.put(R.id.ukrNumber, 22);
        sViewsWithIds.put(R.id.bySupportLayout, 23);
        sViewsWithIds.put(R.id.byFlag, 24);
        sViewsWithIds.put(R.id.byTitle, 25);
        sViewsWithIds.put(R.id.byNumber, 26);
        sViewsWithIds.put(R.id.kgSupportLayout, 27);
        sViewsWithIds.put(R.id.kgFlag, 28);
        sViewsWithIds.put(R.id.kgTitle, 29);
        sViewsWithIds.put(R.id.kgNumber, 30);
        sViewsWithIds.put(R.id.gerSupportLayout, 31);
        sViewsWithIds.put(R.id.gerFlag, 32);
        sViewsWithIds.put(R.id.gerTitle, 33);
        sViewsWithIds.put(R.id.gerNumber, 34);
        sViewsWithIds.put(R.id.grSupportLayout, 35);
        sViewsWithIds.put(R.id.grFlag, 36);
        sViewsWithIds.put(R.id.grTitle, 37);
        sViewsWithIds.put(R.id.grNumber, 38);
        sViewsWithIds.put(R.id.esSupportLayout, 39);
        sViewsWithIds.put(R.id.esFlag, 40);
        sViewsWithIds.put(R.id.esTitle, 41);
        sViewsWithIds.put(R.id.esNumber, 42);
        sViewsWithIds.put(R.id.itSupportLayout, 43);
        sViewsWithIds.put(R.id.itFlag, 44);
        sViewsWithIds.put(R.id.itTitle, 45);
        sViewsWithIds.put(R.id.itNumber, 46);
        sViewsWithIds.put(R.id.plSupportLayout, 47);
        sViewsWithIds.put(R.id.plFlag, 48);
        sViewsWithIds.put(R.id.plTitle, 49);
        sViewsWithIds.put(R.id.plNumber, 50);
        sViewsWithIds.put(R.id.roSupportLayout, 51);
        sViewsWithIds.put(R.id.roFlag, 52);
        sViewsWithIds.put(R.id.roTitle, 53);
        sViewsWithIds.put(R.id.roNumber, 54);
        sViewsWithIds.put(R.id.estSupportLayout, 55);
        sViewsWithIds.put(R.id.estFlag, 56);
        sViewsWithIds.put(R.id.estTitle, 57);
        sViewsWithIds.put(R.id.estNumber, 58);
        sViewsWithIds.put(R.id.azSupportLayout, 59);
        sViewsWithIds.put(R.id.azFlag, 60);
        sViewsWithIds.put(R.id.azTitle, 61);
        sViewsWithIds.put(R.id.azNumber, 62);
        sViewsWithIds.put(R.id.uzSupportLayout, 63);
        sViewsWithIds.put(R.id.uzFlag, 64);
        sViewsWithIds.put(R.id.uzTitle, 65);
        sViewsWithIds.put(R.id.uzNumber, 66);
        // 67 is the highest slot, so the array needs 68 entries, the count given to mapBindings.
        sViewsWithIds.put(R.id.bottomLayout, 67);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with source id 1 and reused on every rebind, so the button
     * always receives the same listener object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    /**
     * Scans root into a 68-slot view array via mapBindings and forwards that array to the private
     * constructor.
     */
    public FragmentHelpSimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks the slot that matches the parent constructor's alphabetical parameter, for
     * example azFlag from slot 60 and uzTitle from slot 65. A wrong index fails with
     * ClassCastException when the types differ, or silently swaps views when they agree. The local
     * field count of 0 means no observable objects are tracked.
     */
    private FragmentHelpSimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.ImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (android.widget.ImageView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (android.widget.ImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.ImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.ImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.ImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.ImageView) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            );
        // Slot 0 holds the root ConstraintLayout, which is kept privately because it has no public
        // field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and register tags served only to locate those views during mapping, so they are
        // reset to null here.
        this.mboundView0.setTag(null);
        this.register.setTag(null);
        // Records this binding on the root view so that DataBindingUtil can later return it for
        // that view.
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        // Runs after mCallback12 is assigned, so any rebind it schedules finds a listener to
        // install; it sets bit 0x2 to force the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending bits are replaced. For example, a mask of 0x1 from
        // setViewModel becomes 0x2, which still reinstalls the listener, and the model is not lost
        // because clicks read mViewModel directly.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Asks ViewDataBinding to schedule executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set; after construction that stays true until the first
        // executeBindings clears the mask.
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
        // 8192005 is the id for the viewModel variable and is the same id notified in
        // setViewModel. Any other id returns false so the caller knows the variable was not
        // accepted.
        if (8192005 == variableId) {
            // A non-HelpSimViewModel object passed under this id throws ClassCastException at this
            // cast, while null passes through and clears the model.
            setViewModel((HelpSimViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies observers under the same property id that setVariable checks.
     * executeBindings does nothing for 0x1 alone: a mask of 0x0 becomes 0x1, and 0x1 & 0x2 is 0,
     * so no view changes, yet the next click reaches the new model.
     */
    public void setViewModel(@Nullable HelpSimViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192005);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask inside the lock, so bits that another thread sets during this
        // pass are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpSimViewModel viewModel = mViewModel;
        // Only bit 0x2, set by invalidateAll, installs the listener, so the pass requested from
        // the constructor is the one that attaches it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.register.setOnClickListener(mCallback12);
        }
    }
    /**
     * Runs for clicks on the register button; sourceId is not consulted because the callback with
     * source id 1 is the only one created here.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        HelpSimViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reading the field once means the null check and the call see the same model, even if
        // setViewModel replaces it in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set, a click does nothing instead of throwing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onRegisterClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
