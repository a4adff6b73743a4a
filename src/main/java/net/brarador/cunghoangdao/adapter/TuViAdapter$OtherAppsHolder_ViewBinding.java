/*
 * Binds an OtherAppsHolder's container, title, nested list and see-more text view from its item
 * view. Taps on the see-more view are routed to the holder's onXemThemClicked. The binding keeps
 * its own reference to the clicked view, so unbind can remove the listener after the holder's
 * fields have been nulled.
 */
package net.brarador.cunghoangdao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brarador.cunghoangdao.R;

public class TuViAdapter$OtherAppsHolder_ViewBinding implements Unbinder {
  private TuViAdapter.OtherAppsHolder target;
  /**
   * Kept apart from target.tvXemThem because unbind nulls the holder field before it detaches the
   * listener from this view.
   */
  private View tvXemThemView;

  public TuViAdapter$OtherAppsHolder_ViewBinding(final TuViAdapter.OtherAppsHolder target, View source) {
    this.target = target;

        target.clItemContent = Utils.findRequiredViewAsType(source, R.id.clItemContent, "field 'clItemContent'", ConstraintLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rvUngDungHay = Utils.findRequiredViewAsType(source, R.id.rvUngDungHay, "field 'rvUngDungHay'", RecyclerView.class);
        // A single lookup serves both the field and the click handler, which is why the error text
        // names both.
        View view = Utils.findRequiredView(source, R.id.tvXemThem, "field 'tvXemThem' and method 'onXemThemClicked'");
        target.tvXemThem = Utils.castView(view, R.id.tvXemThem, "field 'tvXemThem'", TextView.class);
        tvXemThemView = view;
        // The debouncing listener ignores taps that arrive before its re-enable, which it posts to
        // the main thread, has run. Rapid repeated taps therefore collapse instead of each calling
        // onXemThemClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onXemThemClicked();
          }
        });
  }

  @Override
  public void unbind() {
    TuViAdapter.OtherAppsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.clItemContent = null;
        target.tvTitle = null;
        target.rvUngDungHay = null;
        target.tvXemThem = null;

        // Removing the listener stops the view from reaching the holder after the bindings are
        // cleared.
        tvXemThemView.setOnClickListener(null);
        tvXemThemView = null;
  }
}
