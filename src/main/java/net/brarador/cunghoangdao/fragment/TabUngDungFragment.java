/*
 * Builds an app-info tab: a fixed list of five actions, the build's version label and an
 * underlined website link. Taps route by key to a store rating page, a feedback email, a share
 * sheet or a HomeActivity screen. App entries delivered through onListAppClicked open the
 * installed app, or its store page if that fails. loadData also observes view-model live data so
 * that a list entry is retitled with the latest sign.
 */
package net.brarador.cunghoangdao.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.brarador.cunghoangdao.BuildConfig;
import net.brarador.cunghoangdao.MyApplication;
import net.brarador.cunghoangdao.R;
import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.adapter.TabUngDungAdapter;
import net.brarador.cunghoangdao.enums.KEY_TYPE_HOME_UNG_DUNG;
import net.brarador.cunghoangdao.interfaces.IResultListener;
import net.brarador.cunghoangdao.models.AppDifferenceModel;
import net.brarador.cunghoangdao.models.TabUngDungModel;
import net.brarador.cunghoangdao.utils.CommonUtils;

public class TabUngDungFragment extends BaseFragment {
  @BindView(R.id.clTabUngDung)
  ConstraintLayout clTabUngDung;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvPhienBan)
  TextView tvPhienBan;
  @BindView(R.id.rvTabUngDung)
  RecyclerView rvTabUngDung;
  @BindView(R.id.tvWebServer)
  TextView tvWebServer;

  /**
   * Set in initUi and filled in loadData. The live-data observers write to it as updates arrive.
   */
  TabUngDungAdapter mAdapter;

  public static TabUngDungFragment instance() {
    return new TabUngDungFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_tab_ung_dung;
  }

  @Override
  protected void pauseFragment() {

  }

  @Override
  protected void resumeFragment() {

  }

  @Override
  protected void destroyViewFragment() {
    // Detaching the layout manager and adapter drops the RecyclerView's links to them when the
    // view goes away.
    if (rvTabUngDung != null) {
      rvTabUngDung.setLayoutManager(null);
      rvTabUngDung.setAdapter(null);

    }
  }

  @Override
  protected void initUi(View view) {
    tvWebServer.setText(MyApplication.getInstance().getString(R.string.str_www_brarador_net));
    // ORs in the underline flag so that flags already set on the paint are kept.
    tvWebServer.setPaintFlags(tvWebServer.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    mAdapter = new TabUngDungAdapter();
    rvTabUngDung.setAdapter(mAdapter);
    rvTabUngDung.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    mAdapter.setViewItemListener(new TabUngDungAdapter.IViewCallback() {
      @Override
      public void onViewClicked(TabUngDungModel model) {
        if (model != null && model.getKeyTypeHomeUngDung() != null) {
          // Entries without a key are ignored. The KEY_LIST_APP row has no action of its own; its
          // apps arrive through onListAppClicked instead.
          switch (model.getKeyTypeHomeUngDung()) {
            case KEY_DANH_GIA:
              openDanhGia();
              break;
            case KEY_GOP_Y:
              openGopY();
              break;
            case KEY_CHIA_SE:
              openChiaSe();
              break;
            case KEY_CUNG_CUA_BAN:
              openCungCuaBan();
              break;
            case KEY_LIST_APP:
            default:
              break;
          }
        }
      }

      @Override
      public void onListAppClicked(AppDifferenceModel model) {
        // Validation happens in openAppDifference, so a null model is passed straight through.
        openAppDifference(model);
      }
    });
  }

  @Override
  protected void loadData(View view) {
    if (mAdapter != null) {
      // The local list is filled before the version label and the observers are set up.
      mAdapter.fillData(getTabUngDungModelList());
    }

    if (tvPhienBan != null) {
      // The version shown comes from BuildConfig, not from the installed package. The format
      // receives the name and then the code, e.g. "1.0.38" and 38.
      String versionApp = String.format(MyApplication.getInstance().getString(R.string.str_phien_ban_format), BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE);
      tvPhienBan.setText(versionApp);
    }

    if (mMyAndroidViewModel != null) {
      if (getLifecycleActivity() != null) {
        // The view is the lifecycle owner, so this observer goes with this fragment's view. Each
        // new sign retitles the matching list entry.
        mMyAndroidViewModel.getCungTuViLiveData().observe(getViewLifecycleOwner(), model -> {
          // Null values are skipped, and the adapter call is guarded in case the adapter was never
          // created.
          if (model != null) {
            if (mAdapter != null) {
              mAdapter.updateCungHoangDao(model.getTitle());
            }
          }
        });
      }

      if (getLifecycleActivity() != null) {
        mMyAndroidViewModel.getFavoriteListMutableLiveData().observe(getViewLifecycleOwner(), favoritesModels -> {
          if (favoritesModels != null) {
            int size = favoritesModels.size();
          }
        });
      }
    }
  }

  @OnClick(R.id.tvWebServer)
  void onWebClicked() {
    // Opens the fixed site address through a view intent.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.horoscope-site.example/"));
    startActivity(intent);
  }

  /**
   * Builds a new list on each call. Its five entries appear in add order, with the app-list entry
   * last.
   */
  private List<TabUngDungModel> getTabUngDungModelList() {
    List<TabUngDungModel> tabUngDungModelList = new ArrayList<>();

    TabUngDungModel cungCuaBanModel = new TabUngDungModel.Builder(KEY_TYPE_HOME_UNG_DUNG.KEY_CUNG_CUA_BAN)
        .withIdDrawable(R.drawable.ic_brightness_3).withTitle(MyApplication.getInstance().getString(R.string.str_cung_cua_ban)).build();

    tabUngDungModelList.add(cungCuaBanModel);

    TabUngDungModel gopYModel = new TabUngDungModel.Builder(KEY_TYPE_HOME_UNG_DUNG.KEY_GOP_Y)
        .withIdDrawable(R.drawable.ic_gop_y).withTitle(MyApplication.getInstance().getString(R.string.str_gop_y)).build();

    tabUngDungModelList.add(gopYModel);

    TabUngDungModel chiaSeModel = new TabUngDungModel.Builder(KEY_TYPE_HOME_UNG_DUNG.KEY_CHIA_SE)
        .withIdDrawable(R.drawable.ic_share).withTitle(MyApplication.getInstance().getString(R.string.str_chia_se)).build();

    tabUngDungModelList.add(chiaSeModel);

    TabUngDungModel danhGiaModel = new TabUngDungModel.Builder(KEY_TYPE_HOME_UNG_DUNG.KEY_DANH_GIA)
        .withIdDrawable(R.drawable.ic_danh_gia).withTitle(MyApplication.getInstance().getString(R.string.str_danh_gia)).build();

    tabUngDungModelList.add(danhGiaModel);

    TabUngDungModel appDiffModel = new TabUngDungModel.Builder(KEY_TYPE_HOME_UNG_DUNG.KEY_LIST_APP)
        .withIdDrawable(R.drawable.ic_ung_dung).withTitle(MyApplication.getInstance().getString(R.string.str_ung_dung_khac)).build();

    tabUngDungModelList.add(appDiffModel);

    return tabUngDungModelList;
  }

  private void openTinDaLuu() {
    if (getLifecycleActivity() != null) {
      ((HomeActivity)getLifecycleActivity()).openTinDanhDauFragment();
    }
  }

  private void openCungCuaBan() {
    // The host must be HomeActivity, since it is cast before the call.
    if (getLifecycleActivity() != null) {
      ((HomeActivity)getLifecycleActivity()).openCungCuaBanFragment();
    }
  }

  private void openGopY() {
    if (getLifecycleActivity() != null) {
      // Passes the support address, a subject formed by inserting the app name into the subject
      // format, and a generated signature.
      CommonUtils.openEmailClient(getLifecycleActivity(), "", 113,
          MyApplication.getInstance().getString(R.string.email_support),
          String.format(MyApplication.getInstance().getString(R.string.email_subject_format),
              getString(R.string.app_name)),
          CommonUtils.generateSignature(""));
    }
  }

  private void openChiaSe() {
    if (getLifecycleActivity() != null) {
      // Passes the app name and a text line carrying the store link.
      CommonUtils.openShareIntent(getLifecycleActivity(),
          MyApplication.getInstance().getString(R.string.app_name), "\n - Android : https://play.google.com/store/apps/details?id=net.brarador.cunghoangdao");
    }
  }

  private void openDanhGia() {
    // Builds a market-scheme link to this build's own application id.
    Uri uri = Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID);
    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

    try {
      startActivity(goToMarket);
    } catch (ActivityNotFoundException e) {
      // No store app installed: fall back to the web page
      startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("http://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)));
    }
  }

  private void openAppDifference(final AppDifferenceModel item) {
    // Both the android and bundle strings must pass isStringDataValid, but only bundle is used
    // afterwards, as the package to open.
    if (item == null || !CommonUtils.isStringDataValid(item.getAndroid()) || !CommonUtils.isStringDataValid(item.getBundle())) {
      return;
    }

    // Tries to launch the package first. Success needs no further work, and a reported failure
    // falls through to the store page.
    CommonUtils.openApp(item.getBundle(), new IResultListener<Boolean>() {
      @Override
      public void onSuccess(Boolean data) {

      }

      @Override
      public void onFail(String mess) {
        openAppDiffOnStore(item.getBundle());
      }
    });
  }

  private void openAppDiffOnStore(String bundle) {
    // The same two steps as openDanhGia, but for the given package: the market link first, then
    // the web page if no activity handles it.
    Uri uri = Uri.parse("market://details?id=" + bundle);
    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

    try {
      startActivity(goToMarket);
    } catch (ActivityNotFoundException e) {
      startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("http://play.google.com/store/apps/details?id=" + bundle)));
    }
  }
}
