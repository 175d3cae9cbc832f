package com.quavanor.app.vo;

import java.util.ArrayList;

/** The agent's credit score: level, score, the good/so-so/bad counts and a page of comments. */
public class ScoreVo extends BaseVo {
    private static final long serialVersionUID = 1L;
    public int level;
    public int score;
    public int good;
    public int soso;
    public int bad;
    public ArrayList<CommentVo> mList = new ArrayList<CommentVo>();
}
