/*
 * Lets the user manage the extra photos of a profile in slots 2 to 5, each with a lock icon that
 * marks a private photo. Tapping a slot stores its 1-based number in pos. It then either offers to
 * flip privacy or delete a filled slot, or leads an empty one through a public/private choice to
 * the camera or gallery. Each picked image is sent to PhotoEditorActivity, and the edited file is
 * uploaded in two steps: uploadPhoto PUTs the bytes, reply 3001 calls updatePhotoPath to register
 * the server path with the chosen status, and reply 4001 draws the thumbnail and locks. The
 * handlers read pos, photoStatus and path only when replies arrive, so these fields must not
 * change between a tap and the end of its upload.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.LogFile;
import com.galsarex.config.UserConfig;
import com.galsarex.function.DialogBuilder;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.ImageBox;
import com.galsarex.moudle.IpartImageCenter;
import com.galsarex.obj_gson.ProfileInfoV2;
import com.galsarex.part.TransparentActivity;
import com.galsarex.record.Error_log;
import com.ed.mvc.controller.ImagePickerController;
import com.ed.mvc.tool.OpenGallery;
import com.ed.mvc.tool.PermissionTool;
import com.ed_change.ED_Api;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;

import java.io.File;
import java.io.IOException;

import lib.image.PhotoEditorActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SupProfilePhotoActivity extends TransparentActivity
{
    /**
     * Request codes for camera and gallery picks; onActivityResult sends the result of any of the
     * four to the photo editor.
     */
    public static final int REQUEST_MY_PHOTO = 258;
    public static final int REQUEST_MY_ALBUM = 259;
    public static final int REQUEST_PHOTO    = 260;
    public static final int REQUEST_ALBUM    = 261;
    private static final int REQUEST_BASE_CODE = 256;
    /**
     * Gets the first look at every activity result and opens the camera; a result it claims stops
     * all further handling.
     */
    private ImagePickerController imagePickerController;

    @BindView(R.id.btn_done) View btn_done;
    @BindView(R.id.guide) View guide;
    @BindView(R.id.div_content) View div_content;
    /**
     * Thumbnails for slots 2 to 5; slot 1 has no view here, so updates for pos 1 change only the
     * arrays.
     */
    @BindView(R.id.choose_photo2) ImageView choose_photo2;
    @BindView(R.id.choose_photo3) ImageView choose_photo3;
    @BindView(R.id.choose_photo4) ImageView choose_photo4;
    @BindView(R.id.choose_photo5) ImageView choose_photo5;

    /**
     * Each lock is shown only while the matching photo_open entry is 0.
     */
    @BindView(R.id.lock2) ImageView lock2;
    @BindView(R.id.lock3) ImageView lock3;
    @BindView(R.id.lock4) ImageView lock4;
    @BindView(R.id.lock5) ImageView lock5;


    /**
     * Handed to openGallery for gallery picks and given the returned Intent on
     * Picker.PICK_IMAGE_DEVICE.
     */
    private ImagePicker imagePicker;
    private CameraImagePicker camera_imagePicker;

    /**
     * File path resolved from the editor's result and passed to uploadPhoto.
     */
    String returnUri;
    /**
     * 1-based slot number, 1 to 5; every array is indexed with pos - 1, so pos 3 uses index 2.
     */
    int pos           = 1;
    /**
     * Records which toggle menu action() built: 1 when the slot was private, 2 when it was public;
     * the first menu entry reads it to choose the new status.
     */
    private int clickStatus;
    /**
     * Per-slot local path or full image address; null marks an empty slot and decides which menu
     * action() shows.
     */
    String[] photos         = new String[5];
    String[] server_photos  = new String[5];
    /**
     * Per-slot status: 0 shows the lock, 1 hides it, and -1 fills slots the profile has no entry
     * for, which also hides it.
     */
    private int[] photo_open = new int[5];
    /**
     * Status sent with the next upload or status change; select_action and the toggle menu set it.
     */
    private int photoStatus = 1;



    /**
     * Required intent extra "profile"; onCreate reads its photo_open right away, so a missing
     * extra ends in a NullPointerException.
     */
    private ProfileInfoV2 profile;
    /**
     * Prefix put before the path returned in a 4002 reply to form the value kept in photos.
     */
    private String imageDomain       = null;

    Uri      chioceImage      = null;

    /**
     * Shown while a photo uploads; both handlers dismiss it, so a late reply closes it too.
     */
    private ProgressDialog m_progress;

    private OpenGallery openGallery;


    /**
     * Local file of the upload in progress, saved by uploadPhoto so the 4001 reply can draw the
     * thumbnail from it.
     */
    private String path;

    /**
     * Takes the replies of the two-step upload (3001, 4001), their failures (-3001, -4001) and
     * replies to status changes (4002).
     */
    private Handler uploadPhotoHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            LogFile.d("profile", "data(" + msg.what + ")" + msg.getData());
            switch(msg.what)
            {
                // Reply to the raw PUT: data.image_path holds the server path. With pos 3 it is
                // stored at server_photos[2] and registered under the key "photo3".
                case 3001:
                    try {
                        JSONObject result = new JSONObject(msg.getData().getString("result"));
                        JSONObject json=result.getJSONObject("data");
                        String photoPaht=json.getString("image_path");
                        LogFile.d("mira","photoPaht = "+photoPaht);
                        String key="photo"+pos;
                        server_photos[pos-1]=photoPaht;
                        updatePhotoPath(key, photoPaht);
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e);
                    }
                    break;
                // Reply to path registration. The progress dialog is dismissed before parsing, so
                // it closes even when the JSON is bad.
                case 4001:
                    if (m_progress != null)
                        m_progress.dismiss();
                    try {

                        JSONObject result = new JSONObject(msg.getData().getString("result"));

                        String s = result.getString("s");
                        // Only when s is "1" does the slot take the status and file; any other
                        // value leaves arrays and views unchanged.
                        if (s.equals("1")) {
                            photo_open[pos-1]=photoStatus;
                            photos[pos-1] = path;
                            RareFunction.debug("profile pos = "+pos+" photoStatus = "+photoStatus);
                            RareFunction.debug("profile path = "+path);
                            switch (pos){
                                case 2:
                                    UserConfig.getInstance().ic = 0;
                                    // The file is decoded to at most 600 by 600 and turned by the
                                    // rotation read from the same path, so camera photos appear
                                    // upright.
                                    choose_photo2.setImageBitmap(RareFunction.convertBitmapToCorrectOrientation(RareFunction.decodeToBmp(RareFunction.getFile(new File(path)), 600, 600),RareFunction.getBitmapDegrees(path)));
                                    break;
                                case 3:
                                    UserConfig.getInstance().ic |= 0;
                                    choose_photo3.setImageBitmap(RareFunction.convertBitmapToCorrectOrientation(RareFunction.decodeToBmp(RareFunction.getFile(new File(path)), 600, 600), RareFunction.getBitmapDegrees(path)));
                                    break;
                                case 4:
                                    UserConfig.getInstance().ic = 0;
                                    choose_photo4.setImageBitmap(RareFunction.convertBitmapToCorrectOrientation(RareFunction.decodeToBmp(RareFunction.getFile(new File(path)), 600, 600), RareFunction.getBitmapDegrees(path)));
                                    break;
                                case 5:
                                    UserConfig.getInstance().ic = 0;
                                    choose_photo5.setImageBitmap(RareFunction.convertBitmapToCorrectOrientation(RareFunction.decodeToBmp(RareFunction.getFile(new File(path)), 600, 600), RareFunction.getBitmapDegrees(path)));
                                    break;
                                default:
                                    break;
                            }

                            // photo_open[pos - 1] may have changed to the chosen status, so the
                            // lock icons are recomputed.
                            initLock();

                        }
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e);
                    }
                    break;
                // Both upload steps fail the same way: close the dialog and show one toast.
                case -3001:
                case -4001:
                    if (m_progress != null)
                        m_progress.dismiss();
                    try {
                        RareFunction.ToastMsg(self, getString(R.string.justdating_string00000236));
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e, msg);
                    }
                    break;
                // Reply to updatePhotoStatus or to the five-argument updatePhotoPath; the slot
                // index and relative path are read back from the message data.
                case 4002:
                    try {
                        JSONObject result = new JSONObject(msg.getData().getString("result"));
                        String s = result.getString("s");
                        if (s.equals("1")) {
                            int index=msg.getData().getInt("photosindex");
                            String returnpath=msg.getData().getString("path");
                            photos[index] = imageDomain + returnpath;
                            // Keeps the part from "/images" on, so ".../u/images/a.jpg" gives
                            // "/images/a.jpg". A path without "/images" throws
                            // ArrayIndexOutOfBoundsException, which the catch below logs.
                            server_photos[index] = "/images" + returnpath.split("/images")[1];

                            RareFunction.debug("profile photo = " + photos[index]);
                            // Indexes 1 to 4 map to views choose_photo2 to choose_photo5; index 0
                            // has no view. The load result returns to handler as message 987.
                            if(index==1){
                                IpartImageCenter.LoadBmp(handler, choose_photo2, photos[index], "uploadMyPhoto");
                            }else if(index==2){
                                IpartImageCenter.LoadBmp(handler, choose_photo3, photos[index], "uploadMyPhoto");
                            }else if(index==3){
                                IpartImageCenter.LoadBmp(handler, choose_photo4, photos[index], "uploadMyPhoto");
                            }else if(index==4){
                                IpartImageCenter.LoadBmp(handler, choose_photo5, photos[index], "uploadMyPhoto");
                            }
                        }
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e);
                    }
                    break;
            }

        }
    };

    /**
     * Takes replies to the editor-driven request 71, its failure -71, and finished image loads
     * (987). The progress dialog is dismissed for every message, including ones with no case.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (m_progress != null)
                m_progress.dismiss();
            LogFile.d("MyPhoto", "data(" + msg.what + ")" + msg.getData());
            switch (msg.what)
            {
                case 71:
                    try
                    {
                        RareFunction.debug(msg.getData().getString("result"), 3);
                        JSONObject result = new JSONObject(msg.getData().getString("result"));

                        // On success the activity result becomes 54 in place of the -54 set in
                        // onCreate, so the caller can see that a photo changed.
                        int s = result.getInt("s");
                        if (s == 1)
                        {
                            setResult(54);
                            String strUri = msg.getData().getString("returnUri");
                            RareFunction.debug("Uri:" + strUri, 3);
                            // The slot comes from the message rather than the field, so the reply
                            // fills the slot that was current when the request was built.
                            photos[msg.getData().getInt("pos") - 1] = strUri;
                            switch (msg.getData().getInt("pos"))
                            {
                                case 2:
                                    UserConfig.getInstance().ic = 0;
                                    choose_photo2.setImageBitmap(RareFunction.convertBitmapToCorrectOrientation(RareFunction.decodeToBmp(RareFunction.getFile(new File(strUri)), 600, 600), RareFunction.getBitmapDegrees(strUri)));
                                    break;
                                case 3:
                                    UserConfig.getInstance().ic |= 0;
                                    choose_photo3.setImageBitmap(RareFunction.convertBitmapToCorrectOrientation(RareFunction.decodeToBmp(RareFunction.getFile(new File(strUri)), 600, 600), RareFunction.getBitmapDegrees(strUri)));
                                    break;
                                case 4:
                                    UserConfig.getInstance().ic = 0;
                                    choose_photo4.setImageBitmap(RareFunction.convertBitmapToCorrectOrientation(RareFunction.decodeToBmp(RareFunction.getFile(new File(strUri)), 600, 600), RareFunction.getBitmapDegrees(strUri)));
                                    break;
                                case 5:
                                    UserConfig.getInstance().ic = 0;
                                    choose_photo5.setImageBitmap(RareFunction.convertBitmapToCorrectOrientation(RareFunction.decodeToBmp(RareFunction.getFile(new File(strUri)), 600, 600), RareFunction.getBitmapDegrees(strUri)));
                                    break;
                                default:
                                    break;
                            }
                        }
                        else
                        {
                            // On failure, "e" is itself a JSON string whose key "1" holds a code
                            // from -1 to -3, each with its own toast; other codes show nothing.
                            JSONObject Object_e = new JSONObject(result.getString("e"));
                            int errCode = Integer.parseInt(Object_e.getString("1"));
                            switch (errCode) {
                                case -3:
                                    Toast.makeText(self, "galsarex_error00001953", Toast.LENGTH_SHORT).show();
                                    break;
                                case -2:
                                    Toast.makeText(self, "galsarex_error00001954", Toast.LENGTH_SHORT).show();
                                    break;
                                case -1:
                                    Toast.makeText(self, "galsarex_error00000119", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                    break;
                // 0-71 is -71, the failure code of request 71.
                case 0-71:
                    try
                    {
                        RareFunction.ToastMsg(self, getString(R.string.justdating_string00000236));
                    }
                    catch (Exception e)
                    {
                        Error_log.ipart_ErrProcess(e, msg);
                    }
                    break;
                // msg.obj must be an ImageBox holding the target view and the loaded bitmap; the
                // bitmap passes through getRectBitmap before it is shown.
                case 987:
                    ImageBox tag = (ImageBox) msg.obj;
                    tag.iv.setImageBitmap(RareFunction.getRectBitmap(tag.bmp));
                    tag.destory();
                    break;
            }
        }
    };

    /**
     * Builds the screen, sets up pickers and the progress dialog, copies the profile's photo
     * statuses and wires the slot and done buttons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.z_ed_activity_supprofilephoto);
        ButterKnife.bind(this);

        imagePicker = new ImagePicker(self);

        camera_imagePicker = new CameraImagePicker(self);
        imagePickerController = new ImagePickerController(this);

        // The guide fades in and is hidden when the fade ends; only then does the content slide in
        // and become visible.
        Animation animation_btn = AnimationUtils.loadAnimation(self, R.anim.reg_alpha_in);
        animation_btn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                guide.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                guide.setVisibility(View.GONE);
                Animation top = AnimationUtils.loadAnimation(self, R.anim.reg_top_in);
                div_content.startAnimation(top);
                div_content.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        guide.startAnimation(animation_btn);

        // The dialog is created only once; its message is set below.
        if (m_progress == null)
            m_progress = new ProgressDialog(self);
        profile = (ProfileInfoV2) getIntent().getSerializableExtra("profile");


        // Copies up to five statuses from the profile and fills the rest with -1. With a profile
        // array of length 3, indexes 3 and 4 get -1 and their locks stay hidden.
        for(int i=0;i<5;i++) {
            if(i<profile.photo_open.length) {
                photo_open[i] = profile.photo_open[i];
            }else {
                photo_open[i] = -1;
            }
        }

        m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
        // The default result is -54, so leaving without a successful change reports that value.
        this.setResult(-54);

        openGallery = new OpenGallery(self);

        // Each slot listener sets pos before calling action(), which reads it to choose index and
        // menu.
        choose_photo2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                pos = 2;

                action();
            }
        });

        choose_photo3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                pos = 3;

                action();
            }
        });

        choose_photo4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                pos = 4;

                action();
            }
        });

        choose_photo5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                pos = 5;

                action();
            }
        });

        // Done only runs the back behaviour, so the result is whatever was set last.
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Runs after photo_open is filled so the locks match the profile's statuses.
        initLock();
    }

    /**
     * Maps photo_open indexes 1 to 4 onto lock2 to lock5; index 0 has no lock. The lock is visible
     * only when the value is exactly 0.
     */
    void initLock(){
        if( photo_open[1]==0){
            lock2.setVisibility(View.VISIBLE);
        }else{
            lock2.setVisibility(View.GONE);
        }

        if( photo_open[2]==0){
            lock3.setVisibility(View.VISIBLE);
        }else{
            lock3.setVisibility(View.GONE);
        }

        if( photo_open[3]==0){
            lock4.setVisibility(View.VISIBLE);
        }else{
            lock4.setVisibility(View.GONE);
        }

        if( photo_open[4]==0){
            lock5.setVisibility(View.VISIBLE);
        }else{
            lock5.setVisibility(View.GONE);
        }

    }

    /**
     * Alternate slot menu: a filled slot offers a new upload or delete with confirmation; an empty
     * slot 1 uploads at once, and other empty slots first ask for a status.
     */
    void action1(){
        if(photos[pos - 1] != null)
        {
            RareFunction.debug("P:" + photos[pos - 1], 3);
            AlertDialog.Builder builder = new AlertDialog.Builder(self, R.style.EDV7Dialog);
            final String[] actions = { getString(R.string.justdating_string00000283), getString(R.string.justdating_string00000149) };
            builder.setItems(actions, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    switch (which)
                    {
                        case 0:
                            dialog.dismiss();
                            upload_action();
                            break;
                        case 1:
                            dialog.dismiss();
                            DialogBuilder confirmDialogBuilder = new DialogBuilder(self, 0);
                            confirmDialogBuilder.setMessage(getString(R.string.justdating_string00000284)).setYesClick(getString(R.string.justdating_string00000148), new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    del(pos);
                                }
                            }).setNoClick(getString(R.string.justdating_string00000005), null).show();

                            break;
                    }

                }
            });
            builder.show();

        }
        else
        {

            if(pos==1)
                upload_action();
            else
                select_action();
        }
    }

    /**
     * The first entry sets photoStatus to 1 (no lock), the second to 0 (lock), then both go on to
     * upload_action. The value is kept until the 4001 reply stores it in photo_open.
     */
    void select_action()
    {
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(self, R.style.EDV7Dialog);
            builder.setTitle(R.string.justdating_string00000027);
            TextView custom = new TextView(self);
            custom.setText(R.string.justdating_string00000104);
            custom.setPadding(10, 10, 5, 10);
            final String[] actions = { getString(R.string.justdating_string00000443), getString(R.string.justdating_string00000444) };
            builder.setView(custom);
            builder.setItems(actions, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    switch (which)
                    {
                        case 0:
                            photoStatus = 1;
                            upload_action();
                            break;
                        case 1:
                            photoStatus = 0;
                            upload_action();
                            break;
                    }

                    dialog.dismiss();
                }
            });
            builder.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Posts the 1-based slot as d_photo and clears the slot right away without waiting for the
     * reply.
     */
    void del(int pos)
    {
        // Reply code 558 has no case in handler, so its reply only closes the progress dialog and
        // is logged.
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_user_del_photo.php?", handler, 558).set_paraData("d_photo", pos).setPost().start();
        photos[pos - 1] = null;
        switch (pos)
        {
            case 2:
                choose_photo2.setImageResource(R.drawable.mur_listicon_7);
                lock2.setVisibility(View.GONE);
                break;
            case 3:
                choose_photo3.setImageResource(R.drawable.mur_listicon_7);
                lock3.setVisibility(View.GONE);
                break;
            case 4:
                choose_photo4.setImageResource(R.drawable.mur_listicon_7);
                lock4.setVisibility(View.GONE);
                break;
            case 5:
                choose_photo5.setImageResource(R.drawable.mur_listicon_7);
                lock5.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Builds the slot menu from photos and photo_open at pos: a filled slot gets a toggle entry
     * and delete, an empty slot 1 goes straight to upload, and other empty slots ask for a status
     * first.
     */
    void action()
    {
        RareFunction.debug("SupPhoto pos = "+pos+" photos.index = "+photos[pos-1]+" photos_open = " + photo_open[pos-1], 3);
        if(photos[pos - 1] != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(self, R.style.EDV7Dialog);
            // Example: pos 3 with photo_open[2] == 0 sets clickStatus 1. The first entry then sets
            // photoStatus and photo_open[2] to 1, hides lock3 and posts "status3" = "1".
            if(photo_open[pos-1]==0) {
                clickStatus=1;
                final String[] actions = {getString(R.string.justdating_string00000414), getString(R.string.justdating_string00000149)};
                builder.setItems(actions, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                dialog.dismiss();
                                // The local state and lock change before the server replies; the
                                // request's outcome is then handled by the 4002 case.
                                if(clickStatus==2) {
                                    photoStatus = 0;
                                    photo_open[pos - 1]= 0;
                                }else{
                                    photoStatus = 1;
                                    photo_open[pos - 1]= 1;
                                }
                                initLock();
                                updatePhotoStatus("status"+pos, photoStatus+"");
                                break;
                            case 1:
                                dialog.dismiss();
                                DialogBuilder confirmDialogBuilder = new DialogBuilder(self, 0);
                                confirmDialogBuilder.setMessage(getString(R.string.justdating_string00000284)).setYesClick(getString(R.string.justdating_string00000148), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        del(pos);
                                    }
                                }).setNoClick(getString(R.string.justdating_string00000005), null).show();
                                break;
                        }

                    }
                });
            }else{
                // A public slot sets clickStatus 2, so its first entry makes the photo private and
                // shows the lock.
                clickStatus=2;
                final String[] actions = {getString(R.string.justdating_string00000413), getString(R.string.justdating_string00000149)};
                builder.setItems(actions, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                dialog.dismiss();
                                if(clickStatus==2) {
                                    photoStatus = 0;
                                    photo_open[pos - 1]= 0;
                                }else{
                                    photoStatus = 1;
                                    photo_open[pos - 1]= 1;
                                }
                                initLock();
                                updatePhotoStatus("status"+pos, photoStatus+"");
                                break;
                            case 1:
                                dialog.dismiss();
                                DialogBuilder confirmDialogBuilder = new DialogBuilder(self, 0);
                                confirmDialogBuilder.setMessage(getString(R.string.justdating_string00000284)).setYesClick(getString(R.string.justdating_string00000148), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        del(pos);
                                    }
                                }).setNoClick(getString(R.string.justdating_string00000005), null).show();
                                break;
                        }

                    }
                });
            }

            builder.show();
        }
        else if(pos==1)
        {
            upload_action();
        }else{
            select_action();
        }

    }

    /**
     * Shows the menu only when PermissionTool reports photo access; otherwise the tap does
     * nothing. The order of R.array.upload_picture_choice must match the cases: camera first,
     * gallery second.
     */
    void upload_action()
    {
        if(PermissionTool.isPhotoGrantedPermission(self)){
            AlertDialog.Builder builder = new AlertDialog.Builder(self, R.style.EDV7Dialog);
            builder.setTitle(R.string.justdating_string00000027);
            TextView custom = new TextView(self);
            custom.setText(R.string.justdating_string00000104);
            custom.setPadding(10, 10, 5, 10);

            builder.setView(custom);
            builder.setItems(R.array.upload_picture_choice, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            openCamera(REQUEST_MY_PHOTO);
                            break;
                        case 1:
                            openGallery.openGalleryIntent(REQUEST_MY_ALBUM, imagePicker, true);
                            break;
                    }

                    dialog.dismiss();
                }
            });
            builder.show();
        }

    }

    /**
     * The request code comes back through onActivityResult, which sends the image to the editor.
     */
    private void openCamera(int requestCode)
    {
        imagePickerController.openCamera(requestCode, true);
    }

    /**
     * Routes results in a fixed order: the controller, the picker library codes, the editor result
     * 1978 (starts the upload), result 1979 and finally the four pick codes, which open the
     * editor.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Restores the app language first, since it may have changed while the other activity was
        // open.
        RareFunction.SetLang(self, UserConfig.getInstance().mobile_charset);
        RareFunction.debug("MyPhoto requestCode: " + requestCode + "  resultCode: " + resultCode + " data = " + data, 2);

        super.onActivityResult(requestCode, resultCode, data);
        if (imagePickerController.shouldHandle(requestCode, resultCode, data)) {
            return;
        }
        if(requestCode==Picker.PICK_IMAGE_CAMERA)
        {
            camera_imagePicker.submit(data);

            return;
        }

        if(requestCode == Picker.PICK_IMAGE_DEVICE){

            if(resultCode == Activity.RESULT_OK){

                imagePicker.submit(data);

            }
            else {
                openGallery.chooseCencel();
            }

            return;
        }

        // The editor result counts with both OK and CANCELED; what decides is whether data is
        // present.
        if (requestCode == 1978 && (resultCode == Activity.RESULT_CANCELED || resultCode == Activity.RESULT_OK))
        {

            if (data == null)
            {
                RareFunction.debug("data NULL: ", 4);
                if (m_progress != null)
                    m_progress.dismiss();
                return;
            }

            String strPath = "";

            chioceImage = data.getData();
            // The Uri must resolve to an existing file; otherwise a toast appears and no upload
            // starts.
            strPath = RareFunction.getRealPathFromURI(self, chioceImage);
            returnUri = strPath;

            if(!new File(strPath).exists()){
                RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000326));
                return;
            }

            RareFunction.debug("MyPhoto : returnUri = " + returnUri, 4);

            // Shown before the PUT; the 4001 reply or either failure code dismisses it.
            m_progress.show();

                uploadPhoto(returnUri);

        }
        else if (resultCode == Activity.RESULT_OK || resultCode == 1001)
        {

            if(requestCode==1979) {
                String strPath = "";

                strPath = RareFunction.getRealPathFromURI(self, data.getData());
                RareFunction.debug("returnUri3: " + strPath, 4);
                // When the Uri has no file path, the editor's "bmp" path is uploaded instead.
                // Either file goes as "photo" + pos to request 71, which handles the reply along
                // with pos and the path.
                if(resultCode==1001) {
                    // editor finished: "bmp" holds the edited image path
                    if(data.getExtras().containsKey("bmp")
                    )
                    {
                        String path = data.getExtras().getString("bmp");
                        RareFunction.debug("path: " + path, 4);
                        if ("".equals(strPath) || strPath == null) {
                            try {
                                new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_user_mod_photo.php?", handler, 71).set_paraData("photo" + pos, new File(path)).set_appendData("pos", pos).set_appendData("returnUri", path).setFilePost().start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_user_mod_photo.php?", handler, 71).set_paraData("photo" + pos, new File(strPath)).set_appendData("pos", pos).set_appendData("returnUri", strPath).setFilePost().start();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    if(data.getExtras().containsKey("requestCode"))
                    {
                        data.getExtras().getInt("requestCode");
                    }

                }
            }
            else {

                // Each of the four pick codes goes through the editor; its result returns as
                // request 1978.
                switch (requestCode) {
                    case REQUEST_MY_PHOTO:
                        chioceImage = data.getData();
                        callEdit(chioceImage);
                        break;
                    case REQUEST_MY_ALBUM:
                        callEdit(data.getData());
                        break;
                    case REQUEST_PHOTO:
                        callEdit(data.getData());
                        break;
                    case REQUEST_ALBUM:
                        callEdit(data.getData());
                        break;
                }
            }

        }

    }

    /**
     * First step of the upload: PUT the raw file. Replies arrive on uploadPhotoHandler as 3001, or
     * -3001 on error. The path is saved so 4001 can draw the
     * thumbnail from it.
     */
    void uploadPhoto(String path)
    {
        this.path=path;
        HttpLoader p = new HttpLoader("https://upload.photoservice.example/binary-upload", uploadPhotoHandler, 3001, -3001);
        RareFunction.debug("p.path:" + path, 3);
        String strPath = path;
        File file = new File(strPath);
        // Without the file, a toast appears and the dialog closes; no 3001 reply follows, so
        // updatePhotoPath is never called.
        if(file.exists()){
            p.set_paraData(file);
            p.setPut().start();
        }else{
            RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000326));
            m_progress.dismiss();
        }

    }

    /**
     * Registers an uploaded path for the current pos together with photoStatus; with pos 4 and
     * status 0 it posts photo4 = path and status4 = 0. The reply returns as 4001.
     */
    void updatePhotoPath(String key,String path){
        HttpLoader p = new HttpLoader(ED_Api.URL_UploadImagePath, uploadPhotoHandler, 4001, -4001);
        RareFunction.debug("p.path:" + path, 3);
        String statusKey="status"+pos;
        RareFunction.debug("update profile photoType = "+key+" path = "+path+" status = "+statusKey+" photoStatus = " + photoStatus);
        if(path.length() >= 0){
            p.set_paraData(key,path);
            p.set_paraData(statusKey,photoStatus);
            p.setPost().start();
        }else{
            RareFunction.debug("NOT EXIST", 4);
        }
    }
    /**
     * Like the two-argument form, but attaches the slot index and path so the 4002 reply knows
     * which slot to fill; a null path sends nothing.
     */
    void updatePhotoPath(String key,String path,String key2,String status,int index){
        HttpLoader p = new HttpLoader(ED_Api.URL_UploadImagePath, uploadPhotoHandler, 4002, -4002);
        RareFunction.debug("p.path:" + path, 3);
        p.set_appendData("photosindex", index);
        p.set_appendData("path", path);
        if(path != null && path.length() >= 0){
            p.set_paraData(key,path);
            p.set_paraData(key2,status);
            p.setPost().start();
        }else{
            RareFunction.debug("NOT EXIST", 4);
        }
    }

    /**
     * Posts only the status key, such as "status3", to the same endpoint; the reply returns as
     * 4002.
     */
    void updatePhotoStatus(String key,String status){
        HttpLoader p = new HttpLoader(ED_Api.URL_UploadImagePath, uploadPhotoHandler, 4002, -4002);
        RareFunction.debug("p.path:" + path, 3);
        p.set_paraData(key,status);
        p.setPost().start();
    }

    /**
     * Saves the Uri and opens PhotoEditorActivity with it as the Intent data; the edited image
     * comes back to onActivityResult as request 1978.
     */
    void callEdit(Uri photoPath)
    {
        this.chioceImage = photoPath;

        Intent intent = new Intent(self, PhotoEditorActivity.class);
        intent.setData(photoPath);


        self.startActivityForResult(intent, 1978);
    }


}
