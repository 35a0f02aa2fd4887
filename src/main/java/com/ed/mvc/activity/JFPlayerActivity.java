/*
 * Shows one feed post as a looping video or as a still image, and lets a subscribed viewer like or
 * unlike it. The opening intent supplies either a serialized JustFansModel or separate ids. init
 * copies these into fields and calls loadFeed, whose GET reply arrives in the handler. The handler
 * rebuilds the model and refreshes the player, message overlay and subscription/like controls. A
 * purchase broadcast marks the viewer as subscribed and reloads. Each like or unlike tap updates
 * the model locally, posts it, and stores the new counts as the activity result for the caller.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.model.justfuns.JustFansModel;
import com.ed.mvc.tool.MathTool;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;
import org.wysaid.view.VideoPlayerGLSurfaceView;

public class JFPlayerActivity extends IpartActivity implements BroadcastReceiverHelper.ActionPurchaseSuccessListener {

    @BindView(R.id.videoGLSurfaceView)
    VideoPlayerGLSurfaceView mPlayerView;
    @BindView(R.id.div_message)
    View div_message;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.iv_preview)
    ImageView iv_preview;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.div_like)
    View div_like;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_like_count)
    TextView tv_like_count;
    @BindView(R.id.iv_unlike)
    ImageView iv_unlike;
    @BindView(R.id.tv_unlike_count)
    TextView tv_unlike_count;
    @BindView(R.id.tv_progress)
    TextView tv_progress;

    /**
     * Whether the viewer has access to this channel; it selects the full or cover stream, the
     * sharp or blurred image and the like controls, and the server reply in the handler can
     * overwrite it.
     */
    private boolean isSub = false;

    /**
     * These start empty so the length checks in onResume and onPause are meaningful before init
     * runs.
     */
    private String video_uri = "";
    private String image_uri = "";
    private String uno = "";
    private String newsfeed_id = "";

    /**
     * Result code handed to setResult in modify_like.
     */
    private int RESURLT_CODE = 1;
    private JustFansModel model;

    /**
     * Created on the first like or unlike and reused, so later taps overwrite its extras and the
     * last one wins.
     */
    private Intent RESULT_INTENT;

    /**
     * Receives the replies from HttpLoader. Only message code 10, the loadFeed reply, is acted on,
     * so the code 11 reply of modify_like passes through unused.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                try {
                    JSONObject jobj = new JSONObject(msg.getData().getString("result"));
                    // A missing or null s becomes 0, and only s == 1 leads on to parsing data.
                    int s = jobj.isNull("s") ? 0 : jobj.optInt("s");
                    if (s == 1) {
                        JSONObject data = jobj.getJSONObject("data");
                        model = new JustFansModel();
                        // The UI is refreshed only when pauser reports success; otherwise the
                        // previous screen stays as it was.
                        if (model.pauser(data.toString())) {
                            boolean sub_check;
                            // sub_status 1 means subscribed; the server value replaces isSub in
                            // either direction, including clearing access that the intent granted.
                            sub_check = model.sub_status == 1 ? true : false;
                            if (isSub != sub_check) {
                                isSub = sub_check;
                            }

                            video_uri = model.movie_path;
                            image_uri = model.album_path;
                            // checkPlayer may finish the activity when there is no media;
                            // initMessage and checkSub still run afterwards on the new model.
                            checkPlayer();
                            initMessage();
                            checkSub();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Opens for result with request code 0; the caller gets back the counts that modify_like
     * places in RESULT_INTENT.
     */
    public static void lunch(Activity activity, boolean isSub, String video_uri, String image_uri, String newsfeed_id, String uno) {
        Intent intent = new Intent(activity, JFPlayerActivity.class);
        intent.putExtra("isSub", isSub);
        intent.putExtra("video_uri", video_uri);
        intent.putExtra("image_uri", image_uri);
        intent.putExtra("newsfeed_id", newsfeed_id);
        intent.putExtra("uno", uno);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Passes the whole model, so init can show it at once instead of waiting for the first fetch.
     */
    public static void lunch(Activity activity, boolean isSub, JustFansModel model) {
        Intent intent = new Intent(activity, JFPlayerActivity.class);
        intent.putExtra("isSub", isSub);
        intent.putExtra("model", model);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_jfplayer);
        // Registered here and unregistered in onDestroy, so purchase events reach this screen for
        // its whole life.
        BroadcastReceiverHelper.registerListener(this);
        ButterKnife.bind(this);
        init();
    }

    /**
     * A known video is released first so the player restarts cleanly; without a model yet, the
     * fetch is repeated, otherwise checkPlayer replays from the model already held.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (video_uri.length() > 0 && mPlayerView != null) {
            mPlayerView.release();
        }

        if (model == null) {
            loadFeed();
        } else {
            checkPlayer();
        }

    }

    /**
     * Frees the decoder, then pauses the GL surface.
     */
    private void releaseVideo() {
        mPlayerView.release();
        mPlayerView.onPause();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // With no video URI there is nothing to release.
        if (video_uri.length() > 0) {
            releaseVideo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastReceiverHelper.unregisterListener(this);
    }

    /**
     * isSub is set first so the immediate checkPlayer already picks the full stream; loadFeed then
     * brings in the server's updated state.
     */
    @Override
    public void onActionPurchaseSuccess() {
        isSub = true;
        checkPlayer();
        loadFeed();
    }

    /**
     * A video path wins over an image path; with neither, or with no model, the screen closes.
     */
    private void checkPlayer() {
        if (model != null && model.movie_path.length() > 0) {
            iv_preview.setVisibility(View.GONE);
            playVideo();
        } else if (model != null && model.album_path.length() > 0) {
            mPlayerView.setVisibility(View.GONE);
            iv_preview.setVisibility(View.VISIBLE);
            // The image is sharp for subscribers, for the viewer's own post or in debug mode, and
            // blurred for everyone else.
            if (isSub || Integer.valueOf(uno) == UserConfig.getInstance().UNO || AppConfig.DEBUG_MODE) {
                Glide.with(self).load(model.album_path).centerCrop().into(iv_preview);
            } else {
                Glide.with(self).asBitmap().load(model.album_path).transform(new BlurTransformation(25, 5), new CenterCrop()).into(iv_preview);
            }
        } else {
            finish();
        }
    }

    /**
     * The message box is placed vertically as a fraction of screen height: with heightPixels 1920
     * and offset_y 0.25, topMargin = 480 px, plus 16 dp side margins.
     */
    private void initMessage() {
        if (model.newsfeed.length() > 0) {
            div_message.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams mParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            mParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mParam.topMargin = (int) (metrics.heightPixels * model.offset_y);
            mParam.leftMargin = (int) (MathTool.convertDpToPixel(16, self));
            mParam.rightMargin = (int) (MathTool.convertDpToPixel(16, self));

            div_message.setLayoutParams(mParam);
            tv_message.setText(model.newsfeed);
        } else {
            div_message.setVisibility(View.GONE);
        }
    }

    private void checkSub() {
        // The subscribe button appears only when the viewer is not subscribed, the post is not
        // their own, and UserConfig does not report the user as female.
        if (isSub == false && Integer.valueOf(uno) != UserConfig.getInstance().UNO && !UserConfig.getInstance().isFemale()) {
            tv_sub.setVisibility(View.VISIBLE);
        } else {
            tv_sub.setVisibility(View.GONE);
        }

        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase screen is given the channel's member id, nickname and photo from
                // the model.
                PurchaseInputDataEntity inputDataEntity = new PurchaseInputDataEntity();
                inputDataEntity.setMemberId(model.channel_uno);
                inputDataEntity.setNickname(model.nickname);
                inputDataEntity.setPhotoUrl(model.photo);
                StartActivityHelper.startPurchasePrivatePhotoActivity(self, inputDataEntity);
            }
        });

        // The like panel appears only to subscribers who are not the channel owner; the counts and
        // selected states are rebuilt from the model each time this runs.
        if (isSub == true && Integer.valueOf(model.channel_uno) != UserConfig.getInstance().UNO) {
            div_like.setVisibility(View.VISIBLE);
            tv_like_count.setText(model.good_cnts + "");
            tv_unlike_count.setText(model.bad_cnts + "");

            //push_status = 0 原始無人推播, 1 表示like推播, -1 表示unlike推播
            if (model.push_status == 0) {
                iv_like.setSelected(false);
                iv_unlike.setSelected(false);
            } else if (model.push_status == 1) {
                iv_like.setSelected(true);
                iv_unlike.setSelected(false);
            } else if (model.push_status == -1) {
                iv_like.setSelected(false);
                iv_unlike.setSelected(true);
            }

            // A like is ignored when push_status is already 1, so repeated taps cannot inflate the
            // count.
            iv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //push_status = 0 原始無人推播, 1 表示like推播, -1 表示unlike推播
                    if (model.push_status == 0 || model.push_status == -1) {
                        // Switching from unlike also takes one off the unlike count: good 3, bad
                        // 2, status -1 gives good 4, bad 1, status 1.
                        model.good_cnts++;
                        model.bad_cnts += model.push_status == -1 ? -1 : 0;
                        model.push_status = 1;
                        modify_like();
                        // Running checkSub again redraws the counts and selection from the updated
                        // model.
                        checkSub();
                    }
                }
            });

            iv_unlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //push_status = 0 原始無人推播, 1 表示like推播, -1 表示unlike推播
                    if (model.push_status == 0 || model.push_status == 1) {
                        // Works like the like tap in reverse: good 4, bad 1, status 1 gives good
                        // 3, bad 2, status -1.
                        model.good_cnts += model.push_status == 1 ? -1 : 0;
                        model.bad_cnts++;
                        model.push_status = -1;
                        modify_like();
                        checkSub();
                    }
                }
            });

        } else {
            div_like.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the new push status for this post; the result is set right after, without waiting for
     * the server reply.
     */
    private void modify_like() {
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/justfans/modify.php?", handler, 11, -11)
                .set_paraData("modify_type", "push_newsfeed")
                .set_paraData("uno", model.channel_uno)
                .set_paraData("newsfeed_id", model.newsfeed_id)
                .set_paraData("push", model.push_status)
                .setPost()
                .start();

        if (RESULT_INTENT == null) {
            RESULT_INTENT = new Intent();
        }

        // Collected here and passed to setResult for the caller to update its list.
        RESULT_INTENT.putExtra("newsfeed_id", model.newsfeed_id);
        RESULT_INTENT.putExtra("good_cnts", model.good_cnts);
        RESULT_INTENT.putExtra("bad_cnts", model.bad_cnts);
        // Called on every tap, so the result returned to the caller matches the latest state.
        setResult(RESURLT_CODE, RESULT_INTENT);
    }

    private void init() {
        // With a model, the ids come from it and the message overlay is drawn at once; without
        // one, each value comes from its own extra.
        if (getIntent().hasExtra("model")) {
            model = (JustFansModel) getIntent().getSerializableExtra("model");

            // A missing isSub extra counts as subscribed.
            isSub = getIntent().getBooleanExtra("isSub", true);
            video_uri = model.movie_path;
            image_uri = model.album_path;
            newsfeed_id = model.newsfeed_id;
            uno = model.channel_uno;

            initMessage();
        } else {
            isSub = getIntent().getBooleanExtra("isSub", true);
            video_uri = getIntent().getStringExtra("video_uri");
            image_uri = getIntent().getStringExtra("image_uri");
            newsfeed_id = getIntent().getStringExtra("newsfeed_id");
            uno = getIntent().getStringExtra("uno");
        }

        // Both paths still fetch the post, so the server's copy replaces what the intent supplied.
        loadFeed();
    }

    /**
     * Fetches one post by channel number and feed id; the reply arrives in the handler as code 10.
     */
    private void loadFeed() {
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/justfans/newsfeed_single.php?", handler, 10, -10)
                .set_paraData("uno", uno)
                .set_paraData("newsfeed_id", newsfeed_id)
                .setGet()
                .start();
    }

    private void playVideo() {
        // Release, pause and resume reset the GL view so a new URI starts from a clean state.
        mPlayerView.release();
        mPlayerView.onPause();
        mPlayerView.onResume();

        // Keeps the video surface behind the window's views, so the message, like and subscribe
        // controls draw over it.
        mPlayerView.setZOrderOnTop(false);
        mPlayerView.setZOrderMediaOverlay(true);

        //影片拉伸
        mPlayerView.setFitFullView(true);

        String play_url = "";
        // Subscribers and the owner get the full stream; others get the cover stream.
        if (isSub || Integer.valueOf(uno) == UserConfig.getInstance().UNO) {
            play_url = model.m3u8_path;
        } else {
            play_url = model.m3u8_cover_path;
        }

        RareFunction.debug("justfans", "play_url:" + play_url);
        mPlayerView.setVideoUri(Uri.parse(play_url),
                new VideoPlayerGLSurfaceView.PlayPreparedCallback() {
                    @Override
                    public void playPrepared(MediaPlayer mp) {
                        mp.start();
                        // Others hear no sound unless debug mode is on; in all other cases the
                        // volume is half.
                        if (isSub || Integer.valueOf(uno) == UserConfig.getInstance().UNO || AppConfig.DEBUG_MODE) {
                            mp.setVolume(.5f, .5f);
                        } else {
                            mp.setVolume(0f, 0f);
                        }
                    }
                }, playCompletionCallback
        );
    }

    /**
     * When playback completes it starts again, so the video loops; a failure is only logged.
     */
    private VideoPlayerGLSurfaceView.PlayCompletionCallback playCompletionCallback = new VideoPlayerGLSurfaceView.PlayCompletionCallback() {
        @Override
        public boolean playFailed(MediaPlayer mp, int what, int extra) {
            RareFunction.debug("MediaPlayer", "@@playFailed");
            return true;
        }

        @Override
        public void playComplete(MediaPlayer mp) {
            RareFunction.debug("MediaPlayer", "@@playComplete");
            mp.start();
        }
    };
}
