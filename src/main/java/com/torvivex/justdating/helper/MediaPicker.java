/*
 * Lets an activity or fragment pick JPEG/PNG images or MP4 videos through the system document
 * picker, take camera photos, and send images to PhotoEditorActivity, reporting each outcome
 * through PickerCallback. MediaPicker only forwards to a Picker: BasePicker holds the shared
 * result routing, permission routing and camera state, while ActivityPicker and FragmentPicker
 * differ in which component starts intents and which Glide scope loads images. Each open call
 * first checks runtime permissions and, if any are missing, requests them and returns. The host
 * must forward permission results to handlePermissionResult, which retries the open call, and
 * activity results to onActivityResult, which delivers them to the callback. Camera state is
 * written when the capture intent is built and read when its result returns, and release clears
 * it.
 */
package com.torvivex.justdating.helper;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torvivex.justdating.manager.AppPreferences;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import kotlin.collections.ArraysKt;

import lib.image.PhotoEditorActivity;

public final class MediaPicker {

   /**
    * Log tag shared with the nested pickers through getTag().
    */
   private final static String TAG = "v";

   /**
    * Read once, when the class is initialised, from the AppPreferences singleton; when true,
    * camera and editor results are logged with their Uris.
    */
   private final static boolean DEBUG_LOGGING = AppPreferences.getInstance().isHostTypeOverridden();

   /**
    * Delegate chosen by the constructor; null after release, so no method may be called
    * afterwards.
    */
   private Picker picker;

   /**
    * Builds an activity-hosted picker, so both permission results and activity results arrive at
    * that activity; multiple selection is always off.
    */
   public MediaPicker(FragmentActivity activity, PickerCallback callback, boolean enableCrop) {
      BasePicker basePicker = new ActivityPicker(activity);
      basePicker.setCropEnabled(enableCrop);
      basePicker.setAllowMultiple(false);
      basePicker.setCallback(callback);
      picker = basePicker;
   }

   /**
    * Fragment-hosted variant: intents start from the fragment, while permission requests go
    * through the fragment's activity.
    */
   public MediaPicker(Fragment fragment, PickerCallback callback, boolean enableCrop) {
      BasePicker basePicker = new FragmentPicker(fragment);
      basePicker.setCropEnabled(enableCrop);
      basePicker.setAllowMultiple(false);
      basePicker.setCallback(callback);
      picker = basePicker;
   }

   static String getTag() {
      return TAG;
   }

   static boolean isDebugLogging() {
      return DEBUG_LOGGING;
   }

   /**
    * Drops the delegate's camera state, host reference and callback, then the delegate itself; any
    * later call on this object throws NullPointerException.
    */
   public void release() {
      picker.clear();
      picker = null;
   }

   /**
    * Must receive the host's results for request codes 151 to 154; the delegate's switch ignores
    * all other codes.
    */
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      picker.onActivityResult(requestCode, resultCode, data);
   }

   /**
    * Must receive results for codes 160 to 162 so that a granted permission reopens the picker or
    * camera that asked for it.
    */
   public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      picker.onRequestPermissionsResult(requestCode, permissions, grantResults);
   }

   public void openCamera() {
      picker.openCamera();
   }

   public void openImagePicker() {
      picker.pickImage();
   }

   public void openMediaPicker() {
      picker.pickMedia();
   }

   /**
    * Operations shared by both hosts; getActivity supplies the Context used for storage, content
    * queries and permission checks.
    */
   private interface Picker {
      void pickImage();
      void pickMedia();
      void cropImage(Uri uri);
      void openCamera();
      void clear();
      FragmentActivity getActivity();
      void onActivityResult(int requestCode, int resultCode, Intent data);
      void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
   }

   /**
    * Holds the state and routing common to both hosts; subclasses supply only how intents are
    * started, how permissions are requested and how crops are loaded.
    */
   private static abstract class BasePicker implements Picker {

      /**
       * Set by the constructors through setCallback; each subclass's clear sets it back to null.
       */
      protected PickerCallback callback;

      /**
       * When true, a single picked image or a camera photo is also sent through cropImage to the
       * editor.
       */
      protected boolean cropEnabled;
      /**
       * Adds EXTRA_ALLOW_MULTIPLE to the picker intents; both MediaPicker constructors set it to
       * false.
       */
      protected boolean allowMultiple;
      /**
       * FileProvider Uri the camera writes to; set in createCameraIntent and read when result 151
       * returns.
       */
      private Uri photoUri;
      /**
       * Backing file of photoUri; the editor receives a file Uri built from this, not photoUri.
       */
      private File photoFile;

      /**
       * Private, so only the nested classes can extend it.
       */
      private BasePicker() {}

      /**
       * Takes the first non-null location in this order: external cache, app external pictures,
       * shared public pictures, internal cache, internal files. The external choices can be null
       * when shared storage is unavailable.
       */
      private File getImageDirectory() {
         Context context = getActivity();
         File file = context.getExternalCacheDir();
         if (file == null) {
            file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (file == null) {
               file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
               if (file == null) {
                  file = context.getCacheDir();
                  if (file == null) {
                     file = context.getFilesDir();
                  }
               }
            }
         }

         return file;
      }

      private void handleClipData(ClipData clipData) {
         // multiple selection is not handled
      }

      /**
       * Checks for a single Uri in getData first: the callback gets it and, with cropping on, the
       * same Uri goes to the editor. Otherwise a ClipData with exactly one item is reported
       * without cropping, and larger selections go to handleClipData.
       */
      private void handleImageResult(int resultCode, Intent data) {
         if (resultCode == Activity.RESULT_OK && data != null) {
            // one image data
            Uri uri = data.getData();
            if (uri != null) {
               notifySingleSelected(uri);
               if (cropEnabled) {
                  // Cropping starts after the callback, so the host sees the original Uri before
                  // the edited one arrives through onCropped.
                  cropImage(data.getData());
               }
            } else {
               // multiple images data
               ClipData clipData = data.getClipData();
               if (clipData != null && clipData.getItemCount() != 0) {
                  if (clipData.getItemCount() == 1 && clipData.getItemAt(0) != null) {
                     // one image data
                     notifySingleSelected(clipData.getItemAt(0).getUri());
                  } else {
                     handleClipData(clipData);
                  }
               }
            }
         }
      }

      /**
       * Null-checked because clear() leaves the callback null.
       */
      private void notifySingleSelected(Uri uri) {
         if (callback != null) {
            callback.onImageSelected(uri);
         }
      }

      /**
       * photoUri is null if release ran before the camera returned, so a late result is dropped; a
       * cancelled capture gives a non-OK code and reports nothing.
       */
      private void handleCameraResult(int resultCode) {
         if (resultCode == Activity.RESULT_OK && photoUri != null) {
            if (isDebugLogging()) {
               Log.d(getTag(), "onCameraActivityResult: resultCode " + resultCode);
               Log.d(getTag(), "onCameraActivityResult: photoUri " + photoUri);
               Log.d(getTag(), "onCameraActivityResult: photoFile " + photoFile);
            }
            if (callback != null) {
               // The callback receives the FileProvider content Uri, while the editor below is
               // given a file Uri built from photoFile.
               callback.onCameraPhoto(photoUri);
            }
            if (cropEnabled) {
               cropImage(Uri.fromFile(photoFile));
            }
         }
      }

      /**
       * Reports the Uri the editor put in its result Intent; a non-OK code, such as a cancelled
       * edit, reports nothing.
       */
      private void handleCropResult(int resultCode, Intent data) {
         if (resultCode == Activity.RESULT_OK) {
            Uri resultUri = data.getData();
            if (isDebugLogging()) {
               Log.d(getTag(), "onCropActivityResult: uri: " + resultUri);
            }
            callback.onCropped(resultUri);
         }
      }

      /**
       * Decides from the MIME type's top-level part, trying the content resolver's type first and
       * the container metadata only if that is null. For example, video/mp4 splits at index 5 into
       * video and returns true; image/png returns false, as does a type without a slash or no type
       * at all.
       */
      private boolean isVideo(Uri uri) {
         ContentResolver cr = getActivity().getContentResolver();
         String mimeType = cr.getType(uri);
         if (mimeType == null) {
            // From API 29 the retriever is AutoCloseable, so try-with-resources closes it; older
            // releases rely only on the explicit release call.
            if (Build.VERSION.SDK_INT >= 29) {
               try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                  retriever.setDataSource(getActivity(), uri);
                  mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                  retriever.release();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               try {
                  MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                  retriever.setDataSource(getActivity(), uri);
                  mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                  retriever.release();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            if (mimeType == null) {
               return false;
            }
         }
         int delim = mimeType.indexOf("/");
         if(delim == -1) {
            return false;
         }
         return mimeType.substring(0, delim).equals("video");
      }

      /**
       * Accepts only an MP4 lasting from 1000 to 30000 milliseconds inclusive; here the
       * retriever's MIME type is preferred and the resolver's type is the fallback.
       */
      private boolean isValidVideo(Uri uri) {
         boolean mp4 = false;
         long duration = 0;
         if (Build.VERSION.SDK_INT >= 29){
            try(MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
               retriever.setDataSource(getActivity(), uri);
               String mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
               if(mimeType == null) {
                  mimeType = getActivity().getContentResolver().getType(uri);
                  if(mimeType == null) {
                     return false;
                  }
               }
               int delim = mimeType.indexOf("/");
               if(delim == -1) {
                  return false;
               }
               // Only the subtype is compared: video/mp4 passes, video/quicktime does not.
               mp4 = mimeType.substring(delim+1).equals("mp4");
               // Duration is in milliseconds; a missing value makes parseLong throw, which the
               // catch below turns into false.
               duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
               retriever.release();
            } catch (Exception e) {
               e.printStackTrace();
               return false;
            }
         } else {
            try {
               MediaMetadataRetriever retriever = new MediaMetadataRetriever();
               retriever.setDataSource(getActivity(), uri);
               String mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
               if(mimeType == null) {
                  mimeType = getActivity().getContentResolver().getType(uri);
                  if(mimeType == null) {
                     return false;
                  }
               }
               int delim = mimeType.indexOf("/");
               if(delim == -1) {
                  return false;
               }
               mp4 = mimeType.substring(delim+1).equals("mp4");
               duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
               retriever.release();
            } catch (Exception e) {
               e.printStackTrace();
               return false;
            }
         }

         // A zero duration from metadata is retried from the MediaStore duration column of the
         // first row, when the provider exposes that column.
         if(duration == 0) {
            Cursor c = getActivity().getContentResolver().query (uri, null, null, null, null);
            if(c != null) {
               int columnIndex = c.getColumnIndex(MediaStore.Video.Media.DURATION);
               if (columnIndex > -1 && c.moveToFirst()) {
                  duration = c.getLong(columnIndex);
               }
               c.close();
            }
         }

         // For example, an MP4 of 15000 ms passes, while 800 ms, 45000 ms or a duration still 0
         // fails.
         return (mp4 && duration <= 30000 && duration >= 1000);
      }

      /**
       * Handles the combined picker's result: video types are validated and reported, and anything
       * else, images included, goes through the image path with the same data.
       */
      private void handleVideoResult(int resultCode, Intent data) {
         if (resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if(isVideo(uri)) {
               if (isValidVideo(uri)) {
                  callback.onVideoSelected(uri);
               } else {
                  callback.onInvalidVideo();
               }
            } else {
               handleImageResult(resultCode, data);
            }
         }
      }

      /**
       * Reopens the camera only when every requested permission was granted; openCamera checks
       * again before starting.
       */
      private void handleCameraPermissionResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
         if (Arrays.stream(grantResults).allMatch(i -> i == PackageManager.PERMISSION_GRANTED)) {
            openCamera();
         }
      }

      /**
       * Tries the branches in order: full image access on 33+, partial visual selection on 34+,
       * then every result granted. For example, on 34 with images denied but user-selected
       * granted, the second branch reopens the picker.
       */
      private void handleImagePermissionResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
         if (Build.VERSION.SDK_INT >= 33
             && ArraysKt.indexOf(permissions, Manifest.permission.READ_MEDIA_IMAGES) >= 0
             && grantResults[ArraysKt.indexOf(permissions, Manifest.permission.READ_MEDIA_IMAGES)]
                == PackageManager.PERMISSION_GRANTED) {
            pickImage();
         } else if (Build.VERSION.SDK_INT >= 34
             && ArraysKt.indexOf(permissions, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) >= 0
             && grantResults[ArraysKt.indexOf(permissions, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)]
                == PackageManager.PERMISSION_GRANTED) {
            pickImage();
         } else if (Arrays.stream(grantResults).allMatch(i -> i == PackageManager.PERMISSION_GRANTED)) {
            pickImage();
         }
      }

      /**
       * Same order as the image handler, but in the first branch either the images or the video
       * permission being granted is enough.
       */
      private void handleMediaPermissionResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
         if (Build.VERSION.SDK_INT >= 33
             && (ArraysKt.indexOf(permissions, Manifest.permission.READ_MEDIA_IMAGES) >= 0
                 || ArraysKt.indexOf(permissions, Manifest.permission.READ_MEDIA_VIDEO) >= 0)
             && (grantResults[ArraysKt.indexOf(permissions, Manifest.permission.READ_MEDIA_IMAGES)]
                == PackageManager.PERMISSION_GRANTED
                 || grantResults[ArraysKt.indexOf(permissions, Manifest.permission.READ_MEDIA_VIDEO)]
                == PackageManager.PERMISSION_GRANTED)) {
            pickMedia();
         } else if (Build.VERSION.SDK_INT >= 34
             && ArraysKt.indexOf(permissions, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) >= 0
             && grantResults[ArraysKt.indexOf(permissions, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)]
                == PackageManager.PERMISSION_GRANTED) {
            pickMedia();
         } else if (Arrays.stream(grantResults).allMatch(i -> i == PackageManager.PERMISSION_GRANTED)) {
            pickMedia();
         }
      }

      public void setCallback(PickerCallback callback) {
         this.callback = callback;
      }

      public void setCropEnabled(boolean cropEnabled) {
         this.cropEnabled = cropEnabled;
      }

      public void setAllowMultiple(boolean allowMultiple) {
         this.allowMultiple = allowMultiple;
      }

      /**
       * Codes not started by this class fall through the switch without effect.
       */
      @Override
      public void onActivityResult(int requestCode, int resultCode, Intent data) {
         switch (requestCode) {
            // camera photo
            case 151:
               handleCameraResult(resultCode);
               break;
            // image picker
            case 152:
               handleImageResult(resultCode, data);
               break;
            // photo editor
            case 153:
               handleCropResult(resultCode, data);
               break;
            // image or video picker
            case 154:
               handleVideoResult(resultCode, data);
               break;
         }
      }

      /**
       * Resets only the camera state; the subclasses also drop their host and callback.
       */
      @Override
      public void clear() {
         photoUri = null;
         photoFile = null;
      }

      /**
       * 160, 161 and 162 match the codes used by openCamera, pickImage and pickMedia, so a grant
       * re-enters the same call.
       */
      @Override
      public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
         switch(requestCode) {
            case 160:
               handleCameraPermissionResult(permissions, grantResults);
               break;
            case 161:
               handleImagePermissionResult(permissions, grantResults);
               break;
            case 162:
               handleMediaPermissionResult(permissions, grantResults);
               break;
         }
      }

      /**
       * Builds photoUri and photoFile as a side effect, so calling this again replaces the target
       * of any camera launch still pending.
       */
      protected Intent createCameraIntent() {
         Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
         intent.putExtra("return-data", false);
         photoUri = createPhotoUri();
         intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
         return intent;
      }

      /**
       * Opens the document picker with a wildcard type narrowed to JPEG and PNG by
       * EXTRA_MIME_TYPES, limited to local content.
       */
      protected Intent createImageIntent() {
         Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
         intent.setType("*/*");
         intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
         intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
         intent.addCategory(Intent.CATEGORY_OPENABLE);
         if (allowMultiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
         }
         return intent;
      }

      /**
       * Same as createImageIntent with MP4 added, which is why results pass through isVideo before
       * the image path.
       */
      protected Intent createMediaIntent() {
         Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
         intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "video/mp4"});
         intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
         intent.setType("*/*");
         intent.addCategory(Intent.CATEGORY_OPENABLE);
         if (allowMultiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
         }
         return intent;
      }

      /**
       * The editor gets the input Uri as the intent data; handleCropResult reads its output from
       * getData.
       */
      protected Intent createCropIntent(Uri inputUri) {
         Intent intent = new Intent(getActivity(), PhotoEditorActivity.class);
         intent.setData(inputUri);
         return intent;
      }

      /**
       * Names the file after the current time in milliseconds plus .jpg. The authority must match
       * a FileProvider declared by the app whose paths cover getImageDirectory, or getUriForFile
       * throws.
       */
      protected Uri createPhotoUri() {
         File dir = getImageDirectory();
         photoFile = new File(dir, System.currentTimeMillis() + ".jpg");
         String authority = getActivity().getPackageName() + ".fileProvider";
         return FileProvider.getUriForFile(getActivity(), authority, photoFile);
      }

   }

   /**
    * Host variant for an activity: both activity results and permission results arrive at that
    * activity.
    */
   private static class ActivityPicker extends BasePicker {

      /**
       * Nulled by clear; the methods here that use it need it set.
       */
      private FragmentActivity activity;

      public ActivityPicker(FragmentActivity activity) {
         super();
         this.activity = activity;
      }

      @Override
      public FragmentActivity getActivity() {
         return activity;
      }

      /**
       * Starts the picker at once when any of these is already granted: READ_MEDIA_IMAGES on 33+,
       * READ_MEDIA_VISUAL_USER_SELECTED on 34+, or READ_EXTERNAL_STORAGE. Otherwise it requests
       * the permissions for this release under code 161, whose result calls pickImage again.
       */
      @Override
      public void pickImage() {
         Intent chooserIntent = createImageIntent();
         if (Build.VERSION.SDK_INT >= 33
             && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivityForResult(chooserIntent, 152);
         } else if (Build.VERSION.SDK_INT >= 34
             && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivityForResult(chooserIntent, 152);
         } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivityForResult(chooserIntent, 152);
         } else if (Build.VERSION.SDK_INT >= 34) {
            // On 34+ the user-selected permission is requested too, so a partial grant of chosen
            // photos still passes the second check above.
            ActivityCompat.requestPermissions(activity, new String[] {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            }, 161);
         } else if (Build.VERSION.SDK_INT == 33) {
            ActivityCompat.requestPermissions(activity, new String[] {
                Manifest.permission.READ_MEDIA_IMAGES
            }, 161);
         } else {
            ActivityCompat.requestPermissions(activity, new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }, 161);
         }
      }

      @Override
      public void pickMedia() {
         Intent chooserIntent = createMediaIntent();
         if (Build.VERSION.SDK_INT >= 33
             && (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED)) {
            activity.startActivityForResult(chooserIntent, 154);
         } else if (Build.VERSION.SDK_INT >= 34
             && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivityForResult(chooserIntent, 154);
         } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivityForResult(chooserIntent, 154);
         } else if (Build.VERSION.SDK_INT >= 34) {
            ActivityCompat.requestPermissions(activity, new String[] {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            }, 162);
         } else if (Build.VERSION.SDK_INT == 33) {
            ActivityCompat.requestPermissions(activity, new String[] {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            }, 162);
         } else {
            ActivityCompat.requestPermissions(activity, new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }, 162);
         }
      }

      @Override
      public void cropImage(Uri inputUri) {
         // Loads the Uri through Glide scoped to the activity, tying the load to the activity's
         // lifecycle; only onResourceReady acts on the result.
         Glide.with(activity)
                 .asBitmap()
                 .load(inputUri)
                 .into(new CustomTarget<Bitmap>() {

                    // Nothing to release, because the bitmap is written out once and not kept.
                    @Override public void onLoadCleared(@Nullable Drawable placeholder) {}

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                       // Re-encodes the loaded bitmap at maximum JPEG quality into external cache
                       // so the editor gets a plain file Uri. The stream is closed before the
                       // editor starts.
                       File resourceFile = new File(getActivity().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                       try {
                          try (OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(resourceFile))) {
                             resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                          }
                          Intent intent = createCropIntent(Uri.fromFile(resourceFile));
                          activity.startActivityForResult(intent, 153);
                       } catch (IOException e) {
                          e.printStackTrace();
                       }
                    }
                 });
      }

      @Override
      public void openCamera() {
         if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
               ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 160);
               return;
            }
         } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
             || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
             || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 160);
            return;
         }

         // The intent is built only after the permission checks pass, so photoUri and photoFile
         // describe the latest launch.
         Intent intent = createCameraIntent();
         try {
            activity.startActivityForResult(intent, 151);
         } catch (ActivityNotFoundException ex) {
            // Shown when no app can handle the capture intent.
            Toast.makeText(activity, "Cannot connect to camera.", Toast.LENGTH_SHORT).show();
         }
      }

      @Override
      public void clear() {
         super.clear();
         activity = null;
         callback = null;
      }
   }

   /**
    * Host variant for a fragment: pick, camera and editor intents start from the fragment, so
    * their results reach the fragment's onActivityResult. Permissions are requested on its
    * activity, so those results reach the activity.
    */
   private static class FragmentPicker extends BasePicker {

      private Fragment fragment;

      public FragmentPicker(Fragment fragment) {
         super();
         this.fragment = fragment;
      }

      @Override
      public FragmentActivity getActivity() {
         return fragment.getActivity();
      }

      /**
       * Same permission order and codes as the activity variant; only the component that starts
       * the intent differs.
       */
      @Override
      public void pickImage() {
         Intent chooserIntent = createImageIntent();
         if (Build.VERSION.SDK_INT >= 33
             && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
            fragment.startActivityForResult(chooserIntent, 152);
         } else if (Build.VERSION.SDK_INT >= 34
             && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
            fragment.startActivityForResult(chooserIntent, 152);
         } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            fragment.startActivityForResult(chooserIntent, 152);
         } else if (Build.VERSION.SDK_INT >= 34) {
            ActivityCompat.requestPermissions(getActivity(), new String[] {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            }, 161);
         } else if (Build.VERSION.SDK_INT == 33) {
            ActivityCompat.requestPermissions(getActivity(), new String[] {
                Manifest.permission.READ_MEDIA_IMAGES
            }, 161);
         } else {
            ActivityCompat.requestPermissions(getActivity(), new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }, 161);
         }
      }

      /**
       * Mirrors the activity variant's pickMedia, with the fragment starting code 154.
       */
      @Override
      public void pickMedia() {
         Intent chooserIntent = createMediaIntent();
         if (Build.VERSION.SDK_INT >= 33
             && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED)) {
            fragment.startActivityForResult(chooserIntent, 154);
         } else if (Build.VERSION.SDK_INT >= 34
             && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
            fragment.startActivityForResult(chooserIntent, 154);
         } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            fragment.startActivityForResult(chooserIntent, 154);
         } else if (Build.VERSION.SDK_INT >= 34) {
            ActivityCompat.requestPermissions(getActivity(), new String[] {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            }, 162);
         } else if (Build.VERSION.SDK_INT == 33) {
            ActivityCompat.requestPermissions(getActivity(), new String[] {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            }, 162);
         } else {
            ActivityCompat.requestPermissions(getActivity(), new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }, 162);
         }
      }

      @Override
      public void cropImage(Uri inputUri) {
         // Glide is scoped to the fragment, so the load follows the fragment's lifecycle rather
         // than the activity's.
         Glide.with(fragment)
                 .asBitmap()
                 .load(inputUri)
                 .into(new CustomTarget<Bitmap>() {

                    @Override public void onLoadCleared(@Nullable Drawable placeholder) {}

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                       // Written as a full-quality JPEG in external cache so the editor gets a
                       // file Uri; the result for code 153 returns to the fragment.
                       File resourceFile = new File(getActivity().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                       try {
                          try (OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(resourceFile))) {
                             resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                          }
                          Intent intent = createCropIntent(Uri.fromFile(resourceFile));
                          fragment.startActivityForResult(intent, 153);
                       } catch (IOException e) {
                          e.printStackTrace();
                       }
                    }
                 });
      }

      @Override
      public void openCamera() {
         // Same permission rules as the activity variant's openCamera; results for code 160 arrive
         // at the activity.
         if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
               ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 160);
               return;
            }
         } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                 || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                 || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 160);
            return;
         }

         Intent intent = createCameraIntent();
         try {
            fragment.startActivityForResult(intent, 151);
         } catch (ActivityNotFoundException ex) {
            Toast.makeText(fragment.getActivity(), "Cannot connect to camera.", Toast.LENGTH_SHORT).show();
         }
      }

      @Override
      public void clear() {
         super.clear();
         fragment = null;
         callback = null;
      }
   }

   /**
    * Outcomes delivered to the host: a camera Uri, a picked image, a valid or rejected video, and
    * the editor's output.
    */
   public interface PickerCallback {
      void onCameraPhoto(Uri uri);
      void onVideoSelected(Uri uri);
      void onInvalidVideo();
      void onImageSelected(Uri uri);
      void onCropped(Uri uri);
   }

}
