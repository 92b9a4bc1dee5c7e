/*
 * Turns JSON text into lists of model objects. Two static methods parse a JSON array string into
 * KLLtingshulist or KLLZuowen entries. The instance methods open a named asset through the
 * application context, read it with readInPutStream, take the object's "list" array, build
 * KLLMlist entries and keep those matching a fenlei, a wcategory, or the wcategory tied to a
 * cateid. Every parse or read error is printed and the method returns what it has collected so
 * far, so callers get a partial or empty list instead of an exception.
 */
package tiantian.xiaoshuo1.lutils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tiantian.xiaoshuo1.KLLApplicationController;
import tiantian.xiaoshuo1.lfragment.KLLMlist;
import tiantian.xiaoshuo1.lmodel.KLLZuowen;
import tiantian.xiaoshuo1.lserializable.KLLtingshulist;

public class KLLreadjson {
	private Context kmcontext;

	/**
	 * Builds one entry per array element, in array order. If the text is not a JSON array the list
	 * comes back empty; if an element is not an object, the entries before it are returned.
	 */
	public static ArrayList<KLLtingshulist> gettinghsulist(String json_string_) {
		ArrayList<KLLtingshulist> mtingshuList = new ArrayList<KLLtingshulist>();
		try {
			JSONArray kmjsonarray_ = new JSONArray(json_string_);
			int length_ = kmjsonarray_.length();
			for (int i = 0; i < length_; i++) {

				JSONObject kmobj = kmjsonarray_.getJSONObject(i);
				// optString gives "" for a missing key, so elements with absent fields still
				// produce entries.
				String firstfenlei_ = kmobj.optString("firstfenlei");
				String secondfenlei_ = kmobj.optString("secondfenlei");
				String threefenlei_ = kmobj.optString("threefenlei");
				String content_ = kmobj.optString("content");
				String dianzhan_ = kmobj.optString("dianzhan");
				String shijian_ = kmobj.optString("shijian");
				String yinpin_ = kmobj.optString("yinpin");
				String miaoshu_ = kmobj.optString("miaoshu");
				String renshu_ = kmobj.optString("renshu");
				String threeshijian_ = kmobj.optString("threeshijian");
				String tupian_ = kmobj.optString("tupian");
				String xiangqing_ = kmobj.optString("xiangqing");
				String guanjianzi_ = kmobj.optString("guanjianzi");
				// optInt gives 0 when "fenye" is missing or not a number.
				int fenye_ = kmobj.optInt("fenye");
				KLLtingshulist mtingshu = new KLLtingshulist();
				mtingshu.setTupian(tupian_);
				mtingshu.setShijian(shijian_);
				mtingshu.setMiaoshu(miaoshu_);
				mtingshu.setContent(content_);
				mtingshu.setDianzhan(dianzhan_);
				mtingshu.setFirstfenlei(firstfenlei_);
				mtingshu.setRenshu(renshu_);
				mtingshu.setSecondfenlei(secondfenlei_);
				mtingshu.setThreefenlei(threefenlei_);
				mtingshu.setThreeshijian(threeshijian_);
				mtingshu.setYinpin(yinpin_);
				mtingshu.setGuanjianzi(guanjianzi_);
				mtingshu.setXiangqing(xiangqing_);
				mtingshu.setFenye(fenye_);
				mtingshuList.add(mtingshu);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mtingshuList;
	}


    /**
     * Same pattern as gettinghsulist, producing KLLZuowen entries.
     */
    public static ArrayList<KLLZuowen> getzwlist(String json_string_) {
        ArrayList<KLLZuowen> mzwList = new ArrayList<KLLZuowen>();
        try {
            JSONArray kmjsonarray_ = new JSONArray(json_string_);
            int length_ = kmjsonarray_.length();
            for (int i = 0; i < length_; i++) {

                JSONObject kmobj = kmjsonarray_.getJSONObject(i);
                String biaoti_ = kmobj.optString("biaoti");
                String fenlei_ = kmobj.optString("fenlei");
                String zishu_ = kmobj.optString("zishu");
                // The zuowen value is read from the key "KLLZuowen".
                String zuowen_ = kmobj.optString("KLLZuowen");
                String nianji_ = kmobj.optString("nianji");
                String content_ = kmobj.optString("content");

                KLLZuowen mzw = new KLLZuowen();
                mzw.setBiaoti(biaoti_);
                mzw.setFenlei(fenlei_);
                mzw.setZishu(zishu_);
                mzw.setZuowen(zuowen_);
                mzw.setNianji(nianji_);
                mzw.setContent(content_);

                mzwList.add(mzw);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mzwList;
    }

	/**
	 * Returns, in file order, the list elements whose fenlei equals fenlei_. Fields are read with
	 * getInt and getString, so an element that lacks one of these keys or holds a non-integer
	 * value stops the loop, and only the matches found before it are returned.
	 */
	public List<KLLMlist> getMlist(String name_, int fenlei_) {
		AssetManager mAssetManager = KLLApplicationController.getContext()
				.getAssets();
		List<KLLMlist> mMList = new ArrayList<KLLMlist>();
		try {
			// The stream is closed inside readInPutStream.
			InputStream minputstream = mAssetManager.open(name_);
			String mlist_string = readInPutStream(minputstream);
			JSONObject mjsonobj = new JSONObject(mlist_string);
			JSONArray mjsonobjarry = mjsonobj.getJSONArray("list");
			int mlength = mjsonobjarry.length();
			for (int i = 0; i < mlength; i++) {
				JSONObject mobj = mjsonobjarry.getJSONObject(i);
				int indexid_ = mobj.getInt("indexid");
				int fenleiobj_ = mobj.getInt("fenlei");
				int wcategory_ = mobj.getInt("wcategory");
				String downurl_ = mobj.getString("downurl");
				String images_ = mobj.getString("images");
				String name = mobj.getString("name");
				int cateid_ = mobj.getInt("cateid");
				KLLMlist mKLLMlist = new KLLMlist();
				mKLLMlist.setIndexid(indexid_);
				mKLLMlist.setFenlei(fenleiobj_);
				mKLLMlist.setWcategory(wcategory_);
				mKLLMlist.setDownurl(downurl_);
				mKLLMlist.setImages(images_);
				mKLLMlist.setName(name);
				mKLLMlist.setCateid(cateid_);
				// Example: with fenlei_ 2 and elements whose fenlei values are 1, 2 and 2, the
				// last two are returned.
				if (fenleiobj_ == fenlei_) {
					mMList.add(mKLLMlist);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return mMList;

	}

	/**
	 * Same as getMlist, but the filter is on wcategory.
	 */
	public List<KLLMlist> getwcatelist(String name_, int wcategory_) {
		AssetManager mAssetManager = KLLApplicationController.getContext()
				.getAssets();
		List<KLLMlist> mMList = new ArrayList<KLLMlist>();
		try {
			InputStream minputstream = mAssetManager.open(name_);
			String mlist_string = readInPutStream(minputstream);
			JSONObject mjsonobj = new JSONObject(mlist_string);
			JSONArray mjsonobjarry = mjsonobj.getJSONArray("list");
			int mlength = mjsonobjarry.length();
			for (int i = 0; i < mlength; i++) {
				JSONObject mobj = mjsonobjarry.getJSONObject(i);
				int indexid_ = mobj.getInt("indexid");
				int fenleiobj_ = mobj.getInt("fenlei");
				// Named apart from the parameter wcategory_, which holds the value to match.
				int wcategory_obj = mobj.getInt("wcategory");
				String downurl_ = mobj.getString("downurl");
				String images_ = mobj.getString("images");
				String name = mobj.getString("name");
				int cateid_ = mobj.getInt("cateid");
				KLLMlist mKLLMlist = new KLLMlist();
				mKLLMlist.setIndexid(indexid_);
				mKLLMlist.setFenlei(fenleiobj_);
				mKLLMlist.setWcategory(wcategory_obj);
				mKLLMlist.setDownurl(downurl_);
				mKLLMlist.setImages(images_);
				mKLLMlist.setName(name);
				mKLLMlist.setCateid(cateid_);
				if (wcategory_obj == wcategory_) {
					mMList.add(mKLLMlist);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return mMList;

	}

	/**
	 * Works in two passes over the same array. The first takes the wcategory of the first element
	 * whose cateid equals cateid. The second returns every element in that wcategory whose cateid
	 * is above zero, in file order.
	 */
	public List<KLLMlist> getvbarlist(int cateid, String name_) {

		AssetManager mAssetManager = KLLApplicationController.getContext()
				.getAssets();
		List<KLLMlist> mMList = new ArrayList<KLLMlist>();
		try {
			InputStream minputstream = mAssetManager.open(name_);
			String mlist_string = readInPutStream(minputstream);
			JSONObject mjsonobj = new JSONObject(mlist_string);
			JSONArray mjsonobjarry = mjsonobj.getJSONArray("list");
			int mlength = mjsonobjarry.length();
			// Stays -1 when no element has the given cateid. The second pass then keeps only
			// elements whose wcategory is -1.
			int mywcategory = -1;
			for (int j = 0; j < mlength; j++) {
				JSONObject mobj = mjsonobjarry.getJSONObject(j);
				int cateidjson = mobj.getInt("cateid");
				if (cateidjson == cateid) {
					mywcategory = mobj.getInt("wcategory");
					// Only the first matching cateid counts; later duplicates are ignored.
					break;
				}
			}

			for (int i = 0; i < mlength; i++) {
				JSONObject mobj = mjsonobjarry.getJSONObject(i);
				int indexid_ = mobj.getInt("indexid");
				int fenleiobj_ = mobj.getInt("fenlei");
				int wcategory_ = mobj.getInt("wcategory");
				String downurl_ = mobj.getString("downurl");
				String images_ = mobj.getString("images");
				String name = mobj.getString("name");
				int cateid_ = mobj.getInt("cateid");
				KLLMlist mKLLMlist = new KLLMlist();
				mKLLMlist.setIndexid(indexid_);
				mKLLMlist.setFenlei(fenleiobj_);
				mKLLMlist.setWcategory(wcategory_);
				mKLLMlist.setDownurl(downurl_);
				mKLLMlist.setImages(images_);
				mKLLMlist.setName(name);
				mKLLMlist.setCateid(cateid_);
				// Example: the elements are (cateid 0, wcategory 3), (5, 3), (6, 3) and (7, 4),
				// and cateid is 5. mywcategory becomes 3, and the entries with cateid 5 and 6 are
				// returned; cateid 0 is dropped by the > 0 test.
				if (mywcategory == wcategory_ && cateid_ > 0) {
					mMList.add(mKLLMlist);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return mMList;

	}

	/**
	 * Has the same body as getvbarlist and gives the same result for the same arguments. It only
	 * reads the asset and writes nothing back.
	 */
	public List<KLLMlist> wirtevbarlist(int cateid, String name_) {

		AssetManager mAssetManager = KLLApplicationController.getContext()
				.getAssets();
		List<KLLMlist> mMList = new ArrayList<KLLMlist>();
		try {
			InputStream minputstream = mAssetManager.open(name_);
			String mlist_string = readInPutStream(minputstream);
			JSONObject mjsonobj = new JSONObject(mlist_string);
			JSONArray mjsonobjarry = mjsonobj.getJSONArray("list");
			int mlength = mjsonobjarry.length();
			int mywcategory = -1;
			// Same first pass as in getvbarlist: find the group of the requested cateid.
			for (int j = 0; j < mlength; j++) {
				JSONObject mobj = mjsonobjarry.getJSONObject(j);
				int cateidjson = mobj.getInt("cateid");
				if (cateidjson == cateid) {
					mywcategory = mobj.getInt("wcategory");
					break;
				}
			}

			for (int i = 0; i < mlength; i++) {
				JSONObject mobj = mjsonobjarry.getJSONObject(i);
				int indexid_ = mobj.getInt("indexid");
				int fenleiobj_ = mobj.getInt("fenlei");
				int wcategory_ = mobj.getInt("wcategory");
				String downurl_ = mobj.getString("downurl");
				String images_ = mobj.getString("images");
				String name = mobj.getString("name");
				int cateid_ = mobj.getInt("cateid");
				KLLMlist mKLLMlist = new KLLMlist();
				mKLLMlist.setIndexid(indexid_);
				mKLLMlist.setFenlei(fenleiobj_);
				mKLLMlist.setWcategory(wcategory_);
				mKLLMlist.setDownurl(downurl_);
				mKLLMlist.setImages(images_);
				mKLLMlist.setName(name);
				mKLLMlist.setCateid(cateid_);
				if (mywcategory == wcategory_ && cateid_ > 0) {
					mMList.add(mKLLMlist);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return mMList;

	}

	/**
	 * Reads the stream to its end with the default charset and joins the lines with no separator,
	 * so line breaks are dropped. This is harmless for JSON, where newlines are only whitespace
	 * between tokens.
	 */
	public String readInPutStream(InputStream inputStream) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				inputStream));
		StringBuilder builder = new StringBuilder();
		String line;
		try {
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing the reader also closes the wrapped stream, so callers must not reuse
				// inputStream.
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return builder.toString();

	}
}
