/*
 * Maps the FAQ layout to typed fields. inflate builds the tree and delegates to bind, which checks
 * six children in a fixed order. bind then either builds the binding or throws, naming the first
 * id it could not find. A binding object therefore only exists when all six views were found.
 */
package com.daidos.mianogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daidos.mianogs.R;

/**
 * Binds the FAQ screen (layout activity_app_faq).
 */
public final class ActivityAppFaqBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView actBack;

  @NonNull
  public final TextView connectTitle;

  @NonNull
  public final TextView firstContent;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView unavailableTitle;

  public ActivityAppFaqBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView actBack,
      @NonNull TextView connectTitle, @NonNull TextView firstContent, @NonNull TextView firstTitle,
      @NonNull RelativeLayout title, @NonNull TextView unavailableTitle) {
    this.rootView = rootView;
    this.actBack = actBack;
    this.connectTitle = connectTitle;
    this.firstContent = firstContent;
    this.firstTitle = firstTitle;
    this.title = title;
    this.unavailableTitle = unavailableTitle;
  }

  @NonNull
  public static ActivityAppFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree is not attached to any parent, so attaching it is left to whoever receives
    // the binding.
    View root = inflater.inflate(R.layout.activity_app_faq, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityAppFaqBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. When several views are missing, only the first one,
    // counting from actBack, is reported.
    missingId: {
      id = R.id.actBack;
      ImageView actBack = ViewBindings.findChildViewById(rootView, id);
      if (actBack == null) {
        break missingId;
      }

      id = R.id.connectTitle;
      TextView connectTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectTitle == null) {
        break missingId;
      }

      id = R.id.firstContent;
      TextView firstContent = ViewBindings.findChildViewById(rootView, id);
      if (firstContent == null) {
        break missingId;
      }

      id = R.id.firstTitle;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unavailableTitle;
      TextView unavailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (unavailableTitle == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast of rootView is the one remaining step that can still
      // fail.
      return new ActivityAppFaqBinding((LinearLayoutCompat) rootView, actBack, connectTitle,
          firstContent, firstTitle, title, unavailableTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form and throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout lacking a required view fails at bind time
    // rather than at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root view that bind received, so the binding and its caller share one tree.
    return rootView;
  }
}
