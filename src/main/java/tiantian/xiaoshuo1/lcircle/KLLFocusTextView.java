/*
 * A text view whose isFocused always returns true, so TextView logic that checks focus, such as
 * marquee scrolling, acts as if it had focus.
 */
package tiantian.xiaoshuo1.lcircle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

   public class KLLFocusTextView extends AppCompatTextView{
  public KLLFocusTextView (Context kcontext)
     {
		super(kcontext);
	}
	  public KLLFocusTextView (Context kcontext, AttributeSet lattributeSet)
     {
		super(kcontext,lattributeSet);
	}
	  public KLLFocusTextView (Context kcontext, AttributeSet lattributeSet, int defStyleAttr)
     {
		super(kcontext,lattributeSet, defStyleAttr);
	}

// Always reports itself as focused.
public boolean isFocused(){
     return true;
}
}
