/*
 * Connects the views of an OtherAppsFullAdapter row holder to its fields and sends container taps
 * to the holder's onViewClicked. The constructor looks up each view by id under the row root and
 * fails if one is absent or mistyped. unbind reverses the wiring once.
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

public class OtherAppsFullAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OtherAppsFullAdapter.MyViewHolder target;

  /**
   * Remembers the tapped container so that unbind can detach its listener.
   */
  private View view7f0a008c;

  public OtherAppsFullAdapter$MyViewHolder_ViewBinding(final OtherAppsFullAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The field and method names in the message make a missing id in the row layout fail with a
    // clear error.
    view = Utils.findRequiredView(source, R.id.clParentViewChildOfPage, "field 'clParentViewChildOfPage' and method 'onViewClicked'");
    target.clParentViewChildOfPage = Utils.castView(view, R.id.clParentViewChildOfPage, "field 'clParentViewChildOfPage'", ConstraintLayout.class);
    view7f0a008c = view;
    // The debouncing listener ignores rapid repeat taps, so a burst calls onViewClicked once.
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
    OtherAppsFullAdapter.MyViewHolder target = this.target;
    // Repeating unbind throws; the holder nulls its Unbinder after one call to avoid this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clParentViewChildOfPage = null;
    target.ivThumbOneChildAppDiff = null;
    target.tvTitleOneChildAppDiff = null;

    view7f0a008c.setOnClickListener(null);
    view7f0a008c = null;
  }
}
