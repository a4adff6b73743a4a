/*
 * Shows the user's saved favourites in a vertical list and lets them share an item, delete one, or
 * delete all. initUi creates the adapter and its callbacks. loadData starts outside delete mode,
 * shows the spinner and observes the view model's favourites LiveData; each emission refills the
 * adapter, toggles the edit button and hides the spinner. The mIsEnableDelete flag is shared by
 * the edit button, the delete-all button and the observer, and setStatusViewDelete mirrors a mode
 * onto the toolbar views.
 */
package net.brarador.cunghoangdao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.brarador.cunghoangdao.R;
import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.adapter.FavoritesAdapter;
import net.brarador.cunghoangdao.models.FavoritesModel;
import net.brarador.cunghoangdao.utils.CommonUtils;

public class FavoritesFragment extends BaseFragment {
    @BindView(R.id.clBookmark)
    ConstraintLayout clBookmark;
    @BindView(R.id.tvTitleTbBookmark)
    TextView tvTitleTbBookmark;
    @BindView(R.id.ivBackTbBookmark)
    ImageView ivBackTbBookmark;
    @BindView(R.id.ivBgBookmark)
    ImageView ivBgBookmark;
    @BindView(R.id.tbBookmarkBookmark)
    Toolbar tbBookmarkBookmark;
    @BindView(R.id.tvDeleteAllBookmark)
    TextView tvDeleteAllBookmark;
    @BindView(R.id.tvEditTbBookmark)
    TextView tvEditTbBookmark;
    @BindView(R.id.rvBookmark)
    RecyclerView rvBookmark;
    @BindView(R.id.pbLoadingBookmark)
    ProgressBar pbLoadingBookmark;

    private FavoritesAdapter mAdapter;
    /**
     * True while the list is in delete mode. The edit and delete-all buttons flip it, and loadData
     * sets it to false.
     */
    private boolean mIsEnableDelete;

    /**
     * @return a new instance of FavoritesFragment
     */
    public static FavoritesFragment instance() {
        return new FavoritesFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookmark;
    }

    @Override
    protected void initUi(View view) {
        Glide.with(this).load(R.drawable.ic_back_2).into(ivBackTbBookmark);
        // The adapter is created here and held in mAdapter, which the callbacks and the observer
        // null-check before use.
        mAdapter = new FavoritesAdapter();
        rvBookmark.setAdapter(mAdapter);
        rvBookmark.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter.setViewItemListener(new FavoritesAdapter.IViewCallback() {
            @Override
            public void onViewClicked(FavoritesModel model) {
                if (model != null) {
                    boolean isHome = getLifecycleActivity() instanceof HomeActivity;
                }
            }

            @Override
            public void onShareClicked(FavoritesModel model) {
                // Sharing needs an attached activity as the context for the share intent; the
                // model supplies the title and link.
                if (model != null && getLifecycleActivity() != null) {
                    CommonUtils.openShareIntent(getLifecycleActivity(), model.getTitle(), model.getLink());
                }
            }

            @Override
            public void onDeleteClicked(FavoritesModel model) {
                // Only the view model is asked to delete by id; the adapter's rows change only
                // when the observer in loadData receives a new list, and delete mode stays on so
                // more rows can be removed.
                if (model != null) {
                    if (mMyAndroidViewModel != null) {
                        mMyAndroidViewModel.deleteFavoriteWithId(model.getId());
                    }
                    if (mAdapter != null) {
                        mAdapter.updateStatusDelete(true);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData(View view) {
        // Each loadData starts outside delete mode, so the back arrow and title show and the
        // delete-all button is hidden.
        mIsEnableDelete = false;
        setStatusViewDelete(mIsEnableDelete);
        if (pbLoadingBookmark != null) {
            pbLoadingBookmark.setVisibility(View.VISIBLE);
        }
        if (mMyAndroidViewModel != null && getLifecycleActivity() != null) {
            // Using the view lifecycle owner ties the observer to the fragment's view, so it stops
            // receiving lists once that view is destroyed.
            mMyAndroidViewModel.getFavoriteListMutableLiveData().observe(getViewLifecycleOwner(),
                    favoritesModels -> {
                        // A non-empty list refills the adapter, reapplies the current delete mode
                        // to the new rows and shows the edit button.
                        if (favoritesModels != null && favoritesModels.size() > 0) {
                            if (mAdapter != null) {
                                mAdapter.fillData(favoritesModels);
                                mAdapter.updateStatusDelete(mIsEnableDelete);
                            }
                            if (tvEditTbBookmark != null) {
                                tvEditTbBookmark.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A null or empty list clears the adapter and forces the views out of
                            // delete mode. The edit button becomes INVISIBLE, keeping its space in
                            // the toolbar. This branch does not reset mIsEnableDelete.
                            if (mAdapter != null) {
                                mAdapter.fillData(new ArrayList<>());
                                mAdapter.updateStatusDelete(false);
                            }
                            setStatusViewDelete(false);
                            if (tvEditTbBookmark != null) {
                                tvEditTbBookmark.setVisibility(View.INVISIBLE);
                            }
                        }
                        // The spinner is hidden after either branch, including when the list is
                        // empty.
                        if (pbLoadingBookmark != null) {
                            pbLoadingBookmark.setVisibility(View.INVISIBLE);
                        }
                    });
        }
    }

    @OnClick(R.id.ivBackTbBookmark)
    void onBackClicked() {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().onBackPressed();
        }
    }

    @OnClick(R.id.tvEditTbBookmark)
    void onEditTbBookmarkClicked() {
        // Toggles delete mode. For example, false to true hides the back arrow and title, shows
        // delete-all and sets the edit text to str_xong; a second tap reverts it to str_sua.
        mIsEnableDelete = !mIsEnableDelete;
        setStatusViewDelete(mIsEnableDelete);
        if (mAdapter != null) {
            mAdapter.updateStatusDelete(mIsEnableDelete);
        }
    }

    @OnClick(R.id.tvDeleteAllBookmark)
    void onDeleteAllBookmarkClicked() {
        // Asks the view model to delete every favourite, then flips delete mode like the edit
        // button. If the observer then receives an empty list, its else branch also sets the views
        // out of delete mode.
        if (mMyAndroidViewModel != null) {
            mMyAndroidViewModel.deleteAllFavoriteModel();
        }
        mIsEnableDelete = !mIsEnableDelete;
        setStatusViewDelete(mIsEnableDelete);
        if (mAdapter != null) {
            mAdapter.updateStatusDelete(mIsEnableDelete);
        }
    }

    /**
     * Changes only views, never mIsEnableDelete. Each view is null-checked, so a call after the
     * views are cleared does nothing.
     */
    private void setStatusViewDelete(boolean isEnableDelete) {
        if (ivBackTbBookmark != null) {
            ivBackTbBookmark.setVisibility(isEnableDelete ? View.GONE : View.VISIBLE);
        }
        if (tvDeleteAllBookmark != null) {
            tvDeleteAllBookmark.setVisibility(isEnableDelete ? View.VISIBLE : View.GONE);
        }
        if (tvTitleTbBookmark != null) {
            tvTitleTbBookmark.setVisibility(isEnableDelete ? View.GONE : View.VISIBLE);
        }
        if (tvEditTbBookmark != null) {
            tvEditTbBookmark.setText(getString(isEnableDelete ? R.string.str_xong : R.string.str_sua));
        }
    }

    @Override
    protected void destroyViewFragment() {

    }

    @Override
    protected void pauseFragment() {

    }

    @Override
    protected void resumeFragment() {

    }
}
