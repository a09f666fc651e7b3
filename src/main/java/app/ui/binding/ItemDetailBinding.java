package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.RotationRatingBar;

/**
 * Binds the detail row, including a nested NativeAdBinding whose root lives inside this layout.
 */
public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final NativeAdBinding nativeAd;

  @NonNull
  public final CardView card;

  @NonNull
  public final RotationRatingBar ratingBar;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout footer;

  /**
   * The layoutTop and view arguments are accepted but not stored, so callers cannot reach those
   * views through this binding.
   */
  public ItemDetailBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView image,
      @NonNull FrameLayout frame, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull LinearLayout layoutTop, @NonNull NativeAdBinding nativeAd, @NonNull CardView card,
      @NonNull RotationRatingBar ratingBar, @NonNull ImageView thumbnail, @NonNull TextView view,
      @NonNull TextView price, @NonNull TextView date, @NonNull TextView author,
      @NonNull TextView description, @NonNull RelativeLayout footer) {
    this.rootView = rootView;
    this.image = image;
    this.frame = frame;
    this.title = title;
    this.subtitle = subtitle;
    // The nested ad binding is kept whole so its own getRoot and child views stay reachable from
    // here.
    this.nativeAd = nativeAd;
    this.card = card;
    this.ratingBar = ratingBar;
    this.thumbnail = thumbnail;
    this.price = price;
    this.date = date;
    this.author = author;
    this.description = description;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
