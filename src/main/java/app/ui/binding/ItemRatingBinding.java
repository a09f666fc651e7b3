/*
 * Binds an already created rating row made of a card and a rating bar. No inflate method exists,
 * so callers must obtain the view elsewhere, for example from an include in a larger layout, and
 * pass it to bind. bind throws naming the first missing child.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daidos.mianogs.R;
import com.willy.ratingbar.RotationRatingBar;

public final class ItemRatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RotationRatingBar ratingBar;

  public ItemRatingBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView card,
      @NonNull RotationRatingBar ratingBar) {
    this.rootView = rootView;
    this.card = card;
    this.ratingBar = ratingBar;
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // card is checked before ratingBar, so if both are missing card is the one reported.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RotationRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The view passed in must be a LinearLayoutCompat or the cast throws ClassCastException.
      return new ItemRatingBinding((LinearLayoutCompat) rootView, card, ratingBar);
    }
    // The resource name of the failing id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
