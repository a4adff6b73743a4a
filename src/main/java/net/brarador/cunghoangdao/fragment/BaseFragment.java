/*
 * Base fragment that inflates a layout, binds views with ButterKnife and fetches the
 * activity-scoped MyAndroidViewModel, then hands control to subclass hooks. initUi runs inside
 * onCreateView and loadData in onViewCreated. resumeFragment and pauseFragment run before the
 * superclass calls. destroyViewFragment runs before the model reference and bindings are cleared
 * in onDestroyView. It also computes an adaptive banner size from the display width.
 */
package net.brarador.cunghoangdao.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdSize;

import net.brarador.cunghoangdao.MyAndroidViewModel;

public abstract class BaseFragment extends Fragment {
    private Unbinder mUnBinder = null;
    protected MyAndroidViewModel mMyAndroidViewModel;

    protected abstract int getLayoutId();

    protected abstract void initUi(View view);

    protected abstract void loadData(View view);

    protected abstract void destroyViewFragment();

    protected abstract void pauseFragment();

    protected abstract void resumeFragment();

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        if (getLayoutId() != 0) {
            // Without an attached activity, mMyAndroidViewModel stays null while initUi still
            // runs, so subclass code that reads it must allow null.
            if (getLifecycleActivity() != null) {
                mMyAndroidViewModel = ViewModelProviders.of(getLifecycleActivity()).get(MyAndroidViewModel.class);
            }
            final View view = inflater.inflate(getLayoutId(), container, false);
            mUnBinder = ButterKnife.bind(this, view);
            initUi(view);
            return view;
        } else {
            return null;
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {

        // loadData runs only when the root view is enabled; a disabled root skips data loading
        // entirely.
        if (view.isEnabled()) {
            loadData(view);
        }
    }

    @Override
    public void onDestroyView() {
        // destroyViewFragment runs first, so subclass cleanup can still reach the bound views
        // before unbind sets those fields to null.
        destroyViewFragment();
        mMyAndroidViewModel = null;
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        resumeFragment();
        super.onResume();
    }

    @Override
    public void onPause() {
        pauseFragment();
        super.onPause();
    }

    /**
     * The activity this fragment is attached to, or null when it is detached.
     */
    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public AdSize getAdSize() {
        // Requires an attached activity, since getLifecycleActivity returns null otherwise. The
        // width is converted from pixels to dp for the ad size call. For example, 1080 px at
        // density 2.75 gives 392 dp after truncation.
        Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getLandscapeAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
    }
}
