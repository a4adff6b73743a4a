/*
 * Attaches a TabTuViAdapter.MyHolder to the views inside an inflated row and later detaches it.
 * The constructor looks up the container, icon, title and description views by id in source and
 * stores them in the holder's fields. It also sends clicks on the container to the holder's
 * onViewClicked. unbind clears those fields and the click listener, and it can run only once for
 * each binding.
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

public class TabTuViAdapter$MyHolder_ViewBinding implements Unbinder {
  private TabTuViAdapter.MyHolder target;

  /**
   * Kept apart from the target so that unbind can still reach the container after the target's
   * fields are cleared.
   */
  private View clItemView;

  @UiThread
  public TabTuViAdapter$MyHolder_ViewBinding(final TabTuViAdapter.MyHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clItemTabTuVi, "field 'clItemTabTuVi' and method 'onViewClicked'");
    target.clItemTabTuVi = Utils.castView(view, R.id.clItemTabTuVi, "field 'clItemTabTuVi'", ConstraintLayout.class);
    clItemView = view;
    // The listener only forwards to target.onViewClicked, so the holder decides what a click does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivIcoTuVi = Utils.findRequiredViewAsType(source, R.id.ivIcoTuVi, "field 'ivIcoTuVi'", ImageView.class);
    target.tvTitleTuVi = Utils.findRequiredViewAsType(source, R.id.tvTitleTuVi, "field 'tvTitleTuVi'", TextView.class);
    target.tvDescriptionTuVi = Utils.findRequiredViewAsType(source, R.id.tvDescriptionTuVi, "field 'tvDescriptionTuVi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabTuViAdapter.MyHolder target = this.target;
    // Clearing target marks this binding as used up, so a second unbind throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItemTabTuVi = null;
    target.ivIcoTuVi = null;
    target.tvTitleTuVi = null;
    target.tvDescriptionTuVi = null;

    // Removing the listener drops its reference to the holder, because the anonymous listener
    // captures target.
    clItemView.setOnClickListener(null);
    clItemView = null;
  }
}
