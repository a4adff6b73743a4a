/*
 * Shows one quiz as HTML in a WebView, with a banner ad below it. instance stores the quiz id in
 * the arguments. initUi builds the banner, logs the screen through HomeActivity and sets up the
 * WebView. loadData reads the id back, shows the spinner and posts the id through DataServices. A
 * successful response's HTML has one colour rule swapped and is loaded as Base64, and the spinner
 * is hidden on both success and failure.
 */
package net.brarador.cunghoangdao.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import net.brarador.cunghoangdao.R;
import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.data.DataServices;
import net.brarador.cunghoangdao.interfaces.IResultListener;
import net.brarador.cunghoangdao.models.response.ResponseQuizDetailModel;
import net.brarador.cunghoangdao.utils.CommonUtils;

public class DetailTracNghiemFragment extends BaseFragment {

    /**
     * Bundle key that instance writes the quiz id under and loadData reads it back from.
     */
    private static final String KEY_ID_TRAC_NGHIEM = "2";
    @BindView(R.id.clTracNghiem)
    ConstraintLayout clTracNghiem;
    @BindView(R.id.ivBgTracNghiem)
    ImageView ivBgTracNghiem;
    @BindView(R.id.ivBackTracNghiem)
    ImageView ivBackTracNghiem;
    @BindView(R.id.wvWebInApp)
    WebView wvWebInApp;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.ad_view_container)
    FrameLayout adContainerView;

    /**
     * Set to null after being destroyed in destroyViewFragment, so onDestroy does not destroy the
     * same banner again and the pause and resume hooks skip it.
     */
    private AdView adView;

    public static DetailTracNghiemFragment instance(int idTracNghiem) {
        DetailTracNghiemFragment fragment = new DetailTracNghiemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ID_TRAC_NGHIEM, idTracNghiem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_trac_nghiem;
    }

    @Override
    protected void destroyViewFragment() {
        // initUi makes a new banner when the view comes back.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        if (wvWebInApp != null) {
            wvWebInApp.destroy();
            wvWebInApp.removeAllViews();
        }
        if (clTracNghiem != null) {
            clTracNghiem.removeAllViews();
        }
    }

    @Override
    protected void initUi(View view) {
        loadBanner();
        // The host activity must be a HomeActivity, or this cast and the one in loadData throw
        // ClassCastException.
        if (getLifecycleActivity() != null) {
            ((HomeActivity) getLifecycleActivity()).pushFirebaseFromFragment("Làm trắc nghiệm");
        }
        Glide.with(this).load(R.drawable.ic_back_2).into(ivBackTracNghiem);
        // A transparent background with no overscroll glow lets the views behind the WebView show
        // through the page.
        wvWebInApp.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        wvWebInApp.setBackgroundColor(Color.TRANSPARENT);
        // Uses a hardware layer from KitKat (API 19) on and a software layer on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wvWebInApp.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            wvWebInApp.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The UTF-8 default encoding matches the charset that loadData later passes with the page.
        wvWebInApp.getSettings().setJavaScriptEnabled(true);
        wvWebInApp.getSettings().setLoadsImagesAutomatically(true);
        // A scale of 0 leaves the first zoom level to the WebView's default behaviour.
        wvWebInApp.setInitialScale(0);
        wvWebInApp.setScrollbarFadingEnabled(true);
        wvWebInApp.getSettings().setAllowFileAccess(true);
        wvWebInApp.getSettings().setDefaultTextEncodingName("utf-8");
    }

    private void loadBanner() {
        // Each call builds a new AdView. Clearing the container first keeps a single banner in it.
        // The size comes from the base class's getAdSize and is set before loadAd.
        adView = new AdView(getContext());
        adView.setAdUnitId(getString(R.string.str_ads_google_chi_tiet_trac_nghiem));
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }

    @Override
    protected void loadData(View view) {
        // Stays 0 when no arguments were set, and 0 is then posted as the id.
        int idTracNghiem = 0;
        if (getArguments() != null) {
            idTracNghiem = getArguments().getInt(KEY_ID_TRAC_NGHIEM);
        }
        CommonUtils.showLogDebug("idTracNghiem" + idTracNghiem);
        if (pbLoading != null) {
            pbLoading.setVisibility(View.VISIBLE);
        }
        DataServices.postQuizDetailToServer(idTracNghiem, new IResultListener<ResponseQuizDetailModel>() {
            @Override
            public void onSuccess(ResponseQuizDetailModel result) {
                // Content is shown only if CommonUtils.isStringDataValid accepts it. Otherwise the
                // WebView keeps what it had, but the spinner is still hidden.
                if (result != null && result.getDataModel() != null && CommonUtils.isStringDataValid(result.getDataModel().getContent())) {
                    // Replaces every occurrence of one exact background-color declaration with
                    // another. Content without that declaration is used unchanged.
                    String contentQuiz = result.getDataModel().getContent()
                            .contains("background-color: #100317;") ?
                            result.getDataModel().getContent()
                                    .replaceAll("background-color: #100317;", "background-color: #6e146e;")
                            : result.getDataModel().getContent();
                    if (wvWebInApp != null) {
                        // Base64 stops characters such as '#' and '%' in the HTML from being read
                        // as URL syntax by loadData. getBytes uses Android's default charset,
                        // UTF-8, which matches the declared charset.
                        String encodeString = Base64.encodeToString(contentQuiz.getBytes(), Base64.DEFAULT);
                        wvWebInApp.loadData(encodeString, "text/html; charset=utf-8", "base64");
                    }
                }
                if (pbLoading != null) {
                    pbLoading.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(String message) {
                CommonUtils.showLogDebug("error data trac nghiem:" + message);
                if (pbLoading != null) {
                    pbLoading.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The full-screen ad is requested as soon as the quiz request is sent, without waiting for
        // its result.
        if (getLifecycleActivity() != null) {
            ((HomeActivity) getLifecycleActivity()).showAdsFull();
        }
    }

    @OnClick(R.id.ivBackTracNghiem)
    void onBackClicked() {
        if (getLifecycleActivity() != null) {
            // The back icon hands off to the activity's own back handling.
            getLifecycleActivity().onBackPressed();
        }
    }

    @Override
    protected void pauseFragment() {
    }

    @Override
    protected void resumeFragment() {
    }

    /**
     * The banner follows the fragment's lifecycle. It is paused and resumed here and destroyed with
     * the view, or in onDestroy.
     */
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
