/*
 * Shows a dialog-styled report form where the user types a message, attaches up to three photos
 * and sends a report about another user. Photos come from the camera or the gallery, pass through
 * the photo editor, and are kept as local Uris in uploadPhotos and shown as thumbnails. On send,
 * photos are uploaded one at a time, and a Handler collects the returned server paths. The report
 * request is posted only once every photo has a path; with no photos it posts at once. The edited
 * files still listed are deleted when the activity is destroyed.
 */
package com.ed.mvc.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.function.StringParser;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.TransparentActivity;
import com.galsarex.record.Error_log;
import com.ed.mvc.controller.ImagePickerController;
import com.ed.mvc.tool.OpenGallery;
import com.ed.mvc.tool.PermissionTool;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;

import java.io.File;
import java.util.ArrayList;

import lib.image.PhotoEditorActivity;

import org.json.JSONObject;

public class ReportDialogActivity extends TransparentActivity {
    int this_index = 0;
    /**
     * Local Uris of the edited photos, in display order; the photo button caps this list at three,
     * and the upload chain walks it by index, so its order decides photo1 to photo3.
     */
    ArrayList<Uri> uploadPhotos = new ArrayList<Uri>();
    /**
     * Server paths from the upload endpoint, filled in the same order as uploadPhotos; its size is
     * also the index of the next photo to upload.
     */
    ArrayList<String> server_photo_paths = new ArrayList<String>();

    @BindView(R.id.edt_message)
    EditText edt_message;

    @BindView(R.id.ibtn_photo)
    View ibtn_photo;

    @BindView(R.id.uppic_layout)
    LinearLayout uppic_layout;

    private ImagePickerController imagePickerController;
    private OpenGallery openGallery;
    Uri chioceImage;
    private ImagePicker imagePicker;
    private CameraImagePicker camera_imagePicker;

    private ProgressDialog progress_dialog;

    /**
     * Report context read from the launching Intent; From, d and mid may be null, and are then
     * left out of the request.
     */
    String user_no, From, d, mid;
    int which;

    /**
     * which is a zero-based choice that the request sends as t = which + 1, so which 0 becomes
     * t=1.
     */
    public static void lunch(Context context, String user_no, String From, String d, String mid, int which) {
        Intent i = new Intent(context, ReportDialogActivity.class);
        i.putExtra("user_no", user_no);
        i.putExtra("From", From);
        i.putExtra("d", d);
        i.putExtra("mid", mid);
        i.putExtra("which", which);
        context.startActivity(i);
    }

    @OnClick(R.id.tv_done)
    public void sendReportClick() {
        sendReport();
    }

    @OnClick(R.id.tv_cancel)
    public void cancelReport() {
        onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.z_ed_dialog_report);
        ButterKnife.bind(this);

        // A missing which defaults to 0, which gives t=1.
        which = getIntent().getIntExtra("which", 0);
        user_no = getIntent().getStringExtra("user_no");
        From = getIntent().getStringExtra("From");
        d = getIntent().getStringExtra("d");
        mid = getIntent().getStringExtra("mid");


        // Not cancelable, so the user cannot dismiss it while uploads run; sendReportAPI or the
        // upload failure case closes it.
        progress_dialog = new ProgressDialog(self);
        progress_dialog.setCancelable(false);
        progress_dialog.setMessage(getResources().getString(R.string.justdating_string00000259));

        imagePicker = new ImagePicker(self);
        camera_imagePicker = new CameraImagePicker(self);
        imagePickerController = new ImagePickerController(this);
        openGallery = new OpenGallery(self);

        ibtn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cap is checked before the permission, so a full set shows the limit toast
                // either way; the format fills in 3.
                if (uploadPhotos.size() >= 3) {
                    Toast.makeText(self, StringParser.iPairStrFormat(getString(R.string.justdating_string00000214), "3"), Toast.LENGTH_SHORT).show();
                } else if (PermissionTool.isPhotoGrantedPermission(self)) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(self, R.style.EDV7Dialog);
                    dialog.setTitle(R.string.justdating_string00000027);
                    dialog.setItems(R.array.upload_picture_choice, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int pos) {
                            // Item 0 opens the camera with code 7001 and item 1 the gallery with
                            // code 7002; onActivityResult matches both codes and sends the image
                            // to the editor.
                            switch (pos) {
                                case 0:
                                    openCamera(7001);
                                    break;
                                case 1:
                                    takePicture(7002);
                                    break;
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });

    }

    private void sendReport() {
        // Only the first photo is uploaded here; the handler chains the rest, so sendReportAPI
        // runs after the last upload succeeds.
        if (uploadPhotos.size() > 0) {
            progress_dialog.show();
            uploadPhoto(RareFunction.getRealPathFromURI(self, uploadPhotos.get(0)));
        } else {
            sendReportAPI();
        }
    }

    /**
     * u is the reported user and t is which + 1; the optional fields below are added only when
     * they have a value.
     */
    private void sendReportAPI() {
        HttpLoader loader = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_report_user.php?",
                null, 978).set_paraData("u", user_no)
                .set_paraData("t", String.valueOf(which + 1));
        if (From != null) loader.set_paraData("p", From);
        if (d != null) loader.set_paraData("d", d);
        if (mid != null) loader.set_paraData("mid", mid);

        // An empty message sends no caption field at all.
        if (edt_message.getText().length() > 0)
            loader.set_paraData("caption", edt_message.getText().toString());

        // Photo fields are filled by index, so two uploaded paths give photo1 and photo2 and no
        // photo3.
        if (server_photo_paths.size() > 0)
            loader.set_paraData("photo1", server_photo_paths.get(0));
        if (server_photo_paths.size() > 1)
            loader.set_paraData("photo2", server_photo_paths.get(1));
        if (server_photo_paths.size() > 2)
            loader.set_paraData("photo3", server_photo_paths.get(2));

        // The request is started but not awaited: the toast, the dismissal and the closing happen
        // right away, whatever the server answers.
        loader.setPost().start();
        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000202));
        progress_dialog.dismiss();
        onBackPressed();

    }

    /**
     * Sends one file as a PUT; the handler gets 3001 with the JSON result on success and -3001 on
     * failure. A path with no file starts no request.
     */
    void uploadPhoto(String path) {
        HttpLoader loader = new HttpLoader("https://upload.example/binary-upload",
                handler, 3001, -3001);
        File file = new File(path);

        if (file.exists()) {
            // The file is passed twice: once as parameter data and once as the appended photo_file
            // field.
            loader.set_paraData(file);

            loader.set_appendData("photo_file", file);
            loader.setPut().start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Deletes the edited files behind the Uris still listed; a file removed with the delete
        // button was already deleted at that moment.
        for (int i = 0; i < uploadPhotos.size(); i++) {
            File f = new File(RareFunction.getRealPathFromURI(self, uploadPhotos.get(i)));
            if (f.exists()) f.delete();
        }

    }

    void takePicture(int request_code) {
        openGallery.openGalleryIntent(request_code, imagePicker, false);
    }


    private void openCamera(int request_code) {
        imagePickerController.openCamera(request_code, false);
    }

    /**
     * Opens the photo editor for the chosen image; its result returns with code 1978, where the
     * edited Uri is added to uploadPhotos.
     */
    void callEdit(Uri uri) {

        chioceImage = uri;
        Intent intent = new Intent(self, PhotoEditorActivity.class);
        int float_layout_height = 720;
        intent.putExtra("savadpi", float_layout_height);
        intent.putExtra("edittype", 15);
        intent.putExtra("cropType", 1);
        intent.setData(uri);
        self.startActivityForResult(intent, 1978);
    }

    // Uploads the chosen photos one after another, then sends the report.
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example with three photos: each 3001 adds a path; at sizes 1 and 2 the next photo is
            // uploaded, and at size 3 the count equals uploadPhotos.size(), so the report is
            // posted.
            switch (msg.what) {
                case 3001:
                    try {
                        // Expects the path under data.image_path; a parse error is logged and ends
                        // the chain.
                        JSONObject obj = new JSONObject(msg.getData().getString("result"));
                        obj = obj.getJSONObject("data");
                        String img_path = obj.getString("image_path");
                        server_photo_paths.add(img_path);
                        if (server_photo_paths.size() == uploadPhotos.size()) {
                            sendReportAPI();
                        } else {
                            uploadPhoto(RareFunction.getRealPathFromURI(self, uploadPhotos.get(server_photo_paths.size())));
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        Error_log.ipart_ErrProcess(exception);
                    }
                    break;
                case -3001:
                    // A failed upload discards the paths gathered so far, so a later send starts
                    // again from the first photo.
                    server_photo_paths.clear();
                    progress_dialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Rebuilds every thumbnail from uploadPhotos; it is called after each add and each delete, so
     * the row matches the list.
     */
    private void initUploadImages() {
        uppic_layout.removeAllViews();
        for (int i = 0; i < uploadPhotos.size(); i++) {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.shareme_picitem, null);
            ImageView img = (ImageView) view.findViewById(R.id.iv_item);
            ImageView iv_del = (ImageView) view.findViewById(R.id.iv_del);

            Glide.with(self).load(uploadPhotos.get(i)).centerCrop().into(img);

            // Each row captures its own index; after a removal the whole row is rebuilt, so every
            // listener's index fits the new list.
            int index = i;
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the local file as well as the entry, so onDestroy no longer sees it.
                    File f = new File(RareFunction.getRealPathFromURI(self, uploadPhotos.get(index)));
                    if (f.exists()) f.delete();
                    uploadPhotos.remove(index);
                    initUploadImages();
                }
            });

            uppic_layout.addView(view);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent it) {
        RareFunction.debug("requestCode:" + requestCode + "  resultCode:" + resultCode + " it:" + it, 4);
        super.onActivityResult(requestCode, resultCode, it);
        // The picker controller handles its own results first; any other result falls through to
        // the checks below.
        if (imagePickerController.shouldHandle(requestCode, resultCode, it)) return;
        // Codes 4222 and 3111 hand the Intent to the camera and gallery pickers, and a cancelled
        // gallery pick is reported to OpenGallery.
        if (requestCode == 4222) {
            camera_imagePicker.submit(it);
            return;
        } else if (requestCode == 3111) {
            if (resultCode == RESULT_OK) {
                imagePicker.submit(it);
            } else {
                openGallery.chooseCencel();
            }
            return;
        } else if ((requestCode == 7002 || requestCode == 7001) && it != null) {
            chioceImage = it.getData();
            callEdit(chioceImage);
        } else if (requestCode == 1978 && it != null) {
            Uri uri = it.getData();

            uploadPhotos.add(uri);
            initUploadImages();
        }
    }
}
