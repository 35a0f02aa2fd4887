/*
 * Lets the user pick up to select_limit device pictures, first browsing albums and then the
 * pictures inside one album, and returns the chosen file paths to the caller. onCreate reads the
 * limit and any chosen paths from the intent extras and posts message 1112, whose handler sets up
 * the album grid and starts LoadGrid. LoadGrid's background task walks the media store newest
 * first and posts each picture as message 1110; the handler, running on the UI thread, groups them
 * into album and album_index, so those collections change only there. Tapping an album swaps in an
 * Adapter over that album's list, where taps toggle paths in select. The OK button returns those
 * paths with RESULT_OKCODE, while back or home leaves the album or finishes with RESULT_FAILCODE.
 */
package com.galsarex.photo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory.Options;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.Thumbnails;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvivex.justdating.R;
import com.galsarex.db.CacheDB;
import com.galsarex.function.RareFunction;
import com.galsarex.function.StringParser;
import com.galsarex.moudle.ImageBox;
import com.galsarex.moudle.IpartImageCenter;
import com.galsarex.part.IpartActivity;
import com.galsarex.record.Error_log;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 圖片展場
 *
 */
public class PhotoExplorer extends IpartActivity {
	
	//固定查看的九宮格圖片數量
	int select_limit =  9 ;
	
	//配合螢幕做尺寸
	int nine_rect_size = 120   ;
	
	/**
	 * Pictures of the opened album; mainView points it at that album's own list from album, so
	 * toggling a Pbox here changes the same object stored in album.
	 */
	ArrayList<Pbox> arrayList = new ArrayList<Pbox>() ;
	
	//已經選的trace
	HashSet<String> select = new HashSet<String>() ;
	
	//宮格內容
	GridView gridView ;
	/**
	 * Activity reference used by the inner listeners, adapters and task for the content resolver,
	 * inflater and context.
	 */
	Activity self ;
	CacheDB db ;
	
	//正方形的一小圖邊
	int rect_side ;
	
	//回傳結果前綴詞
	public static final String RESULT_NAME = "PhotoExplorerResult" ;
	/**
	 * Result codes passed to setResult: RESULT_FAILCODE when the user leaves without confirming,
	 * RESULT_OKCODE with the path array under RESULT_NAME.
	 */
	public static final int RESULT_FAILCODE = 44532 ;
	public static final int RESULT_OKCODE   = 44533 ;
	
	/**
	 * Every place that dismisses it also sets it to null, so later dismissals are skipped by the
	 * null check.
	 */
	private ProgressDialog m_progress = null ;
	
	//圖片不在目錄的樣子
	boolean inMainMode = true ;
	
	/**
	 * Set by finish; the LoadGrid loop checks it before each row and stops scanning once it is
	 * true.
	 */
	boolean isEnd = false ;
	
	Button btn_ok ;
	
	/**
	 * Back inside an album returns to the album grid instead of closing; only in album mode does
	 * it finish with RESULT_FAILCODE.
	 */
	@Override
	public void onBackPressed() {
		if(inMainMode ){
			IpartImageCenter.Continue() ;
			setResult(RESULT_FAILCODE) ;
			finish() ;
		}else{
			returnToMain() ;
		}
	}
	
	/**
	 * Builds a fresh AlbumAdapter so the album tiles are redrawn with the picNum counts changed
	 * inside the album, and restores mainView as the click handler.
	 */
	void returnToMain(){
		IpartImageCenter.Continue() ;
		inMainMode = true ;
		adapter = new AlphaInAnimationAdapter( new AlbumAdapter() ) ;
		adapter.setAbsListView( gridView );
		gridView.setAdapter( adapter );
		gridView.setNumColumns(3) ;
		gridView.setOnItemClickListener(mainView);
		adapter.notifyDataSetChanged();
	}
	
	private void SetSelectedResult() {
		// The set is copied in HashSet iteration order, so the caller gets the paths without
		// duplicates and in no particular order.
		String [] select_arr = new String[ select.size() ];
		select.toArray( select_arr );
		
		Intent intent = new Intent();
		intent.putExtra(RESULT_NAME, select_arr );
		setResult( RESULT_OKCODE , intent );
		finish() ;
		
	}

	/**
	 * isEnd is set first because cancel(false) does not interrupt doInBackground, so the loop only
	 * ends when it next sees isEnd; any exception from cancel is ignored so finishing always goes
	 * on.
	 */
	@Override
	public void finish() {
		isEnd = true ;
		if( thread != null ) {
			try{ thread.cancel(false) ; } catch(Exception e) { }
			thread = null ;
		}
		super.finish() ;
	}

	
	//一般模式
	OnItemClickListener subView = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, final int position,
				long id) {
			
			// A new pick is taken only while fewer than select_limit paths are chosen, so with a
			// limit of 9 the tenth tap shows a toast instead. The open album's picNum follows each
			// change so its tile shows the count.
			try{
				Pbox p = arrayList.get(position) ;
				if( p != null ) {
					
					if( !p.isSelected ) { //目前沒被選
						if( select.size() < select_limit ) {
							select.add( p.path ) ;
							album_index.get(now_BUCKET_position).picNum++ ;
							p.isSelected = true ;
						}else{
							RareFunction.ToastMsg(self, StringParser.iPairStrFormat(getString(R.string.justdating_string00000214), select_limit+""));
						}
					}else{
						// The guard keeps picNum from going below zero, as it would for a picture
						// chosen through dataSet, which is marked selected without being counted.
						if( album_index.get(now_BUCKET_position).picNum > 0 ) {
							album_index.get(now_BUCKET_position).picNum-- ;
						}
						
						select.remove(p.path) ;
						p.isSelected = false ;
					}
					
					// Updates the counter, e.g. 3 of 9, and refreshes the whole grid so the
					// toggled picture's mask is redrawn.
					btn_ok.setText( "galsarex_error00001038 ("
						+ select.size() + "/" + select_limit + ")" );
					btn_ok.setBackgroundResource(R.drawable.btn_red_1) ;
					adapter.notifyDataSetChanged();
				}
				
			}catch(Exception e){
				Error_log.ipart_ErrProcess(e);
			}
			
		}
	};
	
	
	/**
	 * Pictures grouped by BUCKET_ID; filled only by message 1110.
	 */
	HashMap<String , ArrayList<Pbox> > album = new HashMap<String , ArrayList<Pbox>>(10) ;
	/**
	 * Albums in first-seen order. Since LoadGrid scans newest first, albums are ordered by their
	 * newest picture, and positions in the album grid index this list.
	 */
	ArrayList<AllPicInfo> album_index = new ArrayList<AllPicInfo>() ;
	AlphaInAnimationAdapter adapter ;
	/**
	 * Index into album_index of the open album, used by subView to update that album's picNum.
	 */
	int now_BUCKET_position = 0 ;
	
	AsyncTask<Void, Void, Void> thread = null ;
	/**
	 * Created without a Looper argument while the activity is built, so its messages run on the UI
	 * thread; the background task hands its results over through it.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			
			switch(msg.what){
			
			// Image loads started with this handler in the adapters come back here as an ImageBox
			// that puts its bitmap into the view.
			case IpartImageCenter.IMAGE_LOAD_EVENT :
				((ImageBox) msg.obj).setBitmapToViewAndDestory() ;
				break ;
				
			// Marks pictures already in select, then adds to an existing album or creates the
			// album list and its index entry. Only a new album refreshes the grid, because only
			// then does the tile count change; it also closes the progress dialog if still shown.
			case 1110 : //儲存BUCKET資訊
				if( msg.obj != null ) {

					if( select.contains( ((Pbox)msg.obj).path ) ) {
						((Pbox)msg.obj).isSelected = true ;
					}
					if( album.containsKey( ((Pbox)msg.obj).BUCKET_ID) ) {
						album.get(((Pbox)msg.obj).BUCKET_ID).add( (Pbox) msg.obj  );
					}else{
						ArrayList<Pbox> arrayList = new ArrayList<Pbox>() ;
						arrayList.add( (Pbox) msg.obj  );
					
						AllPicInfo albumIndex = new AllPicInfo();
						albumIndex.BUCKET_ID = ((Pbox)msg.obj).BUCKET_ID ;
						album_index.add(albumIndex);
						album.put( ((Pbox)msg.obj).BUCKET_ID , arrayList ) ;
						
						if(m_progress != null) {
							m_progress.dismiss() ;
							m_progress = null ;
						}
						adapter.notifyDataSetChanged() ;
					}
				}
				break ;
				
			// Adds one picture to the current list but refreshes only on every fifteenth, e.g. at
			// sizes 15, 30 and 45, to limit redraws.
			case 1111 : //單一圖片加入畫面
				if( select.contains( ((Pbox)msg.obj).path ) ) {
					((Pbox)msg.obj).isSelected = true ;
				}
				
				arrayList.add( (Pbox) msg.obj  );
				if( arrayList.size() % 15 == 0 ) {
					if(m_progress != null) {
						m_progress.dismiss() ;
						m_progress = null ;
					}
					adapter.notifyDataSetChanged() ;
				}
				break ;
				
			// Posted from onCreate; runs init and then starts the scan.
			case 1112 :
				init() ;
				
				try {
					LoadGrid();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break ;
				
			// Final refresh when the scan ends, needed because pictures added to existing albums
			// by 1110 trigger none themselves.
			case 1113 : //close
				if(adapter != null) {
					adapter.notifyDataSetChanged() ;
				}
				
				if(m_progress != null) {
					m_progress.dismiss() ;
					m_progress = null ;
				}
				break ;
			}
		}
	} ;
	
	/**
	 * Needs setContentView done and btn_ok found, as onCreate does before posting 1112; shows the
	 * album grid in three columns with mainView as click handler.
	 */
	void init(){
		
		btn_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SetSelectedResult();
			}
		});
		
		//開始做事
		db = CacheDB.getInstance(self) ;
		gridView = (GridView) findViewById(R.id.gridView);
		adapter = new AlphaInAnimationAdapter( new AlbumAdapter() ) ;
		adapter.setAbsListView( gridView );
		gridView.setAdapter( adapter );
		gridView.setNumColumns(3) ;
		gridView.setOnItemClickListener(mainView);
		
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		self = this ;
		
		// Has to come before setContentView, since window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.photoexplorer);
		
		//寬度 除 3
		nine_rect_size = ( short ) ( Resources.getSystem().getDisplayMetrics().widthPixels / 3.0 );

		btn_ok = (Button)findViewById(R.id.btn_ok) ;
		//找到原本的select
		Bundle b = getIntent().getExtras();
		if( b!=null ){
			
			try{
				
				if( b.containsKey("select_limit") ) {
					// Read as a byte, so the caller has to store this extra as a byte; the limit
					// can therefore not go above 127.
					select_limit = b.getByte("select_limit") ;
				}
				
				if( b.containsKey("dataSet") ) {
					String [] dataSet = b.getStringArray("dataSet") ;
					// Paths chosen before are restored into select; message 1110 marks the
					// matching pictures selected as they arrive.
					for(String selectdata : dataSet){
						select.add(selectdata) ;
					}
					btn_ok.setText( getString(R.string.justdating_string00000059)
							+ " (" + select.size() + "/" + select_limit + ")" );
					btn_ok.setBackgroundResource(R.drawable.btn_red_1) ;
				}
				
			}catch(Exception e) {
				e.printStackTrace() ;
			}
			
		}
		
		//find dimen
		rect_side = (Resources.getSystem().getDisplayMetrics().widthPixels-10) / 3;
		
		// Home acts like back, but it does not call IpartImageCenter.Continue before finishing.
		findViewById(R.id.btn_home).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if( inMainMode ){
					setResult(RESULT_FAILCODE) ;
					finish() ;
				}else{
					returnToMain() ;
				}
			}
		});
				
		//init 
		Message msg = new Message() ;
		// Setup goes through the handler, so it runs after onCreate returns, on a later pass of
		// the UI message loop.
		msg.what = 1112 ;
		handler.sendMessage(msg) ;
		
	}//oncreate

	//查真正的路徑
	class AllPicInfo{
		/**
		 * Returned by getTruePath for one picture, and used in album_index as one album entry;
		 * picNum is a byte counting the pictures chosen in that album.
		 */
		String PATH ;
		byte    picNum = 0 ;
		String BUCKET_ID ;
		String BUCKET_DISPLAY_NAME ;
	}

	/**
	 * Runs on the LoadGrid background thread, one query per picture. With no matching row, PATH,
	 * BUCKET_ID and the name stay null, and LoadGrid then drops the picture.
	 */
	AllPicInfo getTruePath(long id){
		AllPicInfo r = new AllPicInfo() ;
		
		// 依圖片 _ID 查出路徑與所屬相簿
		ContentResolver cr = self.getContentResolver();
		Cursor cursor = cr.query(
				Images.Media.EXTERNAL_CONTENT_URI, 
				new String[] {
					Images.Media.DATA,
					Images.Media.MINI_THUMB_MAGIC ,
					Images.Media.BUCKET_ID ,
					Images.Media.BUCKET_DISPLAY_NAME
				},
				Images.Media._ID + "=?", 
				new String[] {
					String.valueOf(id)
					}, 
					null
			);
		if( cursor!=null&&cursor.moveToFirst() ){
			
			r.PATH = cursor.getString( cursor.getColumnIndex(Images.Media.DATA) ) ;
			//bucket_id      , bucket_display_name
			r.BUCKET_ID = cursor.getString( cursor.getColumnIndex(Images.Media.BUCKET_ID) )  ;
			r.BUCKET_DISPLAY_NAME      = cursor.getString( cursor.getColumnIndex(Images.Media.BUCKET_DISPLAY_NAME) )  ;
			
			int MINI_THUMB_MAGIC = cursor.getColumnIndex(Images.Media.MINI_THUMB_MAGIC);
			
			RareFunction.debug("MINI_THUMB_MAGIC:" + cursor.getString(MINI_THUMB_MAGIC), 1) ;
			RareFunction.debug("BUCKET_ID:"        + cursor.getString( cursor.getColumnIndex(Images.Media.BUCKET_ID))  , 1) ;
			RareFunction.debug("BUCKET_DISPLAY_NAME:"        + cursor.getString( cursor.getColumnIndex(Images.Media.BUCKET_DISPLAY_NAME))  , 1) ;
			
		}
		cursor.close();
		return r ;
	}
	

	/**
	 * Tries the MINI_KIND thumbnail with inSampleSize 3 first, then the smaller MICRO_KIND at full
	 * sample, and returns null when the media store has neither.
	 */
	Bitmap getThumbImg(long imageId){
		
		//查小圖
		Options options = new Options();
		
		options.inSampleSize = 3 ;
		
		Bitmap bitmap = null;
		bitmap = Thumbnails.getThumbnail(self.getContentResolver(),
				imageId, Thumbnails.MINI_KIND, options);
		
		if( bitmap != null  ) {
			RareFunction.debug( "AiOut", "Find MINI_KIND" , 2 );
			return bitmap ;
		}
		options.inSampleSize = 1 ;
		bitmap = Thumbnails.getThumbnail(self.getContentResolver(),
				imageId, Thumbnails.MICRO_KIND, options);
		
		if( bitmap != null  ) {
			RareFunction.debug( "AiOut", "Find MICRO_KIND" , 2 );
			return bitmap ;
		}
		
		RareFunction.debug( "AiOut", "No Find" , 2 );
		return null ;
		
	}
	
	public void LoadGrid() throws IOException {
		
		// Walks the image table newest image first and posts each image with a path and a
		// positive id as message 1110, keeping all media store reads off the UI thread.
		thread = new AsyncTask<Void, Void, Void>(){
			
			// Kept as a field so onCancelled can close a cursor still open when the task is
			// cancelled.
			Cursor cursor = null ;
			
			@Override
			protected void onCancelled() {
				
				if( cursor != null ) {
					cursor.close() ;
					cursor = null ;
				}
				
				super.onCancelled();
			}

			@Override
			protected Void doInBackground(Void... voids) {
				
				// 從圖片表依 _ID 逐筆取出圖片
				ContentResolver cr = self.getContentResolver();
				// Only _ID is fetched, newest first; each row's path and album come from the
				// second query in getTruePath.
				cursor = cr.query(
						Images.Media.EXTERNAL_CONTENT_URI,
						new String[] { Images.Media._ID }, null, null, Images.Media._ID + " DESC");
				
				// An empty table skips the loop, but the cursor is still closed and 1113 still
				// sent.
				if (cursor.moveToFirst()){
					String s = "" ;
					while( !isEnd ){
						
						s = cursor.getString( cursor.getColumnIndex(Images.Media._ID) ) ;
						
						// The image _ID is read as text; a row whose value is not a
						// number throws NumberFormatException here.
						Pbox p = new Pbox( Long.parseLong(s) ) ;
						
						AllPicInfo getInfo = getTruePath(p.thumb_id) ;
						
						p.path          = getInfo.PATH ;
						p.BUCKET_ID     = getInfo.BUCKET_ID ;
						p.BUCKET_DISPLAY_NAME = getInfo.BUCKET_DISPLAY_NAME ;
						
						// Rows with no file path or a non-positive id are left out and never reach
						// the album grid.
						if( p.thumb_id > 0 && p.path != null ){
							Message msg = new Message();
							msg.what = 1110 ;
							msg.obj  = p ;
							handler.sendMessage(msg) ;	
						}else{
							RareFunction.debug("p.thumb_id:"+ p.thumb_id + " DROP" , 3 ) ;
						}
						
						// Stops after the last row; otherwise the loop runs until finish sets
						// isEnd.
						if( !cursor.moveToNext() ){
							break ;
						}
					}
				}
				
				cursor.close() ;
				cursor = null ;
				
				// Sent even when the scan stopped early because of isEnd.
				Message msg = new Message();
				msg.what = 1113 ;
				msg.obj  = null ;
				handler.sendMessage(msg) ;
				
				return null ;
			}//do 
			
			// Runs on the UI thread after doInBackground; a cancelled task gets onCancelled
			// instead.
			@Override
			protected void onPostExecute(Void result) {
				
				//關dialog wait
				if(m_progress != null) {
					m_progress.dismiss() ;
					m_progress = null ;
				}
		
				super.onPostExecute(result);
			}	
			
		}; 
		
		thread.execute() ;
		
	}// loadgrid

	/**
	 * Views of one tile, stored as the tile's tag so reused tiles skip the findViewById lookups.
	 */
	class Holder{
		ImageView iv ,mask;
		TextView tv ;
		TextView photos_sum ;
	}
	
	/**
	 * Grid of the pictures in arrayList, the open album, with a mask over the chosen ones.
	 */
	class Adapter extends BaseAdapter{

		@Override
		public int getCount() {
			return arrayList.size() ;
		}

		@Override
		public Object getItem(int position) {
			return arrayList.get(position) ;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * Redraws one picture only if its tile is on screen, finding the child by subtracting the
		 * first visible position, e.g. index 12 with first visible 9 is child 3.
		 */
		private void updateView(final int index){
			View view = gridView.getChildAt(index - gridView.getFirstVisiblePosition());

			if (view != null){
				Holder h = (Holder) view.getTag();
				this.refreshView(h, index );
				RareFunction.debug( "view invalidate" , 3);
			}else{
				RareFunction.debug( "view NULL" , 3);
			}
		}
		
		void refreshView(final Holder h , int index ){
			
			Pbox p = arrayList.get( index );
			if( p != null ) {
				
				// Loading goes through IpartImageCenter with this activity's handler, which gets
				// IMAGE_LOAD_EVENT with the result.
				IpartImageCenter.LoadBmp(handler, h.iv, new File(p.path), p.thumb_id) ;
				
				if( p.isSelected ) {
					h.mask.setVisibility( View.VISIBLE );
				}else{
					h.mask.setVisibility( View.INVISIBLE );
				}
					
			}
			
			// The album name label is hidden for single pictures.
			h.tv.setVisibility(View.GONE);
			h.iv.invalidate();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup group) {
			Holder h ;
			
			if( convertView == null ) {
				
				h = new Holder();
				convertView = self.getLayoutInflater().inflate(R.layout.photo_test_item, null) ;
				h.iv     = (ImageView) convertView.findViewById(R.id.iv_photo);
				h.mask   = (ImageView) convertView.findViewById(R.id.mask);
				h.tv     =  (TextView) convertView.findViewById(R.id.tv) ;
				h.photos_sum =  (TextView) convertView.findViewById(R.id.photos_sum);
				// The count badge is hidden for single pictures.
				convertView.findViewById(R.id.pnum).setVisibility(View.GONE);
	            
				convertView.setTag(h);
			
			}else{
				h = (Holder) convertView.getTag();
			}
			
			// Each tile is held to a third of the screen width worked out in onCreate, e.g. 360 px
			// on a 1080 px wide screen.
			h.iv.setMinimumHeight( nine_rect_size );
			h.iv.setMinimumWidth( nine_rect_size );
			h.iv.setMaxHeight(nine_rect_size);
			h.iv.setMaxWidth(nine_rect_size);
			
			refreshView( h ,position ) ;
			
			return convertView;
			
		}//get view
		
	}//adapter    
	
	
	/**
	 * Grid of albums in album_index order; each tile shows the album's first stored picture, its
	 * newest, with the album name and the count of pictures chosen in it.
	 */
	class AlbumAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return album.size() ;
		}

		@Override
		public Object getItem(int position) {
			return album.get(position) ;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		void refreshView(final Holder h , int index ){
			
			// The album list is looked up through album_index, because the HashMap itself keeps no
			// order.
			ArrayList<Pbox> band = album.get( album_index.get(index).BUCKET_ID );
			
			if( band != null && band.size() > 0 ) {
				IpartImageCenter.LoadBmp(handler, h.iv, new File(band.get(0).path), band.get(0).thumb_id) ;
				h.tv.setText(band.get(0).BUCKET_DISPLAY_NAME);
				h.photos_sum.setText( album_index.get(index).picNum + "" );
				h.mask.setVisibility( View.GONE );
			}
			
			h.iv.invalidate();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup group) {
			Holder h ;
			
			if( convertView == null ) {
				
				h = new Holder();
				convertView = self.getLayoutInflater().inflate(R.layout.photo_test_item, null) ;
				h.iv     = (ImageView) convertView.findViewById(R.id.iv_photo);
				h.mask   = (ImageView) convertView.findViewById(R.id.mask);
				h.tv     =  (TextView) convertView.findViewById(R.id.tv) ;
				h.photos_sum =  (TextView) convertView.findViewById(R.id.photos_sum);
	            
				convertView.setTag(h);
			
			}else{
				h = (Holder) convertView.getTag();
			}
			
			h.iv.setMinimumHeight( nine_rect_size );
			h.iv.setMinimumWidth( nine_rect_size );
			h.iv.setMaxHeight(nine_rect_size);
			h.iv.setMaxWidth(nine_rect_size);
			
			refreshView( h ,position ) ;
			//圖片總數
			if( album_index.get(position).picNum > 0 ) {
				convertView.findViewById(R.id.pnum).setVisibility(View.VISIBLE);
			}else {
				convertView.findViewById(R.id.pnum).setVisibility(View.GONE);
			}
			
			return convertView;
			
		}//get view
		
	}//adapter 
	
	/**
	 * Opens an album: arrayList now points at that album's list and taps go to subView until back
	 * or home calls returnToMain.
	 */
	OnItemClickListener mainView = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View v, final int position, long id) {
			
			inMainMode = false ;	
			now_BUCKET_position = position ;
			arrayList = album.get(album_index.get(position).BUCKET_ID) ;
			adapter = new AlphaInAnimationAdapter( new Adapter() ) ;
			adapter.setAbsListView( gridView );
			gridView.setAdapter( adapter );
			gridView.setOnItemClickListener(subView);
			adapter.notifyDataSetChanged();
			IpartImageCenter.Continue() ;
			
		}
	};
	
}//main
