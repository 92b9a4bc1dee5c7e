/*
 * Serializable record for one entry: an index id, two integer category codes, a download URL, an
 * image, a name and a category id. The full constructor fills every field, and each field has a
 * getter and setter. The fragment filters these records by wcategory and reads their image and
 * name into grid maps.
 */
package tiantian.xiaoshuo1.lfragment;

import java.io.Serializable;

public class KLLMlist implements Serializable{
	private int mindexid;
	private int mfenlei;
	private int mwcategory;
	private String mdownurl;
	private String mimages;
	private String mname;
	private int mcateid;

	/**
	 * Leaves the int fields at 0 and the string fields null until setters run.
	 */
	public KLLMlist() {  
        super();  
    }
	public KLLMlist(int indexid,int fenlei, int wcategory,  String downurl,
			 String images, String name,int cateid) {
		super();
		this.mindexid=indexid;
		this.mfenlei = fenlei;
		this.mwcategory = wcategory;
		this.mdownurl = downurl;
		this.mimages = images;
		this.mname = name;
		this.mcateid = cateid;
	}

	public int getFenlei() {
		return mfenlei;
	}

	public void setFenlei(int mfenlei) {
		this.mfenlei = mfenlei;
	}

	public int getWcategory() {
		return mwcategory;
	}

	public void setWcategory(int mwcategory) {
		this.mwcategory = mwcategory;
	}

	public String getDownurl() {
		return mdownurl;
	}

	public void setDownurl(String mdownurl) {
		this.mdownurl = mdownurl;
	}

	public String getImages() {
		return mimages;
	}

	public void setImages(String mimages) {
		this.mimages = mimages;
	}

	public int getCateid() {
		return mcateid;
	}

	public void setCateid(int mcateid) {
		this.mcateid = mcateid;
	}
	public String getName() {
		return mname;
	}

	public void setName(String mname) {
		this.mname = mname;
	}
	public int getIndexid() {
		return mindexid;
	}
	public void setIndexid(int mindexid) {
		this.mindexid = mindexid;
	}

}
