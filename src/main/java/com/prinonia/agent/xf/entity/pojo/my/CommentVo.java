/*
 * One comment's author, project, time, text and level, exposed as public fields; the time stays an
 * unparsed string.
 */
package com.prinonia.agent.xf.entity.pojo.my;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

public class CommentVo extends BaseVo {
  private static final long serialVersionUID = 1L;
  //评论人姓名
  public String name;
  //评论项目名称
  public String projectName;
  //评论时间
  public String time;
  //评论内容
  public String content;
  //评论等级
  public int level;
}
