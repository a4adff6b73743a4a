/*
 * Shows a server-backed list of quizzes that grows in both directions. loadData fetches the first
 * page, loadMoreData appends rows when the last row attaches, and pull-to-refresh calls
 * loadNewData to fetch rows from before the first one. The three paths share two id cursors (the
 * last and the first id seen) and a flag that gates load-more. Tapping a row asks HomeActivity to
 * open that quiz by its id.
 */
package net.brarador.cunghoangdao.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import net.brarador.cunghoangdao.R;
import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.adapter.TabTracNghiemAdapter;
import net.brarador.cunghoangdao.data.DataServices;
import net.brarador.cunghoangdao.interfaces.IResultListener;
import net.brarador.cunghoangdao.models.QuizListModel;
import net.brarador.cunghoangdao.models.response.ResponseQuizListModel;

public class TabTracNghiemFragment extends BaseFragment {
  @BindView(R.id.clTabTracNghiem)
  ConstraintLayout clTabTracNghiem;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.rvTabTracNghiem)
  RecyclerView rvTabTracNghiem;
  @BindView(R.id.swipeRefresh)
  SwipeRefreshLayout swipeRefresh;

  private TabTracNghiemAdapter mAdapter;

  /**
   * Id of the last row held, sent as the cursor for the next load-more page and matched against
   * rows as they attach. It stays 0 until a non-empty page arrives.
   */
  private int mIdContentLoadMore;
  /**
   * Id of the first row held, sent when refreshing. If the first load returns nothing, a refresh
   * is sent with 0.
   */
  private int mIdContentLoadNew;
  /**
   * Gates load-more. It stays false until the first non-empty page arrives, so no further page is
   * requested before one has been shown.
   */
  private boolean mIsEnableLoadMoreAgain;

  public static TabTracNghiemFragment instance() {
    return new TabTracNghiemFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_tab_trac_nghiem;
  }

  @Override
  protected void pauseFragment() {

  }

  @Override
  protected void resumeFragment() {

  }

  @Override
  protected void destroyViewFragment() {

  }

  @Override
  protected void initUi(View view) {
    mAdapter = new TabTracNghiemAdapter();
    rvTabTracNghiem.setAdapter(mAdapter);
    rvTabTracNghiem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    mAdapter.setViewItemListener(new TabTracNghiemAdapter.IViewCallback() {
      @Override
      public void onViewClicked(QuizListModel model) {
        // A tap is ignored unless the host is HomeActivity, since only it can open the quiz
        // screen.
        if (model != null && getLifecycleActivity() instanceof HomeActivity) {
          ((HomeActivity)getLifecycleActivity()).openTracNghiemFragment(model.getId());
        }
      }

      @Override
      public void getDataFromViewAttached(QuizListModel model) {
        // The last item became visible: fetch the next page
        if (model != null && mIdContentLoadMore == model.getId() && mIsEnableLoadMoreAgain) {
          loadMoreData(mIdContentLoadMore);
        }
      }
    });

    swipeRefresh.setColorSchemeResources(R.color.color_app_default, R.color.color_app_default, R.color.color_app_default);
    // Each refresh asks from the first id known at the time of the gesture.
    swipeRefresh.setOnRefreshListener(() -> loadNewData(mIdContentLoadNew));
  }

  @Override
  protected void loadData(View view) {
    // The initial request passes 0 and 0. The adapter is filled only when at least one row comes
    // back, so an empty or failed answer leaves the list empty and load-more disabled.
    DataServices.postQuizListToServer("", 0, 0, new IResultListener<ResponseQuizListModel>() {
      @Override
      public void onSuccess(ResponseQuizListModel data) {
        if (data != null && data.getDataModels() != null && data.getDataModels().size() > 0) {
          // For example, a page with ids 50, 49 … 41 sets the load-more cursor to 41 and the
          // refresh cursor to 50.
          QuizListModel quizListModel = data.getDataModels().get(data.getDataModels().size() - 1);
          mIdContentLoadMore = quizListModel.getId();

          QuizListModel quizNewModel = data.getDataModels().get(0);
          mIdContentLoadNew = quizNewModel.getId();

          mIsEnableLoadMoreAgain = true;

          if (mAdapter != null) {
            mAdapter.fillData(data.getDataModels());
          }
        }
      }

      @Override
      public void onFail(String mess) {

      }
    });
  }

  private void loadMoreData(int idQuizDetail) {
    // The flag is cleared before the request so repeated attach callbacks for the same last item
    // cannot send duplicates. After an empty page it stays false, and no further load-more is
    // requested; after a failure the last item asks again when it next comes into view.
    mIsEnableLoadMoreAgain = false;
    DataServices.postQuizListToServer("", 2, idQuizDetail, new IResultListener<ResponseQuizListModel>() {
      @Override
      public void onSuccess(ResponseQuizListModel data) {
        if (data != null && data.getDataModels() != null && data.getDataModels().size() > 0) {
          // The cursor moves to the last row of the new page: after a page 40 … 31 arrives, row 31
          // attaching sends 31.
          QuizListModel quizListModel = data.getDataModels().get(data.getDataModels().size() - 1);
          mIdContentLoadMore = quizListModel.getId();
          mIsEnableLoadMoreAgain = true;

          if (mAdapter != null) {
            mAdapter.addData(true, data.getDataModels());
          }
        }

        if (swipeRefresh != null) {
          // Clears the refresh indicator even when the page came back empty.
          swipeRefresh.setRefreshing(false);
        }
      }

      @Override
      public void onFail(String mess) {
        mIsEnableLoadMoreAgain = true;
      }
    });
  }

  private void loadNewData(int idQuizDetail) {
    // Passes 1 and the first id. On success the rows go to addData with false, unlike the true
    // used by load-more, and the first returned row becomes the new refresh cursor. An empty page
    // leaves the cursor unchanged.
    DataServices.postQuizListToServer("", 1, idQuizDetail, new IResultListener<ResponseQuizListModel>() {
      @Override
      public void onSuccess(ResponseQuizListModel data) {
        if (data != null && data.getDataModels() != null && data.getDataModels().size() > 0) {
          QuizListModel quizNewModel = data.getDataModels().get(0);
          mIdContentLoadNew = quizNewModel.getId();

          if (mAdapter != null) {
            mAdapter.addData(false, data.getDataModels());
          }
        }

        if (swipeRefresh != null) {
          swipeRefresh.setRefreshing(false);
        }
      }

      @Override
      public void onFail(String mess) {
        // The indicator is cleared on failure too, otherwise it would keep spinning after the
        // gesture.
        if (swipeRefresh != null) {
          swipeRefresh.setRefreshing(false);
        }
      }
    });
  }
}
