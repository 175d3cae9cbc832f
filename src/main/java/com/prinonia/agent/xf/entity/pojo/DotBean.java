package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

/**
 * The module's own page and event tracking records, kept in the pagebean and eventbean tables until
 * they are reported. Short names as the columns: ss session id, ri running index, st/ct start and
 * close time, ur/ul referring and current page URL; t event type, s timestamp (the key), i id,
 * c content, l label.
 */
public class DotBean implements Serializable {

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
