/*
 * Lists other apps obtained from DataServices and opens the one tapped. getUi sets up the adapter
 * and click handler. fillDataToUi shows the spinner, calls DataServices.getLinkAllApps, drops this
 * application's own package from the result and hands the rest to the adapter. Tapping an entry
 * tries to launch that app by package name; on failure it opens the app's store page, first with a
 * market link and then with the web store address if no activity handles that link.
 * destroyFragment releases the adapter and detaches it from the RecyclerView.
 */
package net.brarador.cunghoangdao.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.brarador.cunghoangdao.MyAndroidViewModel;
import net.brarador.cunghoangdao.MyApplication;
import net.brarador.cunghoangdao.R;
import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.adapter.OtherAppsFullAdapter;
import net.brarador.cunghoangdao.data.DataServices;
import net.brarador.cunghoangdao.interfaces.IResultListener;
import net.brarador.cunghoangdao.models.AppDifferenceModel;
import net.brarador.cunghoangdao.utils.CommonUtils;

public class ListUngDungHayFragment extends Base1Fragment<MyAndroidViewModel> {
    @BindView(R.id.clParent)
    ConstraintLayout clParent;
    @BindView(R.id.ivBgResult)
    ImageView ivBgResult;
    @BindView(R.id.ivBackTb)
    ImageView ivBackTb;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.pbLoadingResult)
    ProgressBar pbLoadingResult;

    private OtherAppsFullAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_ung_dung_hay;
    }

    @Override
    protected boolean getScopeOfGivenFragment() {
        return false;
    }

    @Override
    protected Class<MyAndroidViewModel> getViewModel() {
        return MyAndroidViewModel.class;
    }

    @Override
    protected void destroyFragment() {
        // Releases the adapter's resources and clears the RecyclerView's adapter and layout
        // manager, so the list view no longer references the adapter after destroy.
        if (mAdapter != null) {
            mAdapter.cleanupResources();
            mAdapter = null;
        }

        if (rvContent != null) {
            rvContent.setAdapter(null);
            rvContent.setLayoutManager(null);
        }
    }

    @Override
    protected void getUi(View view) {
        if (ivBackTb != null) {
            Glide.with(this)
                    .load(R.drawable.ic_back_2)
                    .into(ivBackTb);
        }

        mAdapter = new OtherAppsFullAdapter();
        rvContent.setAdapter(mAdapter);
        // Every tapped item goes to openAppDifference, which checks it before launching anything.
        mAdapter.setOnClickListener(this::openAppDifference);
    }

    @Override
    protected void fillDataToUi() {
        if (pbLoadingResult != null) {
            pbLoadingResult.setVisibility(View.VISIBLE);
        }
        // Both callbacks null-check mAdapter and pbLoadingResult, because destroyFragment sets
        // mAdapter to null and the views may be cleared before the result arrives.
        DataServices.getLinkAllApps(new IResultListener<List<AppDifferenceModel>>() {
            @Override
            public void onSuccess(List<AppDifferenceModel> result) {
                // A null or empty result leaves the adapter unchanged; only the spinner is hidden.
                if (result != null && result.size() > 0) {
                    List<AppDifferenceModel> appDifferenceModelList = new ArrayList<>();
                    for (AppDifferenceModel appDifferenceModel : result) {
                        // Keeps entries whose bundle differs from this app's package name. For
                        // example, with three entries where one bundle equals our package, the
                        // adapter receives two.
                        if (!MyApplication.getInstance().getPackageName().equals(appDifferenceModel.getBundle())) {
                            appDifferenceModelList.add(appDifferenceModel);
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.fillData(appDifferenceModelList);
                    }
                }
                if (pbLoadingResult != null) {
                    pbLoadingResult.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(String message) {
                if (pbLoadingResult != null) {
                    pbLoadingResult.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void callData() {

    }

    @OnClick(R.id.ivBackTb)
    void onBackClicked() {
        // Back works only when the host is HomeActivity; in any other host the click does nothing.
        if (getLifecycleActivity() instanceof HomeActivity) {
            getLifecycleActivity().onBackPressed();
        }
    }

    private void openAppDifference(final AppDifferenceModel appDifferenceModel) {
        // Both the android and bundle fields must pass isStringDataValid, although only the bundle
        // is used below.
        if (appDifferenceModel == null
                || !CommonUtils.isStringDataValid(appDifferenceModel.getAndroid())
                || !CommonUtils.isStringDataValid(appDifferenceModel.getBundle())) {
            return;
        }

        // Falls back to the store page when the app cannot be opened
        CommonUtils.openApp(appDifferenceModel.getBundle(), new IResultListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onFail(String message) {
                openAppDiffOnStore(appDifferenceModel.getBundle());
            }
        });
    }

    private void openAppDiffOnStore(String packageName) {
        // The market scheme targets an installed store app. If no activity handles it,
        // ActivityNotFoundException leads to the web store page for the same package name.
        final Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
