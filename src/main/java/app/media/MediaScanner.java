/*
 * Turns one directory's regular files into MediaItem records and optionally groups them into a
 * MediaAlbum. listMediaFiles filters each file by the current FilterSettings for media kind,
 * allowed mime types, hidden media, nonzero size and duration range, and reads its metadata.
 * buildAlbum sorts that output newest first and takes the folder fields from the first item.
 * Subfolders are not scanned.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;

import app.config.FilterSettings;
import app.config.FilterSettingsProvider;
import app.config.MediaType;
import app.config.MediaTypes;
import app.entity.MediaAlbum;
import app.entity.MediaDimensions;
import app.entity.MediaItem;
import app.utils.HashUtils;
import app.utils.MediaMetadata;
import app.utils.MediaSorter;
import app.utils.StorageUtils;

import java.io.File;
import java.io.FileFilter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Scans a folder on disk for media files.
 */
public abstract class MediaScanner {
    /**
     * Lists the files in a folder that pass the current filter settings, with
     * path, name, size, dimensions, duration and last modified time.
     * Returns null for an empty path.
     */
    public static ArrayList<MediaItem> listMediaFiles(Context context, String directoryPath) {
        // An empty path gives null while a missing directory gives an empty list; buildAlbum
        // treats both as no album.
        if (android.text.TextUtils.isEmpty(directoryPath)) return null;
        ArrayList<MediaItem> outputFilesArray = new ArrayList<>();
        File directory = new File(directoryPath);
        if (!directory.exists()) {
            return outputFilesArray;
        }
        FileFilter downloadedFileFilter = new FileFilter() {
            @Override
            public boolean accept(File file) {
                return !file.isDirectory();
            }
        };
        // listFiles returns null when the path cannot be listed as a directory, which leaves the
        // result empty.
        File[] completedFileList = directory.listFiles(downloadedFileFilter);
        if (null != completedFileList) {
            FilterSettings filterStore = FilterSettingsProvider.getInstance().getSettings();
            MessageDigest messageDigest = null;
            try {
                // One digest serves every file because digest() resets it after each path. If MD5
                // is unavailable, ids fall back to the modified time in seconds.
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            for (File thisFile : completedFileList) {
                String mimeType = MediaMetadata.mimeType(thisFile.getAbsolutePath());
                boolean isAllowedType;
                // An image or video filter passes only that kind; any other filter value lets
                // audio through, and the all value lets every file through.
                if (filterStore.type == MediaType.image()) {
                    isAllowedType = MediaTypes.isImage(mimeType);
                } else if (filterStore.type == MediaType.video()) {
                    isAllowedType = MediaTypes.isVideo(mimeType);
                } else
                    isAllowedType = (filterStore.type == MediaType.all() || MediaTypes.isAudio(mimeType));
                if (!isAllowedType) continue;
                // A null or empty allowedNames allows everything; otherwise the file's mime type
                // must be in it.
                boolean isAllowedName = filterStore.allowedNames == null || filterStore.allowedNames.size() <= 0 || filterStore.allowedNames.contains(mimeType);
                if (!isAllowedName) continue;
                boolean isAllowedHiddenMedia = filterStore.includeHidden || !MediaTypes.isHidden(mimeType);
                if (!isAllowedHiddenMedia) continue;
                String absolutePath = thisFile.getAbsolutePath();
                long size = thisFile.length();
                if (size <= 0) continue;
                long mediaId;
                if (null != messageDigest) {
                    messageDigest.update(absolutePath.getBytes());
                    // The digest is read as an unsigned number and only its low 64 bits become the
                    // id, so the same path always maps to the same id.
                    mediaId = new BigInteger(1, messageDigest.digest()).longValue();
                } else
                    mediaId = thisFile.lastModified() / 1000;
                // Every file of the folder shares this id, derived from the folder name alone.
                long parentDirId = HashUtils.hashToLong(directory.getName().hashCode());
                long lastModified = thisFile.lastModified() / 1000;
                MediaDimensions mediaDimensions;
                if (MediaTypes.isVideo(mimeType)) {
                    mediaDimensions = MediaMetadata.videoMetadata(context, absolutePath);
                } else if (MediaTypes.isAudio(mimeType)) {
                    mediaDimensions = MediaMetadata.audioMetadata(context, absolutePath);
                } else {
                    mediaDimensions = MediaMetadata.imageMetadata(context, absolutePath);
                }
                int width = mediaDimensions.getWidth();
                int height = mediaDimensions.getHeight();
                // Only video and audio files carry a duration.
                long duration = MediaTypes.isVideo(mimeType) || MediaTypes.isAudio(mimeType) ? mediaDimensions.getDuration() : 0;
                if (MediaTypes.isVideo(mimeType) || MediaTypes.isAudio(mimeType)) {
                    // A bound of zero or less is off. E.g. with minDuration 5, maxDuration 0 and
                    // duration 3 the file is dropped; video or audio with duration 0 is always
                    // dropped.
                    if (filterStore.minDuration > 0 && duration < filterStore.minDuration) continue;
                    if (filterStore.maxDuration > 0 && duration > filterStore.maxDuration) continue;
                    if (duration == 0) continue;
                }
                MediaItem file = MediaItem.create();
                file.setId(mediaId);
                file.setPath(absolutePath);
                file.setDataPath(absolutePath);
                file.setFileName(thisFile.getName());
                file.setFolderName(directory.getName());
                file.setDuration(duration);
                // The item gets the filter's type, not one derived from its own mime type.
                file.setType(filterStore.type);
                file.setMimeType(mimeType);
                file.setWidth(width);
                file.setHeight(height);
                file.setSize(size);
                file.setFolderId(parentDirId);
                file.setDateModified(lastModified);
                // The display path is kept only for legacy storage and is null otherwise.
                file.setDisplayPath(StorageUtils.isLegacyStorage() ? absolutePath : null);
                outputFilesArray.add(file);
            }
        }
        return outputFilesArray;
    }

    /**
     * Lists the files of a folder, sorts them and wraps them in an album.
     * Returns null when the folder has no matching files.
     */
    public static MediaAlbum buildAlbum(Context context, String directoryPath) {
        ArrayList<MediaItem> mediaItems = listMediaFiles(context, directoryPath);
        if (null == mediaItems || mediaItems.size() <= 0) return null;
        MediaSorter.sortNewestFirst(mediaItems);
        // After sorting, the newest item supplies the album's folder, type and mime type, while
        // the count covers all items.
        MediaItem mediaItem = mediaItems.get(0);
        MediaAlbum mediaAlbum = new MediaAlbum();
        mediaAlbum.setFolderName(mediaItem.getFolderName());
        mediaAlbum.setFolderId(mediaItem.getFolderId());
        mediaAlbum.setType(mediaItem.getType());
        mediaAlbum.setMimeType(mediaItem.getMimeType());
        mediaAlbum.setCount(mediaItems.size());
        mediaAlbum.setItems(mediaItems);
        return mediaAlbum;
    }


}
