// Stand-in for the gotye IM SDK (not served by any registry): only the members this project calls.
package com.gotye.api;

import java.io.Serializable;

/** A party of a chat, known by its name (the IM account id). */
public class GotyeChatTarget implements Serializable {
    protected String name;
    protected String nickname;

    public GotyeChatTarget(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GotyeChatTarget && name != null && name.equals(((GotyeChatTarget) o).name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
