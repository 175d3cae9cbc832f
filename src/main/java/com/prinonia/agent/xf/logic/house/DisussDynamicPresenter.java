/*
 * Drives a post feed and its interactions: loading pages of posts, commenting or replying,
 * deleting comments and posts, reporting a post, and liking or unliking it. Each action builds a
 * request from view state such as the agent id, stored user data and city. It then passes the
 * model's Flowable to addNewFlowable with a callback that reports back to the view. The write
 * actions open a progress message before the request and close it in onComplete. post_input_type
 * must be set before replyOrCommentPost, because it decides whether a comment key is attached.
 */
package com.prinonia.agent.xf.logic.house;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.option.request.CommentRequest;
import com.prinonia.agent.xf.entity.option.respone.CommentResponse;
import com.prinonia.agent.xf.entity.pojo.my.PostVo;
import com.prinonia.agent.xf.entity.pojo.my.TopicCommentVo;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class DisussDynamicPresenter extends IDisussDynamicContract.Presenter {
    public static final int TYPE_COMMENT = 1; //评论
    public static final int TYPE_REPLY = 2;   //回复
    /**
     * 贴子回复类型   1:评论 2:回复
     */
    public int post_input_type = TYPE_COMMENT;
    /**
     * Used as the target id for feed requests only when the type is TYPE_REPLY.
     */
    public int houseId;

    /**
     * 获取帖子列表数据
     *
     * @param type  帖子类型，为 2 时按 houseId 查询
     * @param pages 页码
     */
    @Override
    public void toRequstData(int type, final int pages) {
        // Target selection works in three steps. Type 2 uses houseId. Otherwise, a user with a
        // store value above 0 gets the store's city id, and any other user gets the view's city
        // id, or 0 when the view returns null. For example, type 1 with store 0 and city null
        // gives target 0.
        int target_id;
        if (type == TYPE_REPLY) {
            target_id = houseId;
        } else {
            if (UserSpManager.getInstance(mView.getMyContext()).getStrore() > 0) {
                target_id =  UserSpManager.getInstance(mView.getMyContext()).getUserStoreCityId();
            } else {
                Integer cityId = mView.getCityId();
                target_id = cityId != null ? cityId : 0;
            }
        }
        PageInfo pageInfo = new PageInfo();
        pageInfo.setPageNo(pages);
        // Pages hold 6 posts. Only the page object is serialised as JSON and sent under the key
        // "body".
        pageInfo.setPageSize(6);
        String json = JSON.toJSONString(pageInfo);
        HashMap<String, String> params = new HashMap<>();
        params.put("body", json);
        // The type itself is passed as the model's first argument, alongside the chosen target id.
        addNewFlowable(mModel.toRequstData(type, target_id, params), new IRequestResult<List<PostVo>>() {
            @Override
            public void onSuccess(List<PostVo> t) {
                if (mView != null) {
                    // A null list is reported to the view as a failed load, the same as onFail but
                    // without a toast.
                    if (t != null) {
                        mView.toRequstDataResult(true, t);
                    } else {
                        mView.toRequstDataResult(false, null);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.toRequstDataResult(false, null);
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 回复或者评论
     */
    @Override
    public void replyOrCommentPost(final PostVo postVo, final TopicCommentVo mTopicCommentVo, final String content) {
        // The progress message opened here is closed in onComplete.
        mView.showProgressMsg("正在提交...");
        CommentRequest mrequest = new CommentRequest();
        mrequest.setTopicKey(postVo.topicKey);
        mrequest.setUserId(mView.getAgentId());
        // User type 1 is sent for the agent's comments, matching the alarm user type used in
        // alarmRequest.
        mrequest.setUserType(1);
        mrequest.setUserName(UserSpManager.getInstance(mView.getMyContext()).getRealName());
        mrequest.setCommentContent(content);
        // The target comment's key is attached only in reply mode, converted to a string with +
        // "". In comment mode mTopicCommentVo is not read while building the request.
        if (post_input_type == TYPE_REPLY)
            mrequest.setCommentKey(mTopicCommentVo.commentKey + "");
        addNewFlowable(mModel.replyOrCommentPost(mView.getAgentId().intValue(), postVo.topicKey, mrequest), new IRequestResult<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse t) {
                if (mView != null) {
                    // The view gets back the original post, comment and text along with the server
                    // response, so it can update its own list.
                    mView.replyOrCommentPostResult(postVo, mTopicCommentVo, content, t);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {
                mView.closeProgressMsg();
            }
        });
    }

    @Override
    public void deletePostReply(final PostVo _topic, final TopicCommentVo topicCommentVo) {
        mView.showProgressMsg("正在删除...");
        addNewFlowable(mModel.deletePostReply(mView.getAgentId().intValue(), topicCommentVo.commentKey), new IRequestResult<Boolean>() {
            @Override
            public void onSuccess(Boolean t) {
                if (mView != null) {
                    // Only a true result removes the comment node from the view; false just shows
                    // a failure toast.
                    if (t) {
                        mView.showToast("删除成功");
                        mView.delCommentNode(_topic, topicCommentVo);
                    } else {
                        mView.showToast("删除失败");
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {
                mView.closeProgressMsg();
            }
        });
    }

    @Override
    public void alarmRequest(String topicKey, String phone, String reason) {
        mView.showProgressMsg("正在举报...");
        CommentRequest mrequset = new CommentRequest();
        // The reporter is the current agent. The same id, read back from the request, is also used
        // as the user id of the call.
        mrequset.setAlarmUserId(mView.getAgentId());
        mrequset.setAlarmUserType(1);
        mrequset.setAlarmMobile(phone);
        mrequset.setAlarmReason(reason);
        addNewFlowable(mModel.alarmRequest(mrequset.getAlarmUserId().intValue(), topicKey, mrequset), new IRequestResult<Boolean>() {
            @Override
            public void onSuccess(Boolean t) {
                if (mView != null) {
                    mView.showToast("谢谢！已举报");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {
                mView.closeProgressMsg();

            }
        });
    }

    @Override
    public void toPostDelete(final int _pos, String topicKey) {
        mView.showProgressMsg("正在删除...");
        addNewFlowable(mModel.toPostDelete(mView.getAgentId().intValue(), topicKey), new IRequestResult<Boolean>() {
            @Override
            public void onSuccess(Boolean t) {
                if (mView != null) {
                    if (t) {
                        mView.showToast("删除成功");
                        // _pos is handed back unchanged so the view can remove the post it asked
                        // to delete.
                        mView.toPostDeleteResult(_pos);
                    } else {
                        mView.showToast("删除失败,请稍后再试");
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {
                mView.closeProgressMsg();
            }
        });
    }

    @Override
    public void toPostUpOrNot(PostVo vo, final boolean isUp) {
        mView.showProgressMsg("正在提交...");
        // isUp picks the endpoint: a like goes through toPostUpOrNot and an unlike through
        // toPostUpOrNotDetelet. The view's list is not changed here; only a toast is shown.
        Flowable<CommonResponse<Boolean>> requstAction = null;
        if (isUp) {
            requstAction = mModel.toPostUpOrNot(mView.getAgentId().intValue(), vo.topicKey);
        } else {
            requstAction = mModel.toPostUpOrNotDetelet(mView.getAgentId().intValue(), vo.topicKey);
        }
        addNewFlowable(requstAction, new IRequestResult<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (mView != null) {
                    // The toast text depends on both the server result and the direction, which
                    // gives four messages.
                    if (aBoolean) {
                        if (isUp)
                            mView.showToast("点赞成功");
                        else
                            mView.showToast("取消点赞成功");
                    } else {
                        if (isUp)
                            mView.showToast("点赞失败，请稍后再试");
                        else
                            mView.showToast("取消点赞失败，请稍后再试");
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {
                mView.closeProgressMsg();
            }
        });
    }

    /**
     * 按用户身份返回对应的头像资源，默认 setting_head
     */
    public int getUserTypeRes(int role_type) {
        // Roles 1 to 5 each map to an avatar. Role 1, and any value outside 1 to 5, keeps
        // setting_head.
        int roleTypeRes = R.drawable.setting_head;
        switch (role_type) {
            case 1:
                roleTypeRes = R.drawable.setting_head;
                break;
            case 2:
                roleTypeRes = R.drawable.setting_head_zygw;
                break;
            case 3:
                roleTypeRes = R.drawable.setting_head_xxzj;

                break;
            case 4:
                roleTypeRes = R.drawable.setting_head_xmjl;
                break;
            case 5:
                roleTypeRes = R.drawable.ic_quanzitouxiang;
                break;
        }
        return roleTypeRes;
    }
}
