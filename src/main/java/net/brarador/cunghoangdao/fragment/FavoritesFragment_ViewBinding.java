/*
 * Binds a FavoritesFragment to its inflated layout. The constructor fills nine view fields from
 * source and attaches debouncing click listeners that route the back, delete-all and edit views to
 * onBackClicked, onDeleteAllBookmarkClicked and onEditTbBookmarkClicked. Those three views are
 * held in fields here so unbind can remove their listeners after nulling the fragment's view
 * references. unbind runs once; calling it again throws IllegalStateException.
 */
package net.brarador.cunghoangdao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brarador.cunghoangdao.R;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment target;

  /**
   * Back view, kept to detach its listener in unbind.
   */
  private View view7f0a00f2;

  /**
   * Delete-all view, kept to detach its listener in unbind.
   */
  private View view7f0a01e5;

  /**
   * Edit view, kept to detach its listener in unbind.
   */
  private View view7f0a01e7;

  public FavoritesFragment_ViewBinding(final FavoritesFragment target, View source) {
    this.target = target;

    View view;
    target.clBookmark = Utils.findRequiredViewAsType(source, R.id.clBookmark, "field 'clBookmark'", ConstraintLayout.class);
    target.ivBgBookmark = Utils.findRequiredViewAsType(source, R.id.ivBgBookmark, "field 'ivBgBookmark'", ImageView.class);
    target.tbBookmarkBookmark = Utils.findRequiredViewAsType(source, R.id.tbBookmarkBookmark, "field 'tbBookmarkBookmark'", Toolbar.class);
    // One lookup serves both the field and the click handler. castView throws if the view is not
    // an ImageView, and the description string names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.ivBackTbBookmark, "field 'ivBackTbBookmark' and method 'onBackClicked'");
    target.ivBackTbBookmark = Utils.castView(view, R.id.ivBackTbBookmark, "field 'ivBackTbBookmark'", ImageView.class);
    view7f0a00f2 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on edit does
    // not flip delete mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeleteAllBookmark, "field 'tvDeleteAllBookmark' and method 'onDeleteAllBookmarkClicked'");
    target.tvDeleteAllBookmark = Utils.castView(view, R.id.tvDeleteAllBookmark, "field 'tvDeleteAllBookmark'", TextView.class);
    view7f0a01e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAllBookmarkClicked();
      }
    });
    target.tvTitleTbBookmark = Utils.findRequiredViewAsType(source, R.id.tvTitleTbBookmark, "field 'tvTitleTbBookmark'", TextView.class);
    // This view is both read as a field, whose text setStatusViewDelete switches, and clicked to
    // toggle delete mode.
    view = Utils.findRequiredView(source, R.id.tvEditTbBookmark, "field 'tvEditTbBookmark' and method 'onEditTbBookmarkClicked'");
    target.tvEditTbBookmark = Utils.castView(view, R.id.tvEditTbBookmark, "field 'tvEditTbBookmark'", TextView.class);
    view7f0a01e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditTbBookmarkClicked();
      }
    });
    target.rvBookmark = Utils.findRequiredViewAsType(source, R.id.rvBookmark, "field 'rvBookmark'", RecyclerView.class);
    target.pbLoadingBookmark = Utils.findRequiredViewAsType(source, R.id.pbLoadingBookmark, "field 'pbLoadingBookmark'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FavoritesFragment target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clBookmark = null;
    target.ivBgBookmark = null;
    target.tbBookmarkBookmark = null;
    target.ivBackTbBookmark = null;
    target.tvDeleteAllBookmark = null;
    target.tvTitleTbBookmark = null;
    target.tvEditTbBookmark = null;
    target.rvBookmark = null;
    target.pbLoadingBookmark = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    view7f0a00f2.setOnClickListener(null);
    view7f0a00f2 = null;
    view7f0a01e5.setOnClickListener(null);
    view7f0a01e5 = null;
    view7f0a01e7.setOnClickListener(null);
    view7f0a01e7 = null;
  }
}
