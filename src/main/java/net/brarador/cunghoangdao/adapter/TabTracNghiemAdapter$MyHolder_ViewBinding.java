/*
 * Connects the views of a TabTracNghiemAdapter row holder to its fields and routes taps on the row
 * container to the holder's onViewClicked. The constructor finds each of the four views by id
 * under the row root and fails on a missing or mistyped one. unbind clears the fields and the
 * listener, and it may run only once.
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

public class TabTracNghiemAdapter$MyHolder_ViewBinding implements Unbinder {
  private TabTracNghiemAdapter.MyHolder target;

  /**
   * Held so that unbind removes the listener from the same container it was set on.
   */
  private View view7f0a0085;

  public TabTracNghiemAdapter$MyHolder_ViewBinding(final TabTracNghiemAdapter.MyHolder target,
      View source) {
    this.target = target;

    View view;
    // The message names the field and method, so a layout missing this id fails clearly at bind
    // time.
    view = Utils.findRequiredView(source, R.id.clItemTabTracNghiem, "field 'clItemTabTracNghiem' and method 'onViewClicked'");
    target.clItemTabTracNghiem = Utils.castView(view, R.id.clItemTabTracNghiem, "field 'clItemTabTracNghiem'", ConstraintLayout.class);
    view7f0a0085 = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    target.ivArrowNormal = Utils.findRequiredViewAsType(source, R.id.ivArrowNormal, "field 'ivArrowNormal'", ImageView.class);
  }

  @Override
  public void unbind() {
    TabTracNghiemAdapter.MyHolder target = this.target;
    // A second unbind throws; the holder clears its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItemTabTracNghiem = null;
    target.tvTitle = null;
    target.ivThumb = null;
    target.ivArrowNormal = null;

    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
  }
}
