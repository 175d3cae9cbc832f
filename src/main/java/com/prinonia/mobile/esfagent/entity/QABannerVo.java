package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * QABannerVo: the fields that the screens read and write (JSON names as the fields).
 */
public class QABannerVo implements Serializable {



}
