/*
 * Builds typed references for the main screen from its layout. inflate creates the tree and passes
 * it to bind. bind finds fifteen required children in a fixed order and wraps the included native
 * ad block in its own NativeAdBinding. It throws with the resource name of the first missing id.
 * All fields are final and set once in the constructor, so the references never change after bind
 * returns.
 */
package com.daidos.mianogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daidos.mianogs.R;

import app.ui.binding.NativeAdBinding;

/**
 * Binds the main screen (layout activity_main); nativeTop is the included native ad view.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final FrameLayout fmNative;

  @NonNull
  public final FrameLayout fmNativeTop;

  @NonNull
  public final ImageView imageConnecting;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final ImageView loc;

  /**
   * A nested binding, not a view. Its root is the included layout that bind finds under
   * R.id.nativeTop.
   */
  @NonNull
  public final NativeAdBinding nativeTop;

  @NonNull
  public final ImageView nodeFlag;

  @NonNull
  public final FrameLayout nodeFlagBackground;

  @NonNull
  public final LinearLayout nodeItem;

  @NonNull
  public final TextView nodeText;

  /**
   * rootLayout is a RelativeLayout found inside the tree. It is a different view from rootView,
   * the outer LinearLayoutCompat that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RelativeLayout title;

  /**
   * Only stores the sixteen arguments. Checking that each view exists is the job of bind, not of
   * this constructor.
   */
  public ActivityMainBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView actionButton,
      @NonNull FrameLayout fmNative, @NonNull FrameLayout fmNativeTop,
      @NonNull ImageView imageConnecting, @NonNull ImageView imageState, @NonNull ImageView loc,
      @NonNull NativeAdBinding nativeTop, @NonNull ImageView nodeFlag,
      @NonNull FrameLayout nodeFlagBackground, @NonNull LinearLayout nodeItem,
      @NonNull TextView nodeText, @NonNull RelativeLayout rootLayout, @NonNull ImageView setting,
      @NonNull TextView statusText, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.fmNative = fmNative;
    this.fmNativeTop = fmNativeTop;
    this.imageConnecting = imageConnecting;
    this.imageState = imageState;
    this.loc = loc;
    this.nativeTop = nativeTop;
    this.nodeFlag = nodeFlag;
    this.nodeFlagBackground = nodeFlagBackground;
    this.nodeItem = nodeItem;
    this.nodeText = nodeText;
    this.rootLayout = rootLayout;
    this.setting = setting;
    this.statusText = statusText;
    this.title = title;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, unattached, for bind to
    // check and cast.
    View root = inflater.inflate(R.layout.activity_main, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this block on null. id still holds the failed id when
    // control reaches the error after the block.
    missingId: {
      // The order of these checks decides which id the error names. If both actionButton and title
      // are missing, the message names actionButton.
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.fmNative;
      FrameLayout fmNative = ViewBindings.findChildViewById(rootView, id);
      if (fmNative == null) {
        break missingId;
      }

      id = R.id.fmNativeTop;
      FrameLayout fmNativeTop = ViewBindings.findChildViewById(rootView, id);
      if (fmNativeTop == null) {
        break missingId;
      }

      id = R.id.imageConnecting;
      ImageView imageConnecting = ViewBindings.findChildViewById(rootView, id);
      if (imageConnecting == null) {
        break missingId;
      }

      id = R.id.imageState;
      ImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.loc;
      ImageView loc = ViewBindings.findChildViewById(rootView, id);
      if (loc == null) {
        break missingId;
      }

      id = R.id.nativeTop;
      // Fetched as a plain View because this id marks the included native ad layout, and its
      // concrete type is left to NativeAdBinding.bind.
      View nativeTop = ViewBindings.findChildViewById(rootView, id);
      if (nativeTop == null) {
        break missingId;
      }
      // The lookups go on after this call. Any exception thrown by NativeAdBinding.bind is not
      // caught here and ends this bind without a result.
      NativeAdBinding binding_nativeTop = NativeAdBinding.bind(nativeTop);

      id = R.id.nodeFlag;
      ImageView nodeFlag = ViewBindings.findChildViewById(rootView, id);
      if (nodeFlag == null) {
        break missingId;
      }

      id = R.id.nodeFlagBackground;
      FrameLayout nodeFlagBackground = ViewBindings.findChildViewById(rootView, id);
      if (nodeFlagBackground == null) {
        break missingId;
      }

      id = R.id.nodeItem;
      LinearLayout nodeItem = ViewBindings.findChildViewById(rootView, id);
      if (nodeItem == null) {
        break missingId;
      }

      id = R.id.nodeText;
      TextView nodeText = ViewBindings.findChildViewById(rootView, id);
      if (nodeText == null) {
        break missingId;
      }

      // Despite its name, this is an ordinary required child and is checked like the others. It is
      // not the root passed in.
      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose top view is not a LinearLayoutCompat fails
      // with ClassCastException even though every child was found.
      return new ActivityMainBinding((LinearLayoutCompat) rootView, actionButton, fmNative,
          fmNativeTop, imageConnecting, imageState, loc, binding_nativeTop, nodeFlag,
          nodeFlagBackground, nodeItem, nodeText, rootLayout, setting, statusText, title);
    }
    // Reached only by a break, so id names exactly one missing view, the earliest in the lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer LinearLayoutCompat given to the constructor.
    return rootView;
  }
}
