/*
 * Binds a payment-methods screen to its view model. Two LiveData values, the card info and a menu
 * state, decide which of the card panel, the empty-state panel, linkCard, removeCard and
 * parkingPayCardAlreadyAdded are shown or enabled. A card info change, a menu change, a new view
 * model or a full invalidation each set a bit in mDirtyFlags and schedule a rebind.
 * executeBindings then takes and clears those bits under the lock and recomputes only the views
 * they affect. Clicks on removeCard and linkCard arrive through two numbered listeners and are
 * passed to whatever view model is set when the click happens.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener;
import ru.bravania.app.feature.parkingpay.paymentmethods.ParkingPayPaymentMethodsViewModel;
import ru.bravania.app.feature.parkingpay.paymentmethods.PaymentMethodsBindingKt;
import ru.bravania.app.feature.parkingpay.paymentmethods.PaymentMethodsMenu;
import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardInfo;
import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardInfoEmpty;

/**
 * Implements OnClickListener.Listener so the two numbered click listeners made in the constructor
 * call back into _internalCallbackOnClick with their source id.
 */
public class FragmentParkingPayPaymentMethodsBindingImpl extends FragmentParkingPayPaymentMethodsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar, bankCardTitle and cardImageContainer ids to binding slots 8, 9 and 10, so
     * mapBindings finds those views by id; the constructor reads slots 0 to 7 by position.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.bankCardTitle, 9);
        sViewsWithIds.put(R.id.cardImageContainer, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout cardInfoLayout;

    /**
     * Listener with source id 1, attached to removeCard; linkCardListener below has source id 2.
     * Both are attached only when bit 0x8 is set.
     */
    private final android.view.View.OnClickListener removeCardListener;

    private final android.view.View.OnClickListener linkCardListener;
    /**
     * Pending-work bits: 0x1 card info changed, 0x2 menu changed, 0x4 view model replaced, 0x8
     * full invalidation. Higher bits are only set inside executeBindings, on its local copy, to
     * record which way a condition went. Starting at -1 makes hasPendingBindings report true until
     * the constructor's invalidateAll narrows the bits to 0x8.
     */
    private long mDirtyFlags = -1L;
    public FragmentParkingPayPaymentMethodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an 11-slot array, one slot per view this
        // class touches, before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentParkingPayPaymentMethodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 holds the card info LiveData and
        // slot 1 the menu LiveData, matching the ids used in updateLiveDataRegistration and
        // onFieldChange. Views are passed in the superclass parameter order, so these slot numbers
        // decide which view each field holds.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.cardImage.setTag(null);
        this.cardName.setTag(null);
        this.linkCard.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardInfoLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.cardInfoLayout.setTag(null);
        this.noCardsLayout.setTag(null);
        this.parkingPayCardAlreadyAdded.setTag(null);
        this.removeCard.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 select the case in _internalCallbackOnClick; swapping them would make
        // each button run the other's action.
        removeCardListener = new OnClickListener(this, 1);
        linkCardListener = new OnClickListener(this, 2);
        // Schedules the first bind, which reads both LiveData values and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 on its own falls inside the 0xf, 0xd, 0xe and 0x8
                // masks, so the next pass recomputes every view and reattaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 start value, means executeBindings has not yet used up
            // a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is handled; any other id leaves the binding untouched and returns false.
        if (7274498 == variableId) {
            setViewModel((ru.bravania.app.feature.parkingpay.paymentmethods.ParkingPayPaymentMethodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.paymentmethods.ParkingPayPaymentMethodsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe, so both LiveData values are read again from the
            // new view model and registered again. It is not in 0x8, so the listeners are not
            // reattached; they read mViewModel at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7274498);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the card info, 1 for
        // the menu. A true result asks the base class to schedule a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardInfo((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelPaymentMethodsMenu((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.paymentmethods.PaymentMethodsMenu>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardInfo(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardInfo> ViewModelCardInfo, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. The bit is set under the same lock
        // that executeBindings takes to read the bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentMethodsMenu(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.paymentmethods.PaymentMethodsMenu> ViewModelPaymentMethodsMenu, int fieldId) {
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
        // Takes and clears the pending bits in one locked step. A change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParkingPayPaymentMethodsViewModel viewModel = mViewModel;
        LiveData<ItemCardInfo> viewModelCardInfo = null;
        ItemCardInfo viewModelCardInfoRead = null;
        boolean viewModelCardInfoIsItemCardInfoEmpty = false;
        LiveData<PaymentMethodsMenu> viewModelPaymentMethodsMenu = null;
        PaymentMethodsMenu viewModelPaymentMethodsMenuRead = null;
        boolean viewModelPaymentMethodsMenuIsEditMode = false;
        boolean viewModelPaymentMethodsMenuIsUnknown = false;
        boolean paymentMethodsMenuEditMode = false;
        boolean paymentMethodsMenuUnknownCardInfoEmpty = false;
        int viewModelCardInfoIsItemCardInfoEmptyViewGONEViewVISIBLE = 0;
        int viewModelCardInfoIsItemCardInfoEmptyViewVISIBLEViewGONE = 0;
        int viewModelPaymentMethodsMenuIsEditModeViewVISIBLEViewGONE = 0;
        int paymentMethodsMenuEditModeViewGONEViewVISIBLE = 0;
        int paymentMethodsMenuUnknownCardInfoEmptyViewVISIBLEViewGONE = 0;
        float layoutLinkCardViewModelCardInfoIsItemCardInfoEmptyAlpha05f10f = 0.0f;

        // 0xf means any of the four input bits is set. Inside, 0xd (0x1|0x4|0x8) gates the work
        // that depends on the card info, and 0xe (0x2|0x4|0x8) gates the work that depends only on
        // the menu.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCardInfo()
                    viewModelCardInfo = viewModel.getCardInfo();
                }
                // Registers the card info LiveData in slot 0 so later value changes reach
                // onChangeViewModelCardInfo; with no view model, null is passed.
                updateLiveDataRegistration(0, viewModelCardInfo);

                if (viewModelCardInfo != null) {
                    // read viewModel.getCardInfo().getValue()
                    viewModelCardInfoRead = viewModelCardInfo.getValue();
                }

                // read viewModel.getCardInfo().getValue() instanceof ItemCardInfoEmpty
                viewModelCardInfoIsItemCardInfoEmpty = viewModelCardInfoRead instanceof ItemCardInfoEmpty;
                // A null value, from a missing view model or a LiveData with no value yet, is not
                // an ItemCardInfoEmpty. It is therefore handled like a linked card: the card panel
                // is shown and linkCard is disabled at 0.5 alpha.
                if(viewModelCardInfoIsItemCardInfoEmpty) {
                        dirtyFlags |= 0xa0800L;
                }
                else {
                        dirtyFlags |= 0x50400L;
                }

                // read viewModel.getCardInfo().getValue() instanceof ItemCardInfoEmpty ? View.GONE : View.VISIBLE
                viewModelCardInfoIsItemCardInfoEmptyViewGONEViewVISIBLE = (viewModelCardInfoIsItemCardInfoEmpty) ? (View.GONE) : (View.VISIBLE);
                // read viewModel.getCardInfo().getValue() instanceof ItemCardInfoEmpty ? View.VISIBLE : View.GONE
                viewModelCardInfoIsItemCardInfoEmptyViewVISIBLEViewGONE = (viewModelCardInfoIsItemCardInfoEmpty) ? (View.VISIBLE) : (View.GONE);
                // read viewModel.getCardInfo().getValue() instanceof ItemCardInfoEmpty ? 1f : 0.5f
                layoutLinkCardViewModelCardInfoIsItemCardInfoEmptyAlpha05f10f = (viewModelCardInfoIsItemCardInfoEmpty) ? (1f) : (0.5f);
            }

            // The menu is read whenever any input bit is set, because the combined visibilities
            // below mix it with the card info.
            if (viewModel != null) {
                // read viewModel.getPaymentMethodsMenu()
                viewModelPaymentMethodsMenu = viewModel.getPaymentMethodsMenu();
            }
            updateLiveDataRegistration(1, viewModelPaymentMethodsMenu);

            if (viewModelPaymentMethodsMenu != null) {
                // read viewModel.getPaymentMethodsMenu().getValue()
                viewModelPaymentMethodsMenuRead = viewModelPaymentMethodsMenu.getValue();
            }

            // read viewModel.getPaymentMethodsMenu().getValue() == PaymentMethodsMenu.IN_EDIT_MODE
            viewModelPaymentMethodsMenuIsEditMode = (viewModelPaymentMethodsMenuRead) == (PaymentMethodsMenu.IN_EDIT_MODE);
            // read viewModel.getPaymentMethodsMenu().getValue() == PaymentMethodsMenu.UNKNOWN
            viewModelPaymentMethodsMenuIsUnknown = (viewModelPaymentMethodsMenuRead) == (PaymentMethodsMenu.UNKNOWN);

            // 0x20 records edit mode and 0x10 its absence; 0x80 and 0x40 below record UNKNOWN or
            // not. Only 0x10 and 0x80 are tested afterwards.
            if ((dirtyFlags & 0xfL) != 0) {
                if(viewModelPaymentMethodsMenuIsEditMode) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(viewModelPaymentMethodsMenuIsEditMode) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if(viewModelPaymentMethodsMenuIsUnknown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.getPaymentMethodsMenu().getValue() == PaymentMethodsMenu.IN_EDIT_MODE ? View.VISIBLE : View.GONE
                viewModelPaymentMethodsMenuIsEditModeViewVISIBLEViewGONE = (viewModelPaymentMethodsMenuIsEditMode) ? (View.VISIBLE) : (View.GONE);
            }
        }
        // the card info is also needed when the menu is not in edit mode or is unknown
        if ((dirtyFlags & 0x90L) != 0) {
            // Example: only the menu changed (0x2), so the 0xd block was skipped. If the new value
            // is UNKNOWN, 0x80 is set and the card info is read here so linkCard can be decided.
            // If it is IN_EDIT_MODE, only 0x20 and 0x40 are set and this block is skipped. The
            // unread card flag then does not matter, because edit mode alone makes
            // paymentMethodsMenuEditMode true and the UNKNOWN test false.
            if (viewModel != null) {
                // read viewModel.getCardInfo()
                viewModelCardInfo = viewModel.getCardInfo();
            }
            updateLiveDataRegistration(0, viewModelCardInfo);

            if (viewModelCardInfo != null) {
                // read viewModel.getCardInfo().getValue()
                viewModelCardInfoRead = viewModelCardInfo.getValue();
            }

            // read viewModel.getCardInfo().getValue() instanceof ItemCardInfoEmpty
            viewModelCardInfoIsItemCardInfoEmpty = viewModelCardInfoRead instanceof ItemCardInfoEmpty;
            // Branch markers are recorded here only when the card info was already among the
            // changed inputs.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelCardInfoIsItemCardInfoEmpty) {
                        dirtyFlags |= 0xa0800L;
                }
                else {
                        dirtyFlags |= 0x50400L;
                }
            }
        }
        // Worked cases. UNKNOWN with ItemCardInfoEmpty sets both flags true, so linkCard shows and
        // parkingPayCardAlreadyAdded hides. IN_EDIT_MODE with a card sets edit true and unknown
        // false, so linkCard and parkingPayCardAlreadyAdded both hide. A null menu value matches
        // neither constant, so linkCard hides and parkingPayCardAlreadyAdded follows the card info
        // alone.
        if ((dirtyFlags & 0xfL) != 0) {
            // read viewModel.getPaymentMethodsMenu().getValue() == PaymentMethodsMenu.IN_EDIT_MODE ? true : viewModel.getCardInfo().getValue() instanceof ItemCardInfoEmpty
            paymentMethodsMenuEditMode = (viewModelPaymentMethodsMenuIsEditMode) ? (true) : (viewModelCardInfoIsItemCardInfoEmpty);
            // read viewModel.getPaymentMethodsMenu().getValue() == PaymentMethodsMenu.UNKNOWN ? viewModel.getCardInfo().getValue() instanceof ItemCardInfoEmpty : false
            paymentMethodsMenuUnknownCardInfoEmpty = (viewModelPaymentMethodsMenuIsUnknown) ? (viewModelCardInfoIsItemCardInfoEmpty) : (false);
            if((dirtyFlags & 0xfL) != 0) {
                if(paymentMethodsMenuEditMode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(paymentMethodsMenuUnknownCardInfoEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            paymentMethodsMenuEditModeViewGONEViewVISIBLE = (paymentMethodsMenuEditMode) ? (View.GONE) : (View.VISIBLE);
            paymentMethodsMenuUnknownCardInfoEmptyViewVISIBLEViewGONE = (paymentMethodsMenuUnknownCardInfoEmpty) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both adapters receive the raw value, which is null when there is no view model or no
            // value yet.
            PaymentMethodsBindingKt.setCardTypeIcon(this.cardImage, viewModelCardInfoRead);
            PaymentMethodsBindingKt.setCardLastDigits(this.cardName, viewModelCardInfoRead);
            // linkCard is enabled only when no card is linked, and is dimmed to 0.5 alpha
            // otherwise.
            this.linkCard.setEnabled(viewModelCardInfoIsItemCardInfoEmpty);
            this.cardInfoLayout.setVisibility(viewModelCardInfoIsItemCardInfoEmptyViewGONEViewVISIBLE);
            this.noCardsLayout.setVisibility(viewModelCardInfoIsItemCardInfoEmptyViewVISIBLEViewGONE);
            // View.setAlpha exists only from API 11, hence the build check.
            if(getBuildSdkInt() >= 11) {

                    this.linkCard.setAlpha(layoutLinkCardViewModelCardInfoIsItemCardInfoEmptyAlpha05f10f);
            }
        }
        // Listeners are attached only on a full invalidation. Replacing the view model needs no
        // reattachment, because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.linkCard.setOnClickListener(linkCardListener);
            this.removeCard.setOnClickListener(removeCardListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.linkCard.setVisibility(paymentMethodsMenuUnknownCardInfoEmptyViewVISIBLEViewGONE);
            this.parkingPayCardAlreadyAdded.setVisibility(paymentMethodsMenuEditModeViewGONEViewVISIBLE);
        }
        // removeCard depends only on the menu, so it uses the menu mask 0xe. It shows only in
        // IN_EDIT_MODE, and a null menu value hides it.
        if ((dirtyFlags & 0xeL) != 0) {
            this.removeCard.setVisibility(viewModelPaymentMethodsMenuIsEditModeViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // With no view model set, the click is dropped. Source 1 comes from removeCardListener and
        // source 2 from linkCardListener; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ru.bravania.app.feature.parkingpay.paymentmethods.ParkingPayPaymentMethodsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRemoveCardClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ru.bravania.app.feature.parkingpay.paymentmethods.ParkingPayPaymentMethodsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLinkCardClick();
                }
                break;
            }
        }
    }
}
