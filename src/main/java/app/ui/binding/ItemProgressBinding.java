/*
 * Binds the item_progress layout, whose root holds a single linear progress indicator. inflate
 * builds the layout detached and passes it to bind. bind returns a binding or throws naming the
 * progress id if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daidos.mianogs.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearProgressIndicator progress;

  public ItemProgressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearProgressIndicator progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are dropped and nothing is attached; the
    // caller places the view.
    View root = inflater.inflate(R.layout.item_progress, null, false);
    return bind(root);
  }

  @NonNull
  public static ItemProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so the error path can only ever name progress.
      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ItemProgressBinding((LinearLayoutCompat) rootView, progress);
    }
    // getResourceName converts the id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
