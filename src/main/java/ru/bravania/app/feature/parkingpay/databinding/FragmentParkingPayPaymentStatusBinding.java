/*
 * Holds typed references to the views of the fragment_parking_pay_payment_status layout, plus the
 * view model slot its bindings read, and offers static factories that inflate or bind that layout.
 * Each factory overload without a component passes DataBindingUtil.getDefaultComponent() to a
 * deprecated overload. That overload calls ViewDataBinding.inflateInternal, or bind, with the
 * layout id and casts the result to this type. A subclass supplies setViewModel and the code that
 * writes view state from mViewModel.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.paymentstatus.PaymentStatusViewModel;

/**
 * Callers reach the views through these public final fields; setViewModel and the binding work are
 * left to a subclass.
 */
public abstract class FragmentParkingPayPaymentStatusBinding extends ViewDataBinding {

    /**
     * card is the view the subclass makes clickable, and cardDesc is the text the subclass fills
     * with the card number.
     */
    @NonNull
    public final ConstraintLayout card;
    @NonNull
    public final AppCompatTextView cardDesc;
    @NonNull
    public final AppCompatImageView cardImage;
    @NonNull
    public final AppCompatTextView cardTitle;
    @NonNull
    public final ConstraintLayout paymentStatus;
    @NonNull
    public final FrameLayout paymentStatusActiveSession;
    @NonNull
    public final ConstraintLayout paymentStatusActiveSessionLayout;
    @NonNull
    public final AppCompatImageView paymentStatusActiveSessionRect1;
    @NonNull
    public final AppCompatImageView paymentStatusActiveSessionRect2;
    @NonNull
    public final AppCompatImageView paymentStatusActiveSessionRect3;
    @NonNull
    public final AppCompatTextView paymentStatusActiveSessionText;
    @NonNull
    public final AppCompatTextView paymentStatusDesc;
    @NonNull
    public final FrameLayout paymentStatusFinishSession;
    @NonNull
    public final ConstraintLayout paymentStatusFinishSessionLayout;
    @NonNull
    public final AppCompatTextView paymentStatusFinishSessionText;
    @NonNull
    public final FrameLayout paymentStatusPayment;
    @NonNull
    public final ConstraintLayout paymentStatusPaymentLayout;
    @NonNull
    public final AppCompatTextView paymentStatusPaymentText;
    @NonNull
    public final FrameLayout paymentStatusStart;
    @NonNull
    public final ConstraintLayout paymentStatusStartLayout;
    @NonNull
    public final AppCompatTextView paymentStatusStartText;
    @NonNull
    public final AppCompatTextView paymentStatusTitle;
    @NonNull
    public final AppCompatTextView sessionStartedDesc;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Written by setViewModel in the subclass and read by getViewModel and by the click callback;
     * null until a view model is set.
     */
    @Bindable
    protected PaymentStatusViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields the subclass registers.
     * Several views share a type, so passing two of them in the wrong order still compiles;
     * callers must follow this parameter order exactly.
     */
    protected FragmentParkingPayPaymentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                         ConstraintLayout card, AppCompatTextView cardDesc,
                                                         AppCompatImageView cardImage, AppCompatTextView cardTitle,
                                                         ConstraintLayout paymentStatus, FrameLayout paymentStatusActiveSession,
                                                         ConstraintLayout paymentStatusActiveSessionLayout,
                                                         AppCompatImageView paymentStatusActiveSessionRect1,
                                                         AppCompatImageView paymentStatusActiveSessionRect2,
                                                         AppCompatImageView paymentStatusActiveSessionRect3,
                                                         AppCompatTextView paymentStatusActiveSessionText,
                                                         AppCompatTextView paymentStatusDesc,
                                                         FrameLayout paymentStatusFinishSession,
                                                         ConstraintLayout paymentStatusFinishSessionLayout,
                                                         AppCompatTextView paymentStatusFinishSessionText,
                                                         FrameLayout paymentStatusPayment,
                                                         ConstraintLayout paymentStatusPaymentLayout,
                                                         AppCompatTextView paymentStatusPaymentText,
                                                         FrameLayout paymentStatusStart,
                                                         ConstraintLayout paymentStatusStartLayout,
                                                         AppCompatTextView paymentStatusStartText,
                                                         AppCompatTextView paymentStatusTitle,
                                                         AppCompatTextView sessionStartedDesc, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.cardDesc = cardDesc;
        this.cardImage = cardImage;
        this.cardTitle = cardTitle;
        this.paymentStatus = paymentStatus;
        this.paymentStatusActiveSession = paymentStatusActiveSession;
        this.paymentStatusActiveSessionLayout = paymentStatusActiveSessionLayout;
        this.paymentStatusActiveSessionRect1 = paymentStatusActiveSessionRect1;
        this.paymentStatusActiveSessionRect2 = paymentStatusActiveSessionRect2;
        this.paymentStatusActiveSessionRect3 = paymentStatusActiveSessionRect3;
        this.paymentStatusActiveSessionText = paymentStatusActiveSessionText;
        this.paymentStatusDesc = paymentStatusDesc;
        this.paymentStatusFinishSession = paymentStatusFinishSession;
        this.paymentStatusFinishSessionLayout = paymentStatusFinishSessionLayout;
        this.paymentStatusFinishSessionText = paymentStatusFinishSessionText;
        this.paymentStatusPayment = paymentStatusPayment;
        this.paymentStatusPaymentLayout = paymentStatusPaymentLayout;
        this.paymentStatusPaymentText = paymentStatusPaymentText;
        this.paymentStatusStart = paymentStatusStart;
        this.paymentStatusStartLayout = paymentStatusStartLayout;
        this.paymentStatusStartText = paymentStatusStartText;
        this.paymentStatusTitle = paymentStatusTitle;
        this.sessionStartedDesc = sessionStartedDesc;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the value, mark it changed and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable PaymentStatusViewModel ViewModel);

    /**
     * Returns null until setViewModel has been called.
     */
    @Nullable
    public PaymentStatusViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with DataBindingUtil's default component; attachToRoot decides whether the
     * inflated root is added to root.
     */
    @NonNull
    public static FragmentParkingPayPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentParkingPayPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id producing a binding of this type.
        return (FragmentParkingPayPaymentStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_parking_pay_payment_status, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is not attached and
     * gets no layout params from a parent during inflation.
     */
    @NonNull
    public static FragmentParkingPayPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentParkingPayPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentParkingPayPaymentStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_parking_pay_payment_status, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static FragmentParkingPayPaymentStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding's static bind with the layout id; the view passed is expected
     * to be the root of this layout for the view mapping and the cast to succeed.
     */
    @Deprecated
    public static FragmentParkingPayPaymentStatusBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentParkingPayPaymentStatusBinding) bind(component, view, R.layout.fragment_parking_pay_payment_status);
    }
}
