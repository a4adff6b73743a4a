/*
 * Binds a ListUngDungHayFragment to its layout. Five required views are looked up from source and
 * cast into the fragment's fields, and the back image view gets a debouncing click listener that
 * calls onBackClicked. unbind nulls those fields and removes that listener. Because unbind clears
 * target, a second call throws.
 */
package net.brarador.cunghoangdao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brarador.cunghoangdao.R;

public class ListUngDungHayFragment_ViewBinding implements Unbinder {
  private ListUngDungHayFragment target;

  /**
   * Back view, retained only to detach its listener in unbind.
   */
  private View view7f0a00f1;

  public ListUngDungHayFragment_ViewBinding(final ListUngDungHayFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.clParent = Utils.findRequiredViewAsType(source, R.id.clParent, "field 'clParent'", ConstraintLayout.class);
    target.ivBgResult = Utils.findRequiredViewAsType(source, R.id.ivBgResult, "field 'ivBgResult'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBackTb, "field 'ivBackTb' and method 'onBackClicked'");
    target.ivBackTb = Utils.castView(view, R.id.ivBackTb, "field 'ivBackTb'", ImageView.class);
    view7f0a00f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.pbLoadingResult = Utils.findRequiredViewAsType(source, R.id.pbLoadingResult, "field 'pbLoadingResult'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ListUngDungHayFragment target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clParent = null;
    target.ivBgResult = null;
    target.ivBackTb = null;
    target.rvContent = null;
    target.pbLoadingResult = null;

    // Removing the listener stops the back view from keeping the fragment reachable.
    view7f0a00f1.setOnClickListener(null);
    view7f0a00f1 = null;
  }
}
