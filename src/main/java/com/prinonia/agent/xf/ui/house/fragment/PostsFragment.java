/*
 * Shows a paged list of community posts for the list type read from the launching intent, with
 * likes, nested comments, image grids and delete, report and copy actions. The list base class
 * asks toLoadData for each page. That call starts a presenter request and then polls until the
 * presenter's result callback stores the posts and sets isSuccess. The first non-empty page is
 * cached per user, and afterViews shows that cache before the first refresh. Each row is rebuilt
 * by getItemView and toUpdateViewItem. Like, comment and delete actions change the in-memory
 * PostVo objects at once, send the change through the presenter, and then redraw the adapter.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.mobile.image.util.ImageUtils;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.CacheUtil;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.InputTools;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.widget.MarqueTextView;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.option.respone.CommentResponse;
import com.prinonia.agent.xf.entity.pojo.my.ImageDto;
import com.prinonia.agent.xf.entity.pojo.my.PopuItem;
import com.prinonia.agent.xf.entity.pojo.my.PostVo;
import com.prinonia.agent.xf.entity.pojo.my.TopicCommentVo;
import com.prinonia.agent.xf.entity.pojo.my.UserBaseVo;
import com.prinonia.agent.xf.logic.house.DisussDynamicModel;
import com.prinonia.agent.xf.logic.house.DisussDynamicPresenter;
import com.prinonia.agent.xf.logic.house.IDisussDynamicContract;
import com.prinonia.agent.xf.login.activity.LoginHomeActivity;
import com.prinonia.agent.xf.ui.base.fragment.BaseListFragment;
import com.prinonia.agent.xf.ui.house.DiscussDynamicActivity;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.house.PostPicBrowserActivity;
import com.prinonia.agent.xf.ui.widget.CollapsibleLinearView;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.PostDynamicReplyDialogFragment;
import com.prinonia.agent.xf.ui.widget.pop.PopuJar;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 交流圈 推荐、最新、关注的帖子
 */
public class PostsFragment<P extends DisussDynamicPresenter, M extends DisussDynamicModel>  extends BaseListFragment<P, M, PostVo> implements IDisussDynamicContract.View {

       private static final String TAG = "PostsFragment";

    /**
     * List type from the intent extra "type", default 1. Values 1 and 3 show the project-logo
     * header and every other value shows the poster's name and avatar; it is also sent with every
     * page request.
     */
    public int type = 1;

    /**
     * Set back to false for each post in toRequstData and not read anywhere else in the code
     * shown.
     */
    boolean isMyUpOrNot = false;

    /**
     * Page buffer shared between toRequstData and the presenter callback toRequstDataResult. It is
     * reset to a new empty list before each request and replaced only on a reload result.
     */
    List<PostVo> postVos = new ArrayList<PostVo>();

    /**
     * replyOnclick resets replyId to 0 and then copies the target comment's user id and type here
     * when a comment is replied to; with no target, replyUserType keeps its last value.
     */
    int replyId = 0;
    int replyUserType = 1;
    /**
     * Like direction from the last like tap: true when the current user was just added to a post's
     * like list, false when removed. It is passed on to toCommendUp.
     */
    boolean isUpOrNot;
    /**
     * Written by the result callback and read by the polling loop in toRequstData, which can run
     * on another thread. The field is volatile so the loop sees the write.
     */
    volatile boolean isSuccess;

    /**
     * Created in initViews, so the delayed redraws, delayed replies and keyboard hiding that post
     * to it need initViews to have run first.
     */
    protected Handler mHandler;

/**
 * Holds the row's child views, looked up once by id from the inflated post_item layout.
 * getItemView stores it as the row view's tag.
 */
protected class ViewHolder {
        ImageView upImg;
        View upTag;
        FrameLayout imgRoot;
        ImageView isUpTag;// 置顶

        ImageView userIcon;
        ImageView userIcon2;
        ImageView resend;
        TextView userName;
        TextView tv_user_type;
        TextView pubTime;

        TextView delete;
        TextView proName;
        TextView content;
        TextView tv_more;
        TextView upName;
        CollapsibleLinearView userReply;

        TextView actionUp;

        TextView cmt;

        View dividerCmt;
        View replyTag;//是否有回复
        LinearLayout pro_name_click;

        MarqueTextView title;
        TextView look_time;
        TextView pubTime2;
        LinearLayout ll_header;
        public ViewHolder(View convertView) {
            upImg = (ImageView) convertView.findViewById(R.id.up_img);
            upTag = convertView.findViewById(R.id.up_tag);
            imgRoot = (FrameLayout) convertView.findViewById(R.id.img_view);
            isUpTag = (ImageView) convertView.findViewById(R.id.is_up);

            userIcon = (ImageView) convertView.findViewById(R.id.icon);
            userIcon2 = (ImageView) convertView.findViewById(R.id.icon2);
            resend = (ImageView) convertView.findViewById(R.id.resend);
            userName = (TextView) convertView.findViewById(R.id.name);
            tv_user_type = (TextView) convertView.findViewById(R.id.tv_user_type);
            pubTime = (TextView) convertView.findViewById(R.id.time);
            delete = (TextView) convertView.findViewById(R.id.delete);
            proName = (TextView) convertView.findViewById(R.id.pro_name);
            content = (TextView) convertView.findViewById(R.id.content);
            tv_more = (TextView) convertView.findViewById(R.id.tv_more);

            upName = (TextView) convertView.findViewById(R.id.up_name);
            userReply = (CollapsibleLinearView) convertView.findViewById(R.id.user_reply );

            actionUp = (TextView) convertView.findViewById(R.id.up);
            cmt = (TextView) convertView.findViewById(R.id.cmt);

            this.dividerCmt = convertView.findViewById(R.id.divider_cmt);
            this.replyTag = convertView.findViewById(R.id.reply_tag);
            pro_name_click = (LinearLayout) convertView.findViewById(R.id.pro_name_click);

            this.title =  (MarqueTextView) convertView.findViewById(R.id.title);
            this.look_time = (TextView) convertView.findViewById(R.id.look_time);
            this.pubTime2 = (TextView) convertView.findViewById(R.id.time2);
            this.ll_header = (LinearLayout) convertView.findViewById(R.id.ll_header);
        }

    }

    /**
     * Shared click handler for the avatar or name, the project area and the resend button, told
     * apart by view id. The project area's tag holds the project id, and the resend button's tag
     * holds the PostVo.
     */
    View.OnClickListener mOnClickListener = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View view) {
            int id = view.getId();
            //用户icon、名字点击
            if (id == R.id.icon || id == R.id.name) {
                EventLog.onEvent(getActivity(), "动态_点击帖主");
                FddEvent.onEvent( "动态_点击帖主");

                // The tag is read here, but this branch only logs the two events.
                PostVo userBaseVo  = (PostVo) view.getTag();
            //楼盘名字点击
            } else if (id == R.id.pro_name_click) {
                EventLog.onEvent(getActivity(), "动态_点击楼盘");
                FddEvent.onEvent(  "动态_点击楼盘");
                // The tag was set to item.projectId in toUpdateViewItem, so toString and
                // Integer.valueOf turn it back into the id.
                NewPropertyDetailActivity.toHere(getActivity(), Integer.valueOf(view.getTag().toString()));
            //重发
            } else if (id == R.id.resend) {
                // A null tag leaves the button unchanged; otherwise the button is disabled, a
                // toast is shown and the button is hidden.
                PostVo postVo = (PostVo) view.getTag();
                if (postVo != null) {
                    view.setClickable(false);
                    toShowToast("已重发");
                    view.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public int getLayoutId( ) {
        return R.layout.fragment_list;
    }

    /**
     * Overrides the default type only when the host activity has an intent; without the extra,
     * getIntExtra returns 1.
     */
    @Override
    public void initExtras() {
        super.initExtras();
        if (getActivity().getIntent() != null) {
            type = getActivity().getIntent().getIntExtra("type" , 1);
        }
    }

    /**
     * Returns 0 unless the fragment is hosted by DiscussDynamicActivity, which supplies the
     * current project id.
     */
    public int getProjectId() {
        FragmentActivity act = getActivity();
        if (act instanceof DiscussDynamicActivity) {
            return  (( DiscussDynamicActivity)act).getProjectId();
        }
        return 0;
    }

    /**
     * Returns null unless the host is DiscussDynamicActivity.
     */
    public String getProjectName(){
        FragmentActivity act = getActivity();
        if (act instanceof DiscussDynamicActivity) {
            return  (( DiscussDynamicActivity)act).getProjectName();
        }
        return null;
    }

    /**
     * Binds one post to a freshly created holder. It picks the header layout by type, fills the
     * text, like and comment parts, lays out images and wires the listeners. getItemView then sets
     * the like state and the delete visibility.
     */
    protected void toUpdateViewItem(final ViewHolder holder , final PostVo item , final int position ) {

        // The header views start hidden, and only the branch chosen by type below shows its own
        // subset.
        holder.tv_user_type.setVisibility(View.GONE);
        holder.userName.setVisibility(View.GONE);
        holder.pubTime.setVisibility(View.GONE);
        holder.pubTime2.setVisibility(View.GONE);
        holder.userIcon.setVisibility(View.GONE);
        holder.userIcon2.setVisibility(View.GONE);

        // Uses the topic title when there is one and falls back to the project name.
        holder.title.setText(TextUtils.isEmpty(item.topicTitle) ? item.projectName : item.topicTitle);
        holder.title.setFocusable(true);

        // For types 1 and 3 the header shows the project logo and the post time in pubTime, and
        // tapping the header opens that project's detail page.
        if (type == 1 || type == 3) {
            if (!TextUtils.isEmpty(item.postTime)) {
                holder.pubTime.setVisibility(View.VISIBLE);
                // draftTime is stored back on the item as epoch milliseconds, parsed from the
                // postTime string, before it is formatted.
                item.draftTime = DateUtils.converToDate(item.postTime).getTime();
                holder.pubTime.setText(DateUtils.getMsgDateTimeString(item.draftTime));
            }
            holder.ll_header.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NewPropertyDetailActivity.toHere(getActivity(), item.projectId);
                }
            });

            holder.userIcon.setVisibility(View.VISIBLE);
            // A placeholder is set before the load starts. When there is no logo URL, any earlier
            // load into this view is cancelled so it cannot overwrite the placeholder.
            holder.userIcon.setImageResource(R.drawable.noimages);
            if (!TextUtils.isEmpty(item.houseLogo)) {
                ImageUtils.displayImage(item.houseLogo, holder.userIcon, AppXfContext.getInstance().getIconOptions);
            } else {
                ImageLoader.getInstance().cancelDisplayTask(holder.userIcon);
                holder.userIcon.setImageResource(com.prinonia.agent.xf.R.drawable.noimages);
            }
            holder.userIcon.setTag(item);
        } else {
            holder.userName.setVisibility(View.VISIBLE);
            holder.tv_user_type.setVisibility(View.VISIBLE);


            if (!TextUtils.isEmpty(item.postTime)) {
                holder.pubTime2.setVisibility(View.VISIBLE);
                item.draftTime = DateUtils.converToDate(item.postTime).getTime();
                holder.pubTime2.setText(DateUtils.getMsgDateTimeString(item.draftTime));
            }
            holder.userName.setText(item.userName);
            String userName = "";

            // Only user types 25 and 26 get a role label. Any other value leaves userName empty,
            // and the label view is hidden.
            switch (item.userType){
                case 25:
                    userName = "客户经理";
                    break;
                case 26:
                    userName = "项目经理";
                    break;
            }
            if (!TextUtils.isEmpty(userName)) {
                holder.tv_user_type.setText(userName);
            } else {
                holder.tv_user_type.setVisibility(View.GONE);
            }

            // Same placeholder-then-load or cancel pattern as the logo, using the poster's avatar
            // URL and the second icon options.
            holder.userIcon2.setVisibility(View.VISIBLE);
            holder.userIcon2.setImageResource(R.drawable.ic_quanzitouxiang);
            if( !TextUtils.isEmpty(item.image) ){
                ImageUtils.displayImage(item.image, holder.userIcon2 , AppXfContext.getInstance().getIconOptions2);
            } else {
                ImageLoader.getInstance().cancelDisplayTask(holder.userIcon2);
                holder.userIcon2.setImageResource(R.drawable.ic_quanzitouxiang);
            }
            holder.userIcon2.setTag(item);
        }

        // The view count shows only when pv is positive, for example "浏览12次" when pv is 12.
        if (item.pv > 0) {
            holder.look_time.setVisibility(View.VISIBLE);
            holder.look_time.setText("浏览" + item.pv + "次");
        } else {
            holder.look_time.setVisibility(View.GONE);
        }

        //是否是置顶
        if (item.isTop) {
            holder.isUpTag.setVisibility(View.VISIBLE);
            // The title's layout params are cast to FrameLayout.LayoutParams, so this needs the
            // title to sit in a FrameLayout. The right margin is set to 45 pixels so the pinned
            // badge has room.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)holder.title.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, 45 , layoutParams.bottomMargin);
            holder.title.setLayoutParams(layoutParams);
        } else {
            holder.isUpTag.setVisibility(View.GONE);
        }
        //帖子内容
        if (!TextUtils.isEmpty(item.topicContent)) {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(item.topicContent);

            // The line count is only known after layout, so it is read in a one-time pre-draw
            // callback rather than right after setText.
            final ViewTreeObserver vto = holder.content.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {

                    int lines = holder.content.getLineCount();// 获取文本行数
                    int  newsLines = 4;

                    // Text over 4 lines is cut to 4 and the toggle is shown. For example, a 6-line
                    // post shows 4 lines, and a 3-line post hides the toggle.
                    if (lines > newsLines){
                        holder.content.setMaxLines(newsLines);
                        holder.tv_more.setVisibility(View.VISIBLE);
                        holder.tv_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // The toggle compares its own label to choose a state: it switches
                                // between 100 lines with the collapse label and newsLines lines
                                // with the full-text label.
                                if( holder.tv_more.getText().toString().equals("全文")){
                                    holder.tv_more.setText("收起");
                                    holder.content.setMaxLines(100);
                                } else{
                                    holder.tv_more.setText("全文");
                                    holder.content.setMaxLines(newsLines);
                                }
                            }
                        });
                    }else {
                        holder.tv_more.setVisibility(View.GONE);
                    }
                    //防止多次调用onPreDraw()方法
                    holder.content.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });

        } else {
            holder.content.setVisibility(View.GONE);
        }

        ((ViewGroup) (holder.content.getParent())).setOnLongClickListener(new View.OnLongClickListener() {
            // Opens the copy/report popup. Returning false leaves the long click unconsumed.
            @Override
            public boolean onLongClick( final View v ) {
                popShow(v , item);
                return false;
            }
        });

        //设置用户名 和楼盘名字
        holder.userName.setText(item.userName);

        // isProjectShow is an overridable hook. When it returns true, the project area carries the
        // project id as its tag for mOnClickListener.
        if (isProjectShow()) {
            holder.pro_name_click.setTag(item.projectId);
            holder.pro_name_click.setVisibility(View.VISIBLE);
            holder.pro_name_click.setOnClickListener(mOnClickListener);
        } else {
            holder.pro_name_click.setVisibility(View.GONE);
        }
        holder.proName.setText(item.projectName);


        // Made visible here, but getItemView later hides it unless the post belongs to the
        // logged-in user.
        holder.delete.setVisibility(View.VISIBLE);

        // && binds tighter than ||. The tag shows when commentInfoList or topicCommendUserList is
        // non-empty.
        if (item.commentInfoList != null && !item.commentInfoList.isEmpty() || item.topicCommendUserList != null && !item.topicCommendUserList.isEmpty()) {
            holder.replyTag.setVisibility(View.VISIBLE);
        } else {
            holder.replyTag.setVisibility(View.GONE);
        }

        // The like names line shows only when the like list is non-empty.
        if (item.topicCommendUserList != null && !item.topicCommendUserList.isEmpty()){
            holder.upTag.setVisibility(View.VISIBLE);
            holder.upName.setVisibility(View.VISIBLE);


            String names = "";
            String userId = "";
            String userType = "";
            // When the current user has liked the post, every liker's name is listed and the line
            // is marked selected. Otherwise entries whose id matches the current user are skipped.
            if (item.currentCommend) {

                holder.upName.setSelected(true);

                for (UserBaseVo userVo : item.topicCommendUserList) {
                    names += userVo.userName + ",";
                    userId += userVo.userId + ",";
                    userType += userVo.userType + ",";
                }
            } else {

                for (UserBaseVo userVo : item.topicCommendUserList) {

                    if (userVo.userId != getUserId()) {
                        names += userVo.userName + ",";
                        userId += userVo.userId + ",";
                        userType += userVo.userType + ",";
                    }
                }
                holder.upName.setSelected(false);
            }

            // Removes the trailing comma added in the loop. For example, "Li,Wang," becomes
            // "Li,Wang". When every liker was skipped, names stays empty and nothing is cut.
            if (names.length() > 0) {
                names = names.substring(0 , names.length() - 1);
                userId = userId.substring(0 , userId.length() -1 );
                userType = userType.substring(0 , userType.length() - 1);
            }

            holder.upName.setText(names);
            // A space is appended after the names.
            holder.upName.append(" ");
        } else {
            holder.upTag.setVisibility(View.GONE);
            holder.upName.setVisibility(View.GONE);
        }

        // When there are comments, the collapsible view builds its rows from the comment list.
        // Tapping one of them reaches myOnClickListener with the position given here.
        if (item.commentInfoList != null && !item.commentInfoList.isEmpty()) {//评论
            holder.dividerCmt.setVisibility(View.VISIBLE);
            holder.userReply.setVisibility(View.VISIBLE);
            holder.userReply.setDesc(getActivity() , item.commentInfoList , position, item.projectId );
            holder.userReply.setOnClickListener(myOnClickListener);
        } else {
            // With no comments but some likes, the divider's visibility is left untouched; it is
            // hidden only when both lists are empty.
            if (item.topicCommendUserList != null && !item.topicCommendUserList.isEmpty()) {
            } else {
                holder.dividerCmt.setVisibility(View.GONE);
            }
            holder.userReply.setVisibility(View.GONE);
        }


        //图片显示
        List<String> datas = new ArrayList<String>();
        // Collects image URLs in list order. The grid is built below only while imgRoot is
        // visible, which means the list is non-empty.
        if (item.imageList != null && item.imageList.size() > 0) {
            holder.imgRoot.setVisibility(View.VISIBLE);
            for (ImageDto imgDto : item.imageList) {
                datas.add( imgDto.getImageUrl());
            }
        } else {
            holder.imgRoot.setVisibility(View.GONE);
        }

        // A post not yet sent shows the resend button, tagged with its PostVo for
        // mOnClickListener.
        if (item.sendOk) {
            holder.resend.setVisibility(View.GONE);
            holder.resend.setClickable(false);
        } else {
            holder.resend.setVisibility(View.VISIBLE);
            holder.resend.setOnClickListener(mOnClickListener);
            holder.resend.setClickable(true);
            holder.resend.setTag(item);
        }


        if (holder.imgRoot.getVisibility() == View.VISIBLE && datas != null) {

            addImagViewView(holder.imgRoot, datas);
        }


        // The like button shows the like count, or the plain label when the list is null or empty.
        if (item.topicCommendUserList != null  && item.topicCommendUserList.size() > 0 ) {
            holder.actionUp.setText("" + item.topicCommendUserList.size());
        } else {
            holder.actionUp.setText("赞");
        }

        // The comment button shows commentCount when it is positive, or the plain label otherwise.
        if (item.commentCount > 0) {
            holder.cmt.setText("" + item.commentCount);
        } else {
            holder.cmt.setText("评论");
        }



    }

    /**
     * Handles taps on single comments inside a post. Tapping your own comment asks to delete it,
     * and tapping anyone else's opens a reply to that comment.
     */
    protected CollapsibleLinearView.OnMyClickListener myOnClickListener = new CollapsibleLinearView.OnMyClickListener() {

            @Override
            public void onClickReply(TopicCommentVo topicCommentVo, int position, View m) {
                // A comment is treated as the user's own when its userId equals getUserId(). The
                // post is looked up again by position when the delete is confirmed.
                if (topicCommentVo.userId == getUserId()) {
                    AlertDialogFragment fragment = new AlertDialogFragment.Builder(getActivity())
                            .setMessage("确认删除我的评论?")
                            .setPositiveButton("删除", 0xffdf4919, new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    final PostVo postVo = getItem(position);
                                    deleteReplyPost(postVo , topicCommentVo);

                                }
                            })
                            .setNegativeButton("取消", 0xff807f80, null)
                            .create();
                    // Shows the dialog through VdsAgent when it is a DialogFragment and calls show
                    // directly otherwise. The same pattern is used by every dialog in this class.
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    if (!((Object) fragment instanceof DialogFragment)) {
                        fragment.show(childFragmentManager, "");
                    } else {
                        VdsAgent.showDialogFragment((DialogFragment) (Object) fragment, childFragmentManager, "");
                    }
                } else {
                    replyOnclick(m, false , topicCommentVo , position);
                }
            }

            @Override
            public void onInfoClick(TopicCommentVo rInfo) {
            }

        };


    /**
     * Resolves the city for requests. Integer.MAX_VALUE gives 0. A stored value of 0 falls back to
     * the logged-in user's city, or 0 when logged out. A failure in that lookup is logged and
     * gives null. Any other stored value is returned as it is.
     */
    @Override
    public Integer getCityId() {
        int globalCityId = (int)  UserSpManager.getInstance(getActivity()).getGlobalCityId();
        if(globalCityId == Integer.MAX_VALUE) {
            return 0;
        }

        if (globalCityId == 0){
            try {
                return isLogined()?getUserCityId().intValue():0;
            }catch (Exception e){
                LogUtils.e(TAG,Log.getStackTraceString(e));
                return null;
            }
        }
        return globalCityId;
    }


    @Override
    public void toRequstDataResult(boolean isReload, List<PostVo> posts) {
        if (isReload) {
            // Only a reload replaces postVos; for any other call the empty list set before the
            // request stays and is what toRequstData returns.
            postVos = posts;
        }
        // Releases the polling loop in toRequstData. It is set after postVos, so the loop reads
        // the new list once it sees true.
        isSuccess = true;
    }

    /**
     * Adds the new comment to the local tree without a reload. Key and ids come from the server
     * response, the author is the current user, and the parent's id and name override the
     * response's parent id when it is a reply.
     */
    @Override
    public void replyOrCommentPostResult(PostVo post , TopicCommentVo parentNodeId , String commentContent , CommentResponse response) {

        // Creates the list when it is null so the first top-level comment has somewhere to go.
        if (post.commentInfoList == null) {
            post.commentInfoList = new ArrayList<>();
        }

        TopicCommentVo topicCommentVo = new TopicCommentVo();
        topicCommentVo.commentKey = response.getCommentKey();
        topicCommentVo.commentContent = commentContent;
        topicCommentVo.commentId = response.getCommentId();
        topicCommentVo.commentParentId = response.getCommentParentId();
        topicCommentVo.userName = UserSpManager.getInstance(getActivity()).getRealName();
        topicCommentVo.userId = getUserId().intValue();
        topicCommentVo.userType = 1;
        if (parentNodeId != null) {
            topicCommentVo.commentParentId = parentNodeId.commentId;
            topicCommentVo.targetUserName = parentNodeId.userName;
            topicCommentVo.targetUserId = parentNodeId.userId;
        }

        // A top-level comment is appended to the post. A reply is appended to the parent's
        // children list, which must already exist.
        if( parentNodeId == null ) {
            Log.e("comment post" , "comment");
            post.commentInfoList.add(topicCommentVo);
        } else {
            parentNodeId.children.add(topicCommentVo);
        }


        // The count goes up by one either way. The redraw is posted 10 ms later on the handler
        // instead of running at once.
        post.commentCount ++;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        } , 10);

    }


    /**
     * Blocking page fetch. It starts the presenter request for the zero-based page, sent as page +
     * 1, then sleeps in 100 ms steps until toRequstDataResult sets isSuccess. A result that never
     * arrives keeps the calling thread looping.
     */
    public List<PostVo> toRequstData(int page) {

        // Both resets happen before the request, so a result from an earlier call cannot end this
        // wait early.
        isSuccess = false;
        postVos = new ArrayList<PostVo>();

        ((DisussDynamicPresenter)mPresenter).toRequstData(this.type , page + 1);
        do {
            SystemClock.sleep(100);
        }while ( !isSuccess );
        // Marks every post as not a draft and sets currentCommend when the current user's id
        // appears in its like list. The inner loop stops at the first match.
        for (int i = 0; i < postVos.size(); i++) {
            PostVo vo = postVos.get(i);
            isMyUpOrNot = false;
            vo.isDraft = false;
            for (UserBaseVo userBaseVo : vo.topicCommendUserList) {
                if (getUserId()  == userBaseVo.userId) {
                    vo.currentCommend = true;
                    break;
                }
            }

        }
        return postVos;
    }

    /**
     * Fetches a page through toRequstData. When caching is on, a non-empty first page (index 0) is
     * saved under getCacheKey, which replaces the previous cache. Empty pages and later pages are
     * never cached.
     */
    @Override
    public List<PostVo> toLoadData(int pageIndex) {
        List<PostVo> dataList = toRequstData(pageIndex);
        Log.e( "data" , "" + dataList.size());
        if (needLocalCache() && pageIndex == 0 && !dataList.isEmpty()) {
            CacheUtil.saveContent(getActivity(), getCacheKey(), dataList);
        }
        return dataList;
    }

    /**
     * Subclasses can return a different row layout, but it must contain every id that ViewHolder
     * looks up.
     */
    protected int getItemViewRes() {
        return R.layout.post_item;
    }

    /**
     * Inflates a new row on every call; convertView is not reused, so each row gets a new
     * ViewHolder and new listeners.
     */
    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        convertView = getLayoutInflater().inflate(getItemViewRes(), null);
        final ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);

        final PostVo item = getItem(position);
        if (item != null) {
            toUpdateViewItem(holder, item, position);
            if (item.currentCommend) {
                holder.actionUp.setSelected(true);
            }else {
                holder.actionUp.setSelected(false);
            }
            // The comment button carries the row position as its tag, and its click handler parses
            // it back to pick the post to comment on.
            holder.cmt.setTag(position);
            holder.cmt.setOnClickListener(new OnClickEventCompat() {
                @Override
                public void onClickEvent(View view) {
                    EventLog.onEvent(getActivity() , "动态_评论");

                    replyOnclick(view, false, null, Integer.parseInt(view.getTag().toString()));


                }
            });
            holder.actionUp.setTag(item);
            holder.delete.setTag(position);
            // Delete is shown only for the author's own post with a positive user id, which
            // overrides the VISIBLE set in toUpdateViewItem.
            if (item.userId == getUserId() && item.userId > 0) {
                holder.delete.setVisibility(View.VISIBLE);
            } else {
                holder.delete.setVisibility(View.GONE);
            }
            holder.delete.setOnClickListener(new OnClickEventCompat() {
                @Override
                public void onClickEvent(View view) {
                deletePost(view);
                }
            });

        }

        // Like toggle. Logged-out users are sent to login, and the local data is cleared.
        // Otherwise the like list and button state are changed at once, and then the presenter is
        // told.
        holder.actionUp.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View upView) {

                EventLog.onEvent(getActivity(), "动态_点赞");
                if (!isLogined()) {
                    LoginHomeActivity.launch(getActivity(), null, 0);

                    MyXfContext.getMyInstance().clearData();
                } else {

                    PostVo post = (PostVo) upView.getTag();

                    // Adding puts the current user first in the like list, with user type 1 and
                    // the stored real name. Removing takes out every entry with the user's id.
                    if (!post.currentCommend) {

                        upView.setSelected(true);
                        UserBaseVo userBaseVo = new UserBaseVo();
                        userBaseVo.userId = getUserId().intValue();
                        userBaseVo.userType = 1;
                        userBaseVo.userName = UserSpManager.getInstance(getActivity()).getRealName();
                        post.topicCommendUserList.add(0 , userBaseVo);
                        isUpOrNot = true;
                    } else {
                        upView.setSelected(false);
                        deletComntUp( getUserId().intValue() , post.topicCommendUserList);
                        isUpOrNot = false;
                    }

                    // The redraw runs through runOnUiThreadSafety, and the flag flip and presenter
                    // call below still run in this handler.
                    runOnUiThreadSafety(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });

                    // The flag is flipped only after the list change, so the branch above always
                    // works from the state before the tap.
                    post.currentCommend = !post.currentCommend;
                    toCommendUp(upView , post , isUpOrNot);

                    // Writes the new count onto this holder's button right away. For example, two
                    // likers plus the user's tap shows "3", and removing the only like shows the
                    // plain label.
                    if (post.topicCommendUserList != null  && post.topicCommendUserList.size() > 0 ) {
                        holder.actionUp.setText("" + post.topicCommendUserList.size());
                    } else {
                        holder.actionUp.setText("赞");
                    }
                }
            }
        });

        return convertView;
    }


    /**
     * Removes every entry with the given user id, not just the first, through the iterator so the
     * list can change during the loop.
     */
    protected void deletComntUp( int userId , List<UserBaseVo>  topicCommendUserList) {
        Iterator<UserBaseVo> iterator = topicCommendUserList.iterator();
        while (iterator.hasNext()) {
            UserBaseVo userBaseVo = iterator.next();
            if (userId == userBaseVo.userId) {
                iterator.remove();
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The handler is created here, and the list gets a 0xfff8f8f8 divider half a dp high with
        // its own long click turned off.
        mHandler = new Handler();
        ptrListView.getRefreshableView().setLongClickable(false);
        ptrListView.getRefreshableView().setDivider(new ColorDrawable(0xfff8f8f8));
        ptrListView.getRefreshableView().setDividerHeight(CommonUtil.dip2px(getActivity(),0.5f));
    }

    /**
     * Cache key built from "Posts" and the current user id, so each user has a separate cached
     * first page.
     */
    protected String getCacheKey() {
        return  "Posts" + getUserId() ;
    }

    /**
     * When a cached page exists, it becomes the list data and is shown before the first network
     * refresh. The cache is read twice, once to check it and once to load it.
     */
    @Override
    public void afterViews() {
        super.afterViews();
        if (needLocalCache() && CacheUtil.getRequestContent(getActivity(), getCacheKey()) != null) {// 有缓存
            listDataRefreshListView = (ArrayList<PostVo>) CacheUtil.getRequestContent(getActivity(), getCacheKey());
            toShowPageContent();
            toUpdateViewList();
            toRefreshListViewFirst();
        }
    }

    /**
     * 是否加载本地缓存
     * @return
     */
    public boolean needLocalCache() {
        return true;
    }

    /**
     * The position comes from the delete button's tag. The item is taken at once, so the dialog
     * works on the post that was in that row when it was tapped.
     */
    protected void deletePost(View view) {

        final int postion = Integer.parseInt(view.getTag().toString());
        final PostVo item = getItem(postion);

        EventLog.onEvent(getActivity(), "动态_删帖");

        AlertDialogFragment fragment = new AlertDialogFragment.Builder(getActivity())
                .setMessage("确定删除该帖子?")
                .setPositiveButton("删除", 0xffdf4919, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // A post with a topic key is deleted through the presenter, and the row is
                        // removed in toPostDeleteResult. A post with no key is removed from the
                        // list at once without a request.
                        if( item.topicKey != null && !item.topicKey.equals("") ) {
                           toDeletePost(postion , item.topicKey);

                        } else {
                            listDataRefreshListView.remove(postion);
                            notifyDataSetChanged();
                        }
                    }
                })
                .setNegativeButton("取消", 0xff807f80, null)
                .create();
        // Shows the confirm dialog through the same DialogFragment check used elsewhere in this
        // class.
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (!((Object) fragment instanceof DialogFragment)) {
            fragment.show(childFragmentManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) fragment, childFragmentManager, "");
        }
    }

    /**
     * Empty hook called after a server delete has removed the row; subclasses can override it.
     */
    protected void taskPostDeleteSuccess (){

    }


    /**
     * 删除帖子
     * @param postion 操作帖子下标
     * @param projectKey 帖
     */
    protected void toDeletePost(final int postion , String projectKey) {
        // Delegates to toPostDelete, which passes the position and key to the presenter.
        toPostDelete(postion, projectKey);
    }


    /**
     * Returns 4, the same cut-off toUpdateViewItem applies to post text.
     */
    public int getContentLines() {
        return 4;
    }

    /**
     * Passes the post and the like direction to the presenter. The view argument is not used here,
     * but subclasses may override this method.
     */
    protected void toCommendUp(View upView, PostVo post, boolean isUpOrNot) {
        toPostUpOrNot(post, isUpOrNot);
	}

    public boolean isProjectShow() {
        return true;
    }

    /**
     * Sends logged-out users to the login screen and clears the local data. It does not tell the
     * caller, so callers check isLogined again.
     */
    public void checkLogin(View view) {
        if (!isLogined()) {
            LoginHomeActivity.launch(getActivity(), null, 0);
            MyXfContext.getMyInstance().clearData();
            return;
        }
    }


    /**
     * Opens the comment or reply input. A target comment gives input type 2 and the hint "回复" plus
     * a name plus ":"; no target gives type 1 and the comment hint. isReplyTo chooses the target's
     * targetUserName over its userName.
     */
    protected void replyOnclick( View view ,boolean isReplyTo, final TopicCommentVo replyNode ,  final int position) {
        checkLogin(view);
        if (!isLogined()) {
            return;
        }
        String hit;
        // replyId is reset before each open so a plain comment never keeps the last reply target.
        replyId = 0;
        if (replyNode != null) {
            mPresenter.post_input_type = 2;
            if (isReplyTo) {
                hit = "回复" + replyNode.targetUserName ;
            } else {
                hit = "回复" + replyNode.userName;
            }

            hit +=  ":" ;
            // The isReplyTo choice is stored on the comment node itself.
            replyNode.isReplyTo = isReplyTo;
            replyId = replyNode.userId;
            replyUserType = replyNode.userType;
        } else {
            mPresenter.post_input_type = 1;
            hit  = "评论";
        }

        showReplyDialog(replyNode, hit , getItem(position));
    }
    /**
     * Builds the reply dialog for one post. Its positive button carries the typed text as its tag.
     */
    private void showReplyDialog(TopicCommentVo topicCommentVo, String hit , PostVo item) {

        final PostDynamicReplyDialogFragment fragment = new PostDynamicReplyDialogFragment.Builder(getActivity())
                .setHitString(hit)
                .setPost(item)
                .setPositiveBtnListener(
                        new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // Empty text does nothing. Otherwise the request is posted 30 ms
                                // later and the keyboard is hidden 20 ms later, both through
                                // mHandler.
                                String text = (String)v.getTag();
                                if(!TextUtils.isEmpty(text)) {
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            toReplyPost(item, topicCommentVo, text);
                                        }
                                    } , 30 );
                                    hideKeyboard();
                                }
                            }


                        }).create();
        FragmentManager fragmentManager = getFragmentManager();
        if (!(fragment instanceof DialogFragment)) {
            fragment.show(fragmentManager, "replay_dialog");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) fragment, fragmentManager, "replay_dialog");
        }
    }

    private void hideKeyboard() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputTools.HideKeyboard(getActivity());
            }
        } , 20);
    }

    /**
     * Posts without a topic key show a failure toast and send nothing. The rest go to the
     * presenter, whose result arrives in replyOrCommentPostResult.
     */
    protected void toReplyPost(PostVo post, TopicCommentVo replyNode, String content) {
        if (TextUtils.isEmpty(post.topicKey)) {
            toShowToast("评论失败");
            return;
        }
        ((DisussDynamicPresenter)mPresenter).replyOrCommentPost(post, replyNode, content);
    }

    // 在子节点中查找父评论并挂上新评论
    private TopicCommentVo addNode(TopicCommentVo parent, TopicCommentVo node) {
        // Depth-first search for the child whose commentId equals the new node's commentParentId,
        // then attaches the node there. Each level stops looping at its first match. The node is
        // returned whether or not a parent was found.
        for (TopicCommentVo child : parent.children) {
            if (child.commentId != node.commentParentId) {
                if (child.children != null && !child.children.isEmpty()) {
                    addNode(child, node);
                }
                continue;
            }
            // Creates the matching child's children list when it is null before adding the node.
            if (child.children == null) {
                child.children = new ArrayList<>();
            }
            child.children.add(node);
            break;
        }
        return node;
    }

    /**
     * Removes a deleted comment locally. commentCount drops by the value of getChildCount(0) on
     * the node. A node with commentParentId 0 is removed from the roots by commentKey, and any
     * other node through removeComment.
     */
    @Override
    public void delCommentNode(PostVo item, TopicCommentVo topicCommentVo) {
        if (item.commentInfoList == null) {
            item.commentInfoList = new ArrayList<TopicCommentVo>();
        }

        int childCount = topicCommentVo.getChildCount(0);


        item.commentCount-= childCount ;

        if( topicCommentVo.commentParentId == 0 ) {
            item.removeCommentRoot(topicCommentVo.commentKey);
        }else {

            String s = new Gson().toJson(topicCommentVo);
            Log.e("parentId" ,s);
            item.removeComment(topicCommentVo);
        }


        // The redraw is posted 10 ms later, and deletRelySuccess is called right after the post is
        // scheduled.
        mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            } , 10);;

        deletRelySuccess();
    }

    /**
     * Empty hook called after a comment has been removed locally.
     */
    protected void deletRelySuccess() {

    }

    /**
     * Sends the comment delete to the presenter; the local removal happens in delCommentNode.
     */
    protected void deleteReplyPost(final PostVo post , TopicCommentVo topicCommentVo) {
        ((DisussDynamicPresenter)mPresenter).deletePostReply( post , topicCommentVo);
    }

    /**
     * Server confirmed the delete. The row is removed by position and the hook runs. The first
     * remaining post's content is then saved to app preferences, and nothing is saved when the
     * list is now empty.
     */
    @Override
    public void toPostDeleteResult(int position) {

        listDataRefreshListView.remove(position);
        notifyDataSetChanged();

        taskPostDeleteSuccess();
        if(!listDataRefreshListView.isEmpty()){
            PostVo first = listDataRefreshListView.get(0);
            if (first!=null){
                AppSpManager.getInstance(getContext()).setDynamicContent(first.content);
            }
        }
    }



    /**
     * Makes each comma-separated name a grey span with no underline. The three strings must split
     * into matching counts, because ivs and tvs are indexed by the name index.
     */
    private SpannableStringBuilder addClickablePart(String name, String projectId , String userType) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(name);
        String[] nvs = name.split(",");
        String[] ivs = projectId.split(",");
        String[] tvs = userType.split(",");
        if (nvs != null && nvs.length > 0) {
            int len = nvs.length;
            for (int i = 0; i < len; i++) {
                final String n =nvs[i];
                final String id =ivs[i];
                final String type = tvs[i];

                // The offset skips every earlier name plus its comma. For example, with "Li,Wang"
                // the second span runs from 3 to 7.
                int offset = getStringIndex(i, nvs);
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {//可不添加
                        ds.setColor(0xff666666);

                        ds.setUnderlineText(false);
                    }

                    @Override
                    @Instrumented
                    public void onClick(View widget) {
                        VdsAgent.onClick(this, widget);
                    }
                }, offset, offset + n.length(), 0);
            }
            return ssb;
        } else {
            return ssb;
        }
    }

    /**
     * Start index of entry i in the joined string. For i = 2 with tags {"A", "Bc", …}, the offset
     * is (1+1) + (2+1) = 5.
     */
    private int getStringIndex(int i, String[] tags){
        int offset = 0;
        for (int j = 0; j < i; j++) {
            offset += tags[j].length() + 1;
        }
        return offset;
    }

    /**
     * Sends a report with the post key, a phone number and the reason text to the presenter.
     */
    private void alarmRequest(String dynamicKey  , String propertyNum ,String reason){
        ((DisussDynamicPresenter)mPresenter).alarmRequest(dynamicKey , propertyNum,reason);
    }


    /**
     * On resume with a network, a set fresh-post flag is cleared and forces a full refresh;
     * otherwise the base resume runs. Offline, the failure page shows only when there is no cached
     * page.
     */
    @Override
    protected void onResumeAction(){
        if(isNetworkValid()){

            if(UserSpManager.getInstance(getActivity()).isFreshPost()){
                UserSpManager.getInstance(getActivity()).setFreshPost(false);
                toRefreshListView();
            }else{
                super.onResumeAction();
            }
        } else {
            if (CacheUtil.getRequestContent(getActivity(), getCacheKey()) == null ) {
                toShowPageLoadFailed();
            }
        }
    }


    /**
     * Rebuilds the image area each time it is called. Images are laid out by absolute margins in
     * the FrameLayout: 2 per row for exactly 4 images, 3 per row otherwise, and a single image
     * sized from its bitmap.
     */
    private void addImagViewView(FrameLayout imgRoot , List<String> datas) {

        int itemSize = datas.size();

        // Clears the image views from any earlier call.
        imgRoot.removeAllViews();

        // div is the gap in pixels. It is also passed back to dip2px inside the imgW formula as a
        // dp value.
        int div = CommonUtil.dip2px(getActivity(), 4);

        // Tile width is one third of the screen width minus the padding. For example, with a
        // 1080-pixel screen and dip2px returning 92 for that padding, imgW is (1080 - 92) / 3 =
        // 329.
        int imgW = (getResources().getDisplayMetrics().widthPixels - CommonUtil.dip2px(getActivity(), div * 2 + 30))/3;
        int posLeft = 0 , posTop = 0;
        for( int i = 0 ; i< itemSize ; i++) {

            ImageView img = (ImageView) View.inflate(getActivity() , R.layout.item_post_img , null);

            FrameLayout.LayoutParams params;
            if (itemSize != 1) {
                params = new FrameLayout.LayoutParams(imgW , imgW);
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.setMargins(posLeft , posTop , 0 , 0);
                imgRoot.addView(img , params);

                // For 4 images, odd indexes end a row. For example, the tops go 0, 0, imgW+div,
                // imgW+div, and the lefts go 0, imgW+div, 0, imgW+div.
                if (itemSize == 4) {
                    if (i % 2 == 1) {
                        posTop += ( imgW + div);
                        posLeft = 0;
                    } else {
                        posLeft += (imgW + div);
                    }
                } else {
                    // For other counts, index 2, 5 and 8 end a row. For example, the fourth image
                    // starts a new row at left 0.
                    if (i % 3 == 2) {
                        posTop += ( imgW + div);
                        posLeft = 0;
                    } else {
                        posLeft += (imgW + div);
                    }
                }

            } else {
                // A single image starts at three tiles wide with height 0 until Glide returns the
                // bitmap and sets the real size.
                params = new FrameLayout.LayoutParams(imgW*3 , 0);
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.setMargins(0 , 0 ,  0 , 0);
                imgRoot.addView(img , params);
            }

            String url = datas.get(i);

            if( url.indexOf("http") != 0 ){
                url = "file://" + url;
            }

            if (itemSize == 1) {
                Glide.with(getActivity()).load(url).asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Scales the longer side down to 180 dp and keeps the aspect ratio;
                        // smaller images keep their own size. For example, with exceptW 360 an
                        // 800×400 bitmap becomes 360×180.
                        int exceptW = AndroidUtils.dip2px(getContext() , 180);
                        int w = resource.getWidth();
                        int h = resource.getHeight();


                        if (w >= h) {

                            if (w > exceptW) {
                                h = exceptW * h / w;
                                w = exceptW;
                            }

                        } else {
                            if (h > exceptW) {
                                w = exceptW * w / h;
                                h = exceptW;
                            }
                        }

                        // Changes the existing layout params in place, then sets the bitmap on the
                        // view.
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) img.getLayoutParams();
                        lp.width = w;
                        lp.height = h;
                        img.setImageBitmap(resource);

                    }
                });

            } else {
                Glide.with(getActivity()).load(url).into(img);
            }

            // The tag holds the image index, so a tap opens the picture browser at that image with
            // the full URL list.
            img.setTag(i);
            img.setOnClickListener(new OnClickEventCompat() {
                @Override
                public void onClickEvent(View view) {
                    PostPicBrowserActivity.toHere(getActivity() , datas , Integer.parseInt(view.getTag().toString()));
                }
            });
        }
    }


    /**
     * Scrolls the list smoothly to the top on the UI thread.
     */
    public void listToUp() {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                ptrListView.getRefreshableView().smoothScrollToPosition(0);
            }
        });
    }

    @Override
    protected String getEmptyText() {
        return "暂无动态";
    }

    @Override
    protected int getPageSize() {
        // Returns 6, the page size used by the list base class.
        return 6;
    }

    /**
     * Long-press popup with copy (id 1) and report (id 2). The popup is closed after any choice,
     * including the login redirect.
     */
    protected void popShow(final View v, final PostVo pv ) {
        final PopuItem copy = new PopuItem(1, "复制", null);
        final PopuItem jb = new PopuItem(2, "举报", null);
        copy.setSticky(true);

        final PopuJar mPopu = new PopuJar(getActivity() , Gravity.NO_GRAVITY);
        mPopu.setOnPopuItemClickListener(new PopuJar.OnPopuItemClickListener() {
            @Override
            public void onItemClick( final PopuJar jar, int position, int id) {
                switch (id) {
                    case 1:
                        // Copies pv.content only when it is non-empty.
                        if (!TextUtils.isEmpty(pv.content)) {
                            CommonUtil.copy(pv.content, getActivity());
                            toShowToast("文本已复制到剪切板.");
                        }
                        break;
                    case 2:
                        EventLog.onEvent(getActivity() , "动态_举报");
                        // Reporting needs login. Logged-out users are sent to login, and the local
                        // data is cleared before the popup closes.
                        if (!isLogined()){
                            LoginHomeActivity.launch(getActivity(), null, 0);
                            MyXfContext.getMyInstance().clearData();
                            break;
                        }
                        AlertDialogFragment fragment = new AlertDialogFragment.Builder(getActivity())
                                .setMessage("是否确定此帖包含违规内容 ?(如:色情,谣言,网络钓鱼,诱导分享,政治)")
                                .setPositiveButton("是", 0xffdf4919, new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        // On confirm, the report sends the post's topic key, the
                                        // current user's phone number and the reason text shown in
                                        // the dialog.
                                        User mUser= UserManager.getInstance(getContext()).findCurrentUser();
                                    alarmRequest(pv.topicKey,mUser.phone,"是否确定此帖包含违规内容 ?(如:色情,谣言,网络钓鱼,诱导分享,政治)");
                                    }
                                })
                                .setNegativeButton("否", 0xff807f80, null)
                                .create();
                        FragmentManager childFragmentManager = getChildFragmentManager();
                        if (!((Object) fragment instanceof DialogFragment)) {
                            fragment.show(childFragmentManager, "");
                        } else {
                            VdsAgent.showDialogFragment((DialogFragment) (Object) fragment, childFragmentManager, "");
                        }
                        break;
                }
                mPopu.dismiss();
            }
        });

        mPopu.addPopuItem(copy);
        mPopu.addPopuItem(jb);
        mPopu.show(v);
    }

    /**
     * 删除
     * @param postion 操作帖子下标
     * @param projectKey 帖子key
     */
    private void toPostDelete(final int postion , String projectKey){
        ((DisussDynamicPresenter)mPresenter).toPostDelete(postion , projectKey);
    }
    /**
     * 点赞
     */
    private void toPostUpOrNot(final PostVo post , boolean isUpOrNot){
        ((DisussDynamicPresenter)mPresenter).toPostUpOrNot(post , isUpOrNot);
    }

}
