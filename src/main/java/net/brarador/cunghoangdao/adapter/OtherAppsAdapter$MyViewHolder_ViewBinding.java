/*
 * Connects the views of an OtherAppsAdapter row holder to its fields and sends taps on the row
 * container to the holder's onViewClicked. The constructor looks up each view by id under the row
 * root and fails if one is missing or has the wrong type. unbind undoes this once, clearing the
 * fields and the click listener.
 */
package net.brarador.cunghoangdao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brarador.cunghoangdao.R;

public class OtherAppsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OtherAppsAdapter.MyViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same container view it was set on.
   */
  private View view7f0a008c;

  public OtherAppsAdapter$MyViewHolder_ViewBinding(final OtherAppsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a row layout without this id fails with
    // a readable error instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.clParentViewChildOfPage, "field 'clParentViewChildOfPage' and method 'onViewClicked'");
    target.clParentViewChildOfPage = Utils.castView(view, R.id.clParentViewChildOfPage, "field 'clParentViewChildOfPage'", ConstraintLayout.class);
    view7f0a008c = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivThumbOneChildAppDiff = Utils.findRequiredViewAsType(source, R.id.ivThumbOneChildAppDiff, "field 'ivThumbOneChildAppDiff'", ImageView.class);
    target.tvTitleOneChildAppDiff = Utils.findRequiredViewAsType(source, R.id.tvTitleOneChildAppDiff, "field 'tvTitleOneChildAppDiff'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherAppsAdapter.MyViewHolder target = this.target;
    // A second call throws here; the holder clears its Unbinder after the first call so that this
    // never happens.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clParentViewChildOfPage = null;
    target.ivThumbOneChildAppDiff = null;
    target.tvTitleOneChildAppDiff = null;

    view7f0a008c.setOnClickListener(null);
    view7f0a008c = null;
  }
}
