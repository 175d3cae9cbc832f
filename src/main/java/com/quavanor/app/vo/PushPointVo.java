/*
 * Pairs a score string with its text in conent, set directly or through the two-argument
 * constructor.
 */
package com.quavanor.app.vo;

/**
 * Description:推按积分Vo <br/>
 * 
 */
public class PushPointVo extends BaseVo
{
	
	private static final long serialVersionUID = 1L;
	public String score;
	public String conent;
	public PushPointVo()
	{
		
	}
	public PushPointVo(String score, String conent)
	{
		this.score = score;
		this.conent = conent;
	}
	
}
