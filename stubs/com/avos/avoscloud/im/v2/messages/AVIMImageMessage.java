// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud.im.v2.messages;

import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * An image message (type -2): a local file until sent, then a file url (here the file's own uri), which goes
 * in the content as _lcfile's url.
 */
public class AVIMImageMessage extends AVIMTypedMessage {
    private String localFilePath;
    private String fileUrl;

    public AVIMImageMessage() {
        messageType = -2;
    }

    /** Fails when the local file is not there to read. */
    public AVIMImageMessage(String localPath) throws IOException {
        this();
        if (localPath == null || !new File(localPath).isFile()) {
            throw new FileNotFoundException(localPath);
        }
        this.localFilePath = localPath;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getFileUrl() {
        if (fileUrl == null && localFilePath != null) {
            return "file://" + localFilePath;
        }
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    protected void write(JSONObject content) {
        if (getFileUrl() != null) {
            content.put("_lcfile", new JSONObject().fluentPut("url", getFileUrl()));
        }
    }

    @Override
    protected void read(JSONObject content) {
        JSONObject file = content.getJSONObject("_lcfile");
        fileUrl = file == null ? null : file.getString("url");
    }
}
