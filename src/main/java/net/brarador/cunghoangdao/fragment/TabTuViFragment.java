/*
 * Shows a three-column grid of twelve fixed zodiac entries, built locally with no network call,
 * under a title carrying today's date. initUi sets up the title, grid and adapter, and loadData
 * then fills the adapter from getTuViHomeModelList. A tap asks HomeActivity to open the tapped
 * entry by its key value and title. The adapter's resources are released when the view is
 * destroyed.
 */
package net.brarador.cunghoangdao.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.brarador.cunghoangdao.MyApplication;
import net.brarador.cunghoangdao.R;
import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.adapter.TabTuViAdapter;
import net.brarador.cunghoangdao.enums.KEY_TYPE_HOME_TU_VI;
import net.brarador.cunghoangdao.models.TabTuViModel;

public class TabTuViFragment extends BaseFragment {
  @BindView(R.id.clTabTuVi)
  ConstraintLayout clTabTuVi;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.rvTabTuVi)
  RecyclerView rvTabTuVi;

  /**
   * Created in initUi. The null checks in loadData and destroyViewFragment cover the time before
   * that.
   */
  private TabTuViAdapter mAdapter;

  public static TabTuViFragment instance() {
    return new TabTuViFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_tab_tu_vi;
  }

  @Override
  protected void pauseFragment() {

  }

  @Override
  protected void resumeFragment() {

  }

  @Override
  protected void destroyViewFragment() {
    // Lets the adapter release what it holds once the view goes away. A new view builds a new
    // adapter in initUi.
    if (mAdapter != null) {
      mAdapter.cleanupResources();
    }
  }

  @Override
  protected void initUi(View view) {
    // Formatted once when the view is built, as a two-digit day and month and a four-digit year,
    // so the title shows the day the view was created.
    String dateUpdateTuVi = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
    // The format string receives the date as its only argument.
    tvTitle.setText(String.format(MyApplication.getInstance().getString(R.string.str_tu_vi_ngay_format), dateUpdateTuVi));
    // With 3 columns, the 12 entries fill 4 rows.
    int NUMBER_GRID_COLUMN = 3;
    rvTabTuVi.setLayoutManager(new GridLayoutManager(getContext(), NUMBER_GRID_COLUMN));
    mAdapter = new TabTuViAdapter();
    rvTabTuVi.setAdapter(mAdapter);

    mAdapter.setViewItemListener(model -> {
      // A tap does nothing unless the host is HomeActivity and the entry has a key. The key's
      // value and the entry's title are passed on.
      if (model != null && getLifecycleActivity() instanceof HomeActivity && model.getKeyTypeHomeTuVi() != null) {
        ((HomeActivity)getLifecycleActivity()).openTuViFragment(model.getKeyTypeHomeTuVi().getValue(), model.getTitle());
      }
    });
  }

  @Override
  protected void loadData(View view) {
    if (mAdapter != null) {
      // Filled synchronously from local data, so the grid is complete as soon as loadData returns.
      mAdapter.fillData(getTuViHomeModelList());
    }
  }

  /**
   * Builds a new list on each call, and the order of the add calls is the grid order: left to
   * right, then top to bottom. Each entry pairs a key with a title string, a description string
   * and an icon, with the strings resolved from application resources at call time.
   */
  private List<TabTuViModel> getTuViHomeModelList(){
    List<TabTuViModel> tuViHomeModelList = new ArrayList<>();

    // Index 0, the top-left cell.
    TabTuViModel tuViHomeModelBachDuong = new TabTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_BACH_DUONG)
        .withTitle(MyApplication.getInstance().getString(R.string.str_bach_duong))
        .withDescription(MyApplication.getInstance().getString(R.string.str_bach_duong_date))
        .withIdIcoDrawable(R.drawable.ic_bach_duong).build();

    tuViHomeModelList.add(tuViHomeModelBachDuong);

    TabTuViModel tuViHomeModelKimNguu = new TabTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_KIM_NGUU)
        .withTitle(MyApplication.getInstance().getString(R.string.str_kim_nguu))
        .withDescription(MyApplication.getInstance().getString(R.string.str_kim_nguu_date))
        .withIdIcoDrawable(R.drawable.ic_kim_nguu).build();

    // Index 1, the second cell of row 1.
    tuViHomeModelList.add(tuViHomeModelKimNguu);

    TabTuViModel tuViHomeModelSongTu = new TabTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_SONG_TU)
        .withTitle(MyApplication.getInstance().getString(R.string.str_song_tu))
        .withDescription(MyApplication.getInstance().getString(R.string.str_song_tu_date))
        .withIdIcoDrawable(R.drawable.ic_song_tu).build();

    tuViHomeModelList.add(tuViHomeModelSongTu);

    TabTuViModel tuViHomeModelCuGiai = new TabTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_CUU_GIAI)
        .withTitle(MyApplication.getInstance().getString(R.string.str_cu_giai))
        .withDescription(MyApplication.getInstance().getString(R.string.str_cu_giai_date))
        .withIdIcoDrawable(R.drawable.ic_cu_giai).build();

    // Index 3 starts row 2.
    tuViHomeModelList.add(tuViHomeModelCuGiai);

    TabTuViModel tuViHomeModelSuTu = new TabTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_SU_TU)
        .withTitle(MyApplication.getInstance().getString(R.string.str_su_tu))
        .withDescription(MyApplication.getInstance().getString(R.string.str_su_tu_date))
        .withIdIcoDrawable(R.drawable.ic_su_tu).build();

    tuViHomeModelList.add(tuViHomeModelSuTu);

    TabTuViModel tuViHomeModelXuTu = new TabTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_XU_TU)
        .withTitle(MyApplication.getInstance().getString(R.string.str_xu_nu))
        .withDescription(MyApplication.getInstance().getString(R.string.str_xu_nu_date))
        .withIdIcoDrawable(R.drawable.ic_xu_nu).build();

    tuViHomeModelList.add(tuViHomeModelXuTu);

    TabTuViModel tuViHomeModelThienBinh = new TabTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_THIEN_BINH)
        .withTitle(MyApplication.getInstance().getString(R.string.str_thien_binh))
        .withDescription(MyApplication.getInstance().getString(R.string.str_thien_binh_date))
        .withIdIcoDrawable(R.drawable.ic_thien_binh).build();

    // Index 6 starts row 3.
    tuViHomeModelList.add(tuViHomeModelThienBinh);

    TabTuViModel tuViHomeModelBoCap = new TabTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_BO_CAP)
        .withTitle(MyApplication.getInstance().getString(R.string.str_bo_cap))
        .withDescription(MyApplication.getInstance().getString(R.string.str_bo_cap_date))
        .withIdIcoDrawable(R.drawable.ic_bo_cap).build();

    tuViHomeModelList.add(tuViHomeModelBoCap);

    TabTuViModel tuViHomeModelNhanMa = new TabTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_NHAN_MA)
        .withTitle(MyApplication.getInstance().getString(R.string.str_nhan_ma))
        .withDescription(MyApplication.getInstance().getString(R.string.str_nhan_ma_date))
        .withIdIcoDrawable(R.drawable.ic_nhan_ma).build();

    // Index 8 ends row 3.
    tuViHomeModelList.add(tuViHomeModelNhanMa);

    TabTuViModel tuViHomeModelMaKet = new TabTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_MA_KET)
        .withTitle(MyApplication.getInstance().getString(R.string.str_ma_ket))
        .withDescription(MyApplication.getInstance().getString(R.string.str_ma_ket_date))
        .withIdIcoDrawable(R.drawable.ic_ma_ket).build();

    // Index 9 starts the last row.
    tuViHomeModelList.add(tuViHomeModelMaKet);

    TabTuViModel tuViHomeModelBaoBinh = new TabTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_BAO_BINH)
        .withTitle(MyApplication.getInstance().getString(R.string.str_bao_binh))
        .withDescription(MyApplication.getInstance().getString(R.string.str_bao_binh_date))
        .withIdIcoDrawable(R.drawable.ic_bao_binh).build();

    tuViHomeModelList.add(tuViHomeModelBaoBinh);

    TabTuViModel tuViHomeModelSongNgu = new TabTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_SONG_NGU)
        .withTitle(MyApplication.getInstance().getString(R.string.str_song_ngu))
        .withDescription(MyApplication.getInstance().getString(R.string.str_song_ngu_date))
        .withIdIcoDrawable(R.drawable.ic_song_ngu).build();

    // Index 11, the last cell, making twelve entries in all.
    tuViHomeModelList.add(tuViHomeModelSongNgu);

    // The caller gets the list, and this class keeps no reference to it.
    return tuViHomeModelList;
  }
}
