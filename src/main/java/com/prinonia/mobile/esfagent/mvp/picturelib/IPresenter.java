package com.prinonia.mobile.esfagent.mvp.picturelib;

import com.prinonia.agent.xf.entity.pojo.ImageVo;

import java.util.List;

/**
 * A picture editing page's presenter: fills the page, saves the pictures (uploading the new ones
 * first) or leaves without saving.
 */
public interface IPresenter {

    void onStart();

    void save(List<ImageVo> imageVoList);

    void notSave();
}
