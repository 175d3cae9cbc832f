/*
 * Shared default values for a circular progress widget: anti-aliasing on, a size of 150, an arc
 * width of 15, a 0 to 100 scale starting at 50, three text sizes, an arc starting at 270 degrees
 * and sweeping a full 360, a wave height of 40 and an animation time of 1000.
 */
package com.prinonia.agent.mobile.xf.widget.circleprogress.utils;

public class CircleConstant {

	/** 默认支持抗锯齿 */
	public static final boolean ANTI_ALIAS = true;

	/** 默认尺寸 */
	public static final int DEFAULT_SIZE = 150;

	/** 圆弧的默认宽度 */
	public static final int DEFAULT_ARC_WIDTH = 15;

	/** 默认百分比上限*/
	public static final int DEFAULT_MAX_VALUE = 100;

	/** 默认百分比值 */
	public static final int DEFAULT_VALUE = 50;

	/** 当前值字体大小 */
	public static final int DEFAULT_VALUE_SIZE = 15;

	/** 单位值字体大小 */
	public static final int DEFAULT_UNIT_SIZE = 30;

	/** 默认提示信息字体大小 */
	public static final int DEFAULT_HINT_SIZE = 15;

	/** 默认进度圆弧起始角度 */
	public static final int DEFAULT_START_ANGLE = 270;

	/** 默认进度圆弧扫过的终止角度 */
	public static final int DEFAULT_SWEEP_ANGLE = 360;

	/** 默认进度波动的高度 */
	public static final int DEFAULT_WAVE_HEIGHT = 40;

	/** 默认进度变化效果持续的时间 */
	public static final int DEFAULT_ANIM_TIME = 1000;

}
