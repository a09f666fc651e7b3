/*
 * Binds the item_loading layout, a row that shows a message beside a circular progress indicator.
 * inflate builds it detached and calls bind. bind requires the message, progress and title views
 * to exist and throws naming the first one that is missing. Callers then update the message text
 * and progress state through the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daidos.mianogs.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final CircularProgressIndicator progress;

  public ItemLoadingBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView message,
      @NonNull CircularProgressIndicator progress, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.message = message;
    this.progress = progress;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created with no parent and is not attached; the caller adds it to a container.
    View root = inflater.inflate(R.layout.item_loading, null, false);
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run message, progress, title; the id left in id when the block is broken is the
      // one reported.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A RelativeLayout with id title must exist for binding to succeed, even though the binding
      // exposes only message and progress.
      id = R.id.title;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; otherwise ClassCastException is thrown after
      // all lookups passed.
      return new ItemLoadingBinding((LinearLayoutCompat) rootView, message, progress, container);
    }
    // The exception carries the resource name of the failing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
