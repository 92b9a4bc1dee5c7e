/*
 * Shows a centered dialog whose text view carries a consent notice with two tappable titles, each
 * opening its own activity, plus gray spans on the opening and closing sentences. Either
 * constructor sets the content view and centers the window, and onCreate later finds the views in
 * that layout and builds the styled text. Taps on the cancel and ok views come back to onClick,
 * which hands them to the listener or closes the dialog when there is none.
 */
package tiantian.xiaoshuo1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;

public class PYinsiDialog extends Dialog implements android.view.View.OnClickListener{
	/**
	 * Context that both link spans start their activities from, stored by each constructor after
	 * the content view is set.
	 */
	private Context Pmcontext;
    private RelativeLayout PmAdContainer;
	ViewGroup bannerContainer;
	UnifiedBannerView bv;
	private NativeExpressAD2 mNativeExpressAD2;
    String posId;

	/**
	* 按钮点击回调
	*/
	public interface LeaveMyDialogListener{
	public void onClick(View g);
		}

	 /**
	  * Null when the listener-free constructor is used, which is what makes onClick fall back to
	  * dismiss().
	  */
	 private LeaveMyDialogListener Plistener;

		String text1,text2,text3;
		/**
		 * Builds the dialog without a listener, so both buttons only close it. width and height are
		 * accepted but never applied to the window.
		 */
		public  PYinsiDialog(Context Pcontext,
				int width, int height, View layout, int style) {
			super(Pcontext, style);
			setContentView(layout);
			Window window = getWindow();
			WindowManager.LayoutParams layoutparams = window.getAttributes();
			layoutparams.gravity = Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL;
			window.setAttributes(layoutparams);		
			this.Pmcontext = Pcontext;
		}
	/**
	 * Same window setup as the other constructor, plus the listener that receives both button
	 * clicks; width and height go unused here too.
	 */
	public PYinsiDialog(Context Pcontext, int width, int height,
			View layout, int style, LeaveMyDialogListener plistener) {
		super(Pcontext, style);
		// set content
		setContentView(layout);
		// set window params
		Window window = getWindow();
		WindowManager.LayoutParams layoutparams = window.getAttributes();
		layoutparams.gravity = Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL;
		
		window.setAttributes(layoutparams);	

        this.Plistener   = plistener;
		this.Pmcontext = Pcontext;
	}
	
	/**
	 * The views are looked up here, after the constructor's setContentView, so the layout must
	 * contain textView_canel, textview_ok and mtextview or the setup below fails on a null view.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TextView    btncancle   = (TextView) this.findViewById(R.id.textView_canel);
		TextView    btnok       = (TextView) this.findViewById(R.id.textview_ok);
		TextView    mtextview = (TextView) this.findViewById(R.id.mtextview);
		String word = "1，欢迎使用，我们非常重视您的个人信息和隐私保护。在使用此应用程序之前，请仔细阅读,《用户协议》和《隐私政策》\n2，为了保证您的政策适用，在使用过程中，需要获取以下一些权限，访问网络，存储空间，设备信息，获取位置等权限。只有用户同意并授权后才会生效；未经授权我们不会处理或泄露您的个人信息。";
		// Every span below is placed at an offset found with indexOf on word, so a searched phrase
		// removed from word yields -1 and setSpan throws.
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(word);
		int introStart = word.indexOf("1，欢迎使用，我们非常重视您的个人信息和隐私保护。在使用此应用程序之前，请仔细阅读,");
		int userAgreementStart = word.indexOf("《用户协议》");
		// The searched text includes the trailing newline, so this link spans the title plus the
		// line break, seven characters.
		int yinsiStart = word.indexOf("《隐私政策》\n");
		String tempStr = "";
		int secondStart = word.indexOf(tempStr);
		int consentNoteStart = word.indexOf("只有用户同意并授权后才会生效；未经授权我们不会处理或泄露您的个人信息。");
		// 1用户协议的连接处理
		spannableStringBuilder.setSpan(new URLSpan("") {
            // Tapping the first title opens XieyiActivity.
            public void onClick(View view) {    
      	      	  Intent intent = new Intent(Pmcontext,XieyiActivity.class);
          Pmcontext.startActivity(intent);
            }   
            @Override
            public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
				
			}
        }, userAgreementStart, userAgreementStart + ("《用户协议》".length()),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
		
		// 隐私政策的连接处理
		spannableStringBuilder.setSpan(    
				new URLSpan("") {   
		            @Override    
		            public void onClick(View view) {
		          
		            	  // Tapping the second title opens VaYinshiActivity.
		            	  Intent intent = new Intent(Pmcontext,VaYinshiActivity.class);
		                  Pmcontext.startActivity(intent);
		            	
		            }   
		            @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.BLUE);
                        ds.setUnderlineText(false);
                        
                    }
		        },  
		        yinsiStart, yinsiStart + ("《隐私政策》\n".length()),   
		        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE  
		);  
		
		// 2
		spannableStringBuilder.setSpan(    
				new URLSpan("") {   
		            @Override    
		            public void onClick(View view) {
		            }   
		            @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.BLUE);
                        ds.setUnderlineText(false);
                        
                    }
		        },  
		        secondStart, secondStart + (tempStr.length()),   
		        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE  
		);  
		
		// Two span objects are needed because attaching one span instance a second time moves it
		// rather than adding a range.
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.GRAY);//灰色
		ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.GRAY);//灰色
		spannableStringBuilder.setSpan(foregroundColorSpan, introStart, introStart + ("1，欢迎使用，我们非常重视您的个人信息和隐私保护。在使用此应用程序之前，请仔细阅读,".length()),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.setSpan(foregroundColorSpan1, consentNoteStart, consentNoteStart +("只有用户同意并授权后才会生效；未经授权我们不会处理或泄露您的个人信息。".length()),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// LinkMovementMethod is what turns taps on the text into URLSpan.onClick calls; without it
		// the titles would be colored but inert.
		mtextview.setMovementMethod(LinkMovementMethod.getInstance());   
		mtextview.setTextSize(14); 
		mtextview.setText(spannableStringBuilder);
		// Both views report to this dialog's onClick, which passes the tapped view on.
		btncancle.setOnClickListener(this);
		btnok.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Forwards both the cancel and the ok click. The caller tells them apart by the view id.
		// Without a listener either button just closes the dialog.
		if (Plistener == null) {
			dismiss();
			return;
		}
		Plistener.onClick(v);
	}

}
