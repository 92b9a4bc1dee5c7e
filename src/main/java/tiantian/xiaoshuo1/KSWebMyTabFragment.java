/*
 * "Me" tab fragment with three rows, each of which opens its own activity when clicked.
 * onCreateView must assign view before calling kinitLayout, since every lookup goes through that
 * view. The fragment is its own click listener and chooses the target activity by the clicked
 * view's id.
 */
package tiantian.xiaoshuo1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

public class KSWebMyTabFragment extends Fragment implements View.OnClickListener {

	private View view;
	RelativeLayout rlmeyinshi;
	RelativeLayout rlmeprotocol;
	RelativeLayout rlmefeedback;



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragent_tabme,container,false);
		kinitLayout();
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	//初始化每个控件
	public void kinitLayout(){
		// Each row is found inside the inflated view and gets this fragment as its click listener.
		rlmeyinshi = (RelativeLayout) view.findViewById(R.id.rl_me_yinshi);
		rlmeyinshi.setOnClickListener(this);

		rlmeprotocol = (RelativeLayout) view.findViewById(R.id.rl_me_protocol);
		rlmeprotocol.setOnClickListener(this);

		rlmefeedback = (RelativeLayout) view.findViewById(R.id.rl_me_feedback);
		rlmefeedback.setOnClickListener(this);

	}


//点击侦听
	@Override
	public void onClick(View v) {
		// Only the three rows register this listener, so every click matches exactly one case; any
		// other id would fall through with no action.
		switch (v.getId()) {

			case R.id.rl_me_yinshi:
				startActivity(new Intent(getActivity(), VaYinshiActivity.class));
				break;
			case R.id.rl_me_protocol:
				startActivity(new Intent(getActivity(), XieyiActivity.class));

				break;

			case R.id.rl_me_feedback:
				startActivity(new Intent(getActivity(), KLLFeedBack.class));
				break;
		}


	}
}
