package com.quavanor.app.vo;

import com.quavanor.api.protocol.HouseResponse;

/**
 * Holds a user comment on a house: author, content, time, level and project name.
 */
public class CommentVo extends BaseVo {

	private static final long serialVersionUID = 1L;

	public String name;
	
	public String content;
	
	public String time;
	
	public int level;
	
	public String projectName;
	
	/**
	 * projectName is not copied and stays null.
	 */
	public CommentVo(HouseResponse.HouseResult.Comment comment) {
		super();
		this.name=comment.getName();
		this.content = comment.getContent();
		this.time = comment.getTime();
		this.level=comment.getLevel();
	}
	
	public CommentVo() {
		super();
	}
}
