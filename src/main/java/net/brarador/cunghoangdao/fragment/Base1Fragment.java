/*
 * Generic base fragment that inflates a layout, binds views with ButterKnife and resolves a
 * ViewModel of type M. It drives subclass hooks in lifecycle order: getUi once the view exists,
 * then callData and fillDataToUi once the activity is created, and destroyFragment before the
 * binder is released in onDestroy. The ViewModel is scoped to the fragment unless
 * getScopeOfGivenFragment returns false, in which case the activity-scoped instance replaces it.
 */
package net.brarador.cunghoangdao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.brarador.cunghoangdao.utils.CommonUtils;

public abstract class Base1Fragment<M extends ViewModel> extends Fragment {
    private Unbinder mUnBinder = null;
    M mMyViewModel;
    protected abstract int getLayoutId();

    protected abstract void getUi(View view);

    protected abstract void callData();

    protected abstract void destroyFragment();

    protected abstract void fillDataToUi();

    protected abstract Class<M> getViewModel();

    protected abstract boolean getScopeOfGivenFragment();

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // A layout id of 0 produces no view. ButterKnife is then never bound, so mUnBinder stays
        // null and onDestroy skips unbind.
        if (getLayoutId() != 0) {
            final View view = inflater.inflate(getLayoutId(), container, false);
            mUnBinder = ButterKnife.bind(this, view);
            return view;
        } else {
            return null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getUi(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getViewModel() != null) {
            // The fragment-scoped instance is always created first. When an activity is attached
            // and getScopeOfGivenFragment is false, it is replaced by the instance the activity's
            // ViewModelStore holds for the same class.
            mMyViewModel = ViewModelProviders.of(this).get(getViewModel());
            if (getLifecycleActivity() != null && !getScopeOfGivenFragment()) {
                mMyViewModel = ViewModelProviders.of(getLifecycleActivity()).get(getViewModel());
            }
            // callData runs before fillDataToUi, and neither runs when getViewModel returns null.
            callData();
            fillDataToUi();
        } else {
            CommonUtils.showLogDebug("My ViewModel null!");
        }
    }

    /**
     * The activity this fragment is attached to, or null when it is detached.
     */
    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onDestroy() {
        destroyFragment();
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        super.onDestroy();
    }
}
