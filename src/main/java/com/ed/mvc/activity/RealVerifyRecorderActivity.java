/*
 * Photo verification capture screen. After the first layout it sizes the camera to the root view,
 * places an overlay image at a random spot and wires the buttons; a shot is scaled to the root
 * view's size, the overlay is drawn onto it, and the result is saved to a file and previewed. The
 * user can reset, which deletes the file and restarts the preview, or go on, which uploads the
 * file with PUT and then posts the returned image path to the photo authentication service. Server
 * replies arrive in the handler, where a successful registration closes the screen one second
 * later.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.photo.CameraHelper;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;

import java.io.File;

import lib.image.util.BitmapUtils;

import org.json.JSONObject;
import org.wysaid.view.CameraGLSurfaceView;
import org.wysaid.view.CameraRecordGLSurfaceView;

public class RealVerifyRecorderActivity extends IpartActivity {

    public static void lunch(Activity context) {
        Intent intent = new Intent(context, RealVerifyRecorderActivity.class);
        context.startActivity(intent);
    }
    @BindView(R.id.myGLSurfaceView) CameraRecordGLSurfaceView mCameraView;
    @BindView(R.id.random_jd) ImageView random_jd;
    @BindView(R.id.tv_recorder_help)TextView tv_recorder_help;
    @BindView(R.id.div_root)View div_root;
    @BindView(R.id.btn_recorder)Button btn_recorder;
    @BindView(R.id.div_complete)View div_complete;
    @BindView(R.id.iv_preview)ImageView iv_preview;
    @BindView(R.id.tv_reset)TextView tv_reset;
    @BindView(R.id.tv_next)TextView tv_next;
    @BindView(R.id.dev_sending)View dev_sending;
    @BindView(R.id.pb_uploading)ProgressBar pb_uploading;
    @BindView(R.id.tv_sended)TextView tv_sended;
    private int CAMERA_ID=1; // 1 is the front camera
    private File photoOutputFile;
    /**
     * Flow is: upload result 3001, then registration result 100; failure codes -3001 and -100 show
     * a message and hide the sending overlay.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 100://set photo api
                    try {
                        JSONObject obj = new JSONObject(msg.getData().getString("result"));
                        if(obj.optInt("s")==1){
                            pb_uploading.setVisibility(View.GONE);
                            tv_sended.setVisibility(View.VISIBLE);
                            // The one-second delay leaves the sent message on screen before the
                            // activity closes.
                            handler.postDelayed( new Runnable() { public void run() { finish(); }  } ,1000 );
                        }else{
                            // A non-empty server "sysDesc" is shown to the user in place of the
                            // generic error text.
                            if(obj.optString("sysDesc").length()>0)
                                RareFunction.ToastMsg(self, obj.optString("sysDesc"));
                            else
                                RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                            dev_sending.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                        dev_sending.setVisibility(View.GONE);
                    }

                    break;
                case 3001://photo file uploaded
                    try {
                        JSONObject res = new JSONObject(msg.getData().getString("result"));
                        // A reply without data.image_path throws into the catch, which shows the
                        // error and hides the sending overlay instead of making the second
                        // request.
                        String image_path=res.getJSONObject("data").getString("image_path");

                        // Chains the second call: its reply comes back to this same handler as 100
                        // or -100.
                        new HttpLoader(WebServiceHostCenter.getServiceHost()+"/user/app_user_photo_authentication.php?",handler,100,-100)
                                .set_paraData("photo_path",image_path)
                                .set_paraData("opt","set")
                                .setPost().start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                        dev_sending.setVisibility(View.GONE);
                    }
                    break;
                case -3001:
                case -100:
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    dev_sending.setVisibility(View.GONE);
                    break;
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_realverify_recorder);
        ButterKnife.bind(this);
        // Width and height of div_root are 0 until the first layout, and initCamera and randomJD
        // both depend on them, so setup waits for this callback.
        div_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // On API 16 and above the listener is removed so setup does not run again on
                    // later layout passes.
                    div_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                initCamera();
                randomJD();
                setListener();
            }
        });
    }

    private void setListener(){
        btn_recorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePicture();
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sending overlay is shown before the upload starts; the handler hides it
                // again on any failure.
                dev_sending.setVisibility(View.VISIBLE);
                uploadPhoto(photoOutputFile);
            }
        });
    }
    private void randomJD(){
        // The left margin is random in [0, rootWidth minus the dip2px value for 96); with a width
        // of 1080 and a result of 288 it falls between 0 and 791. The top margin is random in [0,
        // three quarters of the root height), so 0 to 1199 for a height of 1600.
        int leftMargin = (int)(Math.random() * (div_root.getWidth() - RareFunction.dip2px(self,96)));
        int topMargin = (int)(Math.random() * (div_root.getHeight()*3/4));
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) random_jd.getLayoutParams();
        lp.leftMargin = leftMargin;
        lp.topMargin = topMargin;
        random_jd.setVisibility(View.VISIBLE);
    }
    private void initCamera(){
        // Picture and recording sizes follow the root view's measured size, which is why this must
        // run after layout.
        mCameraView.setPictureSize(div_root.getWidth(), div_root.getHeight(),true);
        mCameraView.presetRecordingSize(div_root.getWidth(), div_root.getHeight());
        // switchCamera runs only when both CameraHelper checks pass; if either fails, a message is
        // shown and the screen is left.
        if (CameraHelper.checkCameraRear()){
            if(CameraHelper.checkCameraFront(self)){
                mCameraView.switchCamera();
                CAMERA_ID = 1;
            }
            else{
                RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00001393));
                onBackPressed();
            }

        }else{
            RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00001393));
            onBackPressed();
        }
    }
    private void takePicture(){
        // Each shot gets a new output file, and the upload and reset steps both use that latest
        // file.
        photoOutputFile= CameraHelper.getOutputMediaFile(1); // image file

        mCameraView.takeShot(new CameraGLSurfaceView.TakePictureCallback() {
            @Override
            public void takePictureOK(final Bitmap bmp) {
                // A null bitmap ends the callback with nothing saved and the screen unchanged.
                if(bmp!=null){
                    RareFunction.debug("takePicture.div_root  width:"+div_root.getWidth()+" height:"+div_root.getHeight());
                    RareFunction.debug("takePicture.bmp  width:"+bmp.getWidth()+" height:"+bmp.getHeight());
                    try {
                        // Scaling the shot to the root view's size lets the overlay view's left
                        // and top positions be used directly as pixel coordinates on the bitmap.
                        final Bitmap _bmp=getBitmap(bmp,div_root.getWidth(),div_root.getHeight());
                        RareFunction.debug("takePicture._bmp  width:"+_bmp.getWidth()+" height:"+_bmp.getHeight());
                        Canvas canvas=new Canvas(_bmp);
                        final Bitmap jd_bitmap=((BitmapDrawable)random_jd.getDrawable()).getBitmap();
                        RareFunction.debug("takePicture.random_jd  width:"+random_jd.getWidth()+" height:"+random_jd.getHeight());
                        RareFunction.debug("takePicture.jd_bitmap  width:"+jd_bitmap.getWidth()+" height:"+jd_bitmap.getHeight());
                        // The overlay bitmap is drawn at its own pixel size, not the size of the
                        // ImageView showing it.
                        canvas.drawBitmap(jd_bitmap,random_jd.getLeft(),random_jd.getTop(), null);
                        canvas.save();
                        // Saving is posted to the handler, so it and the completion callback run
                        // on the main thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                BitmapUtils.saveBitmapToFilePath(self, _bmp, photoOutputFile, new BitmapUtils.SaveBitmapTask.SaveBitmapListener() {
                                    @Override
                                    public void onSaveBitmapFinished(Uri bitmapUri) {
                                                // Both bitmaps are recycled only after the save
                                                // finishes, since the save still reads _bmp.
                                                _bmp.recycle();bmp.recycle();
                                                // The media scan broadcast lets the saved file show
                                                // up to other apps.
                                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoOutputFile)));
                                                mCameraView.stopPreview();
                                                complete();
                                    }
                                },false);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If scaling or drawing the overlay throws, the raw shot is saved instead,
                        // without the overlay.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                BitmapUtils.saveBitmapToFilePath(self, bmp, photoOutputFile, new BitmapUtils.SaveBitmapTask.SaveBitmapListener() {
                                    @Override
                                    public void onSaveBitmapFinished(Uri bitmapUri) {
                                        bmp.recycle();
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoOutputFile)));
                                        mCameraView.stopPreview();
                                        complete();
                                    }
                                },false);
                            }
                        });
                    }

                }
            }
        });
    }
    private void complete(){
        tv_recorder_help.setVisibility(View.GONE);
        btn_recorder.setVisibility(View.GONE);
        iv_preview.setVisibility(View.VISIBLE);
        div_complete.setVisibility(View.VISIBLE);
        // The preview is loaded from the saved file, so it shows exactly what will be uploaded.
        Glide.with(self).load(photoOutputFile).into(iv_preview);
    }
    private void reset(){
        // The old file is deleted so a discarded shot is not left on storage; the next shot writes
        // a new file.
        if(photoOutputFile!=null){
            if(photoOutputFile.exists())
                photoOutputFile.delete();
        }
        btn_recorder.setVisibility(View.VISIBLE);
        div_complete.setVisibility(View.GONE);
        tv_recorder_help.setText(R.string.justdating_string00001387);
        tv_recorder_help.setVisibility(View.VISIBLE);
        iv_preview.setVisibility(View.GONE);
        mCameraView.setVisibility(View.VISIBLE);
        mCameraView.resumePreview();
        // Each retry puts the overlay at a new random spot.
        randomJD();
    }
    /**
     * Scale factors are target over source on each axis, so the result is stretched to exactly the
     * target size: a 1080x1920 shot scaled to 540x960 uses 0.5 on both axes, and a 1080x1920 shot
     * scaled to 1080x1600 is squeezed only vertically.
     */
    public  Bitmap getBitmap(Bitmap bitmap,int newWidth,int newHeight) {
        Matrix m = new Matrix();
        m.postScale((float) newWidth/(bitmap.getWidth()*1f), (float) newHeight/(bitmap.getHeight()*1f));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
    void uploadPhoto(File file){
        // Reply codes 3001 and -3001 route the result to the handler's upload cases.
        HttpLoader loader=new HttpLoader("https://upload.service.example/binary-upload",handler,3001,-3001);
        // A null or missing file, for example after reset, shows a message and sends nothing.
        if(file!=null&&file.exists()){
            loader.set_paraData(file);
            // The file is set as the request data and also appended as the "photo_file" field.
            loader.set_appendData("photo_file",file);
            loader.setPut().start();
        }else{
            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000326));
        }
    }

}
