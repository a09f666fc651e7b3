/*
 * Turns the about layout into typed view references. inflate builds the view tree and hands it
 * straight to bind. bind finds each required child by id and either builds the binding or throws
 * with the resource name of the first id it could not find. getRoot then returns the root that
 * bind was given.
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
 * Binds the about screen (layout activity_about).
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView actBack;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView version;

  public ActivityAboutBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView actBack,
      @NonNull RelativeLayout title, @NonNull TextView version) {
    this.rootView = rootView;
    this.actBack = actBack;
    this.title = title;
    this.version = version;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own top view, unattached, which
    // bind later casts.
    View root = inflater.inflate(R.layout.activity_about, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block, and id still holds the id that failed.
    // For example, a layout without version leaves id equal to R.id.version for the message below.
    missingId: {
      id = R.id.actBack;
      ImageView actBack = ViewBindings.findChildViewById(rootView, id);
      if (actBack == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a layout whose top view is not a
      // LinearLayoutCompat fails here with ClassCastException.
      return new ActivityAboutBinding((LinearLayoutCompat) rootView, actBack, title, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
