package tiantian.xiaoshuo1.lbean;

import java.io.Serializable;

import tiantian.xiaoshuo1.lfragment.KLLMlist;

/**
 * One playable entry of a local JSON list: its name, audio address and image, with the ids it was
 * listed under.
 */
public class KLLMusicItem implements Serializable {
    /**
     * Serializable, so items can be put into an Intent or Bundle.
     */
    private int indexid;
    private int cateid;
    private String name;
    private String downurl;
    private String images;

    /**
     * Copies each field of one KLLMlist entry. mlist must not be null.
     */
    public static KLLMusicItem frommlist(KLLMlist mlist) {
        KLLMusicItem item = new KLLMusicItem();
        item.indexid = mlist.getIndexid();
        item.cateid = mlist.getCateid();
        item.name = mlist.getName();
        item.downurl = mlist.getDownurl();
        item.images = mlist.getImages();
        return item;
    }
}
