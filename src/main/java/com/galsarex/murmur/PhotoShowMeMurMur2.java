/*
 * Shows every image of one post full screen in a horizontal pager, with drag, pinch and double-tap
 * zoom on the current page. onCreate copies the post passed in the intent into the static list
 * Tarr, one entry per image, inflates one page per entry and fills the caption from the first
 * entry. Images load through ImageLoader only for the selected page, and onScreenSwitched loads
 * each page as it becomes current and records it in mCurrentPage and m_index. Touches on a page
 * first reach the activity's onTouch, which on a second finger or a double tap on a shrunken image
 * calls startZoom to hand the page to a fresh MulitPointTouchListener. That listener calls
 * stopZoom to hand the page back, and both listeners share lastTouchTime for double-tap timing.
 */
package com.galsarex.murmur;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvivex.justdating.R;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.ImageBox;
import com.galsarex.moudle.IpartImageCenter;
import com.galsarex.part.HorizontalPager;
import com.galsarex.part.TransparentActivity;
import com.galsarex.record.Error_log;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * Implements OnTouchListener so each page's ImageView reports to the activity while not zooming;
 * stopZoom reattaches this same listener.
 */
public class PhotoShowMeMurMur2 extends TransparentActivity implements View.OnTouchListener {
	private final String TAG = "PhotoShowMeMurMur";
	
	private Activity m_context;
	private HorizontalPager m_pager;
	/**
	 * Time in milliseconds of the last single tap, read and written by both this activity's
	 * onTouch and MulitPointTouchListener; set to -1 after a double tap so the next tap measures
	 * against a far-past time and cannot complete another double tap.
	 */
	public long lastTouchTime;
	
	/**
	 * Static, so the list outlives this activity and is shared by every instance; onCreate clears
	 * it only when the intent carries m_item, and pager positions index into it.
	 */
	static ArrayList<onlyPicItem>  Tarr = new ArrayList<onlyPicItem>();
	MurMur_ListRes  m_item;
	
	private ProgressDialog m_progress =null;
	private boolean inProcessing = false;
	
	/**
	 * Index of the page to show; replaced in onCreate from the "index" extra and updated by
	 * onScreenSwitched, so onWindowFocusChanged returns to the page last shown.
	 */
	private int m_index = -1;
	private Point m_point = new Point();
	/**
	 * True between startZoom and stopZoom; keeps a second finger from calling startZoom again.
	 */
	private boolean mZooming = false;
	private float mMinScale = 0.5f;
	/**
	 * ImageView of the current page, set only in onScreenSwitched; startZoom and stopZoom finish
	 * the activity while it is still null.
	 */
	private ImageView mCurrentPage = null;
	private DisplayImageOptions options;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

        // in onCreate() as follows, before setContentView()
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        m_context = this;
        // The ImageLoader singleton is initialised here with default settings before any
        // displayImage call below.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        ImageLoader.getInstance().init(config);
        setContentView(R.layout.photo_show_me);
        
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        
        final Bundle bun = getIntent().getExtras();
        
        // Pages show the loading icon while an image loads, nothing for an empty or failed URI,
        // and cache images in memory and on disk with EXIF rotation applied.
        options = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.loading_icon_1_0)
		.showImageForEmptyUri(null)
		.showImageOnFail(null)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.ARGB_8888)
		.build();
        
        
        if(bun.containsKey("m_item")) {
        	m_item = (MurMur_ListRes) getIntent().getSerializableExtra("m_item");
        	Tarr.clear();
        	// This parse only checks that the post number is numeric. For a bad number the
        	// activity finishes and onCreate returns before the loop below.
        	try {
        		Integer.parseInt(m_item.no);
        	}
        	catch(Exception e) {
        		RareFunction.debug("UNO GG", 4);
        		finish();
        		return;
        	}
        	
        	if((m_item== null) || (m_item.image == null)) {
        		// noimage
        	} 
        	else if(m_item.image.length > 0){
        		// Builds one item per attached image; each item copies the same post fields, so
        		// every page carries the same nickname, message and counters and differs only in
        		// its image.
        		byte position = 0;
        		while(position < m_item.image.length) {
        			onlyPicItem t = new onlyPicItem();
        			t.t = m_item.timestamp;
        			t.user_nickname = m_item.nickname;
        			t.uno = Integer.parseInt(m_item.no);
        			t.image = m_item.image[position].ori;
        			
                  	// Non-numeric reply or like counts fall back to 0 instead of aborting.
                  	try{ t.reply_cnt = Integer.parseInt(m_item.reply_cnt); }
                  	catch(Exception e) {t.reply_cnt = 0;}
                	
                  	try{ t.good_cnt = Integer.parseInt(m_item.good_cnt); }
                  	catch(Exception e) {t.good_cnt = 0; 
                  	}
                	
                    t.msg = m_item.msg;
                    
        			Tarr.add(t);
        			++position;
			    }	  
        	}
        } 
        
        // Bundle.getInt yields 0 when "index" is absent, so the first page is chosen by default.
        m_index = bun.getInt("index");

        m_pager = (HorizontalPager) findViewById(R.id.pagger);
        final Gallery.LayoutParams vlp = new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT);
        
        byte position = 0;
        for(onlyPicItem t1: Tarr) {
        	// The caption and counters are filled once from the first item, which fits any page
        	// because all items share the post fields; the switch listener is also registered
        	// here, so an empty list leaves the pager with no listener.
        	if(position == 0) {
        		onlyPicItem t = Tarr.get(position);
        	 	m_pager.setOnScreenSwitchListener(onScreenSwitchListener);
        		((TextView)findViewById(R.id.tv_name)).setText(t.user_nickname);
        		((TextView)findViewById(R.id.tv_msg)).setText(t.msg);

        		((TextView)findViewById(R.id.btn_msg)).setEllipsize(TextUtils.TruncateAt.END);
        		((TextView)findViewById(R.id.btn_msg)).setMaxLines(2);
        		
        		((TextView)findViewById(R.id.btn_msg)).setText(String.valueOf(t.reply_cnt));
        		((TextView)findViewById(R.id.btn_good)).setText(String.valueOf(t.good_cnt));
        	} 
        	LayoutInflater inflater = LayoutInflater.from(m_context);
	        View v = inflater.inflate(R.layout.murmur_big_one, null);
	        
	        ImageView iv = (ImageView) v.findViewById(R.id.iv);
	        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
	        // The tag keeps the image URI on the view.
	        iv.setTag(t1.image);
	        // The activity's listener handles single and double taps until startZoom swaps in
	        // MulitPointTouchListener.
	        iv.setOnTouchListener(this);
	        iv.setClickable(true);
	
	        // Only the selected page starts loading now; the other pages stay empty until
	        // onScreenSwitched loads them when they become current.
	        if (m_index == position) {
	        	iv.setImageResource(R.drawable.loading_icon_1_0);
	        	ImageLoader.getInstance().displayImage(t1.image, iv, options);
	        	m_pager.setCurrentScreen(m_index, false);
	        }


	        m_pager.addView(v, vlp);
	        
	        ++position;
	     }
	}
    
    /**
     * Takes over a page's touches while zoomed, moving and scaling its image matrix; startZoom
     * makes a fresh instance each time, so matrix is null until the first event this instance
     * sees.
     */
    public class MulitPointTouchListener implements View.OnTouchListener {
    	/** 터치 없음 상태 */
    	static final int NONE = 0;
    	/** 드래그 중인 상태 */
    	static final int DRAG = 1;
    	/** 줌 상태 */
    	static final int ZOOM = 2;
    	private static final String TAG = "MulitPointTouchListener";
    	/** 현재 매트릭스 */
    	Matrix matrix = null;
    	/** 터치 시작 시점의 매트릭스를 저장하기 위한 매트릭스 */
    	Matrix savedMatrix = new Matrix();
    	/**
    	 * Matrix values captured on ACTION_DOWN.
    	 */
    	float[] savedMatrixValues = new float[9];
    	/** 현재 매트릭스의Values */
    	private float[] matrixValues = new float[9];
    	/** 터치 상태 */
    	int mode = NONE;
    	/** 터치 좌표 */
    	PointF start = new PointF();
    	PointF mid = new PointF();
    	/** 2개의 터치 좌표간 거리 */
    	float oldDist = 1f;
    	/** 현재의 스케일 사이즈*/
    	private float currentScale;
    	/** 뷰의 윈도우 사이즈 */
    	private Rect currentBounds = new Rect();
    	/** 이미지의 윈도우 사이즈 */
    	private RectF currentImageBounds = new RectF();
    	/** (X,Y) 방향 이동 커서 */
    	float offsetX, offsetY;
    	/**
    	 * X scale of the image when this listener saw its first event; releasing a pinch below it,
    	 * or double-tapping at a scale outside minScale to 1, hands the page back through
    	 * stopZoom.
    	 */
    	private float minScale;
    	
    	@Override
	    public boolean onTouch(View view, MotionEvent event) {
    		final ImageView iv = (ImageView) view;
    		// On the first event the matrix is seeded from the view; if two fingers are already
    		// down more than 10 pixels apart, pinching starts at once without waiting for
    		// ACTION_POINTER_DOWN.
    		if ( matrix == null ){
    			matrix = new Matrix();
    			matrix.set(iv.getImageMatrix());
    			matrix.getValues(matrixValues);
   			        			
    			minScale = matrixValues[Matrix.MSCALE_X];
    			
    			start.set(event.getX(), event.getY());
    			
    			oldDist = spacing(event);
    			if ( oldDist > 10f ) {
    				savedMatrix.set(matrix);
    				midPoint(mid, event);
    				mode = ZOOM;
    				Log.d(TAG, "mode=ZOOM" );
    			}
    		}

    		matrix.getValues(matrixValues);
    		iv.getDrawingRect(currentBounds);
    		Rect drawable = new Rect();
    		if ( iv.getDrawable() != null ) {
    			drawable = iv.getDrawable().getBounds();
    		}
    		// the scale of current image matrix
    		currentScale = matrixValues[Matrix.MSCALE_X];
    		// the bounds of the current page
    		currentImageBounds.left = matrixValues[Matrix.MTRANS_X];
    		// The drawable bounds' right and bottom serve as its width and height, scaled by the X
    		// scale; e.g. a 1000-pixel-wide drawable at scale 0.5 with translation 40 spans 40 to
    		// 540.
    		currentImageBounds.right = currentImageBounds.left + drawable.right * currentScale;
    		currentImageBounds.top = matrixValues[Matrix.MTRANS_Y];
    		currentImageBounds.bottom = currentImageBounds.top + drawable.bottom * currentScale;

    		switch ( event.getAction() & MotionEvent.ACTION_MASK ) {
    		case MotionEvent.ACTION_DOWN:
    			matrix.set( iv.getImageMatrix() );
    			matrix.getValues(savedMatrixValues);
    			savedMatrix.set(matrix);
    			start.set(event.getX(), event.getY());

    			long thistime = System.currentTimeMillis();

    			// A second DOWN within 250 ms is a double tap: between minScale and 1 the image
    			// scales around the tap to exactly 1, e.g. scale 0.5 gives factor 2; at any other
    			// scale zooming ends.
    			if ((thistime - lastTouchTime) < 250) {    			
    				// Double tap: zoom in or out
    				if (currentScale > minScale && currentScale < 1.0f) {
    					float anchorScale = 1.0f / matrixValues[Matrix.MSCALE_X];
    					matrix.postScale(anchorScale, anchorScale, event.getX(), event.getY());
    					lastTouchTime = -1;
    				}
    				else {
    					stopZoom();
    					lastTouchTime = -1;
    				}
    				return true;
    			} else {
    				lastTouchTime = thistime;
    			}
    			// One finger down starts a drag measured from start and applied to the matrix
    			// saved above.
    			mode = DRAG;
    			break;
    		case MotionEvent.ACTION_POINTER_DOWN:
    			oldDist = spacing(event);
    			// Fingers 10 pixels or less apart are ignored, so a near-zero distance never
    			// becomes the pinch divisor.
    			if ( oldDist > 10f ) {
    				savedMatrix.set(matrix);
    				midPoint(mid, event);
    				mode = ZOOM;
    				Log.d(TAG, "mode=ZOOM" );
    			}
    			break;

    		case MotionEvent.ACTION_UP:
    		case MotionEvent.ACTION_POINTER_UP:
    			if ( mode == DRAG ) {
    				// drag mode: pull the image back where it left the screen
    				matrix.getValues(matrixValues);
    				Log.d(TAG, "offset x:" + offsetX + ", " + matrixValues[Matrix.MTRANS_X]);
    				// If the drag moved right and the left edge came off the screen's left side,
    				// the image shifts so its left edge is at 0; if it moved left and the right
    				// edge came inside the view, the right edges are aligned, e.g. right edge 900
    				// in a view ending at 1080 gives dx 180.
    				float dx = offsetX;
    				if (dx != 0) {
    					if (offsetX > 0 && matrixValues[Matrix.MTRANS_X] > 0) {
    						dx = 0 - currentImageBounds.left;
    					} else {
    						dx = 0;
    					}
    					if (offsetX < 0 && currentImageBounds.right < currentBounds.right) {
    						dx = currentBounds.right - currentImageBounds.right;
    					}
    				}
    				Log.d(TAG, "offset y:" + offsetY + ", " + matrixValues[Matrix.MTRANS_Y]);
    				// Vertical snap-back follows the same rules on the top and bottom edges.
    				float dy = offsetY;
    				if (dy != 0) {
    					if (offsetY > 0 && matrixValues[Matrix.MTRANS_Y] > 0) {
    						dy = 0 - currentImageBounds.top;
    					} else {
    						dy = 0;
    					}
    					if (offsetY < 0 && currentImageBounds.bottom < currentBounds.bottom) {
    						dy = currentBounds.bottom - currentImageBounds.bottom;
    					}
    				}
    				matrix.postTranslate(dx, dy);
    			}
    			else if ( mode == ZOOM ) {
    				// zoom mode
    				float dx = 0, dy = 0;
    				// Pinching smaller than the starting scale ends zooming and restores
    				// fit-center.
    				if (currentScale < minScale) {
    					stopZoom();
    				} else {
    					// Keep the image in the bounds of screen
    					if (currentImageBounds.right - currentImageBounds.left
    							> currentBounds.right - currentBounds.left) {
    						//invisible in left
    						if (currentImageBounds.left > 0
    								&& currentImageBounds.right > currentBounds.right) {
    							dx = 0 - currentImageBounds.left;
    						}
    						//invisible in right
    						if (currentImageBounds.left < 0
    								&& currentImageBounds.right < currentBounds.right) {
    							dx = currentBounds.right - currentImageBounds.right;
    						}
    					} else {
    						// An image narrower than the view is centred: view 1080 and image 540
    						// wide give offsetX 270, and with the left edge at 100 the shift is
    						// 170.
    						offsetX = (currentBounds.right - currentBounds.left
    								- (currentImageBounds.right - currentImageBounds.left))/2;
    						dx = offsetX - currentImageBounds.left;
    					}

    					// The vertical axis follows the same rule: taller images are pulled back
    					// from gaps at the top or bottom, shorter ones are centred.
    					if (currentImageBounds.bottom - currentImageBounds.top
    							> currentBounds.bottom - currentBounds.top) {
    						//invisible on top
    						if (currentImageBounds.top > 0
    								&& currentImageBounds.bottom > currentBounds.bottom) {
    							dy = 0 - currentImageBounds.top;
    						}
    						//invisible on bottom
    						if (currentImageBounds.top < 0
    								&& currentImageBounds.bottom < currentBounds.bottom) {
    							dy = currentBounds.bottom - currentImageBounds.bottom;
    						}
    					} else {
    						offsetY = (currentBounds.bottom - currentBounds.top
    								- (currentImageBounds.bottom - currentImageBounds.top))/2;
    						dy = offsetY - currentImageBounds.top;
    					}
    					matrix.postTranslate(dx, dy);
    				}
    			}

    			// Lifting any finger ends the gesture, so a finger left on the screen moves
    			// nothing until a new ACTION_DOWN.
    			mode = NONE;
    			break;

    		case MotionEvent.ACTION_MOVE:
    			if ( mode == DRAG ) {
    				offsetX = 0;
    				offsetY = 0;
    				
    	    		// Only an axis on which the image is larger than the view can be dragged; the
    	    		// offset is applied to savedMatrix so it stays relative to the touch-down
    	    		// position.
    	    		if (currentImageBounds.right - currentImageBounds.left
	    					> currentBounds.right - currentBounds.left) {
    	    			offsetX = event.getX() - start.x;
    	    		}

    				if (currentImageBounds.bottom - currentImageBounds.top
	    					> currentBounds.bottom - currentBounds.top) {
    					offsetY = event.getY() - start.y;
    				}
					
    				matrix.set( savedMatrix );
    				matrix.postTranslate( offsetX, offsetY );

    			}
    			else if ( mode == ZOOM ) {
    				float newDist = spacing(event);
    				Log.d(TAG, "newDist=" + newDist );
    				if ( newDist > 10f ) {
    					// Scale is relative to the finger distance when the pinch began and is
    					// applied to savedMatrix around the midpoint, e.g. 100 growing to 150
    					// pixels gives 1.5.
    					float scale = newDist / oldDist;
    					Log.d(TAG, "scale=" + scale );
    					matrix.set(savedMatrix);
    					matrix.postScale(scale, scale, mid.x, mid.y);
    				}
    			}
    			break;
    		}


    		// Every event writes the matrix back to the view and returns true, so this listener
    		// consumes the whole gesture.
    		iv.setImageMatrix(matrix);

    		return true;
    	}


    	/** Show an event in the LogCat view, for debugging */
    	private void dumpEvent(MotionEvent event) {
    		// Action names indexed by the masked action code, used to build one log line with each
    		// pointer's id and integer coordinates.
    		String[] names = { "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", 
    			"POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?" };
    		StringBuilder sb = new StringBuilder();
    		int action = event.getAction();
    		int actionCode = action & MotionEvent.ACTION_MASK;
    		sb.append("event ACTION_" ).append(names[actionCode]);
    		if ( actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_POINTER_UP ) {
    			sb.append("(pid " ).append(action>>MotionEvent.ACTION_POINTER_ID_SHIFT);
    			sb.append(")" );
    		}

    		sb.append("[" );
    		for ( int i=0;i<event.getPointerCount(); i++ ) {
    			sb.append("#").append(i);
    			sb.append("(pid ").append(event.getPointerId(i));
    			sb.append(")=").append((int)event.getX(i));
    			sb.append(",").append((int)event.getY(i));
    			if ( i+1 < event.getPointerCount() ) {
    				sb.append(";" );
    			}
    		}
    		sb.append("]" );
    		Log.d(TAG, sb.toString() );
    	}

    	/**
    	 * Distance between the first two pointers, e.g. (0,0) and (30,40) give 50; any pointer
    	 * count other than two gives 0, which the 10-pixel checks reject.
    	 */
    	private float spacing(MotionEvent event) {
    		if(event.getPointerCount() == 2) {
    			float x = event.getX(0) - event.getX(1);
    			float y = event.getY(0) - event.getY(1);
    			return (float) Math.sqrt( x * x + y * y );
    		} else {
    			return 0;
    		}
    	}

    	/** x,y는 이들 중간 포인트를 계산하여 추출해 낸다. */
    	private void midPoint(PointF point, MotionEvent event) {
    		// Averages the first two pointers, e.g. (0,0) and (30,40) give (15,20); callers reach
    		// it only after spacing found exactly two.
    		float x = event.getX(0) + event.getX(1);
    		float y = event.getY(0) + event.getY(1);
    		point.set(x / 2, y / 2);
    	}
    }

    /**
     * Handles a page before zooming: a double tap within 250 ms on an image shown below scale 1
     * switches to zoom mode and scales the tapped view up to 1 around the tap, and a second finger
     * switches to zoom mode; returning false lets the view's own touch handling still receive each
     * event.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                	m_point.x = (int) event.getX();
                	m_point.y = (int) event.getY();
                
                	final ImageView iv = (ImageView)view;
                	final float[] matrixValues = new float[9];
                	final Matrix matrix = new Matrix();

                	matrix.set(iv.getImageMatrix());
                	matrix.getValues(matrixValues);
                	float currentScale = matrixValues[Matrix.MSCALE_X];
                	
                	long tTime = System.currentTimeMillis();
                	if((tTime - lastTouchTime) < 250 && currentScale < 1.0f) {
                		startZoom();
                         
                        // Double tap: zoom in
                            
                        float anchorScale = 1.0f / currentScale;

                        matrix.postScale(anchorScale, anchorScale, event.getX(), event.getY());
                        iv.setImageMatrix(matrix);
                        lastTouchTime = -1;
                	} else {
                		lastTouchTime = tTime;
                	}
                	break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!mZooming) {
                    startZoom();
                }
                break;
        }
        return false;
    }
    
    /**
     * Marks the pager as zooming, switches the current page to matrix scaling, records its scale
     * in mMinScale and gives it a new MulitPointTouchListener.
     */
    private void startZoom() {
    	m_pager.isZooming = true;
    	mZooming = true;
    	float[] matrixValues = new float[9];
    	 
    	if(mCurrentPage == null) {
    		finish();
    		return;
    	}
    	
    	mCurrentPage.setScaleType(ImageView.ScaleType.MATRIX);
    	mCurrentPage.getImageMatrix().getValues(matrixValues);
    	mMinScale =  matrixValues[Matrix.MSCALE_X];
    	mCurrentPage.setOnTouchListener(new MulitPointTouchListener());
    }
    
    /**
     * Reverses startZoom: fit-center scaling resets the displayed image, the pager's flag is
     * cleared and the activity listens again.
     */
    private void stopZoom() {
    	if(mCurrentPage == null) {
    		finish();
    		return;
    	}
    	
    	mCurrentPage.setScaleType(ImageView.ScaleType.FIT_CENTER);
    	m_pager.isZooming = false;
    	mZooming = false;
    	mCurrentPage.setOnTouchListener(this);
    }
    
    @Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each focus change re-selects m_index with animation, returning to the page last switched
        // to.
        m_pager.setCurrentScreen(m_index, true);
    }
    
    /**
     * Called when a page becomes current: loads that page's image, records its ImageView as
     * mCurrentPage for zooming and stores the index; an empty list finishes the activity, and
     * errors such as an index outside the list go to Error_log.
     */
    private HorizontalPager.OnScreenSwitchListener onScreenSwitchListener = new HorizontalPager.OnScreenSwitchListener() {
        @Override
        public void onScreenSwitched(int screen) {         
        	if(Tarr.size() == 0)
        	{
        		RareFunction.debug("NO DATA GG", 4);
        		finish();
        	}
        	else {
        		try{
        		final onlyPicItem t = Tarr.get(screen);
        		View view = m_pager.getChildAt(screen);
                mCurrentPage = (ImageView)view.findViewById(R.id.iv);
                mCurrentPage.setImageResource(R.drawable.loading_icon_1_0);
        		ImageLoader.getInstance().displayImage(t.image, mCurrentPage, options);  
        		m_index = screen;
        		}catch(Exception e) {Error_log.ipart_ErrProcess(e);}
        	}
        }
    };
    
    /**
     * On an image-load message the ImageBox in msg.obj puts its bitmap on its view; every message
     * dismisses any progress dialog and clears inProcessing.
     */
    private Handler handler = new Handler() 	    // 핸들러 정의
    {
        @Override
        public void handleMessage(Message msg) 
        {
           if(msg.what == IpartImageCenter.IMAGE_LOAD_EVENT) {
        		((ImageBox)msg.obj).setBitmapToViewAndDestory();	
           }
        	if(m_progress != null)
        	{
        		m_progress.dismiss();
        		m_progress = null;
        	}
        	inProcessing = false;
        }
    };
}
