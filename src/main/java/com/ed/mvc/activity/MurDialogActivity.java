/*
 * Lets the user write a post of text and photos and hand it off for sending. Each picked photo is
 * recorded in the murmur_sendPic table under this_index, queued on the UploadToPhotoCloud process
 * and shown as a thumbnail in div_photos; the upload callbacks later write or delete rows for it.
 * On send, the text is written to murmur_textandpic under the same this_index. A MurMur_Sender is
 * then started with that key and the upload process, and the screen finishes with result 1.
 * this_index and createTime tie together the text row and the photo rows of one post.
 */
package com.ed.mvc.activity;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.galsarex.config.AppConfig;
import com.galsarex.db.iPartDB;
import com.galsarex.function.DialogBuilder;
import com.galsarex.function.RareFunction;
import com.galsarex.function.StringParser;
import lib.image.PhotoEditorActivity;
import com.galsarex.murmur.MurMur_Sender;
import com.galsarex.murmur.UploadEvent;
import com.galsarex.murmur.UploadToPhotoCloud;
import com.galsarex.part.TransparentActivity;
import com.galsarex.photo.Pbox;
import com.galsarex.record.Error_log;
import com.ed.mvc.controller.ImagePickerController;
import com.ed.mvc.tool.OpenGallery;
import com.ed.mvc.tool.PermissionTool;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;

import java.io.File;
import java.util.ArrayList;

public class MurDialogActivity extends TransparentActivity {
    /**
     * Created in initView, and again in save_text if still null; every table read and write on
     * this screen goes through it.
     */
    private iPartDB db;

    /**
     * Upload queue shared by addNewImage, which adds photos to it, and each MurMur_Sender, which
     * receives it when sending starts.
     */
    private UploadToPhotoCloud process;
    private LinearLayout div_photos;
    private EditText edt_message;


    private ImagePickerController imagePickerController;
    private ImagePicker imagePicker;
    private CameraImagePicker camera_imagePicker;
    private OpenGallery openGallery;

    private Gallery gallery;

    /**
     * Local paths of the photos now attached, in the order they were picked. Its size drives the
     * photo limits in send and choose_photo, and a tapped thumbnail removes its own entry.
     */
    private ArrayList<String> photoLinks = new ArrayList<>();
    /**
     * 當前動態 index_key
     */
    private int this_index = 0;
    /**
     * 動態建立時間
     */
    private int createTime = (int) (System.currentTimeMillis() / 1000L);

    /**
     * Last image Uri received in onActivityResult; case 1978 reuses it when the result carries no
     * data.
     */
    private Uri chioceImage;

    private MurMur_Sender sender;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.z_ed_dialog_postmur);

        // initView runs before the pickers are created, but its listeners only use them on a tap,
        // which comes later.
        initView();
        camera_imagePicker = new CameraImagePicker(self);
        imagePickerController = new ImagePickerController(this);
        imagePicker = new ImagePicker(self);
        openGallery = new OpenGallery(self);
    }

    void initView() {
        db = new iPartDB(self);
        // this_index is zero on first creation, so the key becomes the creation time in whole
        // seconds; for example, 12,345,678 ms gives 12,345.
        if (this_index == 0) {
            this_index = (int) (System.currentTimeMillis() / 1000L);
        }


        // uploadEvent is a field initializer, so it already exists by the time onCreate calls
        // initView.
        process = new UploadToPhotoCloud(uploadEvent);



        (findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MurDialogActivity.this.onBackPressed();
            }
        });
        div_photos = findViewById(R.id.div_photos);
        edt_message = findViewById(R.id.edt_message);

        (findViewById(R.id.choose_photo)).setOnClickListener(choose_photo);

        //送出按鈕
        (findViewById(R.id.button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });
    }






    /**
     * The checks run in order: more than nine photos, or no photos, shows a toast and stops, and
     * sending starts only when the text row saves. For example, with ten photos the toast's "##"
     * becomes "9" and nothing is saved.
     */
    private void send() {
        if (photoLinks.size() > 9) {
            Toast.makeText(self, getString(R.string.justdating_string00000214).replaceAll("##", "9"), Toast.LENGTH_SHORT).show();
            return;
        }
        if (photoLinks.size() == 0) {
            Toast.makeText(self, R.string.justdating_string00000128, Toast.LENGTH_SHORT).show();
            return;
        }
        if (save_text()) {
            // With a non-empty promotion, a dialog lets the user choose. Yes passes
            // AppConfig.promotion to the sender and then clears it; no passes null. Without a
            // promotion the sender starts at once with null. Each path sets result 1, finishes,
            // and plays the slide-out transition.
            if (AppConfig.promotion != null && !"".equals(AppConfig.promotion) && photoLinks.size() > 0) {
                try {
                    DialogBuilder dialog = new DialogBuilder(self, 0);
                    dialog.setMessage("")
                            .setYesClick(getString(R.string.justdating_string00000148), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sender = new MurMur_Sender(self, MurDialogActivity.this.this_index, process, AppConfig.promotion);
                                    sender.start();
                                    setResult(1);
                                    AppConfig.promotion = null;
                                    MurDialogActivity.this.finish();
                                    MurDialogActivity.this.overridePendingTransition(R.anim.slid_left, R.anim.slid_out_left);
                                }
                            })
                            .setNoClick(getString(R.string.justdating_string00000005), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sender = new MurMur_Sender(self, MurDialogActivity.this.this_index, process, null);
                                    sender.start();
                                    setResult(1);
                                    MurDialogActivity.this.finish();
                                    MurDialogActivity.this.overridePendingTransition(R.anim.slid_left, R.anim.slid_out_left);
                                }
                            })
                            .show();
                } catch (Exception e) {
                    // If building or showing the dialog throws, the error is logged and the screen
                    // stays open without sending.
                    Error_log.ipart_ErrProcess(e);
                }
            } else {
                sender = new MurMur_Sender(this, this_index, process, null);
                sender.start();
                setResult(1);
                this.finish();
                overridePendingTransition(R.anim.slid_left, R.anim.slid_out_left);
            }
        }
    }

    /**
     * Writes the text row keyed by this_index with the trimmed message, pri_set 9 and createTime,
     * and returns true only when replace returns a value above zero.
     */
    private boolean save_text() {
        if (db == null)
            db = new iPartDB(this);
        ContentValues values = new ContentValues();
        values.put("data_id", this_index);
        // A missing field or missing text falls back to an empty string, so a post with only
        // photos still saves.
        if (edt_message != null && edt_message.getText() != null)
            values.put("msgdata", edt_message.getText().toString().trim());
        else
            values.put("msgdata", "");
        values.put("pri_set", 9);
        values.put("time", createTime);

        return db.replace("murmur_textandpic", values) > 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The controller gets the first chance at every result; if it handles one, nothing below
        // runs.
        if (imagePickerController.shouldHandle(requestCode, resultCode, data)) return;
        // Results for 4222 go straight to camera_imagePicker, whatever the result code.
        if (requestCode == 4222) {
            //from gallery
            camera_imagePicker.submit(data);
            return;
        }
        // For 3111, only RESULT_OK is submitted to imagePicker; any other code tells openGallery
        // that the pick was cancelled.
        if (requestCode == 3111) {

            if (resultCode == RESULT_OK) {
                imagePicker.submit(data);
            } else {
                openGallery.chooseCencel();
            }
            return;
        }

        switch (requestCode) {
            // 7001 is the code choose_photo passes to openCamera. A path that can't be resolved
            // shows a toast, and anything thrown while reading the result is caught and logged.
            case 7001:
                try {
                    chioceImage = data.getData();

                    String imgAdd = RareFunction.getRealPathFromURI(self, chioceImage);

                    if (imgAdd != null) {
                        addPhoto(imgAdd);
                    } else
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000326));
                } catch (Exception e) {
                    Error_log.ipart_ErrProcess(e, "REQUEST_PHOTO");
                }

                break;
            // 1978 is the code callEdit uses for the external crop; when that result has no data,
            // the Uri from the previous result is used again.
            case 1978:
                //裁剪
                if (data != null)
                    chioceImage = data.getData();
                addPhoto(RareFunction.getRealPathFromURI(self, chioceImage));

                break;
            // 7002 is the gallery code from choose_photo; it checks data for null first and shows
            // the same toast when it is missing.
            case 7002:
                try {
                    if (data != null) {
                        chioceImage = data.getData();

                        String imgAdd = RareFunction.getRealPathFromURI(self, chioceImage);

                        if (imgAdd != null) {
                            addPhoto(imgAdd);
                        } else
                            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000326));
                    } else
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000326));
                } catch (Exception e) {
                    Error_log.ipart_ErrProcess(e, "REQUEST_PHOTO");
                }
                break;
        }
    }

    UploadEvent uploadEvent = new UploadEvent() {
        @Override
        public void onPhotoUploadSuccess(String local_file, String image_id, String image_suffix) {
            ContentValues values = new ContentValues();
            RareFunction.debug("AiOut", "box.getIndex_key():" + MurDialogActivity.this.this_index, 2);
            RareFunction.debug("AiOut", "box.getImagePath():" + local_file, 2);
            RareFunction.debug("AiOut", "json.getString(\"image_id\"):" + image_id, 2);
            RareFunction.debug("AiOut", "json.getString(\"image_suffix\"):" + image_suffix, 2);
            values.put("data_id", MurDialogActivity.this.this_index);
            values.put("file_path", local_file);
            values.put("image_id", image_id);
            values.put("image_suffix", image_suffix);
            values.put("backet_id", "");
            values.put("time", MurDialogActivity.this.createTime);
            MurDialogActivity.this.db.replace("murmur_sendPic", values);
        }

        @Override
        public void onPhotoUploadFail(String local_file) {
            // A failed upload deletes the murmur_sendPic rows that match the file path; the
            // thumbnail and the photoLinks entry are left in place.
            MurDialogActivity.this.db.delete("murmur_sendPic", "file_path", new String[]{local_file});
        }
    };

    /**
     * Inserts a row for the photo with empty image_id and image_suffix. Only when the insert
     * succeeds (a non-negative id) does the box go to the upload process; a failed insert is just
     * logged and nothing is queued.
     */
    void addNewImage(Pbox box) {
        AppConfig.CAMERA_WORK = false;
        ContentValues values = new ContentValues();
        values.put("data_id", box.index_key);
        values.put("file_path", box.path);
        values.put("image_id", "");
        values.put("image_suffix", "");
        values.put("time", createTime);
        if (db.insert("murmur_sendPic", values) < 0L) {
            RareFunction.debug("AiOut", "insert fail", 3);
        } else {
            RareFunction.debug("AiOut", "insert OK", 3);
            process.add(box);
        }
    }

    /**
     * 處理選擇照片
     */
    View.OnClickListener choose_photo = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Once nine photos are attached (size greater than 8), a toast shows the limit of 9
            // instead of the picker.
            if (photoLinks.size() > 8) {
                Toast.makeText(self, StringParser.iPairStrFormat(getString(R.string.justdating_string00000214), "9"), Toast.LENGTH_SHORT).show();
                return;
            }
            // The choice dialog opens only when isPhotoGrantedPermission returns true; otherwise
            // the tap shows nothing here.
            if (PermissionTool.isPhotoGrantedPermission(self)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(self, R.style.EDV7Dialog);
                builder.setTitle(R.string.justdating_string00000027)
                        .setItems(R.array.upload_picture_choice, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Item 0 opens the camera with 7001 and item 1 the gallery with
                                // 7002, and onActivityResult dispatches on these codes, so the
                                // values have to match.
                                switch (which) {
                                    case 0: // 照相
                                        openCamera(7001);
                                        break;
                                    case 1: // 從相簿選取
                                        takePicture(7002);
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }

        }
    };

    /**
     * Crops through Google Photos when that package is installed; otherwise it opens the app's
     * PhotoEditorActivity with request code 1979. If anything throws, a chooser offering both is
     * shown, and because it uses startActivity no result returns to this screen.
     */
    void callEdit(Uri uri) {
        // If the direct start throws, the fallback chooser reuses this same ACTION_EDIT intent.
        Intent chooseIntent = new Intent(Intent.ACTION_EDIT);
        try {
            if (RareFunction.CheckPackageExist(self, "com.google.android.apps.plus")) {
                // 有google相簿，直接開google相簿裁剪
                chooseIntent.setDataAndType(uri, "image/*");
                chooseIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                chooseIntent.setPackage("com.google.android.apps.plus");
                self.startActivityForResult(chooseIntent, 1978);
            } else {
                //沒有google相簿，開旋轉裁剪
                Intent qq = new Intent(self, PhotoEditorActivity.class).setData(uri);
                qq.putExtra("requestCode", 1979);
                qq.putExtra("BmpPath", RareFunction.getRealPathFromURI(self, uri));
                startActivityForResult(qq, 1979);
            }

        } catch (Exception e) {
            e.printStackTrace();
            chooseIntent.setDataAndType(uri, "image/*");
            chooseIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Intent qq = new Intent(self, PhotoEditorActivity.class).setData(uri);
            qq.putExtra("requestCode", 1979);
            qq.putExtra("BmpPath", RareFunction.getRealPathFromURI(self, uri));

            Intent n = new Intent(Intent.ACTION_CHOOSER);

            n.putExtra(Intent.EXTRA_INTENT, chooseIntent);
            n.putExtra(Intent.EXTRA_TITLE, "Chioce");
            n.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{qq});
            startActivity(n);

        }
    }

    void takePicture(int requestCode) {
        // Opens the gallery through openGallery, passing imagePicker and the request code along
        // with a false flag.
        openGallery.openGalleryIntent(requestCode, imagePicker, false);

    }

    private void openCamera(int requestCode) {
        // Camera capture goes through imagePickerController, which is also the first handler
        // onActivityResult asks.
        imagePickerController.openCamera(requestCode,false);
    }

    void addPhoto(String imgAdd) {
        // When getByteArrayFromUrl returns null, the photo is ignored: nothing is stored, queued
        // or shown.
        if (RareFunction.getByteArrayFromUrl(imgAdd) != null) {

            Pbox box = new Pbox(imgAdd);
            // Repeats initView's guard so the photo always gets a non-zero key, the same one
            // save_text uses for the text row.
            if (this_index == 0)
                this_index = (int) (System.currentTimeMillis() / 1000L);
            box.index_key = this_index;
            addNewImage(box);
            photoLinks.add(imgAdd);
            View listView = LayoutInflater.from(self).inflate(R.layout.z_ed_listitem_murphoto, null);
            // The path is both the photoLinks entry and the view's tag, so a tap removes that
            // entry and that thumbnail.
            listView.setTag(imgAdd);
            listView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoLinks.remove(imgAdd);
                    div_photos.removeView(listView);
                    // Removal deletes by file_path, so only the tapped photo's row is cleared.
                    db.delete("murmur_sendPic", "file_path", new String[]{imgAdd});
                }
            });

            ImageView iv_photo = listView.findViewById(R.id.photo);
            Glide.with(iv_photo.getContext())
                    .load(new File(imgAdd))
                    .centerCrop()
                    .into(iv_photo);

            //設定布局
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    self.getResources().getDimensionPixelSize(R.dimen.grally_width),
                    getResources().getDimensionPixelSize(R.dimen.grally_width)
            );
            // Thumbnails are squares with grally_width on each side, spaced by a left margin of
            // grally_margin, and are appended in the order picked.
            params.setMargins(self.getResources().getDimensionPixelSize(R.dimen.grally_margin), 0, 0, 0);

            listView.setLayoutParams(params);
            div_photos.addView(listView);
        }
    }

}
