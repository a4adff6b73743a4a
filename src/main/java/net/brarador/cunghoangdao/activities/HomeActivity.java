/*
 * Hosts the main screen: a ViewPager of tab fragments kept in step with a TabLayout, plus the
 * flContentFragment container where detail, favorites and navigation fragments are stacked on top.
 * Fragments call its public methods to open screens, save or delete bookmarks through the shared
 * view model, share a StoryListModel, log analytics and trigger interstitial ads. On load it
 * checks the server's app version, restores the saved CungTuViModel and reads push extras from the
 * intent. A counter persisted in LocalStorage decides when an interstitial is loaded and when it
 * is shown.
 */
package net.brarador.cunghoangdao.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.brarador.cunghoangdao.BuildConfig;
import net.brarador.cunghoangdao.MyApplication;
import net.brarador.cunghoangdao.R;
import net.brarador.cunghoangdao.adapter.BaseFragmentPagerAdapter;
import net.brarador.cunghoangdao.data.DataServices;
import net.brarador.cunghoangdao.data.LocalStorage;
import net.brarador.cunghoangdao.enums.KEY_TYPE_HOME_TU_VI;
import net.brarador.cunghoangdao.fragment.DetailCungCuaBanFragment;
import net.brarador.cunghoangdao.fragment.DetailTracNghiemFragment;
import net.brarador.cunghoangdao.fragment.DetailTuViFragment;
import net.brarador.cunghoangdao.fragment.FavoritesFragment;
import net.brarador.cunghoangdao.fragment.TabTracNghiemFragment;
import net.brarador.cunghoangdao.fragment.TabTuViFragment;
import net.brarador.cunghoangdao.fragment.TabUngDungFragment;
import net.brarador.cunghoangdao.interfaces.IResultListener;
import net.brarador.cunghoangdao.models.AppVersionModel;
import net.brarador.cunghoangdao.models.CungTuViModel;
import net.brarador.cunghoangdao.models.FavoritesModel;
import net.brarador.cunghoangdao.models.StoryListModel;
import net.brarador.cunghoangdao.utils.CommonUtils;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.ivBgHome)
    ImageView ivBgHome;
    @BindView(R.id.vpHome)
    ViewPager vpHome;
    @BindView(R.id.tlHome)
    TabLayout tlHome;

    /**
     * Pager adapter built from getListHomeFragment; kept so destroyActivity can notify it before
     * detaching it.
     */
    private BaseFragmentPagerAdapter mAdapter;
    // Mobile ads
    private InterstitialAd mInterstitialAd;
    /**
     * True once an interstitial load has been started in this activity; a failed load sets it back
     * to false so showAdsFull may start another.
     */
    private boolean mIsEnableAdsFullInit;

    /**
     * Intent extra keys read by loadAppLinkOrPush, from both the launch intent and any later
     * intent passed to onNewIntent.
     */
    public static String KEY_IS_FROM_PUSH = "push_is";
    public static String KEY_STR_ID_CONTENT = "key_id";
    /**
     * Story shared between fragments through setStoryListModel and getStoryListModel; cleared in
     * destroyActivity.
     */
    private StoryListModel mStoryListModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected int getStyleTheme() {
        return R.style.AppTheme;
    }

    @Override
    protected void startActivity() {
    }

    @Override
    protected void destroyActivity() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // Setting the pager's adapter to null stops the pager from holding the adapter and its
        // fragment list.
        if (vpHome != null) {
            if (vpHome.getAdapter() != null) {
                vpHome.getAdapter().notifyDataSetChanged();
            }
            vpHome.setAdapter(null);
        }
        mStoryListModel = null;
    }

    @Override
    protected void pauseActivity() {
    }

    @Override
    protected void resumeActivity() {
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        // Tabs are built first; the interstitial is loaded here only if the persisted counter is
        // already at least 1, so with counter 0 nothing loads now and showAdsFull starts the load
        // later.
        setDataAndListenerPageView();
        mIsEnableAdsFullInit = false;
        if (LocalStorage.getShareInstance().getCountShowAdsFull() >= 1) {
            CommonUtils.showLogDebug("initFullAds");
            mIsEnableAdsFullInit = true;
            initFullAds();
        }

    }

    public void addFragmentWithNavigation() {
        // commit throws IllegalStateException once the activity's state has been saved; that
        // exception is swallowed, so the call then does nothing.
        try {
            // Builds a NavHostFragment for detail_nav_xml with no start arguments, adds it over
            // the content frame, pushes it on the back stack under its toString name, and makes it
            // primary so back presses reach its nav controller first.
            NavHostFragment navHostFragment = NavHostFragment.create(R.navigation.detail_nav_xml, null);
            // Add Fragment to this Activity
            if (getSupportFragmentManager() != null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.flContentFragment, navHostFragment)
                        .addToBackStack("" + navHostFragment)
                        .setPrimaryNavigationFragment(navHostFragment) // equivalent to app:defaultNavHost="true"
                        .commit();
            }
        } catch (IllegalStateException illEx) {
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        if (mMyAndroidViewModel != null) {
            // When the view model signals true, the pager keeps three pages on each side of the
            // current one, which covers all three tabs, so none is destroyed on swipe.
            mMyAndroidViewModel.getIsUpdatedOffscreenPageLimitLiveData().observe(this, aBoolean -> {
                if (aBoolean != null && aBoolean) {
                    if (vpHome != null) {
                        vpHome.setOffscreenPageLimit(3);
                    }
                }
            });
        }

        // Asynchronous check: the popup shows only when the server's Android version code is
        // higher than this build's, e.g. server 12 against installed 11 shows it, 11 against 11
        // does not; failures are ignored.
        DataServices.getResultCheckAppVersionFromServer(new IResultListener<AppVersionModel>() {
            @Override
            public void onSuccess(AppVersionModel model) {
                if (model != null && model.getVersionCodeAndroid() > BuildConfig.VERSION_CODE) {
                    showPopupCheckVersionApp();
                }
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
        CungTuViModel cungHoangDaoCurrent = LocalStorage.getShareInstance().getCungHoangDao();
        // The saved choice is reapplied only when its key type is set and is not KEY_NONE, so an
        // unset choice neither overwrites the view model nor sends a tag.
        if (cungHoangDaoCurrent != null && cungHoangDaoCurrent.getKeyTypeHomeTuVi() != null
                && cungHoangDaoCurrent.getKeyTypeHomeTuVi() != KEY_TYPE_HOME_TU_VI.KEY_NONE) {
            updateCungHoangDaoChon(LocalStorage.getShareInstance().getCungHoangDao());
        }
        loadAppLinkOrPush(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Re-reads push extras when the running activity receives a new intent.
        loadAppLinkOrPush(intent);
    }

    private void loadAppLinkOrPush(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            // getBoolean gives false and getString gives null when the extra is absent.
            boolean isFromPush = intent.getExtras().getBoolean(KEY_IS_FROM_PUSH);
            String strId = intent.getExtras().getString(KEY_STR_ID_CONTENT);
        }
    }

    private void setDataAndListenerPageView() {
        if (vpHome != null && tlHome != null) {
            mAdapter = new BaseFragmentPagerAdapter(
                    getSupportFragmentManager(), getListHomeFragment());
            vpHome.setAdapter(mAdapter);
            // Swipes move the selected tab, and the listener below moves the pager when a tab is
            // tapped, keeping both in step.
            vpHome.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlHome));
            tlHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(final TabLayout.Tab tab) {
                    if (tab != null) {
                        if (vpHome != null) {
                            vpHome.setCurrentItem(tab.getPosition());
                        }
                    }
                }

                @Override
                public void onTabUnselected(final TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(final TabLayout.Tab tab) {

                }
            });

            // setupWithViewPager rebuilds the tabs from the adapter's page titles, so icons are
            // set only afterwards; each icon goes to the tab at the same index, and getTabAt
            // returns null past the last tab.
            tlHome.setupWithViewPager(vpHome);
            int[] tabIcons = idDrawableIconTab();
            for (int i = 0; i < tabIcons.length; i++) {
                final TabLayout.Tab tab = tlHome.getTabAt(i);
                if (tab != null) {
                    tab.setIcon(tabIcons[i]);
                }
            }
        }

    }

    public void setStoryListModel(StoryListModel storyListModel) {
        mStoryListModel = storyListModel;
    }

    protected void showPopupCheckVersionApp() {
        // Both buttons dismiss the dialog; only the negative one also calls
        // CommonUtils.openStoreGoogleViewPackage with this activity.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(MyApplication.getInstance().getString(R.string.str_da_co_phien_ban_moi_cua_ung_dung));
        alert.setPositiveButton(MyApplication.getInstance().getString(R.string.str_bo_qua), (dialog, whichButton) -> {
            // Canceled.
            dialog.dismiss();
        });

        alert.setNegativeButton(MyApplication.getInstance().getString(R.string.str_cap_nhat), (dialog, whichButton) -> {
            CommonUtils.openStoreGoogleViewPackage(this);
            dialog.dismiss();
        });
        alert.show();
    }

    private int[] idDrawableIconTab() {
        // Icons are matched to tabs by position, so their order has to follow the order of titles
        // in str_array_home.
        int[] iconTabs = new int[4];
        iconTabs[0] = R.drawable.tab_icon_tuvi_2;
        iconTabs[1] = R.drawable.tab_icon_tracnghiem_2;
        iconTabs[2] = R.drawable.tab_icon_apps_2;
        return iconTabs;
    }

    /**
     * @return list Fragment Home View Pager
     */
    private List<Fragment> getListHomeFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Pages are created in the order of the titles in str_array_home; a title matching none of
        // the three tab strings adds no page, so the pager can end up with fewer pages than
        // titles.
        String[] tabHome = MyApplication.getInstance().getResources().getStringArray(R.array.str_array_home);
        for (String title : tabHome) {
            if (title.equals(MyApplication.getInstance().getString(R.string.str_tu_vi))) {
                fragmentList.add(TabTuViFragment.instance());
            } else if (title.equals(MyApplication.getInstance().getString(R.string.str_trac_nghiem))) {
                fragmentList.add(TabTracNghiemFragment.instance());
            } else if (title.equals(MyApplication.getInstance().getString(R.string.str_ung_dung))) {
                fragmentList.add(TabUngDungFragment.instance());
            }
        }
        return fragmentList;
    }

    private void openDetailFragment(Fragment fragment) {
        // Each open method places its fragment in flContentFragment through the base class's
        // addFragmentsForActivity.
        addFragmentsForActivity(fragment, R.id.flContentFragment);
    }

    public void openTinDanhDauFragment() {
        addFragmentsForActivity(FavoritesFragment.instance(), R.id.flContentFragment);
    }

    public void openCungCuaBanFragment() {
        addFragmentsForActivity(DetailCungCuaBanFragment.instance(), R.id.flContentFragment);
    }

    public void openTuViFragment(int section, String title) {
        openDetailFragment(DetailTuViFragment.instance(section, title));
    }

    public void openTracNghiemFragment(int sectionId) {
        openDetailFragment(DetailTracNghiemFragment.instance(sectionId));
    }

    public StoryListModel getStoryListModel() {
        return mStoryListModel;
    }

    public void saveBookmarkData(StoryListModel storyListModel) {
        if (storyListModel != null) {
            // Copies author, id, link, thumb and title into a new FavoritesModel; a null story or
            // a missing view model saves nothing.
            FavoritesModel favoritesModel = new FavoritesModel();
            favoritesModel.setAuthor(storyListModel.getAuthor());
            favoritesModel.setId(storyListModel.getId());
            favoritesModel.setLink(storyListModel.getLink());
            favoritesModel.setThumb(storyListModel.getThumb());
            favoritesModel.setTitle(storyListModel.getTitle());
            if (mMyAndroidViewModel != null) {
                mMyAndroidViewModel.saveFavoriteModel(favoritesModel);
            }
        }
    }

    /**
     * Init Full Ads
     */
    private void initFullAds() {
        // The load callback stores the ad for showAdsFull; a failed load clears the ad and resets
        // mIsEnableAdsFullInit so showAdsFull may try again.
        AdRequest adRequest =
                new AdRequest.Builder().build();
        InterstitialAd.load(this, MyApplication.getInstance().getString(R.string.str_ads_interstitial_google_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                        CommonUtils.showLogDebug("onAdFailedToLoad" + loadAdError.toString());
                        mIsEnableAdsFullInit = false;
                    }
                });
    }


    /**
     * Show full Ads
     */
    public void showAdsFull() {
        // The counter rises on every call before the check. Example: counter 0 after a dismissed
        // ad; the next call makes it 1 and starts a load if mIsEnableAdsFullInit is false; the
        // call after makes it 2 and shows the ad if it has loaded. Dismissal resets the counter to
        // 0, and the reference is dropped once shown so the same ad is not shown twice.
        LocalStorage.getShareInstance().saveCountShowAdsFull(LocalStorage.getShareInstance().getCountShowAdsFull() + 1);
        if (mInterstitialAd != null && LocalStorage.getShareInstance().getCountShowAdsFull() >= 2) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                /** Called when fullscreen content failed to show. */
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                }

                /** Called when fullscreen content is dismissed. */
                @Override
                public void onAdDismissedFullScreenContent() {
                    LocalStorage.getShareInstance().saveCountShowAdsFull(0);
                }

                /** Called when fullscreen content is shown. */
                @Override
                public void onAdShowedFullScreenContent() {
                    mInterstitialAd = null;
                }
            });
            mInterstitialAd.show(this);
        } else {
            // Without a loaded ad, a new load starts only when none has been started since the
            // last failure and the counter is at least 1.
            if (!mIsEnableAdsFullInit) {
                if (LocalStorage.getShareInstance().getCountShowAdsFull() >= 1) {
                    CommonUtils.showLogDebug("initFullAds");
                    initFullAds();
                    mIsEnableAdsFullInit = true;
                }
            }
        }
    }

    public void deleteBookmarkData(int postId) {
        // Deletion is keyed by post id and skipped when there is no view model.
        if (mMyAndroidViewModel != null) {
            mMyAndroidViewModel.deleteFavoriteWithId(postId);
        }
    }

    public void updateCungHoangDaoChon(CungTuViModel cungModel) {
        // Publishes the choice to the view model's live data, sends its sign as a tag through
        // MyApplication, then persists it so loadData can restore it on a later launch; nothing
        // happens without a view model, and cungModel must be non-null.
        if (mMyAndroidViewModel != null) {
            mMyAndroidViewModel.setCungTuViLiveData(cungModel);

            //update tag onesignal
            MyApplication.getInstance().sendTagPageOneSignal(cungModel.getSignOnesignal());
            LocalStorage.getShareInstance().saveCungHoangDao(cungModel);
        }

    }


    public void pushFirebaseFromFragment(String nameButton) {
        // Lets fragments log a button name through the base class's putFireBaseAnalytics.
        putFireBaseAnalytics(nameButton);
    }


}
