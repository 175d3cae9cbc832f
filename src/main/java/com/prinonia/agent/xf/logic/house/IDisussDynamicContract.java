/*
 * Declares the contract for a paged discussion feed of posts. The model covers listing, up-voting
 * and removing the vote, deleting, replying, deleting a reply and reporting. The view renders
 * lists, removes items and takes the city id. The presenter methods take view-level objects such
 * as PostVo and TopicCommentVo, while the model methods take raw ids, string bodies and
 * CommentRequest.
 */
package com.prinonia.agent.xf.logic.house;

import com.prinonia.agent.xf.entity.option.request.CommentRequest;
import com.prinonia.agent.xf.entity.option.respone.CommentResponse;
import com.prinonia.agent.xf.entity.pojo.my.PostVo;
import com.prinonia.agent.xf.entity.pojo.my.TopicCommentVo;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface IDisussDynamicContract {

    interface Model extends IPubBaseMode {
        /**
         * pageNo and pageSize are separate arguments. Extra filters go in the string body map.
         */
        Flowable<CommonResponse<List<PostVo>>> toRequstData(int pageNo, int pageSize, HashMap<String,
                String> body);

        Flowable<CommonResponse<Boolean>> toPostUpOrNot(int postId,String body);

        Flowable<CommonResponse<Boolean>> toPostUpOrNotDetelet(int postId,String body);

        Flowable<CommonResponse<Boolean>> toPostDelete(int postId, String body);

        /**
         * A reply is placed by page id plus a string nodeId, which names the post or comment node
         * being answered.
         */
        Flowable<CommonResponse<CommentResponse>> replyOrCommentPost(int pageId, String nodeId,
                                                                     CommentRequest body);

        Flowable<CommonResponse<Boolean>> deletePostReply(int pageId, String nodeId);

        Flowable<CommonResponse<Boolean>> alarmRequest(int postId,String nodeId, CommentRequest body);
    }

    interface View extends PubView {

        /**
         * refresh tells the view whether to replace the list or append the new page.
         */
        void toRequstDataResult(boolean refresh, List<PostVo> mPostVoList);

        void toPostDeleteResult(int postId);

        /**
         * Returns Integer, not int, so the value may be null and callers must check before
         * unboxing.
         */
        Integer getCityId();

        /**
         * Gets the post, the comment replied to, the text sent and the server response together,
         * so the view can add the reply in place without reloading.
         */
        void replyOrCommentPostResult(PostVo post,TopicCommentVo comment,String msgStr,CommentResponse 
                                              commentResponse);

        void delCommentNode(PostVo post,TopicCommentVo comment);
    }

    abstract class Presenter extends PubBasePresenter<Model, View> {
        public abstract void toRequstData(int pageNo,int pageSize);

        public abstract void toPostUpOrNot(PostVo postVo, boolean mIsUp);

        public abstract void toPostDelete(int postId,String msgStr);

        public abstract void replyOrCommentPost(PostVo post,TopicCommentVo topicCommentVo,String msgStr);

        public abstract void deletePostReply(PostVo post,TopicCommentVo topicCommentVo);

        /**
         * The post id comes in as a String here but as an int on the model, so the presenter must
         * convert it.
         */
        public abstract void alarmRequest(String postId,String appIndex, String msgStr);
    }
}
