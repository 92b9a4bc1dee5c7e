/*
 * Draws a bitmap clipped to a circle in the middle of the view and can spin it frame by frame. The
 * constructor reads color, image, border width, speed, direction and an auto-rotate flag from XML
 * attributes. onMeasure scales the source into image, onDraw hands that to getcirclebitmap, which
 * paints it rotated one more step into a persistent square buffer, then draws the buffer and,
 * while isrotate holds, schedules the next frame through handler and runnable. onMeasure must run
 * before onDraw, since image is only created there.
 */
package tiantian.xiaoshuo1.lcircle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import tiantian.xiaoshuo1.R;
import tiantian.xiaoshuo1.lutils.KLLDensityUtil;

    public class KLLrotatecircleimageview extends View implements  View.OnClickListener {
   
  /**
   * Null until the first onMeasure; onDraw reads its width without a check.
   */
  private Bitmap image;
  private int bkwidth;
  /**
   * Its color comes from circle_bkcolor; onDraw uses it to draw the finished buffer onto the view.
   */
  private Paint paint;
  /**
   * Unscaled source, decoded at construction or replaced by setrotebitmap; onMeasure reads it, so
   * it must not be null by then.
   */
  private Bitmap tempimage = null;
  private int rotate_fx = 0;
  /**
   * Degrees added per frame; at the 16 ms frame delay, 0.8 gives about 50 degrees a second,
   * roughly 7.2 s per turn.
   */
  private float rotatesd = 0.8f;
  private boolean isrotate = false;
  private int  image_id = 0;
  private String mfilepath = null;
  private Paint bitmappaint;
  /**
   * The buffer and its canvas outlive each frame, and the canvas keeps its accumulated rotation,
   * which is what makes the image turn.
   */
  private Canvas canvas;
  private Bitmap bitmap;
  private PorterDuffXfermode pdf;
  private boolean iscreatebitmap = false;
  public  boolean dispatchKeyEvent(KeyEvent event)
  {
    return super.dispatchKeyEvent(event);
  }
  public  void  postInvalidate()
  {
    super.postInvalidate();
  }
  public  ActionMode startActionMode(android.view.ActionMode.Callback callback)
  {
    return super.startActionMode(callback);
  }
  public  boolean isLayoutDirectionResolved()
  {
    return super.isLayoutDirectionResolved();
  }
  /**
   * Created on the constructing thread, so frames are posted to that thread's looper, normally the
   * UI thread.
   */
  private Handler handler=new Handler(); 
  /**
   * Only requests a redraw; onDraw decides whether to schedule another frame.
   */
  private Runnable runnable=new Runnable(){
    public void run(){
      invalidate();
    }
  };
  
    public KLLrotatecircleimageview(Context kcontext, AttributeSet attrs, int defStyleAttr) {
        super(kcontext, attrs, defStyleAttr);
        kinitdata(kcontext,attrs,defStyleAttr);
        setOnClickListener(this);
        kmcontext = kcontext;
    }
	public void setroteiamge(String filepath)
	{
		mfilepath = filepath;
	}
	Context kmcontext;
	public void setrotebitmap(Bitmap mbitmap)
	{
		tempimage = mbitmap;
		// The scaled image is rebuilt in onMeasure.
		requestLayout();
	}

    public KLLrotatecircleimageview(Context kcontext, AttributeSet attrs) {
       this(kcontext, attrs , 0);
    }
    TextView mLoadingText;
    private void   kinitdata(Context kcontext, AttributeSet attrs, int defStyleAttr)
    {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
            // circle_rotatefx is the direction (0 means clockwise), circle_rotatesd the degrees
            // per frame.
            final TypedArray a = kcontext.getTheme().obtainStyledAttributes(attrs,R.styleable.KLLrotatecircleimageview,defStyleAttr,0 );
    

        paint.setColor(a.getColor(R.styleable.KLLrotatecircleimageview_circle_bkcolor, Color.BLACK));
            tempimage = BitmapFactory.decodeResource(getResources(),a.getResourceId(R.styleable.KLLrotatecircleimageview_circle_image,R.drawable.rotateiamgeview));
      bkwidth = a.getDimensionPixelSize(R.styleable.KLLrotatecircleimageview_circle_bkwidth, KLLDensityUtil.dip2px(kcontext,0));
      rotatesd = a.getFloat(R.styleable.KLLrotatecircleimageview_circle_rotatesd,0.8f);
    	rotate_fx = a.getInt(R.styleable.KLLrotatecircleimageview_circle_rotatefx, 0);
        isrotate = a.getBoolean(R.styleable.KLLrotatecircleimageview_circle_isrotate,false);
        // Returns the TypedArray for reuse; the values have already been copied into fields.
        a.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int lwidhtSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int lwidhtSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int lheightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int lheightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // mwidt is the side length the image is scaled to
        int mwidt = (lwidhtSpecSize * 2 )/3;
        int mheig;
        int kw;
        if(lwidhtSpecMode == MeasureSpec.EXACTLY){
           kw = lwidhtSpecSize;
        }
        else {
          // The spec size is not consulted here, so the view asks for the source's natural width
          // plus padding.
          mwidt = tempimage.getWidth();
          kw = getPaddingLeft()+ mwidt + getPaddingRight();
        }
        if(lheightSpecMode == MeasureSpec.EXACTLY){
            mheig = lheightSpecSize;
        }
        else {
            mheig = getPaddingTop() + getPaddingBottom() + mwidt;
        }
      // A source wider than tall is squashed to a square of side mwidt-bkwidth; otherwise width is
      // mwidt-bkwidth and the ratio is kept, e.g. a 100x150 source with mwidt 200 and bkwidth 0
      // becomes 200x300.
      if(tempimage.getHeight()<tempimage.getWidth()){
		  image = Bitmap.createScaledBitmap(tempimage,mwidt-bkwidth,mwidt-bkwidth, false);
		}else{
          Log.e("lhy","1003");
          image = Bitmap.createScaledBitmap(tempimage, mwidt - bkwidth, (int) (tempimage.getHeight() / ((float) tempimage.getWidth() / (float) mwidt) - bkwidth), false);
		}
       setMeasuredDimension(kw,mheig);
    }

      @Override
      public  void  onClick (   View v ){
      }
      protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap lbitmap = getcirclebitmap(this.image,image.getWidth(),rotatesd);
      // Both offsets use the image width because the buffer is a square of that side.
      canvas.drawBitmap(lbitmap,getWidth()/2-this.image.getWidth()/2,getHeight()/2-this.image.getWidth()/2, this.paint);
        if(isrotate)
        {
          // One post per drawn frame keeps a single chain going, roughly 60 frames a second.
          handler.postDelayed(runnable, 16);
        }
      }
     // Clips the image to a circle on a reused buffer, rotating it a further step on each call
     private Bitmap getcirclebitmap(Bitmap bitmap1,int width,float degree)
     {
       // The buffer and the circle mask are built at the first image width and built again when
       // that width changes.
       if(!iscreatebitmap || bitmap.getWidth() != width){
         bitmappaint = new Paint();
         bitmappaint.setAntiAlias(true);
         bitmappaint.setDither(true);
         bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
           iscreatebitmap = true;
         canvas = new Canvas(bitmap);
         // The fresh paint is opaque black by default, so this circle is the mask that SRC_IN
         // later clips the image to.
         canvas.drawCircle(width /2 , width / 2, width / 2, bitmappaint);
         pdf = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
       }
       bitmappaint.setXfermode(pdf);
       if(rotate_fx == 0){
         // Rotations stack on the reused canvas, so after n frames the image has turned n times
         // degree; rebuilding the buffer on a width change starts again from zero.
         canvas.rotate(degree,width/2 ,width/2);
       }else
       {
         canvas.rotate(-degree,width/2 ,width/2);
       }
       // With SRC_IN only pixels inside the circle already on the buffer take the image's color;
       // the xfermode is cleared right after.
       canvas.drawBitmap(bitmap1,0,0,bitmappaint);
       bitmappaint.setXfermode(null);


       return bitmap;

     }
     public void startrotate()
     {
    	 // The guard keeps a second frame chain from starting, which would double the speed.
    	 if(!isrotate){
    		 isrotate = true;
    		 invalidate();
    	 }
     }
 	public void stoprotate()
 	{
 		// The next onDraw then schedules no frame; a frame already posted still draws once.
 		isrotate = false;
 	}
    }
