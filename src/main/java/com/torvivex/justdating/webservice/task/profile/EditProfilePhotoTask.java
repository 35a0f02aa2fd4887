/*
 * Builds form posts to the photo-edit endpoint, and each static factory fills a map of form field
 * names to values. The constructor copies that map into form fields. The reply is parsed into
 * ResponseEntity<EditPhotoResponseEntity>, and return code 1 passes the parsed data to the success
 * callback. Any other code calls the failed callback with the code and description, and transport
 * errors call the network-error callback. Field names such as "photo1", "status1" and "notes1"
 * come from the factories or from the ProfileMediaItemEntity passed in.
 */
package com.torvivex.justdating.webservice.task.profile;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.profile.entity.EditPhotoResponseEntity;
import com.torvivex.justdating.webservice.task.profile.entity.ProfileMediaItemEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class EditProfilePhotoTask extends PostFormDataWebServiceTask<ResponseEntity<EditPhotoResponseEntity>> {

    private final EditProfilePhotoTaskListener listener;

    /**
     * Each map entry becomes one form field. A map cannot hold duplicate keys, so each field name
     * appears at most once. HashMap iteration order is unspecified, so the order of fields in the
     * form is not fixed.
     */
    public EditProfilePhotoTask(EditProfilePhotoTaskListener listener, Map<String, String> inputMap) {
        this.listener = listener;

        for (Map.Entry<String, String> entry : inputMap.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void onTaskSucceed(ResponseEntity<EditPhotoResponseEntity> responseEntity) {
        if (responseEntity.getReturnCode() == 1) {
            listener.onEditProfilePhotoTaskSuccess(responseEntity.getData());
        } else {
            listener.onEditProfilePhotoTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
        }
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_mod_photo.php");
    }

    /**
     * The TypeToken keeps the generic argument, so Gson parses data into EditPhotoResponseEntity.
     * A raw ResponseEntity.class would not give typed data.
     */
    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<EditPhotoResponseEntity>>() {
        }.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onEditProfilePhotoTaskNetworkError(errorType);
    }

    /**
     * The caller supplies the form field name itself. For example, passing "status1" and 1 posts
     * the single field status1=1.
     */
    public static EditProfilePhotoTask setPhotoStatus(EditProfilePhotoTaskListener editProfilePhotoTaskListener, String photoIndex, int mainPhotoType) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put(photoIndex, String.valueOf(mainPhotoType));
        return new EditProfilePhotoTask(editProfilePhotoTaskListener, dataMap);
    }

    /**
     * Posts one field named by photoNotesIndex with photoNotes as its value, and nothing else.
     */
    public static EditProfilePhotoTask setPhotoNotes(EditProfilePhotoTaskListener editProfilePhotoTaskListener, String photoNotesIndex, String photoNotes) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put(photoNotesIndex, photoNotes);
        return new EditProfilePhotoTask(editProfilePhotoTaskListener, dataMap);
    }

    /**
     * The given mainPhotoIndex string is posted as the value of "photo1", together with status1=1,
     * in one request.
     */
    public static EditProfilePhotoTask setMainPhoto(EditProfilePhotoTaskListener editProfilePhotoTaskListener, String mainPhotoIndex) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("photo1", mainPhotoIndex);
        dataMap.put("status1", "1");
        return new EditProfilePhotoTask(editProfilePhotoTaskListener, dataMap);
    }

    /**
     * Swaps two photos in one request. The new main item's photo, optional movie and notes go into
     * the slot-1 fields. The current main item's values go into the field names that the new item
     * reports through getPhotoI, getMovieI and getNotesI. If any of those names equals a slot-1
     * name, the later put replaces the earlier value in the map.
     */
    public static EditProfilePhotoTask swapToMainPhoto(EditProfilePhotoTaskListener editProfilePhotoTaskListener,
                                                       ProfileMediaItemEntity currentMainProfilePhotoProfileMediaItemEntity,
                                                       ProfileMediaItemEntity newMainProfilePhotoProfileMediaItemEntity) {
        Map<String, String> dataMap = new HashMap<>();

        dataMap.put("photo1", newMainProfilePhotoProfileMediaItemEntity.getPhotoOri());

        // A movie field is added only when the source movie is non-empty, so a photo-only item
        // never sends a blank movie value.
        if (StringUtils.isNotEmpty(newMainProfilePhotoProfileMediaItemEntity.getMovieOri())) {
            dataMap.put("movie1", newMainProfilePhotoProfileMediaItemEntity.getMovieOri());
        }

        // Notes are put without an emptiness check, so they are always included, whatever their
        // value.
        dataMap.put("notes1", newMainProfilePhotoProfileMediaItemEntity.getNotes());
        dataMap.put(newMainProfilePhotoProfileMediaItemEntity.getPhotoI(), currentMainProfilePhotoProfileMediaItemEntity.getPhotoOri());

        if (StringUtils.isNotEmpty(currentMainProfilePhotoProfileMediaItemEntity.getMovieOri())) {
            dataMap.put(newMainProfilePhotoProfileMediaItemEntity.getMovieI(), currentMainProfilePhotoProfileMediaItemEntity.getMovieOri());
        }

        dataMap.put(newMainProfilePhotoProfileMediaItemEntity.getNotesI(), currentMainProfilePhotoProfileMediaItemEntity.getNotes());
        return new EditProfilePhotoTask(editProfilePhotoTaskListener, dataMap);
    }

    /**
     * This lighter swap exchanges only the photo values and sends no movie or notes fields. For
     * example, it posts photo1=newMainPhotoUrlOri and newMainPhotoIndex=currentMainPhotoUrlOri.
     */
    public static EditProfilePhotoTask swapToMainPhoto(EditProfilePhotoTaskListener editProfilePhotoTaskListener,
                                                       String currentMainPhotoUrlOri, String newMainPhotoUrlOri, String newMainPhotoIndex) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("photo1", newMainPhotoUrlOri);
        dataMap.put(newMainPhotoIndex, currentMainPhotoUrlOri);
        return new EditProfilePhotoTask(editProfilePhotoTaskListener, dataMap);
    }

    /**
     * The caller's map is posted as given, with no field names added.
     */
    public static EditProfilePhotoTask setNewPhoto(EditProfilePhotoTaskListener editProfilePhotoTaskListener, Map<String, String> inputMap) {
        return new EditProfilePhotoTask(editProfilePhotoTaskListener, inputMap);
    }

    public interface EditProfilePhotoTaskListener {
        void onEditProfilePhotoTaskFailed(int returnCode, String returnDescription);

        void onEditProfilePhotoTaskNetworkError(ErrorType errorType);

        void onEditProfilePhotoTaskSuccess(EditPhotoResponseEntity editPhotoResponseEntity);
    }
}
