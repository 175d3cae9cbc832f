/*
 * Serializable holder for a list of GuideDto entries, each with an int id, a description and a
 * redirect URL, plus an ArrayList of URL strings in urlWhiteList.
 */
package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class H5LinkConfigEntity implements Serializable {
    public List<GuideDto> guideDtoList;
    public ArrayList<String> urlWhiteList;

    public static class GuideDto implements Serializable {
        public int guideId;
        public String guideDesc;
        public String redirectUrl;
    }
}
