/*
 * Serializable holder of six String fields, each with a plain getter and setter and no checks, so
 * any field stays null until set. KLLZuowenLab keeps one of these in its mZuowen field, but its
 * request hands raw response text to a callback rather than filling this object.
 */
package tiantian.xiaoshuo1.lmodel;

import java.io.Serializable;

public class KLLZuowen implements Serializable {
private String biaoti;
private String fenlei;
private String zishu;
private String zuowen;
private String nianji;
private String content;


    public String getBiaoti() {
        return biaoti;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public String getFenlei() {
        return fenlei;
    }

    public void setFenlei(String fenlei) {
        this.fenlei = fenlei;
    }

    public String getZishu() {
        return zishu;
    }

    public void setZishu(String zishu) {
        this.zishu = zishu;
    }

    public String getZuowen() {
        return zuowen;
    }

    public void setZuowen(String zuowen) {
        this.zuowen = zuowen;
    }


    public String getNianji() {
        return nianji;
    }

    public void setNianji(String nianji) {
        this.nianji = nianji;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
