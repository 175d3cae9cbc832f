package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The module's own page and event tracking records, kept in the pagebean and eventbean tables until
 * they are reported. Short names as the columns: ss session id, ri running index, st/ct start and
 * close time, ur/ul referring and current page URL; t event type, s timestamp (the key), i id,
 * c content, l label.
 */
public class DotBean implements Serializable {

    private String uuid;
    private String bid;
    private EnvBean env;
    private AppBean app;
    private UserBean user;
    private List<PageBean> page;
    private List<EventBean> event;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setEnv(EnvBean env) {
        this.env = env;
    }

    public void setApp(AppBean app) {
        this.app = app;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setPage(List<PageBean> page) {
        this.page = page;
    }

    public void setEvent(List<EventBean> event) {
        this.event = event;
    }

    /** The device: token (its id), model, OS version, carrier, network type, screen size. */
    public static class EnvBean implements Serializable {
        private String deviceToken;
        private String device;
        private String os;
        private String carrier;
        private String network;
        private String display;

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public void setCarrier(String carrier) {
            this.carrier = carrier;
        }

        public void setNetwork(String network) {
            this.network = network;
        }

        public void setDisplay(String display) {
            this.display = display;
        }
    }

    /** The app: version code and channel. */
    public static class AppBean implements Serializable {
        private String version;
        private String channel;

        public void setVersion(String version) {
            this.version = version;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }
    }

    /** The signed-in agent. */
    public static class UserBean implements Serializable {
        private int userId;

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }


    /** A page view. */
    public static class PageBean implements Serializable {
        private long id;
        private String ss;
        private int ri;
        private String ur;
        private String ul;
        private long st;
        private long ct;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getSs() {
            return ss;
        }

        public void setSs(String ss) {
            this.ss = ss;
        }

        public int getRi() {
            return ri;
        }

        public void setRi(int ri) {
            this.ri = ri;
        }

        public String getUr() {
            return ur;
        }

        public void setUr(String ur) {
            this.ur = ur;
        }

        public String getUl() {
            return ul;
        }

        public void setUl(String ul) {
            this.ul = ul;
        }

        public long getSt() {
            return st;
        }

        public void setSt(long st) {
            this.st = st;
        }

        public long getCt() {
            return ct;
        }

        public void setCt(long ct) {
            this.ct = ct;
        }
    }

    /** An event on a page. */
    public static class EventBean implements Serializable {
        private String ss;
        private int ri;
        private String t;
        private long s;
        private String i;
        private String c;
        private String l;

        public String getSs() {
            return ss;
        }

        public void setSs(String ss) {
            this.ss = ss;
        }

        public int getRi() {
            return ri;
        }

        public void setRi(int ri) {
            this.ri = ri;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public long getS() {
            return s;
        }

        public void setS(long s) {
            this.s = s;
        }

        public String getI() {
            return i;
        }

        public void setI(String i) {
            this.i = i;
        }

        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }

        public String getL() {
            return l;
        }

        public void setL(String l) {
            this.l = l;
        }
    }
}
