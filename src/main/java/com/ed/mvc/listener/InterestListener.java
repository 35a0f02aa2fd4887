/*
 * Callback contract for a profile list screen: refreshing by type, the outcome of a yes action,
 * full and repeated profile loads, and load errors.
 */
package com.ed.mvc.listener;

import com.galsarex.obj_class.Profile;

import java.util.ArrayList;

public interface InterestListener {
	public void onRefresh(String type);

	public void onYesBack(Profile profile);

	public void onYesError(int position);

	public void onLoadProfileComplete(ArrayList<Profile> array,boolean isadadabled);

	public void onReLoadProfileComplete(ArrayList<Profile> array);

	public void onLoadError();

}
