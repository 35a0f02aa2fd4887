package com.ed_change;

import com.galsarex.config.AppConfig;
import com.torvivex.justdating.webservice.WebServiceHostCenter;

/**
 * Addresses of the older profile-photo screens. HttpLoader sends each request to the server the
 * app is set to (AppConfig.serverUrl), so the production host written here is only the default.
 */
public class ED_Api {
    /** Sets a profile photo slot: photoN = the uploaded path, statusN = its open state. */
    public static final String URL_UploadImagePath = AppConfig.HttpProtocol + WebServiceHostCenter.PRD_API_HOST + "/user/app_user_mod_photo.php?";
}
