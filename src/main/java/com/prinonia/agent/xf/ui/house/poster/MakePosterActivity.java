package com.prinonia.agent.xf.ui.house.poster;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.house.poster.adpter.SelectBackgroundAdapter;
import com.prinonia.agent.xf.ui.house.poster.adpter.SelectPosterAdapter;
import com.prinonia.agent.xf.ui.house.poster.widget.PosterPreviewLayout;

/**
 * Makes a poster of a project: the poster in the chosen template, with "编辑" (texts and pictures,
 * PosterEditActivity), "换模板" and "换背景" (a strip of choices; ✕ undoes the choice, ✓ keeps it);
 * the title bar's right action opens the preview to save and share it.
 */
public class MakePosterActivity extends FddBaseActivity {

    public static final String EXTRA_RECORD_PROJECT = "recordProjectDtoEntity";
    public static final String EXTRA_TEMPLATE_INDEX = "templateIndex";
    private static final int REQUEST_EDIT = 0x41;

    protected View mTitleBarView;
    protected PosterPreviewLayout mPosterPreviewLayout;
    protected ImageView mPreviewView;
    protected LinearLayout mFunctionLayout;
    protected TextView mEditView;
    protected TextView mChangeTemplateView;
    protected TextView mChangeBackgroundView;
    protected LinearLayout mOptionLayout;
    protected RecyclerView mTemplateRecyclerView;
    protected RecyclerView mBackgroundRecyclerView;
    protected ImageView mCancelView;
    protected TextView mFunctionNameView;
    protected ImageView mDoneView;
    protected FrameLayout mLoading;
    protected FrameLayout mLoadingSmall;
    protected ImageView pbLoading_small;
    protected ImageView pbLoading;

    private RecordProjectDtoEntity mProject;
    private int mTemplateIndex;
    private int mBackgroundIndex;
    private int mUndoIndex;
    private SelectPosterAdapter mTemplateAdapter;
    private SelectBackgroundAdapter mBackgroundAdapter;

    public static void toHere(Activity activity, RecordProjectDtoEntity entity) {
        toHere(activity, entity, 0, false);
    }

    /** With clearTop, screens above an earlier poster page are closed. */
    public static void toHere(Activity activity, RecordProjectDtoEntity entity, int templateIndex, boolean clearTop) {
        Intent intent = new Intent(activity, MakePosterActivity.class);
        intent.putExtra(EXTRA_RECORD_PROJECT, entity);
        intent.putExtra(EXTRA_TEMPLATE_INDEX, templateIndex);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.xf_activity_make_poster;
    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/makePoster";
    }

    @Override
    protected void initExtra() {
        mProject = (RecordProjectDtoEntity) getIntent().getSerializableExtra(EXTRA_RECORD_PROJECT);
        mTemplateIndex = getIntent().getIntExtra(EXTRA_TEMPLATE_INDEX, 0);
        if (mProject != null) { // the theme starts as the template's name, which 编辑's theme field shows
            mProject.subject = PosterConstants.TEMPLATE_GROUP[mTemplateIndex];
        }
    }

    @Override
    protected void initViewValue() {
        setTitle("制作海报");
        setRighShow(true);
        setRightText("下一步");
        mLoading.setVisibility(View.GONE);
        mLoadingSmall.setVisibility(View.GONE);
        mOptionLayout.setVisibility(View.GONE);
        showTemplate(mTemplateIndex);
        mTemplateAdapter = new SelectPosterAdapter(mTemplateIndex);
        mTemplateRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTemplateRecyclerView.setAdapter(mTemplateAdapter);
        mBackgroundAdapter = new SelectBackgroundAdapter(this, mBackgroundIndex);
        mBackgroundAdapter.setData(PosterConstants.BACKGROUND_GROUP[mTemplateIndex], PosterConstants.BACKGROUND_TEXT_GROUP[mTemplateIndex]);
        mBackgroundRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBackgroundRecyclerView.setAdapter(mBackgroundAdapter);
    }

    @Override
    protected void initViewEvent() {
        mTemplateAdapter.setOnItemClickListener(new SelectPosterAdapter.IOnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                showTemplate(position);
            }
        });
        mBackgroundAdapter.setOnItemClickListener(new SelectBackgroundAdapter.IOnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                mBackgroundIndex = position;
                mPosterPreviewLayout.onBackgroundChanged(position);
            }
        });
        mEditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PosterEditActivity.toHere(MakePosterActivity.this, mProject, mTemplateIndex, REQUEST_EDIT);
            }
        });
        mChangeTemplateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOptions(true);
            }
        });
        mChangeBackgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOptions(false);
            }
        });
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTemplateRecyclerView.getVisibility() == View.VISIBLE) {
                    mTemplateAdapter.setIndex(mUndoIndex);
                    mTemplateAdapter.notifyDataSetChanged();
                    showTemplate(mUndoIndex);
                } else {
                    mBackgroundIndex = mUndoIndex;
                    mBackgroundAdapter.setIndex(mUndoIndex);
                    mBackgroundAdapter.notifyDataSetChanged();
                    mPosterPreviewLayout.onBackgroundChanged(mUndoIndex);
                }
                closeOptions();
            }
        });
        mDoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeOptions();
            }
        });
    }

    private void showTemplate(int index) {
        mTemplateIndex = index;
        mPosterPreviewLayout.resetTemplateLayout(index);
        if (mProject != null) {
            mPosterPreviewLayout.updateViews(mProject);
        }
    }

    private void openOptions(boolean template) {
        mUndoIndex = template ? mTemplateIndex : mBackgroundIndex;
        mFunctionNameView.setText(template ? "换模板" : "换背景");
        if (!template) { // the colours of the template shown now
            mBackgroundAdapter.setData(PosterConstants.BACKGROUND_GROUP[mTemplateIndex], PosterConstants.BACKGROUND_TEXT_GROUP[mTemplateIndex]);
            mBackgroundAdapter.notifyDataSetChanged();
        }
        mTemplateRecyclerView.setVisibility(template ? View.VISIBLE : View.GONE);
        mBackgroundRecyclerView.setVisibility(template ? View.GONE : View.VISIBLE);
        mFunctionLayout.setVisibility(View.GONE);
        mOptionLayout.setVisibility(View.VISIBLE);
    }

    private void closeOptions() {
        mOptionLayout.setVisibility(View.GONE);
        mFunctionLayout.setVisibility(View.VISIBLE);
    }

    public int getTemplateIndex() {
        return mTemplateIndex;
    }

    @Override
    protected void onClickRight(View v) {
        PosterPreviewActivity.toHere(this, mProject, mTemplateIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK && data != null
                && data.getSerializableExtra(EXTRA_RECORD_PROJECT) != null) {
            mProject = (RecordProjectDtoEntity) data.getSerializableExtra(EXTRA_RECORD_PROJECT);
            showTemplate(mTemplateIndex);
        }
    }
}
