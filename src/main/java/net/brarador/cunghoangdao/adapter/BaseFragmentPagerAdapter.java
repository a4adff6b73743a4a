/*
 * Backs a paging view with the fixed list of fragments the caller supplies, and takes each page
 * title by position from the str_array_home string array.
 */
package net.brarador.cunghoangdao.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import net.brarador.cunghoangdao.MyApplication;
import net.brarador.cunghoangdao.R;

public class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mListFragment;

    public BaseFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> listFragment) {
        super(fragmentManager);

        if (fragmentManager != null) {
            fragmentManager.getFragments().clear();
        }
        mListFragment = listFragment;
    }

    public List<Fragment> getListFragment() {
        return mListFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // A null or empty list yields null, and getCount reports 0 in both cases.
        if (mListFragment != null && mListFragment.size() > 0 ) {
            return  mListFragment.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (mListFragment != null) {
            return mListFragment.size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The string array must hold at least as many titles as there are fragments, or this
        // indexing throws.
        return MyApplication.getInstance().getResources().getStringArray(R.array.str_array_home)[position];
    }
}
