/*
 * Shows one zodiac sign's daily reading as a list, with a share button and a banner ad, and adds a
 * list of other apps below it. instance stores the sign id and title. initUi builds the banner,
 * the RecyclerView and its TuViAdapter, whose callbacks open another app or an app-list fragment.
 * loadData shows the title and posts the id through DataServices; on success it saves the content
 * and shows the date. parseDataToList splits the content into four headed sections, fills the
 * adapter, then fetches the app list, so results are dropped if the adapter is gone.
 */
package net.brarador.cunghoangdao.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.brarador.cunghoangdao.MyApplication;
import net.brarador.cunghoangdao.R;
import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.adapter.TuViAdapter;
import net.brarador.cunghoangdao.data.DataServices;
import net.brarador.cunghoangdao.interfaces.IResultListener;
import net.brarador.cunghoangdao.models.AppDifferenceModel;
import net.brarador.cunghoangdao.models.response.ResponseDailyZodiacInfoModel;
import net.brarador.cunghoangdao.utils.CommonUtils;

public class DetailTuViFragment extends BaseFragment {

    /**
     * Bundle keys that instance writes the id and title under and loadData reads back.
     */
    private static final String KEY_ID_TU_VI = "2";
    private static final String KEY_TITLE_TU_VI = "3";
    @BindView(R.id.clTuVi)
    ConstraintLayout clTuVi;
    @BindView(R.id.ivBackTuVi)
    ImageView ivBackTuVi;
    @BindView(R.id.ivShareTuVi)
    ImageView ivShareTuVi;
    @BindView(R.id.tvTitleTuVi)
    TextView tvTitleTuVi;
    @BindView(R.id.rvTuVi)
    RecyclerView rvTuVi;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.ivBgTuVi)
    ImageView ivBgTuVi;
    @BindView(R.id.ad_view_container)
    FrameLayout adContainerView;
    @BindView(R.id.tvDateTuVi)
    TextView tvDateTuVi;

    private TuViAdapter mAdapter;
    /**
     * Raw content from the last successful response. It starts empty, so a share before loading
     * sends only the title line.
     */
    private String mContent = "";
    /**
     * Shown in the header, and also used as the share title and the copy label.
     */
    private String mTitle;

    private AdView adView;

    public static DetailTuViFragment instance(int idTuVi, String title) {
        DetailTuViFragment fragment = new DetailTuViFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ID_TU_VI, idTuVi);
        bundle.putString(KEY_TITLE_TU_VI, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_tu_vi;
    }

    @Override
    protected void destroyViewFragment() {
        // Frees the adapter's resources and detaches the RecyclerView from its adapter and layout
        // manager. initUi creates new ones when the view is rebuilt.
        if (mAdapter != null) {
            mAdapter.cleanupResources();
            mAdapter = null;
        }
        if (rvTuVi != null) {
            rvTuVi.setAdapter(null);
            rvTuVi.setLayoutManager(null);
        }
        if (clTuVi != null) {
            clTuVi.removeAllViews();
        }
    }

    @Override
    protected void initUi(View view) {
        loadBanner();
        Glide.with(this).load(R.drawable.ic_back_2).into(ivBackTuVi);
        Glide.with(this).load(R.drawable.ic_share_2).into(ivShareTuVi);
        rvTuVi.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new TuViAdapter();
        mAdapter.setOnClickListener(new TuViAdapter.IViewCallback() {
            @Override
            public void onAppDifferenceClicked(AppDifferenceModel appDifferenceModel) {
                openAppDifference(appDifferenceModel);
            }

            @Override
            public void onXemThemClicked() {
                Log.i("OK1", "Not ");
                try {
                    // Runs only while the fragment has a view. It replaces what is inside clTuVi
                    // with the app-list fragment and adds the change to the back stack, so back
                    // returns to this screen.
                    if (getView() != null) {
                        ListUngDungHayFragment fragment = new ListUngDungHayFragment();
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.clTuVi, fragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                } catch (IllegalArgumentException e) {
                    CommonUtils.showToast(MyApplication.getInstance().getString(R.string.str_please_open_app_again));
                    CommonUtils.showLogDebug("dm error:" + e);
                }
            }


        });
        rvTuVi.setAdapter(mAdapter);
    }

    private void loadBanner() {
        // Each call builds a new AdView, and clearing the container first keeps a single banner in
        // it.
        adView = new AdView(getContext());
        adView.setAdUnitId(getString(R.string.str_ads_banner_chi_tiet_tu_vi));
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }

    private void openAppDifference(AppDifferenceModel appDifferenceModel) {
        // Both the android and bundle fields must be non-empty, but only the bundle value is used,
        // as the package name.
        if (appDifferenceModel == null
                || !CommonUtils.isStringDataValid(appDifferenceModel.getAndroid())
                || !CommonUtils.isStringDataValid(appDifferenceModel.getBundle())) {
            return;
        }
        // If launching the installed app fails, the store listing for that package opens instead.
        // Success needs no further action.
        CommonUtils.openApp(appDifferenceModel.getBundle(), new IResultListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {

            }

            @Override
            public void onFail(String error) {
                openAppDiffOnStore(appDifferenceModel.getBundle());
            }
        });
    }

    private void openAppDiffOnStore(String packageName) {
        // Tries the Play Store's market scheme first. If no activity handles it, the same listing
        // opens over the web.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    protected void loadData(View view) {
        // The app name is the title only when there are no arguments. With arguments, the title is
        // the bundle's string as stored.
        String title = MyApplication.getInstance().getString(R.string.app_name);
        int idTuVi = 0;
        if (getArguments() != null) {
            idTuVi = getArguments().getInt(KEY_ID_TU_VI);
            title = getArguments().getString(KEY_TITLE_TU_VI);
        }

        mTitle = title;
        if (tvTitleTuVi != null) {
            tvTitleTuVi.setText(title);
        }
        CommonUtils.showLogDebug("idTuVi" + idTuVi);
        if (pbLoading != null) {
            pbLoading.setVisibility(View.VISIBLE);
        }
        // The host activity must be a HomeActivity, or this cast and the one after the request
        // throw ClassCastException.
        if (getLifecycleActivity() != null) {
            ((HomeActivity) getLifecycleActivity()).pushFirebaseFromFragment("Xem thông tin cung hoàng đạo " + title);
        }
        DataServices.postDailyZodiacInfoToServer(idTuVi, new IResultListener<ResponseDailyZodiacInfoModel>() {
            @Override
            public void onSuccess(ResponseDailyZodiacInfoModel result) {
                // On success the content is kept for sharing and split into sections, and the date
                // is shown wrapped as "( date )". The spinner is hidden on both outcomes.
                if (result != null) {
                    mContent = result.getContent();
                    parseDataToList(result.getContent());
                    if (tvDateTuVi != null) {
                        tvDateTuVi.setText(String.format("( %s )", result.getDate()));
                    }
                }
                if (pbLoading != null) {
                    pbLoading.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(String message) {
                CommonUtils.showLogDebug("error data tu vi:" + message);
                if (pbLoading != null) {
                    pbLoading.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The full-screen ad is requested as soon as the reading request is sent, without waiting
        // for its result.
        if (getLifecycleActivity() != null) {
            ((HomeActivity) getLifecycleActivity()).showAdsFull();
        }
    }

    @OnClick(R.id.ivBackTuVi)
    void onBackClicked() {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().onBackPressed();
        }
    }

    @OnClick(R.id.ivShareTuVi)
    void onShareClicked() {
        if (getLifecycleActivity() != null) {
            // The share title is mTitle followed by today's date in day/month/year form in
            // parentheses. The body is that title, a newline, then the content. The same text plus
            // a trailing newline goes to CommonUtils.copyText with mTitle as the label.
            String strDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            String title = mTitle + "(" + strDate + ")";
            String content = title + "\n" + mContent;
            CommonUtils.openShareIntent(getLifecycleActivity(), title, content);
            String contentCopy = content + "\n";
            CommonUtils.copyText(mTitle, contentCopy);
        }
    }

    private void parseDataToList(String strResult) {
        // Content that fails the check leaves the adapter and the app list untouched.
        if (!CommonUtils.isStringDataValid(strResult)) {
            return;
        }
        // Heading positions come from a lowercase copy, so matching ignores case. The substrings
        // are cut from the original text, so its casing is kept.
        String strTemp = strResult.toLowerCase();
        int pos1, pos2, pos3, pos4;
        String sN = null, tC = null, sK = null, tT = null;

        boolean isSN = false;
        boolean isTC = false;
        boolean isSK = false;
        boolean isTT = false;
        // Split the content into career, love, health and mood sections by their headings
        pos1 = strTemp.toLowerCase().indexOf(MyApplication.getInstance().getString(R.string.str_su_nghiep).toLowerCase());
        pos2 = strTemp.toLowerCase().indexOf(MyApplication.getInstance().getString(R.string.str_tinh_cam).toLowerCase());
        // A heading counts only when found after the one before it. Each later section is cut
        // only if every earlier one was.
        if (pos1 >= 0 && pos2 > pos1) {
            isSN = true;
            sN = strResult.substring(
                    strTemp.toLowerCase().indexOf(MyApplication.getInstance().getString(R.string.str_su_nghiep).toLowerCase()),
                    strTemp.toLowerCase().indexOf(MyApplication.getInstance().getString(R.string.str_tinh_cam).toLowerCase())
            ).trim();
        }

        pos3 = strTemp.toLowerCase().indexOf(MyApplication.getInstance().getString(R.string.str_suc_khoe).toLowerCase());
        if (isSN && pos2 > 0 && pos3 > pos2) {
            isTC = true;
            tC = strResult.substring(
                    strTemp.toLowerCase().indexOf(MyApplication.getInstance().getString(R.string.str_tinh_cam).toLowerCase()),
                    strTemp.toLowerCase().indexOf(MyApplication.getInstance().getString(R.string.str_suc_khoe).toLowerCase())
            ).trim();
        }

        pos4 = strTemp.toLowerCase().indexOf(MyApplication.getInstance().getString(R.string.str_tam_trang).toLowerCase());
        if (isTC && pos3 > 0 && pos4 > pos3) {
            isSK = true;
            sK = strResult.substring(
                    strTemp.toLowerCase().indexOf(MyApplication.getInstance().getString(R.string.str_suc_khoe).toLowerCase()),
                    strTemp.toLowerCase().indexOf(MyApplication.getInstance().getString(R.string.str_tam_trang).toLowerCase())
            ).trim();
        }

        // The last section runs from the mood heading to the end of the text.
        if (isSK && pos4 > 0) {
            isTT = true;
            tT = strResult.substring(
                    strTemp.toLowerCase().indexOf(MyApplication.getInstance().getString(R.string.str_tam_trang).toLowerCase())
            ).trim();
        }
        // Example: headings at 10, 80, 150 and 220 give the sections [10,80), [80,150), [150,220)
        // and [220,end), each trimmed, and the text before index 10 is dropped. If a heading is
        // missing or out of order, for example the love heading at 5 before the career heading at
        // 10, the whole text becomes the single item.
        List<String> list = new ArrayList<>();
        if (isTT) {
            list.add(sN);
            list.add(tC);
            list.add(sK);
            list.add(tT);
        } else {
            list.add(strResult);
        }

        // The sections are filled first and only then is the app list requested, so nothing is
        // fetched while the adapter is null.
        if (mAdapter != null) {
            mAdapter.fillData(list);
            addDataUngDungHayToView();
        }

    }

    private void addDataUngDungHayToView() {
        // On success the app links go to the adapter if it still exists. A failure is only logged.
        DataServices.getLinkAllApps(new IResultListener<List<AppDifferenceModel>>() {
            @Override
            public void onSuccess(List<AppDifferenceModel> result) {
                if (result != null && mAdapter != null) {
                    mAdapter.addUngDungHayData(result);
                }
            }

            @Override
            public void onFail(String message) {
                Log.i("Result failed", "Fail");
            }
        });
    }

    @Override
    protected void pauseFragment() {
    }

    @Override
    protected void resumeFragment() {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
