/*
 * Lists the entries that KLLreadjson.getMlist reads from a named file, showing each entry's image
 * and name through KLListViewAdapter. The file name comes from the constructor, or from the "file"
 * argument in onCreateView when the framework re-creates the fragment with the no-argument
 * constructor. A row tap stores the entry's name under "cur_nianji" and "0" under "cur_search"
 * through KLLKeys. getAllDatas reads the same file again in mode 0 and returns one category's
 * entries as KLLMusicItem objects.
 */
package tiantian.xiaoshuo1.lfragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tiantian.xiaoshuo1.KLLApplicationController;
import tiantian.xiaoshuo1.R;
import tiantian.xiaoshuo1.lbean.KLLMusicItem;
import tiantian.xiaoshuo1.lutils.KLLKeys;
import tiantian.xiaoshuo1.lutils.KLLreadjson;

public class KLLSubFragment extends Fragment{
	
	private ListView listView;
	private ArrayList myADList;
	
	private List<KLLMlist> mlist = new ArrayList<KLLMlist>();
	private List<KLLMlist> mlist1 = new ArrayList<KLLMlist>();
	private KLLreadjson kmreadjson;
	
	private int InsertNum;
	private int itemShowNum;
	private KLListViewAdapter adapter;
	
	private String mfile;

    /**
     * Used by the framework on re-creation; mfile and kmreadjson stay null, which onCreateView
     * detects.
     */
    public KLLSubFragment()
    {
    }

    public KLLSubFragment(String file)
    {
    	mfile = file;
    	// Kept in the arguments too, so a fragment re-created by the framework reads the same file.
    	Bundle args = new Bundle();
    	args.putString("file", file);
    	setArguments(args);
    	kmreadjson = new KLLreadjson();
    	// Reads in mode 1 for the displayed list, unlike the mode 0 used by getAllDatas.
    	mlist = kmreadjson.getMlist(file,1);
    }


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.lsubfragment, container, false);   
		// mfile is null only when the no-argument constructor was used; the file name is then
		// taken from the arguments that the file constructor saved.
		if (mfile == null) {
			mfile = getArguments().getString("file");
			kmreadjson = new KLLreadjson();
			mlist = kmreadjson.getMlist(mfile,1);
		}
		ArrayList<HashMap> listItem = new ArrayList<HashMap>();
 
    	myADList =  KLLApplicationController.getInstance().getMyList();
    	InsertNum = KLLApplicationController.getInstance().getInsertADNum();
    	 // Each map carries "images" and "fenlei", the keys KLListViewAdapter.getView reads; e.g.
    	 // an entry named X with image URL U becomes {images=U, fenlei=X}.
    	 for(int i=0;i< mlist.size();i++)
    	 {
            HashMap<String, Object> map = new HashMap<String, Object>();  
            map.put("images", mlist.get(i).getImages());
            map.put("fenlei", mlist.get(i).getName());
          
            listItem.add(map);
        }
    	 
    	listView = (ListView) view.findViewById(R.id.ListView1);
    	listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    	adapter = new KLListViewAdapter(getActivity(),listItem,1);
    	listView.setAdapter(adapter);
    	listView.setOnItemClickListener(new kItemClickListener());
		return view;
	}
	
	class kItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
           
			// The row index is used directly on mlist, which holds because listItem was built
			// from it in the same order.
			KLLKeys.putStrsharevalue("cur_nianji", mlist.get(position).getName());
            KLLKeys.putStrsharevalue("cur_search", "0");
		}
	}
	
	protected void sendRedirect(Context kcontext, String imagepath, String title,ArrayList<KLLMusicItem> lists)
	{
		
	}
	
	protected void sendRedirect_dh(Context kcontext, String imagepath, String title,ArrayList<KLLMusicItem> lists)
	{
		
	}
	
	/**
	 * Keeps only entries whose getWcategory equals fenlei, in file order; e.g. fenlei 2 over
	 * categories [1,2,2] returns two items. Needs kmreadjson, which the file constructor or
	 * onCreateView sets.
	 */
	protected ArrayList getAllDatas(int fenlei)
	{
		ArrayList lists = new ArrayList();
		
		mlist1 = kmreadjson.getMlist(mfile,0);
		
		for(int i = 0;i<mlist1.size();i++)
		{
			if(mlist1.get(i).getWcategory() == fenlei)
			{
				lists.add(KLLMusicItem.frommlist(mlist1.get(i)));
			}
		}
		
		return lists;
	}
}
