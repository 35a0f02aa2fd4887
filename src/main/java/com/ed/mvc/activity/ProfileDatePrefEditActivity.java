/*
 * Lets the user edit one date-preference category (time, action or place) and returns the edited
 * list to the caller. The caller launches it through lunch with the category key, the current
 * preferences and a JSON object of options. onCreate sets the icon and prompt for the category,
 * then bindView builds one toggleable chip per option plus a free-text field for the last option.
 * Selected chips are kept in typeArr. The Done button turns typeArr and the free text into a new
 * DateType array, hands it back with setResult and closes the screen.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvivex.justdating.R;
import com.galsarex.function.RareFunction;
import com.galsarex.obj_gson.ProfileInfoV2;
import com.galsarex.part.IpartActivity;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileDatePrefEditActivity extends IpartActivity {

    /**
     * The value passed as "type" is one of these keys. It picks the icon, the prompt and which
     * JSON array bindView reads ("date_time", "date_action" or "date_place"). Any other string
     * leaves the icon and prompt as the layout set them, and bindView finds no array.
     */
    public static final String DATEPREF_TIME="DATEPREF_TIME";
    public static final String DATEPREF_ACTION="DATEPREF_ACTION";
    public static final String DATEPREF_PLACE="DATEPREF_PLACE";

    /**
     * The result code given to setResult by the Done button, so the caller must test for this
     * value rather than RESULT_OK. lunch uses request code 0.
     */
    public static final int DATEPREF_RESULT = 30425;
    String type="";
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.flex_pref)
    FlexboxLayout flex_pref;
    @BindView(R.id.btn_done)
    View btn_done;

    /**
     * The chip TextViews that are currently selected, in the order they were selected. bindView
     * adds the preselected chips and chip clicks toggle membership. Done turns each entry into a
     * DateType in this order.
     */
    ArrayList<View> typeArr = new ArrayList<>();
    /**
     * The preferences passed in by the caller. They are only read by bindView, to preselect chips
     * and prefill the free-text field, and are never null after onCreate.
     */
    ProfileInfoV2.DatePref.DateType[] prefs = new ProfileInfoV2.DatePref.DateType[0];
    JSONObject datePrefData;


    /**
     * c is cast to Activity, so it must be one, and datePrefData must be non-null because toString
     * is called on it. The result arrives in c's onActivityResult.
     */
    public static void lunch(Context c, JSONObject datePrefData ,String type , ProfileInfoV2.DatePref.DateType[] pref){
        Intent intent=new Intent(c,ProfileDatePrefEditActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("prefs", pref);
        intent.putExtra("datePrefData", datePrefData.toString());
        ((Activity)c).startActivityForResult(intent ,0);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_profiledateprefedit);
        ButterKnife.bind(this);
        type=getIntent().getStringExtra("type");
        // A missing extra becomes an empty array so the loops in bindView can run without a null
        // check.
        prefs=(ProfileInfoV2.DatePref.DateType[])getIntent().getSerializableExtra("prefs");
        if(prefs==null){
            prefs=new ProfileInfoV2.DatePref.DateType[0];
        }

            // On a parse error the exception is only printed, and datePrefData keeps its previous
            // value, which is null on a fresh instance.
            try {
                datePrefData=new JSONObject(getIntent().getStringExtra("datePrefData"));
            } catch (JSONException e) {
                e.printStackTrace();
            }


        // type must be non-null here because equals is called on it.
        if(type.equals(DATEPREF_TIME)){
            iv_type.setImageResource(R.drawable.icon_file_date_time_big);
            tv_message.setText(R.string.justdating_string00001332);
        }else if(type.equals(DATEPREF_ACTION)){
            iv_type.setImageResource(R.drawable.icon_file_date_action_big);
            tv_message.setText(R.string.justdating_string00001334);
        }else if(type.equals(DATEPREF_PLACE)){
            iv_type.setImageResource(R.drawable.icon_file_date_place_big);
            tv_message.setText(R.string.justdating_string00001333);
        }

        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // len counts the selected chips plus one slot for non-empty free text. For
                // example, two chips selected and "Beach" typed gives len 3, with the chips at 0
                // and 1 and the text at 2. Empty text gives len 2.
                int len;
                // This reads the editText that bindView creates. If the category array was missing
                // or empty, editText is never assigned and is treated as an empty field.
                if(editText==null || editText.getText().length()==0){
                    len=typeArr.size();
                }else{
                    len=typeArr.size()+1;
                }

                // This local array shadows the field, so the caller's input preferences stay
                // unchanged.
                ProfileInfoV2.DatePref.DateType[] prefs=new ProfileInfoV2.DatePref.DateType[len];
                for(int i=0;i<typeArr.size();i++){
                    View v1=typeArr.get(i);
                    ProfileInfoV2.DatePref.DateType datetype= new ProfileInfoV2.DatePref.DateType();
                     // The code comes from the tag bindView set, and the name comes from the
                     // chip's visible text.
                     datetype.code=v1.getTag().toString();
                     datetype.name=((TextView)v1).getText().toString();

                    prefs[i]=datetype;
                }

                if(editText!=null && editText.getText().length()>0) {
                    ProfileInfoV2.DatePref.DateType datetype = new ProfileInfoV2.DatePref.DateType();
                    datetype.name = editText.getText().toString();
                    datetype.code = editText.getTag().toString();
                    // isOther marks the free-text entry. bindView uses it, together with the code,
                    // to refill the field the next time the screen opens.
                    datetype.isOther = true;
                    prefs[len - 1] = datetype;
                }


                Intent intent=new Intent();
                intent.putExtra("type",type);
                intent.putExtra("prefs",prefs);
                // setResult runs before onBackPressed so the result is attached when the activity
                // finishes.
                setResult(DATEPREF_RESULT,intent);
                onBackPressed();
            }
        });

        // The Done listener reads typeArr and editText only when clicked, so building the views
        // after registering it is fine.
        bindView(datePrefData);

    }

    /**
     * The free-text field that bindView creates for the last option. It stays null until then, and
     * also when the option array is missing or empty.
     */
    EditText editText ;

    /**
     * what -1 shows an error toast. what 1 parses the "result" string from the message Bundle and
     * rebuilds the options from "data" when "s" is 1. Any other "s", or a parse failure, shows the
     * same toast.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case -1:
                    RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000236));
                    break;
                case 1:{
                    try {
                        JSONObject json=new JSONObject(msg.getData().getString("result"));
                        if(json.getInt("s")==1){
                            bindView(json.getJSONObject("data"));
                        }else{
                            RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000236));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000236));
                    }
                }
            }
        }
    };

    /**
     * Rebuilds the option views for the current type. Every array entry except the last becomes a
     * toggle chip, and the last becomes the free-text field. For example, 4 entries give 3 chips
     * and 1 field, and 1 entry gives only the field.
     */
    private void bindView(JSONObject data){
        JSONArray codearr=null;
        if(type.equals(DATEPREF_TIME)) {
            codearr = data.optJSONArray("date_time");
        }else if(type.equals(DATEPREF_ACTION)) {
            codearr = data.optJSONArray("date_action");
        }else if(type.equals(DATEPREF_PLACE)){
            codearr = data.optJSONArray("date_place");
        }
        // The views are cleared before the null check, so a missing array leaves an empty layout.
        flex_pref.removeAllViews();
        if(codearr==null){
            return;
        }

        for(int i=0;i<codearr.length();i++){
            try {
                // getJSONObject throws when an entry is not an object. The catch is per entry, so
                // only that entry is skipped and the rest are still built.
                JSONObject obj=codearr.getJSONObject(i);
                // the last entry is the free-text "other" option
                if(i==codearr.length()-1){
                    String code=obj.optString("code");
                    editText = new EditText(self);
                    editText.setBackgroundResource(R.drawable.bg_601986_borders_radius17_5);
                    // Uses the same 24dp horizontal and 7dp vertical padding as the chips, so the
                    // field lines up with them in the flex layout.
                    editText.setPadding(RareFunction.dip2px(self,24),RareFunction.dip2px(self,7),RareFunction.dip2px(self,24),RareFunction.dip2px(self,7));
                    editText.setTextColor(Color.WHITE);
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                    editText.setHintTextColor(Color.WHITE);
                    editText.setHint(obj.optString("name"));
                    editText.setTag(code);
                    editText.setGravity(Gravity.CENTER);
                    FlexboxLayout.LayoutParams fl = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    fl.rightMargin=RareFunction.dip2px(self,16);
                    fl.bottomMargin=RareFunction.dip2px(self,16);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        // A filled background when text is present and a bordered one when empty,
                        // so a filled field looks like a selected chip.
                        @Override
                        public void afterTextChanged(Editable s) {
                            if(s.length()>0){
                                editText.setBackgroundResource(R.drawable.bg_601986_radius17_5);
                            }else{
                                editText.setBackgroundResource(R.drawable.bg_601986_borders_radius17_5);
                            }
                        }
                    });
                    // Prefills from the first preference with the same code and isOther set. The
                    // loop variable shadows the type field inside this loop.
                    for(ProfileInfoV2.DatePref.DateType type:prefs){
                        // Each DateType in prefs needs a non-null code, because equals is called
                        // on it.
                        if(type.code.equals(code) && type.isOther){
                            editText.setText(type.name);
                            break;
                        }
                    }
                    flex_pref.addView(editText,fl);
                }else {
                    String code=obj.optString("code");
                    TextView txt = new TextView(self);
                    txt.setBackgroundResource(R.drawable.bg_601986_select);
                    // setSelected drives the chip's selected look, and it starts unselected until
                    // a matching preference is found.
                    txt.setSelected(false);
                    // A chip is preselected when any preference has its code, whether or not
                    // isOther is set. Adding it to typeArr here means Done returns it even if it
                    // is never tapped.
                    for(ProfileInfoV2.DatePref.DateType type:prefs){
                        if(type.code.equals(code)){
                            typeArr.add(txt);
                            txt.setSelected(true);
                            break;
                        }
                    }


                    txt.setPadding(RareFunction.dip2px(self,24),RareFunction.dip2px(self,7),RareFunction.dip2px(self,24),RareFunction.dip2px(self,7));
                    txt.setTextColor(Color.WHITE);
                    txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                    txt.setText(obj.optString("name"));
                    // The tag holds the option code that the Done button reads back.
                    txt.setTag(code);
                    FlexboxLayout.LayoutParams fl = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    fl.rightMargin=RareFunction.dip2px(self,16);
                    fl.bottomMargin=RareFunction.dip2px(self,16);
                    txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RareFunction.debug("pref click");
                            // contains and remove match this exact TextView instance, so each tap
                            // flips both membership and the selected look.
                            if(typeArr.contains(txt)){
                                typeArr.remove(txt);
                                txt.setSelected(false);
                            }else{
                                typeArr.add(txt);
                                txt.setSelected(true);
                            }
                        }
                    });
                    flex_pref.addView(txt,fl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

}
