/*
 * Holds the views of the fragment_auth_ways layout: two text views, five radio buttons, a radio
 * group, a button and a toolbar, each as a public final field. The inflate overloads inflate the
 * layout detached, attach it only when asked, then call bind. bind looks every required view up by
 * id in a fixed order and builds the holder only when all ten are found. A missing view ends the
 * lookup at once with a NullPointerException that names its resource, and the root is cast to
 * ConstraintLayout, so the layout root must be that type.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bravania.app.feature.device.R;

public final class FragmentAuthWaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView authDescr;

  @NonNull
  public final AppCompatTextView authTitle;

  @NonNull
  public final AppCompatRadioButton biometrics;

  @NonNull
  public final AppCompatRadioButton noAuth;

  @NonNull
  public final AppCompatRadioButton password;

  @NonNull
  public final AppCompatRadioButton patternLock;

  @NonNull
  public final AppCompatRadioButton pin;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button select;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentAuthWaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView authDescr, @NonNull AppCompatTextView authTitle,
      @NonNull AppCompatRadioButton biometrics, @NonNull AppCompatRadioButton noAuth,
      @NonNull AppCompatRadioButton password, @NonNull AppCompatRadioButton patternLock,
      @NonNull AppCompatRadioButton pin, @NonNull RadioGroup radioGroup, @NonNull Button select,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.authDescr = authDescr;
    this.authTitle = authTitle;
    this.biometrics = biometrics;
    this.noAuth = noAuth;
    this.password = password;
    this.patternLock = patternLock;
    this.pin = pin;
    this.radioGroup = radioGroup;
    this.select = select;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthWaysBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthWaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation; true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_auth_ways, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthWaysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: if both pin and toolbar are missing, id still holds pin when
      // the block is left, so the message names pin.
      id = R.id.authDescr;
      AppCompatTextView authDescr = ViewBindings.findChildViewById(rootView, id);
      if (authDescr == null) {
        break missingId;
      }

      id = R.id.authTitle;
      AppCompatTextView authTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTitle == null) {
        break missingId;
      }

      id = R.id.biometrics;
      AppCompatRadioButton biometrics = ViewBindings.findChildViewById(rootView, id);
      if (biometrics == null) {
        break missingId;
      }

      id = R.id.noAuth;
      AppCompatRadioButton noAuth = ViewBindings.findChildViewById(rootView, id);
      if (noAuth == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatRadioButton password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.patternLock;
      AppCompatRadioButton patternLock = ViewBindings.findChildViewById(rootView, id);
      if (patternLock == null) {
        break missingId;
      }

      id = R.id.pin;
      AppCompatRadioButton pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.select;
      Button select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a ConstraintLayout fails
      // this cast.
      return new FragmentAuthWaysBinding((ConstraintLayout) rootView, authDescr, authTitle,
          biometrics, noAuth, password, patternLock, pin, radioGroup, select, toolbar);
    }
    // getResourceName gives the readable name of the id that the failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
