/*
 * Holds typed references to the views of the item_card layout so callers need not look them up
 * again. inflate builds the layout with no parent and passes the root to bind. bind finds each
 * required child by id, stops at the first one missing and throws with its resource name.
 * Otherwise it wraps the root and the children in a binding whose fields never change and whose
 * getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daidos.mianogs.R;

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

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_ attributes on the XML root are not turned into LayoutParams,
    // and the view is attached nowhere; the caller must add it to a container.
    View root = inflater.inflate(R.layout.item_card, null, false);
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that failed,
    // so the code after the block can name it; the block ends normally only through the return.
    missingId: {
      // Layout ids differ from field names: about becomes topCard, actBack image, privacyPolicy
      // middleCard, rating bottomCard and title container.
      id = R.id.about;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.actBack;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      CardView middleCard = ViewBindings.findChildViewById(rootView, id);
      if (middleCard == null) {
        break missingId;
      }

      id = R.id.rating;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after every child was found.
      return new ItemCardBinding((LinearLayoutCompat) rootView, topCard, image, middleCard,
          bottomCard, container);
    }
    // getResourceName turns the numeric id into a package:id/name string, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
