package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a row of three stacked cards around an image; all views are required.
 */
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView middleCard;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final RelativeLayout container;

  /**
   * The order of the parameters is top, image, middle, bottom, container, and it must match the
   * fields or the cards end up swapped.
   */
  public ItemCardBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView topCard,
      @NonNull ImageView image, @NonNull CardView middleCard, @NonNull CardView bottomCard,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.topCard = topCard;
    this.image = image;
    this.middleCard = middleCard;
    this.bottomCard = bottomCard;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
