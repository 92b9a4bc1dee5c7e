/*
 * Serializable holder of fourteen String fields and the int fenye, each with a plain getter and
 * setter and no checks. The two methods named KLLtingshulist are declared void, so they are
 * ordinary methods, not constructors. The class keeps the implicit no-argument constructor, and
 * the eleven-argument method fills most fields of an existing instance in one call. KLLTingshuLab
 * stores one of these in its mTingshu field.
 */
package tiantian.xiaoshuo1.lserializable;

import java.io.Serializable;

public class KLLtingshulist implements Serializable {

private String firstfenlei;
private String secondfenlei;
private String threefenlei;
private String content;
private String dianzhan;
private String shijian;//时长
private String yinpin;
private String miaoshu;
private String renshu;
/**
 * Defaults to 0 and is set only through setFenye.
 */
private int fenye;
private String xiangqing;
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    private String position;

    public String getXiangqing() {
        return xiangqing;
    }

    public void setXiangqing(String xiangqing) {
        this.xiangqing = xiangqing;
    }


/**
 * Does nothing; new KLLtingshulist() uses the implicit constructor, not this method.
 */
public void KLLtingshulist(){
    }

    /**
     * Sets eleven fields in the order given and leaves fenye, xiangqing, position and guanjianzi
     * as they were (0 and null on a fresh instance). Parameter order differs from field
     * declaration order, since threeshijian and tupian come last, so callers must follow this
     * signature and not the field list.
     */
    public void KLLtingshulist(String firstfenlei, String secondfenlei, String threefenlei, String content,String dianzhan, String shijian, String yinpin, String miaoshu, String renshu,String threeshijian,String tupian) {
    this.firstfenlei=firstfenlei;
        this.secondfenlei=secondfenlei;
        this.threefenlei=threefenlei;
        this.content=content;
        this.dianzhan=dianzhan;
        this.shijian=shijian;
        this.yinpin=yinpin;
        this.miaoshu=miaoshu;
        this.renshu=renshu;
        this.threeshijian=threeshijian;
        this.tupian=tupian;
    }

    public int getFenye() {
        return fenye;
    }

    public void setFenye(int fenye) {
        this.fenye = fenye;
    }
    /**
     * Declared below the methods, but set by the eleven-argument method like the fields above.
     */
    private String threeshijian;
    private String tupian;

    public String getFirstfenlei() {
        return firstfenlei;
    }

    public void setFirstfenlei(String firstfenlei) {
        this.firstfenlei = firstfenlei;
    }

    public String getSecondfenlei() {
        return secondfenlei;
    }

    public void setSecondfenlei(String secondfenlei) {
        this.secondfenlei = secondfenlei;
    }

    public String getThreefenlei() {
        return threefenlei;
    }

    public void setThreefenlei(String threefenlei) {
        this.threefenlei = threefenlei;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDianzhan() {
        return dianzhan;
    }

    public void setDianzhan(String dianzhan) {
        this.dianzhan = dianzhan;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public String getYinpin() {
        return yinpin;
    }

    public void setYinpin(String yinpin) {
        this.yinpin = yinpin;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getRenshu() {
        return renshu;
    }

    public void setRenshu(String renshu) {
        this.renshu = renshu;
    }

    public String getThreeshijian() {
        return threeshijian;
    }

    public void setThreeshijian(String threeshijian) {
        this.threeshijian = threeshijian;
    }

    public String getTupian() {
        return tupian;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }

    public String getGuanjianzi() {
        return guanjianzi;
    }

    public void setGuanjianzi(String guanjianzi) {
        this.guanjianzi = guanjianzi;
    }

    /**
     * Only setGuanjianzi assigns it, and the eleven-argument method leaves it untouched.
     */
    private String guanjianzi;
}
