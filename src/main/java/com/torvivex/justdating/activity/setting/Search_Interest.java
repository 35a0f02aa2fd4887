/*
 * Edits the interest-search filter: an age range on a two-thumb seek bar, the sex being sought, a
 * country and city pair, and an authentication filter switch. All of these are written into the
 * static SearchConfig only when the OK button is pressed. onCreate seeds the widgets from
 * SearchConfig, then loadCountry starts a GET request for location data; the reply reaches
 * handler, which passes it to LocationController to fill the location widgets. The seek bar, sex
 * icons and switch keep pending values in fields that Save reads later. Save also reads country
 * and city back from locationController, so loadCountry must have run first.
 */
package com.torvivex.justdating.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.SearchConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_class.SeekBarChangeListener;
import com.galsarex.part.IpartActivity;
import com.galsarex.record.Error_log;
import com.galsarex.ui.SeekBarWithTwoThumb;
import com.ed.mvc.controller.LocationController;
import com.ed.mvc.type.SearchType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public   class  Search_Interest extends IpartActivity implements SeekBarChangeListener {
	/**
	 * Request code that onActivityResult accepts but takes no action on.
	 */
	private final int REQUEST_BASE_CODE = 256;
	
	/**
	 * Pending state of the advanced-search switch. It is seeded in onCreate, updated by the switch
	 * listener and copied into SearchConfig by Save.
	 */
	private boolean hasEnableFilterAuth;
	
	public Search_Interest() {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.search_interest);

		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// SearchConfig is written first, then the change-notification set is replaced with
				// exactly the two tags "Interest" and "NearBy", and result code 7888 is returned
				// to the caller.
				Save();
				SearchConfig.notifyHasChanged.clear();
				SearchConfig.notifyHasChanged.add("Interest");
				SearchConfig.notifyHasChanged.add("NearBy");
				Search_Interest.this.setResult(7888);
				finish();
			}
		});
		
		findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		SeekBarWithTwoThumb view = (SeekBarWithTwoThumb) findViewById(R.id.view);
		// Slider positions 0..81 map to ages 18..99 by adding 18, so position 81 gives 99.
		view.setValueMax(81);
		view.setSeekBarChangeListener(this);

		
		// An AgeStart of 0 is treated as unset and the full range is shown. Otherwise the saved
		// ages become slider offsets; for example, 25~40 puts the thumbs at 7 and 22.
		if (SearchConfig.AgeStart == 0) {
			view.setDefaultMin(0);
			view.setDefaultMax(81);
		
			TextView tv_age_value = (TextView) findViewById(R.id.tv_age_value);
			tv_age_value.setText("18~99");
		 	
		} else {
			view.setDefaultMin(SearchConfig.AgeStart - 18);
			view.setDefaultMax(SearchConfig.AgeEnd - 18);
		
			TextView tv_age_value = (TextView) findViewById(R.id.tv_age_value);

			tv_age_value.setText(SearchConfig.AgeStart + "~" + SearchConfig.AgeEnd);
		}

		final ImageView  iv_gril = (ImageView) findViewById(R.id.iv_girl);
		final ImageView  iv_boy = (ImageView) findViewById(R.id.iv_boy);
		
		iv_gril.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Save maps this flag to SearchSex: true gives 0 and false gives 1.
				isSelectFemale = true;
				v.setBackgroundResource(R.drawable.sex_female_on);
				ImageView iv = (ImageView) v;
				iv.setImageResource(R.drawable.search_female_icon_on);
				iv_boy.setBackgroundResource(R.drawable.sex_male_off);
				iv_boy.setImageResource(R.drawable.search_male_icon_off);
			}
		});
		
		iv_boy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				isSelectFemale = false;
				v.setBackgroundResource(R.drawable.sex_male_on);
				ImageView iv = (ImageView) v;
				iv.setImageResource(R.drawable.search_male_icon_on);
				iv_gril.setBackgroundResource(R.drawable.sex_female_off);
				iv_gril.setImageResource(R.drawable.search_female_icon_off);
			}
		});
		
		// performClick runs the matching listener, so both icons and isSelectFemale reflect the
		// saved sex before any user input.
		if (!SearchConfig.isSearchFemale()) {
			iv_boy.performClick();
		} else {
			iv_gril.performClick();
		}
		
		
		loadCountry();
		
		TextView advancedSearchVIPTextView = (TextView) findViewById(R.id.searchInterest_advancedSearchVIPTextView);
		final UserConfig userConfig = UserConfig.getInstance();
		boolean isAdvancedSearchVIPVisible = false;
		// VIP or female users get one label string; everyone else gets the other.
		if(userConfig.vip == 1 || userConfig.isFemale()) {
			isAdvancedSearchVIPVisible = true;
		}
		advancedSearchVIPTextView.setText(isAdvancedSearchVIPVisible ?
				R.string.justdating_string00001576 :
				R.string.justdating_string00001575);
		
		SwitchCompat advancedSearchSwitch = (SwitchCompat) findViewById(R.id.searchInterest_advancedSearchSwitch);
		// Detaches any earlier listener so that seeding the checked state below does not call it.
		advancedSearchSwitch.setOnCheckedChangeListener(null);
		// The switch starts on only when the user is authenticated and the saved flag is set.
		hasEnableFilterAuth = userConfig.Authentication_auth == 1 &&
				SearchConfig.hasEnableFilterAuth;
		advancedSearchSwitch.setChecked(hasEnableFilterAuth);
		advancedSearchSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
			hasEnableFilterAuth = isChecked;
		});
		// Users without authentication cannot toggle the switch, so for them it stays off.
		advancedSearchSwitch.setEnabled(userConfig.Authentication_auth == 1);
		
	}
	
	private LocationController locationController;
	
	private void loadCountry() {
		
		// Created before the request starts, because both the handler's success branch and Save
		// dereference it.
		locationController = new LocationController(self, true);
		
		// The handler receives what 4454 on success and -4454 on failure.
		HttpLoader httpLoader = new HttpLoader( WebServiceHostCenter.getServiceHost() + "/gt/location/index.php?" ,
				handler , 
				4454  ,
				-4454);
		
		httpLoader.setKeepAlive();		
		
		httpLoader.set_paraData("type" , "big3");
		httpLoader.setGet().start();		
	}
	
	
	
	private ArrayAdapter<CharSequence> m_loc_adapter;
	
	private ArrayAdapter<CharSequence> m_sub_adapter;
	
	private HashMap<Integer , String> m_locations;
	
	private HashMap<Integer , String> sub_locations;
	
	CharSequence[] cs = null;
	
	CharSequence[] cs2 = null;
	
	int key1 = 0;
	 int key2 = 0;
	
	int InterestLocation = 1;
	
	int InterestSubLocation = 101;
	
	/**
	 * Reverse lookup from the selected label to its location id. It requires cs and m_locations to
	 * hold matching labels. The first entry whose value equals cs[position] wins; its position
	 * goes into key1, its id into InterestLocation, and the sub-location spinner is then rebuilt
	 * for that id.
	 */
	private AdapterView.OnItemSelectedListener  locationItemClickListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			CharSequence item = m_loc_adapter.getItem(position);
			
			RareFunction.debug("Country" , " Country = " + item);
			
			if (m_locations.containsValue(String.valueOf(cs[position]))) {

				Iterator<Map.Entry<Integer, String>> iterator = m_locations.entrySet()
						.iterator();

				while (iterator.hasNext()) {
					Map.Entry<Integer, String> entry = iterator.next();
					if (entry.getValue().equals(String.valueOf(cs[position]))) {
						key1 = position;
						InterestLocation = entry.getKey();
						change_subLoc_UI(entry.getKey());
						
						
						break;
					}
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	/**
	 * Uses the Looper of the thread that creates the activity, so the widgets are updated on that
	 * thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			switch (msg.what) {

			case 4454:
				try {
					Bundle b = msg.getData();
					// The raw JSON reply is stored under "result". Any exception while parsing or
					// filling the widgets is logged under code 9994, leaving the widgets as they
					// were.
					String result = b.getString("result");

					locationController.loadCountryMultiCitys(result , 
							(Spinner) findViewById(R.id.loc_nation),
							(TextView) findViewById(R.id.loc_city),
							SearchType.INTEREST);

			
				} catch (Exception err) {
					Error_log.ipart_ErrProcess(9994, err, msg, "REG API -4453 地區資料 DIE");
				}

				break;
			case -4454:

				Error_log.ipart_ErrProcess(9994, null, msg, "REG API -4454 地區資料 DIE");

				break;
			}

		}
	};
	
	AdapterView.OnItemClickListener countryItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			LocationController.Pair pair = (LocationController.Pair) parent.getSelectedItem();

		}
	};
	
	
	/**
	 * Flattens the JSON array stored for key into cs2. Each element is an object mapping id
	 * strings to names, so [{"101":"A"},{"103":"C"}] gives cs2 = A, C. It also remembers the index
	 * whose id equals SearchConfig.InterestL2, for example 103 gives pp = 1, and stores that name
	 * in InterestTitle.
	 */
	void change_subLoc_UI(int key) {

		try {

			master_key = key;
			InterestLocation = key;

			String subs = sub_locations.get(key);
			// A key with no sub-location data leaves the current sub spinner untouched.
			if (subs == null) {
				return;
			}

	
			JSONArray sub_c = new JSONArray(subs);

			
			cs2 = new CharSequence[sub_c.length()];

			int pp = 0;
			// running index over all entries of all objects
			int index = 0;
			for (int i = 0; i < sub_c.length(); i++) {
				JSONObject obj_sub = new JSONObject(sub_c.getString(i));

				Iterator<String> obj_iterator = obj_sub.keys();

				while (obj_iterator.hasNext()) {

					String key2 = obj_iterator.next();

					// A non-numeric id makes parseInt throw. The catch below then skips building
					// the adapter.
					if ( Integer.parseInt(key2) ==    SearchConfig.InterestL2) {					
						SearchConfig.InterestTitle = obj_sub.getString(key2);						
						pp = index;						
					}
					
					cs2[index] = obj_sub.getString(key2);
					
					index++;
					
				}
			}

			Spinner spinner = (Spinner) findViewById(R.id.loc_city);

			m_sub_adapter = new ArrayAdapter<CharSequence>(this,
					R.layout.spinner_layout , cs2);

			// Apply the adapter to the spinner
			spinner.setAdapter(m_sub_adapter);

			spinner.setOnItemSelectedListener(sublocationItemClickListener);

			// pp stays 0 when no id matches InterestL2, so the first entry is selected.
			spinner.setSelection(pp);

		
		} catch (Exception err) {
			err.printStackTrace();
		}

	}
	
	private final int REQUEST_ZONE = 259;
	private int master_key;
	/**
	 * Re-reads the array for master_key, which change_subLoc_UI must have set, and matches the
	 * label cs2[position] against each value. There is no break, so the last match sets key2 and
	 * InterestSubLocation.
	 */
	private AdapterView.OnItemSelectedListener  sublocationItemClickListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			
			try {
				
				JSONArray sub_c = new JSONArray( sub_locations.get(master_key));
				
				for (int i = 0; i < sub_c.length(); i++) {
					JSONObject obj_sub = sub_c.getJSONObject(i);

					Iterator<String> obj_iterator = obj_sub.keys();

					while (obj_iterator.hasNext()) {

						String key2 = obj_iterator.next();

						if ( obj_sub.get(key2).equals(   String.valueOf(cs2[position]))) {
							
						    Search_Interest.this.key2 = position;	
							InterestSubLocation = Integer.parseInt(key2);			
						}	
					}
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
				
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};
	
	int age_s = -1;
	int age_e = -1;
	
	boolean isSelectFemale = true;
	
	String Big = "";
	String Small = "";
	
	/**
	 * Age fields overwrite SearchConfig only if the slider moved. Values outside 18..99 are then
	 * reset, so an unset start of 0 with an untouched slider is saved as 18. Country and city come
	 * from locationController, not from the spinner fields here, and SearchConfig.Save(self)
	 * persists the result.
	 */
	public void Save() {
		if (age_s > -1) {
			SearchConfig.AgeStart = age_s;
		}
		if (  SearchConfig.AgeStart < 18 || SearchConfig.AgeStart > 99) {
			SearchConfig.AgeStart = 18;
		}
		
		if (age_e > -1) {
			SearchConfig.AgeEnd = age_e;
		}
		if (SearchConfig.AgeEnd < 18 || SearchConfig.AgeEnd > 99) {
			SearchConfig.AgeEnd = 99;
		}
		
		SearchConfig.SearchSex = isSelectFemale ? (byte)0 : (byte)1;
		
		SearchConfig.InterestCountry_c = locationController.getCountryName();
		SearchConfig.InterestCountry = locationController.getCountryValue();
		
		SearchConfig.InterestCity_c   = locationController.getCityName();
		SearchConfig.InterestCity    =  locationController.getCityValue();
		
		SearchConfig.hasEnableFilterAuth = hasEnableFilterAuth;
		SearchConfig.Save(self);
	}
	
	
	@Override
	public void SeekBarValueChanged(int leftValue, int rightValue) {
		// Example: thumbs at 7 and 30 give ages 25 and 48, shown as 25~48.
		age_s = leftValue + 18;
		age_e = rightValue + 18;

		TextView tv_age_value = (TextView) findViewById(R.id.tv_age_value);
		
		tv_age_value.setText(age_s + "~" + age_e);
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
			super.onActivityResult(requestCode, resultCode, data);
		
			
			// Results other than RESULT_OK are ignored. For REQUEST_ZONE, the city name followed
			// by the zone name is written into the btn_address view.
			if (resultCode == RESULT_OK) {
				
				switch(requestCode) {
					case REQUEST_BASE_CODE:
     			
						break;
					
					
					case REQUEST_ZONE:
						TextView loc_city = (TextView) findViewById(R.id.btn_address);
					
					    loc_city.setText(data.getStringExtra("city_c")+ data.getStringExtra("zone_c"));
						break;
				}
			}
	}
	
}
