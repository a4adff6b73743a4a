/*
 * Attaches a ListAppHolder to its row layout by looking up six required views by id and assigning
 * each to a holder field. There is no click handling here. unbind nulls those fields and the
 * stored target, so a second call throws IllegalStateException.
 */
package net.brarador.cunghoangdao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.brarador.cunghoangdao.R;

public class TabUngDungAdapter$ListAppHolder_ViewBinding implements Unbinder {
  private TabUngDungAdapter.ListAppHolder target;

  public TabUngDungAdapter$ListAppHolder_ViewBinding(TabUngDungAdapter.ListAppHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that quotes its description if the id is absent from the
    // inflated layout.
    target.clListApp = Utils.findRequiredViewAsType(source, R.id.clListApp, "field 'clListApp'", ConstraintLayout.class);
    target.ivIcoListApp = Utils.findRequiredViewAsType(source, R.id.ivIcoListApp, "field 'ivIcoListApp'", ImageView.class);
    target.tvListApp = Utils.findRequiredViewAsType(source, R.id.tvListApp, "field 'tvListApp'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The field name differs from the id: the tab strip with id tlUngDungKhac is assigned to
    // tlHelpHome.
    target.tlHelpHome = Utils.findRequiredViewAsType(source, R.id.tlUngDungKhac, "field 'tlHelpHome'", TabLayout.class);
    target.pbLoadingAppMoreMenu = Utils.findRequiredViewAsType(source, R.id.pbLoadingAppMoreMenu, "field 'pbLoadingAppMoreMenu'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabUngDungAdapter.ListAppHolder target = this.target;
    // Nulling target right after this check is what makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clListApp = null;
    target.ivIcoListApp = null;
    target.tvListApp = null;
    target.viewPager = null;
    target.tlHelpHome = null;
    target.pbLoadingAppMoreMenu = null;
  }
}
