/*
 * Discussion post list whose cached posts are stored under the class name plus the topic id, with
 * fixed text returned by bindLoginButtons.
 */
package com.quavanor.app.fragment;

public class DiscussPostsActivities extends DiscussPostsBase {

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();


    }

	@Override
	protected String getCacheKey() {
		// Appending the topic id keeps each topic's cached posts under a separate key.
		return DiscussPostsActivities.class.getSimpleName()+getTopicId();
	}
    
    

	@Override
	public int findShanghaiCityId() {
		return 3;
	}

	@Override
	protected String bindLoginButtons() {
		return "暂无活动";
	}
	
}
