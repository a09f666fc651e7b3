package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.RotationRatingBar;

/**
 * Binds a rating row, a RotationRatingBar inside a card.
 */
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
