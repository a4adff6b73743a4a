/*
 * Base for the app's activities that fixes the startup order. onCreate gets the shared ViewModel,
 * applies the subclass theme and orientation, and calls the framework onCreate. Next it inflates
 * and binds the subclass layout, calls initUi, sets up analytics and then calls loadData, and it
 * finishes by making the status bar transparent over full-screen content. Resume, start, pause and
 * destroy call the matching abstract hook before the framework handler. Both fragment helpers tag
 * fragments by simple class name and record that name in mStrNameFragment.
 */
package net.brarador.cunghoangdao.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import net.brarador.cunghoangdao.MyAndroidViewModel;
import net.brarador.cunghoangdao.utils.CommonUtils;

public abstract class BaseActivity extends AppCompatActivity {
    private FirebaseAnalytics mFireBaseAnalytics;
    private Unbinder mUnBinder = null;
    protected MyAndroidViewModel mMyAndroidViewModel;
    protected String mStrNameFragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Scoped to this activity, and subclasses reach it through the protected field until
        // onDestroy clears it.
        mMyAndroidViewModel = ViewModelProviders.of(this).get(MyAndroidViewModel.class);
        // The theme has to be set before super.onCreate and setContentView so that inflated views
        // pick it up.
        setTheme(getStyleTheme());
        // Only on API 26 exactly is orientation left unspecified, and every other level is locked
        // to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        boolean isLoadMainData = false;
        // A layout id of 0 skips setContentView, binding, initUi and loadData, but analytics and
        // the window flags below are still applied.
        final int layoutId = getLayoutId();
        if (layoutId != 0) {
            CommonUtils.showLogDebug("Activity " + getClass().getSimpleName());
            setContentView(layoutId);
            //ButterKnife bind
            mUnBinder = ButterKnife.bind(this);
            initUi(savedInstanceState);
            isLoadMainData = true;
        }
        // Get an instance of the Analytics class.
        mFireBaseAnalytics = FirebaseAnalytics.getInstance(this);

        if (isLoadMainData) {
            loadData(savedInstanceState);
        }
        // API 19 and 20 lack setStatusBarColor, so the translucent status flag is used there
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // API 21 and above: the translucent flag is cleared and the status bar is painted
        // transparent. Content still draws under it because of LAYOUT_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * Changes only the given bits and leaves the other window flags alone. For example, on=false
     * with FLAG_TRANSLUCENT_STATUS clears just that flag. The edited attributes take effect only
     * once written back with setAttributes.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
    protected abstract int getStyleTheme();

    /**
     * @return layout id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * init ui
     *
     * @param savedInstanceState saved state
     */
    protected abstract void initUi(final Bundle savedInstanceState);

    /**
     * load data
     *
     * @param savedInstanceState saved state
     */
    protected abstract void loadData(final Bundle savedInstanceState);

    @Override
    protected void onResume() {
        resumeActivity();
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Calls this class's abstract no-argument hook, not Context.startActivity(Intent).
        startActivity();
        super.onStart();
    }

    @Override
    protected void onPause() {
        pauseActivity();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // destroyActivity runs first, so subclasses can still use the bound views and the
        // ViewModel there. Both are released afterwards, before the framework's onDestroy.
        destroyActivity();
        mMyAndroidViewModel = null;
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void putFireBaseAnalytics(final String screenProgram) {
        // Nothing is logged for a string CommonUtils rejects, or before onCreate has fetched
        // analytics. Otherwise one bundle with the same value under five keys is sent as two
        // events and also names the current screen.
        if (!CommonUtils.isStringDataValid(screenProgram)) {
            return;
        }
        if (mFireBaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, screenProgram);
            bundle.putString(FirebaseAnalytics.Param.CONTENT, screenProgram);
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, screenProgram);
            bundle.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, screenProgram);
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, screenProgram);
            // log content select
            mFireBaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            mFireBaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
            mFireBaseAnalytics.setCurrentScreen(this, screenProgram, screenProgram);

        }
    }
    protected abstract void destroyActivity();

    protected abstract void startActivity();

    protected abstract void resumeActivity();

    protected abstract void pauseActivity();

    /**
     * The tag is the simple class name, so a second fragment of the same class is never added. If
     * one with that tag exists, newFragment is discarded, that fragment is shown and every other
     * fragment in the manager is hidden. A first add goes on the back stack under the same tag.
     * commitAllowingStateLoss permits committing after state is saved, at the cost of possibly
     * losing the change on restore.
     */
    protected void addFragmentsForActivity(final Fragment newFragment, final int layout) {
        if (newFragment != null) {
            mStrNameFragment = newFragment.getClass().getSimpleName();
            final FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                Fragment pageContent = fragmentManager.findFragmentByTag(mStrNameFragment);
                if (pageContent == null) {
                    //add fragment
                    fragmentTransaction.add(layout, newFragment, mStrNameFragment);
                    fragmentTransaction.addToBackStack(mStrNameFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    List<Fragment> fragments = fragmentManager.getFragments();
                    for (Fragment fragment : fragments) {
                        // Compares by identity with the tag lookup, so only the exact tagged
                        // instance is shown.
                        if (fragment == fragmentManager.findFragmentByTag(mStrNameFragment)) {
                            fragmentTransaction.show(fragment);
                        } else {
                            fragmentTransaction.hide(fragment);
                        }
                    }
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        }
    }

    protected void replaceFragmentToActivity(final Fragment newFragment, final int idLayout) {
        if (newFragment != null) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                mStrNameFragment = newFragment.getClass().getSimpleName();
                // Replaces the container's content at once with commitNow and adds no back stack
                // entry, so pressing Back does not bring back the earlier fragment.
                fragmentManager.beginTransaction().replace(idLayout, newFragment, mStrNameFragment).commitNowAllowingStateLoss();
            }
        }
    }
}
