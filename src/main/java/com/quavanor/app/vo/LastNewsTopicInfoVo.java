/*
 * Holds one news entry copied from a LastNews message; HouseDetailVo builds one per news item. The
 * no-argument constructor leaves every field at its default.
 */
package com.quavanor.app.vo;

import com.quavanor.agent.protocol.HouseResponseProto.HouseResponse.LastNews;
import com.quavanor.mobile.base.Identifiable;

public class LastNewsTopicInfoVo extends BaseVo implements Identifiable {

    private static final long serialVersionUID = 1L;
    
    public static final int POST_TYPE_ACTIVITY = 4;

    public int topicId;

    public String content;

    public int type;

    public String createTime;

    public LastNewsTopicInfoVo(LastNews item) {
        super();
        topicId = item.getTopicId();
        content = item.getContent();
        type = item.getType();
        createTime = item.getCreateTime();
    }
    
    public LastNewsTopicInfoVo(){
    	
    }

    /**
     * Every instance reports id 0 whatever its topicId, so Identifiable callers see all entries
     * with the same id.
     */
    @Override
    public Long getId() {
        return (long)0;
    }

}
