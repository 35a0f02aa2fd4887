/*
 * Contact form screen: it shows the device model, OS release and app version, takes a message, and
 * lets the user attach up to five photos. A photo picked in the gallery comes back through
 * onActivityResult and selectPhoto, and uploadPhoto sends it with an HttpLoader PUT. The server's
 * image path then goes into upload_arr and a thumbnail with a delete button is added to
 * uppic_layout. Send posts the text, mname and the collected paths. One Handler receives the
 * results of both request kinds, keyed by the codes passed to each HttpLoader. isSending and
 * m_progress are shared by both flows.
 */
package com.ed.mvc.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.record.Error_log;
import com.ed.mvc.tool.OpenGallery;
import com.ed.mvc.tool.PermissionTool;
import com.kbeanie.multipicker.api.ImagePicker;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class ContactUsFragment extends Fragment {

    @BindView(R.id.sc_contents)
    EditText sc_contents;
    @BindView(R.id.ibtn_photo)
    ImageButton ibtn_photo;
    @BindView(R.id.uppic_layout)
    LinearLayout uppic_layout;

    /**
     * Context
     */
    private Context mContext;
    /**
     * Filled by getPhoneMeta as model-Android(release)-JD(version), for example
     * "X1-Android(13)-JD(2.0)", and posted as the mname field.
     */
    String mname = "";
    /**
     * ProgressDialog
     */
    private ProgressDialog m_progress;
    /**
     * Set when a send starts and cleared only when the handler gets result 1 or -1, so repeat taps
     * are ignored while a send is pending.
     */
    boolean isSending = false;
    /**
     * 開啟相簿
     */
    private OpenGallery openGallery;
    /**
     * 選擇照片
     */
    private Uri chioceImage;
    /**
     * 選取相片
     */
    private ImagePicker imagePicker;
    /**
     * Server image paths of uploaded photos, in the order they were attached; added on 3001,
     * removed by a thumbnail's delete button, cleared after a successful send.
     */
    private ArrayList<String> upload_arr = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeps this fragment instance, and with it upload_arr and isSending, when the activity is
        // recreated, for example on rotation.
        this.setRetainInstance(true);
        View v = inflater.inflate(R.layout.z_ed_frag_contactus, null);
        // Fills the @BindView fields through ContactUsFragment_ViewBinding; they stay null until
        // this runs.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // findView uses getView() and getActivity(), so it must run after onCreateView has
        // returned the layout.
        findView();
    }

    void findView() {

        mContext = getActivity();
        imagePicker = new ImagePicker(getActivity());
        openGallery = new OpenGallery(getActivity());
        TextView tv_phonemeta = (TextView) getView().findViewById(
                R.id.tv_phonedata);
        // getPhoneMeta also sets mname, which is why it has to run before the send button can be
        // tapped.
        tv_phonemeta.setText(getPhoneMeta());
        View btn_send = getView().findViewById(R.id.btn_send);
        btn_send.setOnClickListener(Send);

        // ---ProgressDialog---
        m_progress = new ProgressDialog(getActivity());
        m_progress.setMessage(getResources()
                .getString(R.string.justdating_string00000259));

        ibtn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // at most 5 photos can be attached
                if (upload_arr.size() >= 5 || !PermissionTool.isPhotoGrantedPermission(((Activity) mContext))) {
                    RareFunction.ToastMsg(mContext, mContext.getString(R.string.justdating_string00000214).replaceAll("##", "5"));
                    return;
                }
                // 7002 is the request code that onActivityResult matches to handle the picked
                // image.
                openGallery.openGalleryIntent(7002, imagePicker, false);
            }
        });

    }

    /**
     * Builds three labeled lines (model, release, app version); only the first two end with a
     * newline.
     */
    String getPhoneMeta() {
        String re = getString(R.string.justdating_string00000319) + Build.MODEL
                + "\n";
        re += getString(R.string.justdating_string00000321) + Build.VERSION.RELEASE
                + "\n";
        re += getString(R.string.justdating_string00000320) + getVersionName();
        mname = "" + Build.MODEL + "-Android(" + Build.VERSION.RELEASE + ")-JD("
                + getVersionName() + ")" + "";
        return re;
    }

    /**
     * Returns an empty string when the package lookup fails or versionName is null, so vn= and
     * mname can carry an empty version.
     */
    private String getVersionName() {
        String versionName = "";
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(getActivity().getPackageName(), 0);
            if (packageInfo.versionName != null) {
                versionName = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return versionName;
    }

    View.OnClickListener Send = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (isSending)
                return;
            // Empty text sends nothing and only shows a toast.
            if (sc_contents.getText().length() > 0) {
                isSending = true;
                m_progress.show();
                String uri = WebServiceHostCenter.getServiceHost()
                        + "/user/app_user_sc.php?vn=" + getVersionName()
                        + "&os=" + Build.VERSION.RELEASE;

                // The handler gets what=1 with the response on success and -1 on failure.
                HttpLoader _task = new HttpLoader(uri, handler, 1, -1);
                if (upload_arr.size() > 0) {
                    // Only the first five paths are sent, as photo1 to photo5; for example, 3
                    // entries give photo1, photo2 and photo3.
                    for (int i = 0; i < upload_arr.size(); i++) {
                        if (i < 5)
                            _task.set_paraData("photo" + (i + 1), upload_arr.get(i));
                    }
                }
                // The setters return the loader, so the fields, POST mode and start are chained in
                // one statement.
                _task.set_paraData("mname", mname).set_paraData("sc_contents", sc_contents.getText().toString()).set_paraData("type", "ins").setPost().start();
            } else {
                RareFunction.ToastMsg(getActivity(), getString(R.string.justdating_string00000242));
            }
        }
    };

    // 1 / -1: send result and send error, 3001 / -3001: upload result and upload error
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Runs for every message, upload results included, so one finished upload also hides
            // the dialog.
            m_progress.dismiss();
            switch (msg.what) {
                case -1:
                    // On a send error the text and photos are kept so the user can retry.
                    isSending = false;
                    RareFunction.ToastMsg(mContext, mContext.getString(R.string.justdating_string00000236));
                    break;
                case 1:

                    try {
                        JSONObject _res = new JSONObject(msg.getData().getString(
                                "result"));
                        // Only s == 1 clears the form; any other value, or a body that fails to
                        // parse, leaves the text and photos in place.
                        if (_res.optInt("s") == 1) {
                            RareFunction.ToastMsg(mContext, mContext.getString(R.string.justdating_string00000325));
                            sc_contents.getText().clear();
                            uppic_layout.removeAllViews();
                            upload_arr.clear();
                        }
                    } catch (Exception e) {
                    }
                    // Cleared outside the try, so a bad response still re-enables Send.
                    isSending = false;
                    break;
                case 3001:

                    try {
                        JSONObject _res = new JSONObject(msg.getData().getString("result"));
                        // The upload response must contain data.image_path; if it does not, the
                        // exception is logged and no thumbnail or path is added.
                        String path = _res.getJSONObject("data").getString("image_path");
                        // The local file path that uploadPhoto appended comes back here; it is
                        // used to show the thumbnail, while the server path goes into upload_arr.
                        String imgPath = msg.getData().getString("path");
                        LayoutInflater _inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View _v = _inflater.inflate(R.layout.shareme_picitem, null);
                        ImageView _iv_photo = (ImageView) _v.findViewById(R.id.iv_item);
                        ImageView iv_del = (ImageView) _v.findViewById(R.id.iv_del);
                        Glide.with(mContext).load(imgPath).centerCrop().into(_iv_photo);
                        uppic_layout.addView(_v);
                        upload_arr.add(path);
                        iv_del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                uppic_layout.removeView(_v);
                                // ArrayList.remove(Object) drops only the first equal entry, so if
                                // two uploads returned the same path, one delete removes one of
                                // them.
                                upload_arr.remove(path);
                            }
                        });
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e);
                    }


                    break;

                case -3001:
                    // An upload failure only shows a toast; isSending is left alone because this
                    // is not a send result.
                    RareFunction.ToastMsg(mContext, mContext.getString(R.string.justdating_string00000236));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        RareFunction.debug("CONTACTUS", "requestCode:" + requestCode + "  resultCode:" + resultCode, 4);

        // 3111 results go to ImagePicker.submit when OK and to chooseCencel otherwise, then return
        // so the 7002 branch is skipped.
        if (requestCode == 3111) {
            if (resultCode == Activity.RESULT_OK) {
                imagePicker.submit(intent);
            } else {
                openGallery.chooseCencel();
            }
            return;
        } else if (requestCode == 7002 &&
                intent != null) {// 開啟相簿
            // The picked image's URI is kept in chioceImage and then resolved and uploaded by
            // selectPhoto.
            chioceImage = intent.getData();
            selectPhoto();
        }
    }

    private void selectPhoto() {
        try {
            // Any exception from resolving the URI to a path or from starting the upload is
            // printed, and that pick is dropped.
            uploadPhoto(RareFunction.getRealPathFromURI(
                    (Activity) mContext, chioceImage));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    void uploadPhoto(String p) {
        // The dialog is shown only if it is not already up, for example during a pending send.
        if (!m_progress.isShowing())
            m_progress.show();
        HttpLoader _task = new HttpLoader("https://media.example/binary-upload",
                handler, 3001, -3001);

        // Data appended here is returned with the response, which the 3001 case reads as "path".
        _task.set_appendData("path", p);
        RareFunction.debug("p.path:" + p, 3);
        File _uploadedFile = new File(p);
        // A missing file sends no request; the dialog is dismissed here because no handler message
        // will arrive.
        if (_uploadedFile.exists()) {
            _task.set_paraData(_uploadedFile);
            _task.setPut().start();
        } else {
            RareFunction.ToastMsg(mContext, mContext.getString(R.string.justdating_string00000326));
            m_progress.dismiss();
        }
    }
}
