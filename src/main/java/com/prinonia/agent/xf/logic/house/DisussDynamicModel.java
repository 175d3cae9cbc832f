/*
 * Data layer for a discussion feed of posts. Each method forwards its arguments unchanged to the
 * matching call on the shared common API and returns that Flowable, so paging, commenting,
 * reporting, deleting and liking all go through the same backend client. The presenter subscribes
 * to these streams; nothing here caches or transforms data.
 */
package com.prinonia.agent.xf.logic.house;

import com.prinonia.agent.xf.entity.option.request.CommentRequest;
import com.prinonia.agent.xf.entity.option.respone.CommentResponse;
import com.prinonia.agent.xf.entity.pojo.my.PostVo;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class DisussDynamicModel extends PubBaseMode implements IDisussDynamicContract.Model {
    @Override
    public Flowable<CommonResponse<List<PostVo>>> toRequstData(int _userId, int target_id, HashMap<String, String> param) {
        return getCommonApi().toRequstData(_userId, target_id, param);
    }

    @Override
    public Flowable<CommonResponse<CommentResponse>> replyOrCommentPost(int _userId, String topicKey, CommentRequest commentRequest) {
        return getCommonApi().replyOrCommentPost(_userId, topicKey, commentRequest);
    }

    @Override
    public Flowable<CommonResponse<Boolean>> deletePostReply(int user_id, String commentKey) {
        return getCommonApi().deletePostReply(user_id, commentKey);
    }

    @Override
    public Flowable<CommonResponse<Boolean>> alarmRequest(int _userId, String topicKey, CommentRequest mrequset) {
        return getCommonApi().alarmRequest(_userId, topicKey, mrequset);
    }

    @Override
    public Flowable<CommonResponse<Boolean>> toPostDelete(int _userId, String topicKey) {
        return getCommonApi().toPostDelete(_userId,topicKey);
    }

    @Override
    public Flowable<CommonResponse<Boolean>> toPostUpOrNot(int _userId, String topicKey) {
        return getCommonApi().toPostUpOrNot(_userId,topicKey);
    }

    @Override
    public Flowable<CommonResponse<Boolean>> toPostUpOrNotDetelet(int _userId, String topicKey) {
        // Cancelling a like is sent to the toPostUpOrNotScan endpoint, not to a method with this
        // one's name.
        return getCommonApi().toPostUpOrNotScan(_userId,topicKey);
    }
}
