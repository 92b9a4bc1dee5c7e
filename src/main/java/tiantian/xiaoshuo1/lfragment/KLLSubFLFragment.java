/*
 * Shows a list screen from R.layout.lsubfragment, backed by a KLListViewAdapter whose row list
 * starts empty, with a click listener attached to the rows. kinitdata parses a JSON string through
 * KLLreadjson.gettinghsulist into kmtingshulist.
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

import tiantian.xiaoshuo1.R;
import tiantian.xiaoshuo1.lbean.KLLMusicItem;
import tiantian.xiaoshuo1.lserializable.KLLtingshulist;
import tiantian.xiaoshuo1.lutils.KLLreadjson;

public class KLLSubFLFragment extends Fragment{
	
	private ListView listView;
	private ArrayList myADList;
	
	List<KLLtingshulist> kmtingshulist = new ArrayList<KLLtingshulist>();
	
	private KLLreadjson kmreadjson;
	
	private int InsertNum;
	private int itemShowNum;
	private KLListViewAdapter adapter;
	
	private String mfile;
    
    public KLLSubFLFragment()
    {
    }

    public KLLSubFLFragment(String file)
    {
    }

    /**
     * Clearing first empties only the old list object before the field is replaced by the parsed
     * list; one empty map is then built per parsed entry, e.g. three entries give three empty maps
     * in the local listItem.
     */
    private void kinitdata(String json)
    {
    	kmtingshulist.clear();    
    	ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
    	kmtingshulist = KLLreadjson.gettinghsulist(json);
    	
    	for(int i=0;i< kmtingshulist.size();i++)
        {
            HashMap<String, Object> map = new HashMap<String, Object>();  
            listItem.add(map);
        }
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.lsubfragment, container, false);   
		ArrayList<HashMap> listItem = new ArrayList<HashMap>();
    	 
    	listView = (ListView) view.findViewById(R.id.ListView1);
    	// A transparent selector hides the default pressed highlight on rows.
    	listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    	// The third argument is the category the adapter keeps in wcategory.
    	adapter = new KLListViewAdapter(getActivity(),listItem,1);
 
    	//添加并且显示  
    	listView.setAdapter(adapter);
    	
    	listView.setOnItemClickListener(new kItemClickListener());
		
		return view;
	}
	
	class kItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
          
			
		}
	}
	
	protected void sendRedirect(Context kcontext, String imagepath, String title,ArrayList<KLLMusicItem> lists)
	{
		
	}
	
	protected void sendRedirect_dh(Context kcontext, String imagepath, String title,ArrayList<KLLMusicItem> lists)
	{
		
	}
}
