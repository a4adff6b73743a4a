/*
 * Shows a three-column grid of twelve selectable entries and lets the user pick one and hand it to
 * HomeActivity. initUi builds the grid and adapter, with a click listener that records the tapped
 * model and marks it checked. loadData runs after initUi: it reads the stored selection from
 * LocalStorage, fills the adapter and highlights that key, or KEY_NONE. Save passes mModel to
 * HomeActivity.updateCungHoangDaoChon and then navigates back, while the back button only
 * navigates back. destroyViewFragment tears down the adapter and views when the view is destroyed.
 */
package net.brarador.cunghoangdao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.brarador.cunghoangdao.MyApplication;
import net.brarador.cunghoangdao.R;
import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.adapter.CungTuViAdapter;
import net.brarador.cunghoangdao.data.LocalStorage;
import net.brarador.cunghoangdao.enums.KEY_TYPE_HOME_TU_VI;
import net.brarador.cunghoangdao.models.CungTuViModel;

public class DetailCungCuaBanFragment extends BaseFragment {
    @BindView(R.id.ivBgFragment)
    ImageView ivBgFragment;
    @BindView(R.id.clFragment)
    ConstraintLayout clFragment;
    @BindView(R.id.toolbarFragment)
    Toolbar toolbarFragment;
    @BindView(R.id.ivBackTbFragment)
    ImageView ivBackTbFragment;
    @BindView(R.id.tvTitleTbFragment)
    TextView tvTitleTbFragment;
    @BindView(R.id.tvLuuTbFragment)
    TextView tvLuuTbFragment;
    @BindView(R.id.rvFragment)
    RecyclerView rvFragment;

    /**
     * Owned by this fragment: created in initUi, then released and nulled in destroyViewFragment.
     * That is why every use is guarded by a null check.
     */
    private CungTuViAdapter mAdapter;
    /**
     * Current selection. It is seeded from LocalStorage in loadData and replaced on each grid tap.
     * While it is null, the save button does nothing.
     */
    private CungTuViModel mModel;


    /**
     * Takes no arguments; the screen's state comes from LocalStorage rather than a Bundle.
     */
    public static DetailCungCuaBanFragment instance() {
        return new DetailCungCuaBanFragment();
    }

    @Override
    protected void destroyViewFragment() {
        // This runs from BaseFragment.onDestroyView before the bindings are cleared, so rvFragment
        // and the layouts are still set. The adapter is cleaned up and then detached together with
        // its layout manager.
        if (mAdapter != null) {
            mAdapter.cleanupResources();
            mAdapter = null;
        }
        if (rvFragment != null) {
            rvFragment.setAdapter(null);
            rvFragment.setLayoutManager(null);
        }
        if (toolbarFragment != null) {
            toolbarFragment.removeAllViews();
        }
        if (clFragment != null) {
            clFragment.removeAllViews();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_cung_cua_ban;
    }

    @Override
    protected void pauseFragment() {

    }

    @Override
    protected void resumeFragment() {

    }

    @Override
    protected void loadData(@NonNull View view) {
        // The stored selection replaces mModel only when present, so a null result keeps any
        // earlier value.
        if (LocalStorage.getShareInstance().getCungHoangDao() != null) {
            mModel = LocalStorage.getShareInstance().getCungHoangDao();
        }
        if (mAdapter != null) {
            mAdapter.fillData(getTuViHomeModelList());
            // With no selection, KEY_NONE is passed; the list built below contains no entry with
            // that key.
            mAdapter.updateChecked(mModel != null ? mModel.getKeyTypeHomeTuVi() : KEY_TYPE_HOME_TU_VI.KEY_NONE);
        }
    }

    @Override
    protected void initUi(View view) {
        Glide.with(this).load(R.drawable.ic_back_2).into(ivBackTbFragment);
        // Three columns for twelve entries gives four rows.
        rvFragment.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new CungTuViAdapter();
        rvFragment.setAdapter(mAdapter);
        // A tap is ignored unless the model and its key are non-null and the host is a
        // HomeActivity. The choice changes only in memory here and is not passed on until save is
        // pressed.
        mAdapter.setViewItemListener(model -> {

            if (model != null) {
                if (getLifecycleActivity() instanceof HomeActivity) {
                    if (model.getKeyTypeHomeTuVi() != null) {
                        mModel = model;
                        if (mAdapter != null) {
                            mAdapter.updateChecked(model.getKeyTypeHomeTuVi());
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.ivBackTbFragment})
    void onBackClicked() {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().onBackPressed();
        }
    }

    @OnClick({R.id.tvLuuTbFragment})
    void onSaveClicked() {
        // Save does nothing until a selection exists. The cast requires the host activity to be a
        // HomeActivity.
        if (mModel != null) {
            if (getLifecycleActivity() != null) {
                ((HomeActivity) getLifecycleActivity()).updateCungHoangDaoChon(mModel);
                getLifecycleActivity().onBackPressed();
            }
        }
    }

    /**
     * Builds a fresh list on each call, in key order. Each Builder gets a second argument one
     * higher than its key's enum value, so KEY_BACH_DUONG (0) gets 1 and KEY_SONG_NGU (11) gets
     * 12. Titles and date strings are read from the application's string resources.
     */
    private List<CungTuViModel> getTuViHomeModelList() {
        List<CungTuViModel> list = new ArrayList<>();
        list.add(new CungTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_BACH_DUONG, 1)
                .withTitle(MyApplication.getInstance().getString(R.string.str_bach_duong))
                .withDescription(MyApplication.getInstance().getString(R.string.str_bach_duong_date))
                .withIdIcoDrawable(R.drawable.ic_bach_duong)
                .build());
        list.add(new CungTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_KIM_NGUU, 2)
                .withTitle(MyApplication.getInstance().getString(R.string.str_kim_nguu))
                .withDescription(MyApplication.getInstance().getString(R.string.str_kim_nguu_date))
                .withIdIcoDrawable(R.drawable.ic_kim_nguu)
                .build());
        list.add(new CungTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_SONG_TU, 3)
                .withTitle(MyApplication.getInstance().getString(R.string.str_song_tu))
                .withDescription(MyApplication.getInstance().getString(R.string.str_song_tu_date))
                .withIdIcoDrawable(R.drawable.ic_song_tu)
                .build());
        list.add(new CungTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_CUU_GIAI, 4)
                .withTitle(MyApplication.getInstance().getString(R.string.str_cu_giai))
                .withDescription(MyApplication.getInstance().getString(R.string.str_cu_giai_date))
                .withIdIcoDrawable(R.drawable.ic_cu_giai)
                .build());
        list.add(new CungTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_SU_TU, 5)
                .withTitle(MyApplication.getInstance().getString(R.string.str_su_tu))
                .withDescription(MyApplication.getInstance().getString(R.string.str_su_tu_date))
                .withIdIcoDrawable(R.drawable.ic_su_tu)
                .build());
        list.add(new CungTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_XU_TU, 6)
                .withTitle(MyApplication.getInstance().getString(R.string.str_xu_nu))
                .withDescription(MyApplication.getInstance().getString(R.string.str_xu_nu_date))
                .withIdIcoDrawable(R.drawable.ic_xu_nu)
                .build());
        list.add(new CungTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_THIEN_BINH, 7)
                .withTitle(MyApplication.getInstance().getString(R.string.str_thien_binh))
                .withDescription(MyApplication.getInstance().getString(R.string.str_thien_binh_date))
                .withIdIcoDrawable(R.drawable.ic_thien_binh)
                .build());
        list.add(new CungTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_BO_CAP, 8)
                .withTitle(MyApplication.getInstance().getString(R.string.str_bo_cap))
                .withDescription(MyApplication.getInstance().getString(R.string.str_bo_cap_date))
                .withIdIcoDrawable(R.drawable.ic_bo_cap)
                .build());
        list.add(new CungTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_NHAN_MA, 9)
                .withTitle(MyApplication.getInstance().getString(R.string.str_nhan_ma))
                .withDescription(MyApplication.getInstance().getString(R.string.str_nhan_ma_date))
                .withIdIcoDrawable(R.drawable.ic_nhan_ma)
                .build());
        list.add(new CungTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_MA_KET, 10)
                .withTitle(MyApplication.getInstance().getString(R.string.str_ma_ket))
                .withDescription(MyApplication.getInstance().getString(R.string.str_ma_ket_date))
                .withIdIcoDrawable(R.drawable.ic_ma_ket)
                .build());
        list.add(new CungTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_BAO_BINH, 11)
                .withTitle(MyApplication.getInstance().getString(R.string.str_bao_binh))
                .withDescription(MyApplication.getInstance().getString(R.string.str_bao_binh_date))
                .withIdIcoDrawable(R.drawable.ic_bao_binh)
                .build());
        list.add(new CungTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_SONG_NGU, 12)
                .withTitle(MyApplication.getInstance().getString(R.string.str_song_ngu))
                .withDescription(MyApplication.getInstance().getString(R.string.str_song_ngu_date))
                .withIdIcoDrawable(R.drawable.ic_song_ngu)
                .build());
        return list;
    }
}
