/*
 * Binds the item_detail layout, a detail screen with an image, title texts, a rating card, a
 * thumbnail, tip texts and an embedded native ad block. inflate creates the layout without a
 * parent and passes its root to bind. bind looks up each child in a fixed order and delegates the
 * ad subtree to NativeAdBinding.bind. Either a fully populated binding comes back or an exception
 * names the first view that is missing. Fields are final and set once, so a binding always
 * reflects the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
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
import androidx.viewbinding.ViewBindings;

import com.daidos.mianogs.R;
import com.willy.ratingbar.RotationRatingBar;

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

  /**
   * The ad views are reached through this nested binding, whose own root is the nativeItem view,
   * not through fields of this class.
   */
  @NonNull
  public final NativeAdBinding nativeItem;

  @NonNull
  public final CardView rating;

  @NonNull
  public final RotationRatingBar ratingBar;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final RelativeLayout footer;

  /**
   * Several arguments share the TextView type, so their order must match the call in bind;
   * swapping two of them compiles but binds the wrong views.
   */
  public ItemDetailBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView image,
      @NonNull FrameLayout frame, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull LinearLayout layoutTop, @NonNull NativeAdBinding nativeItem, @NonNull CardView rating,
      @NonNull RotationRatingBar ratingBar, @NonNull ImageView thumbnail, @NonNull TextView view,
      @NonNull TextView price, @NonNull TextView date, @NonNull TextView tipText,
      @NonNull TextView tipTitle, @NonNull RelativeLayout footer) {
    this.rootView = rootView;
    this.image = image;
    this.frame = frame;
    this.title = title;
    this.subtitle = subtitle;
    this.nativeItem = nativeItem;
    this.rating = rating;
    this.ratingBar = ratingBar;
    this.thumbnail = thumbnail;
    this.price = price;
    this.date = date;
    this.tipText = tipText;
    this.tipTitle = tipTitle;
    this.footer = footer;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached and its XML layout_ attributes are not applied; the caller
    // supplies the container.
    View root = inflater.inflate(R.layout.item_detail, null, false);
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first id that is missing is reported by its resource
   * name. The nativeItem child is bound as a whole NativeAdBinding.
   */
  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the failing id, which the code
    // after the block reports.
    missingId: {
      // Ids are tried from actBack through title in this order, so when several are missing the
      // first one in this sequence is reported.
      id = R.id.actBack;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.fmNative;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // infoMain and infoSub become the title and subtitle fields.
      id = R.id.infoMain;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.infoSub;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The nativeItem child is fetched as a plain View because its type is only checked inside
      // NativeAdBinding.bind.
      id = R.id.nativeItem;
      View nativeItem = ViewBindings.findChildViewById(rootView, id);
      if (nativeItem == null) {
        break missingId;
      }
      // If an ad child is missing, NativeAdBinding.bind throws its own exception naming that ad
      // id, and it escapes this method before the remaining ids here are checked.
      NativeAdBinding binding_nativeItem = NativeAdBinding.bind(nativeItem);

      id = R.id.rating;
      CardView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RotationRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The tipLine ids are taken in order; tipLine2 and tipLine3 become the price and date
      // fields.
      id = R.id.tipLine1;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.tipLine2;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tipLine3;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tipTitle;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      // The id title names a RelativeLayout stored as footer; the title field itself comes from
      // infoMain.
      id = R.id.title;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat; any other root throws
      // ClassCastException.
      return new ItemDetailBinding((LinearLayoutCompat) rootView, image, frame, title, subtitle,
          layoutTop, binding_nativeItem, rating, ratingBar, thumbnail, view, price, date, tipText,
          tipTitle, footer);
    }
    // getResourceName gives the package:id/name form of the id that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
