// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.api.proto.common.model.trace;

/** One step of a customer's trace at a project (e.g. a visit), with the seller who served him. */
public class ProjectTraceInfo {
    public String time;
    public String action;
    public String content;
    public int sellerId;
    public String sellerName;
    public String sellerImg;
}
