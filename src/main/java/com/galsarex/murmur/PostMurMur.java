/*
 * Builds a post from a text message and up to nine images, then hands it to a background sender.
 * Images arrive from share intents, the camera, the gallery picker, a photo explorer screen or an
 * image editor, and each one goes through addNewImage. That step stores a row in murmur_sendPic
 * under the shared key this_index, shows a thumbnail, and queues the image on the
 * UploadToPhotoCloud process. The uploadEvent callbacks later fill in or delete that row.
 * Confirming saves the privacy option, writes the text row to murmur_textandpic and starts
 * MurMur_Sender with the same key and process.
 */
package com.galsarex.murmur;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore.Images.Thumbnails;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.torvivex.justdating.R;
import com.galsarex.config.AppConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.db.iPartDB;
import com.galsarex.function.DialogBuilder;
import com.galsarex.function.RareFunction;
import com.galsarex.function.StringParser;
import com.galsarex.part.IpartActivity;
import com.galsarex.photo.Pbox;
import com.galsarex.photo.PhotoExplorer;
import com.galsarex.record.Error_log;
import com.ed.mvc.controller.AccountKitController;
import com.ed.mvc.controller.ImagePickerController;
import com.ed.mvc.tool.OpenGallery;
import com.ed.mvc.tool.PermissionTool;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import lib.image.PhotoEditorActivity;

public class PostMurMur extends IpartActivity{
	/**
	 * Images in the order they were added. Each entry is added on the UI thread by add2Screen and
	 * removed when its thumbnail is tapped.
	 */
	LinkedList<Pbox> imArr=new LinkedList<Pbox>();
	/**
	 * Shared data_id for the text row and every image row of this post, in epoch seconds. Every
	 * path sets it lazily when it is still 0, so the first writer fixes it.
	 */
	int this_index=0;
	iPartDB db;
	MurMur_Sender sender;
	/**
	 * Upload queue. It is passed on to MurMur_Sender when the post is sent; otherwise onDestroy
	 * ends it.
	 */
	UploadToPhotoCloud process;
	private ImagePicker imagePicker;
	private OpenGallery openGallery;
	private CameraImagePicker camera_imagePicker;


	
	/**
	 * Bit flags: the low three bits pick the audience (1, 2 or 4) and bit 8 adds an extra flag.
	 * The default 9 is 8|1.
	 */
	private byte publishOption = 9;

	private TextView private_text;

	/**
	 * Read from preferences with a default of 9, and overwritten by publishOption when the post is
	 * confirmed.
	 */
	int customRecordOption;
	
	/**
	 * Epoch seconds fixed when the activity is constructed, stamped into the time column of both
	 * tables.
	 */
	private final int createTime = (int)(System.currentTimeMillis()/1000);


	private ImagePickerController imagePickerController;
	private final View.OnClickListener uploadClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			// A size above 8 means nine images are already attached, so the toast reports the
			// limit of 9 instead of opening the chooser.
			if(imArr.size() >8 ){
				Toast.makeText(self, StringParser.iPairStrFormat(getString(R.string.justdating_string00000214), "9")  , Toast.LENGTH_SHORT).show();
			}else{
				if(PermissionTool.isPhotoGrantedPermission(self))
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(self, R.style.EDV7Dialog);
					builder.setTitle(R.string.justdating_string00000027);
					builder.setItems(R.array.upload_picture_choice, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Item 0 opens the camera with request 7001 and item 1 opens the
							// gallery with request 7002. Both results come back through
							// onActivityResult.
							switch (which){
								case 0: openCamera(7001);break;
								case 1: takePicture(7002);break;
							}
							dialog.dismiss();
						}
					});
					builder.show();
				}
			}
		}
	};

	// Message 995 carries the path of an image to add
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 995){
				try {
					// Any failure while building or adding the image is swallowed, so a bad path
					// adds nothing.
					Pbox box = new Pbox(msg.obj.toString());
					if(this_index == 0)
						this_index=(int)(System.currentTimeMillis()/1000);
					box.index_key=this_index;
					addNewImage(box);
				} catch (Exception e) {
				}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_me);
		AccountKitController accountKitController = new AccountKitController(self);
		// If checkMobileAuth reports true, the screen leaves at once and init never runs.
		if(accountKitController.checkMobileAuth()) {
			onBackPressed();
			return;
		}
		// Loading is retried once when the first attempt returns false; the second result is not
		// checked.
		if (!UserConfig.getInstance().Load(self)) {
			UserConfig.getInstance().Load(self);
		}
		imagePicker = new ImagePicker(self);
		camera_imagePicker = new CameraImagePicker(self);
		imagePickerController = new ImagePickerController(this);
		openGallery = new OpenGallery(self);
		findViewById(R.id.ibtn_photo).setOnClickListener(uploadClickListener);
		findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The promotion value is kept in AppConfig and read later by send to decide whether to
		// show the confirmation dialog.
		if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("promotion")){
			AppConfig.promotion = getIntent().getStringExtra("promotion");
		}
		db = new iPartDB(self);
		init();

	}

	void init(){
		if(this_index == 0)
			this_index=(int)(System.currentTimeMillis()/1000);

		process=new UploadToPhotoCloud(uploadEvent);


		Intent intent = getIntent();
		if(intent!=null){
			String action = intent.getAction();
			String type = intent.getType();
			RareFunction.debug("AiOut", "action: "+action, 2);
			RareFunction.debug("AiOut", "type: "+type, 2);
			// Shared plain text fills the message box, a single shared image becomes one
			// attachment, and multiple shared images are added until the limit is reached.
			if (Intent.ACTION_SEND.equals(action) && type != null) {
				RareFunction.debug("ACTION_SEND", 4);
				if ("text/plain".equals(type)) {
					handleSendText(intent); // Handle text being sent
				} else if (type.startsWith("image/")) {
					handleSendImage(intent); // Handle single image being sent
				}
			} else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
				RareFunction.debug("ACTION_SEND_MULTIPLE", 4);
				if (type.startsWith("image/")) {
					handleSendMultipleImages(intent); // Handle multiple images being sent
				}
			} else {
				RareFunction.debug("oh no~~~~~~~~~~~~~~~~~~~~", 4);
			}
		}

		ImageButton uploadPhoto = (ImageButton)findViewById(R.id.ibtn_photo);
		uploadPhoto.setOnClickListener(uploadClickListener);

		ImageButton addPhotoFrmLib = (ImageButton)findViewById(R.id.ibtn_addimg);
		addPhotoFrmLib.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String[] columns=new String[] {Thumbnails._ID,Thumbnails.IMAGE_ID};
		        Cursor cursor = self.getContentResolver().query(Thumbnails.EXTERNAL_CONTENT_URI, columns, null, null, null);
		        if(cursor !=null){
		        	// At least one thumbnail row on external storage sends the user to
		        	// PhotoExplorer. No rows, or a null cursor, falls back to the gallery picker
		        	// (7002).
		        	if (cursor.moveToFirst()) {
		        			int size=imArr.size();
		        			String[] result=new String[size];
		        			// Copies the current paths so the explorer opens with them already
		        			// selected.
		        			byte i=0;
							while(i<size)
							{
								result[i]=imArr.get(i).path;

								i++;
							}

							Intent photoExplorer=new Intent(self, PhotoExplorer.class);
							// The explorer's answer returns under request 117, where it replaces
							// the whole current selection.
							photoExplorer.putExtra("select_limit",(byte)9);
							photoExplorer.putExtra("dataSet",result);
							self.startActivityForResult(photoExplorer,117);
					}else{
						takePicture(7002);
					}
		        	cursor.close();
		        }else{
		        	takePicture(7002);
		        }


			}
		});

		private_text=(TextView)findViewById(R.id.private_text);
		setPrivate_text();
		ImageButton private_icon=(ImageButton)findViewById(R.id.ibtn_private_option);

		// Stores the last confirmed privacy option under the key customPrivateSet.
		final SharedPreferences customPrivateSetting=getSharedPreferences("customPrivateSetFile" ,MODE_PRIVATE);
		try {
			customRecordOption=customPrivateSetting.getInt("customPrivateSet" ,9);
			// Chooses the icon from publishOption. For example, the default 9 gives 9&7 = 1 and
			// 9&8 = 8, so mur_limit_1 is shown. Audience 4 uses mur_limit_3 whatever bit 8 holds.
			switch (publishOption&7){
			case 2:if((publishOption&8)==8){
											private_icon.setImageResource(R.drawable.mur_limit_2);
									}else{
											private_icon.setImageResource(R.drawable.mur_limit_2_off);
									}break;
			case 1:if((publishOption&8)==8){
											private_icon.setImageResource(R.drawable.mur_limit_1);
										}else{
											private_icon.setImageResource(R.drawable.mur_limit_1_off);
									 }break;
			case 4: private_icon.setImageResource(R.drawable.mur_limit_3);break;
			}

		} catch (Exception e) {
			// A failure reading the preference resets the remembered option to the default 9.
			customRecordOption=9;
		}

		((TextView)findViewById(R.id.private_title)).setText(getString(R.string.justdating_string00000183)+":");
		findViewById(R.id.div_private_option).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(self, MurMurPrivateSetting.class);
				intent.putExtra("optionVal", publishOption);
				startActivityForResult(intent,9995);
			}
		});

		// Replaces the home listener set in onCreate with one that also plays the slide-out
		// animation.
		findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.slid_right,R.anim.slid_out_right);
			}
		});

		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The chosen option is saved synchronously with commit before sending.
				customRecordOption = publishOption;
				customPrivateSetting.edit().putInt("customPrivateSet",customRecordOption).commit();
				send();
			}

		});



	}

	/**
	 * Bit 4 takes precedence over bit 2, and neither gives the default label. Example: 12 (8|4)
	 * yields string 185 followed by "," and string 186.
	 */
	private void setPrivate_text(){
		String tmpStr=(publishOption&4)==4
						?self.getString(R.string.justdating_string00000185)
						:(publishOption&2)==2
						?self.getString(R.string.justdating_string00000462)
						:self.getString(R.string.justdating_string00000184);
		tmpStr = tmpStr+((publishOption&8)>0?","+self.getString(R.string.justdating_string00000186):"");
		private_text.setText(tmpStr);
	}



	private void send(){
		// More than nine images, or none at all, stops the send with a toast. The send continues
		// only after save_text has written the text row.
		if(imArr.size() >9 ){
			Toast.makeText(self, getString(R.string.justdating_string00000214).replaceAll("##", "9")  , Toast.LENGTH_SHORT).show();
		}else if(imArr.size()==0){
			Toast.makeText(self, R.string.justdating_string00000128,Toast.LENGTH_SHORT).show();
		}else{
			if(save_text()){
				// A non-empty promotion asks first; the activity then finishes only after the user
				// picks an answer.
				if(AppConfig.promotion != null && !"".equals(AppConfig.promotion) && imArr.size()>0){
					try{
						new DialogBuilder(self, 0)
						.setMessage("")
						.setYesClick(getString(R.string.justdating_string00000148)
								,new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Yes sends with the promotion and then clears it, so it
										// applies to a single post.
										sender=new MurMur_Sender(self, this_index,process, AppConfig.promotion);
										sender.start();
										setResult(1);
										AppConfig.promotion = null;
										finish();
									}
								})
						.setNoClick(getString(R.string.justdating_string00000005)
								,new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// No sends without the promotion but leaves
										// AppConfig.promotion set.
										sender=new MurMur_Sender(self, this_index,process, null);
										sender.start();
										setResult(1);
										finish();
									}
								})
						.show();
				}catch(Exception e){ Error_log.ipart_ErrProcess(e);}
				}else{
				
				
				// Without a promotion, the sender starts right away and the activity returns
				// result 1 and closes.
				sender=new MurMur_Sender(this, this_index,process, null);
				sender.start();
				
				
				
				setResult(1);
				finish();
				overridePendingTransition(R.anim.slid_left,R.anim.slid_out_left);
				
				
			}
		}
	}
	}

	
	/**
	 * Writes or replaces the text row for this_index and returns true only when db.replace returns
	 * a positive value. On failure a toast is shown and false is returned.
	 */
	private boolean save_text(){

		if(db==null){
			db = new iPartDB(this);
		}
		
		EditText et = (EditText)findViewById(R.id.edt_message);
		if(et.getText() == null){
			// "發生錯誤"
			Toast.makeText(self, "ERROR",Toast.LENGTH_SHORT).show();
			return false;
		} else if("".equals(et.getText().toString().trim()) && imArr.size()==0){
			Toast.makeText(self, R.string.justdating_string00000128,Toast.LENGTH_SHORT).show();
			return false;
		}
		
		ContentValues cv=new ContentValues();
		cv.put("data_id", this_index);
					
				if(et!=null && et.getText()!=null){
					cv.put("msgdata",et.getText().toString().trim());
				}else{
					cv.put("msgdata","");
				}
					
				RareFunction.debug("Murmur pri_set = "+publishOption);
				cv.put("pri_set",publishOption);
				cv.put("time",createTime );
				
				// The row carries the trimmed message, the publish bits as pri_set and createTime,
				// keyed by data_id.
				if(db.replace("murmur_textandpic", cv)>0){
					return true;
				}else{
					Toast.makeText(self, "ERROR",Toast.LENGTH_SHORT).show();
					return false;
				}

	}


	/**
	 * A missing EXTRA_TEXT leaves the message box unchanged.
	 */
	void handleSendText(Intent intent) {
	    String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
	    EditText et = (EditText)findViewById(R.id.edt_message);
	    if (sharedText != null) {
	    	// Update UI to reflect text being shared
	    	et.setText(sharedText);

	    }
	}
	
	void handleSendImage(Intent intent) {
		Uri imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
	    // An image is added only when the shared URI is non-null and fewer than nine images are
	    // attached. Otherwise the limit toast is shown, including when the URI is null.
	    if (imageUri != null && imArr.size()<9) {
	    	Pbox box = new Pbox(RareFunction.getRealPathFromURI(self, imageUri));
	    	if(this_index == 0)
				this_index=(int)(System.currentTimeMillis()/1000);
	    	box.index_key=this_index;
	    	addNewImage(box);
	    	
	    } else {
	    	Toast.makeText(self, StringParser.iPairStrFormat(getString(R.string.justdating_string00000214), "9")  , Toast.LENGTH_SHORT).show();
	    }
	}
	
	void handleSendMultipleImages(Intent intent) {
	  ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
	  if (imageUris != null) {
		  	Iterator<Uri> it = imageUris.iterator();
		  	while(it.hasNext()){
		  		// The limit check comes before it.next(), so the loop stops at nine with a toast
		  		// and the remaining URIs are skipped.
		  		if(imArr.size()>=9){
		  			Toast.makeText(self, StringParser.iPairStrFormat(getString(R.string.justdating_string00000214), "9")  , Toast.LENGTH_SHORT).show();
		  			break;
		  		}else{
					Uri imageUri = it.next();
					Pbox box = new Pbox(RareFunction.getRealPathFromURI(self, imageUri));
					if(this_index == 0)
						this_index=(int)(System.currentTimeMillis()/1000);
					box.index_key=this_index;
					addNewImage(box);
					
		  		}
		  	}
	    }
	}
	UploadEvent uploadEvent = new UploadEvent() {
		// Fills in the server image_id and suffix on the row that addNewImage inserted with empty
		// values. this_index here refers to the activity field.
		@Override
		public void onPhotoUploadSuccess(String imagePath, String imageId, String imageSuffix) {
			ContentValues cv = new ContentValues();
			RareFunction.debug("AiOut", "box.getIndex_key():" + this_index,2);
			RareFunction.debug("AiOut", "box.getImagePath():" + imagePath,2);
			RareFunction.debug("AiOut", "json.getString(\"image_id\"):" + imageId,2);
			RareFunction.debug("AiOut","json.getString(\"image_suffix\"):" + imageSuffix,2);

			cv.put("data_id", this_index);
			cv.put("file_path", imagePath);
			cv.put("image_id", imageId);
			cv.put("image_suffix", imageSuffix);
			cv.put("backet_id", "");
			cv.put("time",createTime );
			db.replace("murmur_sendPic", cv);
		}

		// A failed upload drops that image's row by file path; the thumbnail stays on screen.
		@Override
		public void onPhotoUploadFail(String imagePath) {
			db.delete("murmur_sendPic", "file_path", new String[]{imagePath});
		}
	};
	Uri chioceImage;
	/**
	 * Keeps the URI so selectPhoto can still use it when the editor returns no data, then opens
	 * the editor under request 1978.
	 */
	void callEdit(Uri _img){
		chioceImage = _img;
		Intent intent=new Intent(self,PhotoEditorActivity.class);
		intent.putExtra("savadpi", 720);
		intent.putExtra("edittype", 15);
		intent.putExtra("cropType", 1);
		intent.setData(_img);
		self.startActivityForResult(intent,1978);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		RareFunction.debug("requestCode:" + requestCode + "  resultCode:" + resultCode, 4);
		super.onActivityResult(requestCode, resultCode, intent);

		// The picker controller gets the first chance at every result; if it consumes one, nothing
		// below runs.
		if(imagePickerController.shouldHandle(requestCode,resultCode,intent)){
			return;
		}

		// 4222 and 3111 are passed to the camera and gallery pickers. A cancelled gallery pick
		// (any result other than OK) calls chooseCencel.
		switch(requestCode){
			case 4222:
				camera_imagePicker.submit(intent);
				return;
			case 3111: {
				if (resultCode == Activity.RESULT_OK)
					imagePicker.submit(intent);
				else
					openGallery.chooseCencel();
				return;
			}
		}

		switch(requestCode){
			// Camera (7001) and gallery (7002) results both go to the editor. Only 7002 checks for
			// a null intent; for 7001, exceptions are logged.
			case 7001:
				try{ 
					chioceImage = intent.getData();
					callEdit(intent.getData());
				}catch(Exception e){
					e.printStackTrace();
					Error_log.ipart_ErrProcess(e,"REQUEST_PHOTO");
				}
				break;
			case 7002:
				if(intent != null){
				    try {
						chioceImage = intent.getData();
				    	callEdit(intent.getData());
				    }catch(Exception e){
				    	Error_log.ipart_ErrProcess(e,"REQUEST_PHOTO");
				    }
				}
				break;
			// The editor's output URI, when present, replaces the remembered one before it is
			// turned into an attachment.
			case 1978:
				try {
					if(intent!=null) {
						chioceImage = intent.getData();
					}
					selectPhoto();
				} catch (Exception e ) {
					e.printStackTrace();
				}
				break;
			case 1979 :
				// Only result 1001 is handled; the file path is read from the "bmp" extra.
				if(resultCode == 1001){
					try {
						String path = intent.getExtras().getString("bmp");
						Pbox box = new Pbox(path);
						if(this_index == 0)
							this_index=(int)(System.currentTimeMillis()/1000);
						box.index_key=this_index;
						addNewImage(box);
					} catch (Exception e) {
				    	Error_log.ipart_ErrProcess(e);
					}

				}
				break;
			case 117:
				switch(resultCode){
					// A non-null selection replaces everything: it clears the whole murmur_sendPic
					// table, removes thumbnails, empties imArr, and then adds each returned path
					// again.
					case PhotoExplorer.RESULT_OKCODE:
			    		String[] result = (String[])intent.getSerializableExtra("PhotoExplorerResult");
			    		if(result!=null){
			    			try{
			    				db.delete("murmur_sendPic", null, null);
			    			} catch (Exception e) {
								e.printStackTrace();
							}
			    			LinearLayout uppic_layout = (LinearLayout)findViewById(R.id.uppic_layout);
			    			// Removes every child except the last one of the thumbnail layout.
			    			while(uppic_layout.getChildCount()>1){
			    				uppic_layout.removeViewAt(0);
			    			}
			    			imArr.clear();
			    		}
			    		byte i=0;
						// If the result is null, no images are added.
						while(result!=null && i<result.length)
						{
							Pbox box = new Pbox(result[i]);
							if(this_index == 0)
								this_index=(int)(System.currentTimeMillis()/1000);
							box.index_key=this_index;
							addNewImage(box);
							
							i++;
						}
						break;
					// These result codes close the posting screen entirely.
					case -2:case -1:case -9:case 887:
						this.finish();
						break;
				}
				break;
			case 9995:
				if(resultCode>-1){
					// The result code itself is the new option byte, and any negative code is
					// ignored.
					publishOption = (byte)resultCode;
					setPrivate_text();
	    			ImageButton private_icon=(ImageButton)findViewById(R.id.ibtn_private_option);
					// Example: 12 gives 12&7 = 4 and 12&8 = 8, so mur_limit_3 is shown; 4 alone
					// gives mur_limit_3_off.
					switch (resultCode&7){
	    				case 2:if((resultCode&8)>0){
	    												private_icon.setImageResource(R.drawable.mur_limit_2);
	    											}else{
	    												private_icon.setImageResource(R.drawable.mur_limit_2_off);
	    											}break;
	    				case 1:if((resultCode&8)>0){
	    												private_icon.setImageResource(R.drawable.mur_limit_1);
	    											}else{
	    												private_icon.setImageResource(R.drawable.mur_limit_1_off);
	    											 }break;
	    				case 4:if((resultCode&8)>0){
	    												private_icon.setImageResource(R.drawable.mur_limit_3);
	    											}else{
	    												private_icon.setImageResource(R.drawable.mur_limit_3_off);
	    											}break;
					}
				}
				break;
		}
	}

	private void selectPhoto(){
		try{
			// Resolves the chosen URI to a path. A path containing "http" is downloaded off the UI
			// thread into the cache directory first; any other path is added directly.
			String returnUri = RareFunction.getRealPathFromURI(self, chioceImage);
			RareFunction.debug("photo returnUri: " + returnUri, 2);
			if(returnUri.indexOf("http")> -1){
				AsyncTask<Void, Void, Void> T = new AsyncTask<Void,Void,Void>(){

					@Override
					protected Void doInBackground(Void... params) {
						byte[] img = RareFunction.getByteArrayFromUrl(returnUri);
						if(img != null){
							// Names the file with the current milliseconds so that each download
							// gets its own cache file.
							String filename = "PartI"+System.currentTimeMillis();
							Pbox box = new Pbox(RareFunction.writeFile(img, AppConfig.CACHE_DIR.getPath(), filename));
							if(this_index == 0)
								this_index=(int)(System.currentTimeMillis()/1000);
							box.index_key=this_index;
					    	addNewImage(box);
						}
						return null;
					}
				};
				T.execute();
			}else{
				Pbox box = new Pbox(returnUri);
				if(this_index == 0)
					this_index=(int)(System.currentTimeMillis()/1000);
				box.index_key=this_index;
		    	addNewImage(box);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	void takePicture(int _take_Intent) {
		openGallery.openGalleryIntent(_take_Intent,imagePicker,false);
	}
	private void openCamera(int _take_Intent) {
		imagePickerController.openCamera(_take_Intent,false);
	}
	/**
	 * Clears AppConfig.CAMERA_WORK, then inserts a row with empty image_id and suffix. The
	 * thumbnail is shown and the image queued for upload only if the insert does not return a
	 * negative value.
	 */
	void addNewImage(Pbox _path){

		AppConfig.CAMERA_WORK = false;
	
	    ContentValues cv=new ContentValues();
	    cv.put("data_id", _path.index_key);
	    cv.put("file_path",_path.path);
	    cv.put("image_id", "");
	    cv.put("image_suffix","");
	   
		cv.put("time",createTime);
		
		if(db.insert("murmur_sendPic", cv)<0){
			RareFunction.debug("AiOut", "insert fail",3);
		}else{
			RareFunction.debug("AiOut", "insert OK",3);
			add2Screen(_path);
			process.add(_path);
		}
	}
	/**
	 * Builds a thumbnail view that removes its image from the list, the layout and the table when
	 * tapped, then attaches the view on the UI thread.
	 */
	View add2Screen(final Pbox _path){
		final LinearLayout add = (LinearLayout)findViewById(R.id.uppic_layout);
    	LayoutInflater li=(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
    	final View v=li.inflate(R.layout.shareme_picitem, null);
	    	ImageView iv = (ImageView)v.findViewById(R.id.iv_item);
	    	
	    		ImageView delImg = (ImageView)v.findViewById(R.id.iv_del);
	    		File imgFile = new  File(_path.path);
	    		FileInputStream fis = null;
				try {
					fis = new FileInputStream(imgFile);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				
	    		BitmapFactory.Options options = new BitmapFactory.Options();
	    		// Decodes at one third of each dimension; for example, 3000x2400 becomes 1000x800
	    		// before it is cut down to the 150 size.
	    		options.inSampleSize =  3;
	    		
	    		int imgDgr = RareFunction.getBitmapDegrees(_path.path);
	    		
				Bitmap abm = RareFunction.getRectBitmap(BitmapFactory.decodeStream(fis,null,options), 150);
				
				// Rotates the thumbnail by the degrees read from the image path, so it displays
				// upright.
				iv.setImageBitmap(RareFunction.convertBitmapToCorrectOrientation(abm, imgDgr));
	    	 
	    	v.setOnClickListener(new View.OnClickListener() {
	    		@Override
				public void onClick(View view) {
	    			try{
						imArr.remove(_path);
						add.removeView(v);
	   	             	// Deletes by file_path, since every image in this post shares the same
	   	             	// data_id; only the row of the removed thumbnail goes.
	   	             	db.delete("murmur_sendPic", "file_path", new String[]{_path.path});
	    			}catch(Exception e){e.printStackTrace();}
				}
			});
		// selectPhoto calls this from a background task, so both the view insertion and the list
		// addition are posted to the UI thread. imArr therefore grows only once the runnable runs.
		self.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				  add.addView(v);
				  imArr.add(_path);
				}
			});
		return v;
	}

	@Override
	protected void onStart() {
		super.onStart();
		if(this_index == 0)
			this_index=(int)(System.currentTimeMillis()/1000);
	}


	@Override
	protected void onDestroy() {
		// The upload process is ended only if no sender was started. Once a sender exists, it has
		// received the process, which is left running.
		if(sender==null && process!=null){
			process.CallEnd();
			process=null;
		}
		super.onDestroy();
	}



}
