/*
 * Shows the profile of the user number held in UserConfig: a square photo pager with a parallax
 * header, name, age, city, mood post, dating preference and optional detail rows, plus buttons
 * that open the profile and photo editors. Each resume starts a worker thread that posts any
 * locally saved profile to the handler as message 99 and then asks the server, whose reply the
 * handler takes as message 1 or -1. The shared profile field feeds initView, which rebuilds every
 * section. init must run first, because it looks up the views and sizes the header.
 */
package com.ed.mvc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.profile.EditProfilePhotoActivity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.UserConfig;
import com.galsarex.dating.DatingSetup;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_gson.ProfileInfoV2;
import com.galsarex.part.IpartFragment;
import com.galsarex.ui.MyScrollView;
import com.ed.mvc.activity.ProfileEditorActivity;
import com.ed.mvc.controller.ActionController;
import com.ed.mvc.listener.MyScrollListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Implements MyScrollListener so that init can register this fragment on the scroll view and get
 * its onScrollChanged calls for the header parallax.
 */
public class MyProfileV2 extends IpartFragment
		implements MyScrollListener {
    public static IpartFragment newInstance(){
        return new MyProfileV2();
    }
    @Override
    public void onResume() {
        super.onResume();
        RareFunction.debug("Profile V2 onResume");
        // Runs on every resume, so coming back from either editor refreshes the page; each call
        // starts a new thread.
        LoadProdile();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RareFunction.debug("Profile V2 onActivityResult");
        // 117 is the request code used for the photo screen below; any of the listed results
        // (those of the older upload screen; the current photo editor sets none) reloads the profile.
        if (requestCode==117){
            if(resultCode==-54||resultCode==54){
                // onResume follows the delivery of a result and starts its own load, so a matching
                // result leads to two loads.
                new Thread(initProfileRunnable).start();
            }else if(resultCode==89){
                new Thread(initProfileRunnable).start();
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
        // Retaining the instance keeps fields such as profile and the Debug counter across
        // configuration changes; the views are still rebuilt, and onActivityCreated runs init
        // again.
        setRetainInstance(true);
		// With a null parent, the root's layout_ attributes in the XML are not applied.
		return inflater.inflate(R.layout.z_ed_frag_myprofilev2, null);
    }

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init calls getView(), which is set only after onCreateView returns, so init cannot run
        // any earlier than this callback.
        init();
    }
    private View emtry_view;
    private View div_profile_header,div_metadata;
    private TextView photonumber;
    private ViewPager pager_photos;
    private PhotoPagerAdapter photosAdapter;
    private DisplayMetrics display ;
    private View progress;
    private void  LoadProdile(){

        new Thread(initProfileRunnable).start();
    }
    // Shows the cached profile first, then refreshes it from the server
    Runnable initProfileRunnable = new Runnable() {
        @Override
        public void run() {
            // Writes the shared profile field from the worker thread. When message 99 is handled
            // on the handler's thread, it renders whatever profile holds at that moment, which may
            // already be the server copy.
            profile = ProfileInfoV2.Load(self, UserConfig.getInstance().UNO+"");
            // Without a saved copy, no 99 is sent, and the progress view stays up until the server
            // replies.
            if(profile!=null)
                handler.sendEmptyMessage(99);
            // The 1 and -1 given here match the handler's case 1, which parses the "result"
            // string, and case -1, which shows the empty view; the user number goes out as the fno
            // parameter of a GET.
            new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt3/user?", handler, 1, -1)
                    .set_paraData("fno", UserConfig.getInstance().UNO)
                    .setGet()
                    .start();
        }
    };
    private View html;
	private void init() {
        html = getView();
        // An empty listener still makes the head view clickable, so it takes the taps that land on
        // it and they do not reach the views beneath.
        getView().findViewById(R.id.head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        display = getActivity().getResources().getDisplayMetrics();
        (( MyScrollView)getView().findViewById(lib.image.R.id.scrollView)).setOnScrollChangeListener(this);
        pager_photos = (ViewPager)getView().findViewById(R.id.pager_photos);
        pager_photos.setOnPageChangeListener(photochange);
        emtry_view = getView().findViewById(R.id.emtry_view);
        div_profile_header = getView().findViewById(R.id.div_profile_header);
        div_metadata = getView().findViewById(R.id.div_metadata);
        photonumber = (TextView)getView().findViewById(R.id.photonumber);
        getView().findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                self.onBackPressed();
            }
        });
        // On a screen 1080 pixels wide, the header becomes 1080 by 1080, so each photo page is a
        // full-width square.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(display.widthPixels, display.widthPixels);
        div_profile_header.setLayoutParams(params);
        ViewGroup.MarginLayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The metadata block starts one name-strip height above the header's bottom edge. With a
        // width of 1080 and a profile_name_height of 150 pixels, the top margin is 930, so the
        // name overlaps the photo.
        params1.setMargins(0, display.widthPixels-self.getResources().getDimensionPixelSize(R.dimen.profile_name_height), 0, 0);
        div_metadata.setLayoutParams(params1);
        progress = html.findViewById(R.id.progress);
        // Stays visible until the handler processes message 99, message -1 or a successful message
        // 1.
        progress.setVisibility(View.VISIBLE);

	}
    /**
     * Closes a tap window: five seconds after the first counted tap, the counter returns to 1 and
     * the next tap opens a new window.
     */
    Runnable DebugRunable = new Runnable() {
        @Override
        public void run() {
            Debug = 1;
            isDebugRun = false;
        }
    };
    /**
     * profile must be non-null here. This runs for both the cached copy and the server copy, so
     * every section is set or hidden on each call rather than relying on earlier state.
     */
    private void initView(){
        // A new adapter replaces the old one on each call. photo and photo_open must both be
        // non-null, because the adapter clones them.
        photosAdapter = new PhotoPagerAdapter(profile.photo,profile.photo_open);
        pager_photos.setAdapter(photosAdapter);
        if(profile.photo!= null&& profile.photo.length>1){
            photonumber.setVisibility(View.VISIBLE);
            // Shown only for two or more photos; with 3 photos and the pager on index 0, it reads
            // 1/3.
            photonumber.setText(pager_photos.getCurrentItem()+1+"/" + profile.photo.length);
        }else {
            photonumber.setVisibility(View.GONE);
        }
        ((TextView)html.findViewById(R.id.tv_window_title)).setText(profile.nickname);
        ((TextView)html.findViewById(R.id.bigname)).setText(profile.nickname);
        ((TextView)html.findViewById(R.id.bigage)).setText(profile.age+"");
        ((TextView)html.findViewById(R.id.tv_city)).setText(profile.city_c+" "+profile.astro_c);
        if(profile.moodpost_msg!=null&&profile.moodpost_msg.length()>0){
            html.findViewById(R.id.div_moodpost).setVisibility(View.VISIBLE);
            ImageView mood = (ImageView)html.findViewById(R.id.iv_mood);
            ((TextView)html.findViewById(R.id.tv_mood)).setText(profile.moodpost_msg);
            html.findViewById(R.id.div_moodpost).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionController.getInstance().MurMurList(self, UserConfig.getInstance().UNO);
                }
            });
            Glide.with(mood.getContext()).load(profile.moodpost_photo).centerCrop().into(mood);
        }else {

            html.findViewById(R.id.div_moodpost).setVisibility(View.GONE);
        }
        // want_to_date_pay must be a non-null numeric string: empty or "-1" hides the block, and
        // "0" or more shows it. want_to_date_type must then be a valid index into DatingSetup's
        // type array.
        if(profile.want_to_date_pay.length()>0&&Integer.valueOf(profile.want_to_date_pay)>-1){
            DatingSetup d = new DatingSetup();
            ImageView dp_type = ((ImageView) html.findViewById(R.id.iv_icon1));
            dp_type.setImageResource(d.type[Integer.valueOf(profile.want_to_date_type)]);
            ((TextView)html.findViewById(R.id.date_msg)).setText(profile.want_to_date_msg);
            html.findViewById(R.id.div_date).setVisibility(View.VISIBLE);
            html.findViewById(R.id.div_sub_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionController.getInstance().myDateActivity(self);
                }
            });
        }else{
            html.findViewById(R.id.div_date).setVisibility(View.GONE);
        }
        // Any of the figure, race, marriage or wish rows sets this flag, so the surrounding
        // div_other_data group is hidden only when all four are empty.
        boolean isData = false;
        if(profile.figure_c!=null&&profile.figure_c.length()>0){
            ((TextView)html.findViewById(R.id.tv_figure)).setText(profile.figure_c);
            html.findViewById(R.id.div_figure).setVisibility(View.VISIBLE);
            isData = true;
        }else{
            html.findViewById(R.id.div_figure).setVisibility(View.GONE);
        }
        if(profile.race_c!=null&&profile.race_c.length()>0) {
            ((TextView) html.findViewById(R.id.tv_race)).setText(profile.race_c);
            html.findViewById(R.id.div_race).setVisibility(View.VISIBLE);
            isData = true;
        }else{
            html.findViewById(R.id.div_race).setVisibility(View.GONE);
        }
        if(profile.marriage_c!=null&&profile.marriage_c.length()>0) {
            ((TextView) html.findViewById(R.id.tv_marriage)).setText(profile.marriage_c);
            html.findViewById(R.id.div_marriage).setVisibility(View.VISIBLE);
            isData = true;
        }else {
            html.findViewById(R.id.div_marriage).setVisibility(View.GONE);
        }
        // Joins the wishes with commas, drops the trailing comma, then turns commas into line
        // breaks: {"a","b"} becomes "a,b," and then "a,b", which shows as two lines. A comma
        // inside an entry also becomes a break.
        StringBuffer wish = new StringBuffer();
        if(profile.wish_c!=null){
            for(String w:profile.wish_c){
                wish.append(w+",");
            }
        }
        if(wish.length()>0){
            wish.delete(wish.length()-1,wish.length()-0);
        }
        // The replacement keeps the length, so this only tests that the join is non-empty; a
        // single empty wish gives ",", which trims to nothing and hides the row.
        if(wish.toString().replaceAll(",","\n").length()>0) {
            html.findViewById(R.id.div_wish).setVisibility(View.VISIBLE);
            ((TextView) html.findViewById(R.id.tv_wish)).setText(wish.toString().replaceAll(",", "\n"));
            isData = true;
        }else {
            html.findViewById(R.id.div_wish).setVisibility(View.GONE);
        }
        if(isData){
            html.findViewById(R.id.div_other_data).setVisibility(View.VISIBLE);
        }else {
            html.findViewById(R.id.div_other_data).setVisibility(View.GONE);
        }
        if(profile.brief!=null&&profile.brief.length()>0) {
            html.findViewById(R.id.div_aboutme).setVisibility(View.VISIBLE);
            ((TextView) html.findViewById(R.id.tv_aboutme)).setText(profile.brief);
        }else {

            html.findViewById(R.id.div_aboutme).setVisibility(View.GONE);
        }
        // The verified badge shows only when open is 0 and auth is 1, and both other branches hide
        // it; authentication must be non-null.
        if(profile.authentication.open == 0 && profile.authentication.auth == 1){
            html.findViewById(R.id.iv_app_real_verify).setVisibility(View.VISIBLE);
        }else if(profile.authentication.open == 0 && profile.authentication.auth == 0) {
            html.findViewById(R.id.iv_app_real_verify).setVisibility(View.GONE);
        }else{
            html.findViewById(R.id.iv_app_real_verify).setVisibility(View.GONE);
        }
        // Tapping the title repeatedly within a few seconds reveals the user number
        html.findViewById(R.id.tv_window_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting from 1, three taps raise Debug to 4 and the fourth reveals tv_uno,
                // provided all four fall inside the five-second window that the first tap started.
                // Once the number is visible, further taps only keep counting.
                if(Debug>=4 && html.findViewById(R.id.tv_uno).getVisibility()!=View.VISIBLE){
                    ((TextView)html.findViewById(R.id.tv_uno)).setText(String.valueOf(UserConfig.getInstance().UNO));
                    ((TextView)html.findViewById(R.id.tv_uno)).setVisibility(View.VISIBLE);
                }else {
                    Debug++;
                    if(!isDebugRun) {
                        isDebugRun = true;
                        // isDebugRun keeps later taps from queuing more resets, so each window has
                        // just one pending reset.
                        handler.postDelayed(DebugRunable, 5000);
                    }
                }
            }
        });
        // The three preference texts are joined with no separator. When date_pref is null, the
        // text view keeps whatever it showed before.
        if(profile.date_pref!=null){
            String op = "";
            op=profile.date_pref.date_time_txt+profile.date_pref.date_action_txt+profile.date_pref.date_place_txt;
            ((TextView)html.findViewById(R.id.tv_date_pref)).setText(op);
        }
    }
    ProfileInfoV2 profile;
    class PhotoPagerAdapter extends PagerAdapter {

        private String[] photos;
        private int[] photo_open;
        private int photo_auth;
        private final LayoutInflater inflater;

        public PhotoPagerAdapter(String[] photos,int[] photo_open) {
            inflater = LayoutInflater.from(self);
            // The adapter keeps copies, so later changes to the profile's arrays do not affect the
            // pager until notifyDataSetChanged(String[], int[]) is called.
            this.photos = photos.clone();
            this.photo_open = photo_open.clone();
        }
        public void  notifyDataSetChanged(String[] profile_photo,int[] photo_open){
            this.photos = profile_photo.clone();
            this.photo_open = photo_open.clone();
            this.notifyDataSetChanged();

        }
        @Override
        public int getCount() {
            return photos == null ? 0 : photos.length;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page layout that instantiateItem added, so removing it detaches
            // that page.
            container.removeView((View) object);
        }

        @SuppressWarnings("deprecation")
        @Override
        public Object instantiateItem(final ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.z_ed_listitem_profilephoto, null);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.photo);
            View lock = imageLayout.findViewById(R.id.lock);

            // photo_open is indexed by the same position as photos, so it must be at least as
            // long; a value of 0 shows the lock overlay.
            if(photo_open[position] == 0)
                lock.setVisibility(View.VISIBLE);
            else
                lock.setVisibility(View.GONE);
            String url = photos[position];
            Glide.with(imageView.getContext()).load(url).fitCenter().into(imageView);
            view.addView(imageLayout);

            // Returning the layout itself as the key is what lets isViewFromObject compare by
            // identity.
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public void onScrollChanged(int x, int y, int oldx, int oldy){
        // Shifts the square header down by half the scroll offset, so it moves at half the
        // content's speed: at y = 400 the top margin is 200.
        ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(display.widthPixels, display.widthPixels);
        params.setMargins(0,y/2, 0, 0);
        div_profile_header.setLayoutParams(params);
    }
    ViewPager.OnPageChangeListener photochange = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Reads profile at the moment of selection; with 4 photos, selecting index 2 shows
            // 3/4.
            photonumber.setText(position+1+"/" + profile.photo.length);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * Tap counter for the title's hidden user-number display; DebugRunable resets it to 1.
     */
    int Debug = 1;
    /**
     * True while a reset is pending.
     */
    boolean isDebugRun = false;
    /**
     * Created without a looper argument, so it handles messages on the looper of the thread that
     * builds the fragment, including messages sent from the worker threads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            RareFunction.debug("AiOut","profile handler("+msg.what+") = " + msg.getData(), 2);
            switch (msg.what){
                case 1:
                    try {
                        RareFunction.debug("AiOut","Normal return", 3);
                        Gson gson = new Gson();
                        // Replaces the cached or earlier profile and saves it, so the next
                        // resume's message 99 shows this copy at once.
                        profile = gson.fromJson(msg.getData().getString("result"), new TypeToken<ProfileInfoV2>(){}.getType());
                        profile.Save(self);
                        RareFunction.debug("API","profile.date_pref: " + profile.date_pref);
                        // The photo and edit listeners are attached only here, after a server
                        // reply, not when only the cached copy has been shown.
                        html.findViewById(R.id.tv_updatephoto).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The older upload screen is gone: the current photo editor uploads,
                                // and onResume reloads the profile on return.
                                Intent it = new Intent(self,EditProfilePhotoActivity.class);
                                self.startActivityForResult(it,117);
                            }
                        });
                        html.findViewById(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent it = new Intent(self,ProfileEditorActivity.class);
                                it.putExtra("mode","all");
                                // Passing the profile object as an extra requires ProfileInfoV2 to
                                // be Serializable or Parcelable.
                                it.putExtra("Iar",profile);
                                startActivity(it);
                            }
                        });
                        // vip_day must be non-null. Empty hides the VIP line; otherwise each "##"
                        // in the string resource is replaced with the day value, such as "30".
                        if(profile.vip_day.length()<=0){
                            html.findViewById(R.id.tv_viplimit).setVisibility(View.GONE);
                        }else {
                            html.findViewById(R.id.tv_viplimit).setVisibility(View.VISIBLE);
                            ((TextView) html.findViewById(R.id.tv_viplimit)).setText(self.getString(R.string.justdating_string00000196).replaceAll("##", profile.vip_day));
                        }
                        // The first photo becomes the stored avatar in UserConfig, and the
                        // nickname is copied as well, before the config is saved; with no photos,
                        // the stored avatar stays as it was.
                        if(profile.photo.length>0)
                            UserConfig.getInstance().img = profile.photo[0];
                        UserConfig.getInstance().nickname = profile.nickname;
                        UserConfig.getInstance().Save(self);

                        initView();
                        progress.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                break;
                // Renders the cached profile without setting listeners or touching UserConfig.
                case 99:
                    initView();
                    progress.setVisibility(View.GONE);
                break;
                // Shows the empty view and hides progress, leaving any cached profile that is
                // already on screen.
                case -1:
                    html.findViewById(R.id.emtry_view).setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                break;
            }
        }
    };
}
