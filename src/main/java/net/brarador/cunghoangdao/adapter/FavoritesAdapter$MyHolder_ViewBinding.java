/*
 * Connects a FavoritesAdapter.MyHolder to its inflated bookmark row. Each annotated view is looked
 * up and cast, and three click listeners are wired: the whole row calls onViewClicked, the share
 * icon calls onShareClicked and the delete icon calls onDeleteClicked. The three clickable views
 * are kept in their own fields so that unbind can detach their listeners after clearing the
 * holder's fields, leaving no view that refers to the holder.
 */
package net.brarador.cunghoangdao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brarador.cunghoangdao.R;

public class FavoritesAdapter$MyHolder_ViewBinding implements Unbinder {
  private FavoritesAdapter.MyHolder target;

  private View clItemBookmarkView;

  private View ivShareCHView;

  private View ivDeleteBookmarkView;

  @UiThread
  public FavoritesAdapter$MyHolder_ViewBinding(final FavoritesAdapter.MyHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the layout has no view with this id, so the
    // row layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.clItemBookmark, "field 'clItemBookmark' and method 'onViewClicked'");
    target.clItemBookmark = Utils.castView(view, R.id.clItemBookmark, "field 'clItemBookmark'", ConstraintLayout.class);
    clItemBookmarkView = view;
    // Repeat taps in quick succession are filtered before they reach the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    target.tvAuthorAndDate = Utils.findRequiredViewAsType(source, R.id.tvAuthorAndDate, "field 'tvAuthorAndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivShareCH, "field 'ivShareCH' and method 'onShareClicked'");
    target.ivShareCH = Utils.castView(view, R.id.ivShareCH, "field 'ivShareCH'", ImageView.class);
    ivShareCHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeleteBookmark, "field 'ivDeleteBookmark' and method 'onDeleteClicked'");
    target.ivDeleteBookmark = Utils.castView(view, R.id.ivDeleteBookmark, "field 'ivDeleteBookmark'", ImageView.class);
    ivDeleteBookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    // Bound as a plain View with no cast, since only its visibility is changed.
    target.bgDeleteBookmark = Utils.findRequiredView(source, R.id.bgDeleteBookmark, "field 'bgDeleteBookmark'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesAdapter.MyHolder target = this.target;
    // Calling unbind twice throws; the holder guards against this by nulling its Unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItemBookmark = null;
    target.tvTitle = null;
    target.ivThumb = null;
    target.tvAuthorAndDate = null;
    target.ivShareCH = null;
    target.ivDeleteBookmark = null;
    target.bgDeleteBookmark = null;

    clItemBookmarkView.setOnClickListener(null);
    clItemBookmarkView = null;
    ivShareCHView.setOnClickListener(null);
    ivShareCHView = null;
    ivDeleteBookmarkView.setOnClickListener(null);
    ivDeleteBookmarkView = null;
  }
}
