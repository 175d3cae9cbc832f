/*
 * Serializable request naming the agent, make type, template and project, with the image held as a
 * string.
 */
package com.quavanor.app.fddmvp.request;

import java.io.Serializable;

public class PosterReportRequest implements Serializable {
    public int agentId;
    public int makeType;
    public int templateId;
    public int projectId;
    public String image;
}
