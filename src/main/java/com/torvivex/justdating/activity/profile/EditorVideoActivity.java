/*
 * Keeps one source Uri and drives three things from it: playback in TextureVideoView, a frame
 * strip filled by loadFrames on a worker thread, and cutClip, also on a worker thread, which
 * writes the clip into the cache directory. The strip's horizontal scroll offset is the only input
 * for the start time: getStartMs turns it into whole seconds, used both to seek the preview and to
 * cut. sourceUri is saved across recreation so the picker is not launched again, and both workers
 * hand results back through runOnUiThread, where they are dropped once the activity is finishing
 * or destroyed.
 */
package com.torvivex.justdating.activity.profile;

import app.binding2.EditorVideoBinding;
import app.util.DensityUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.media3.common.PlaybackException;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.ui.TextureVideoView;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Loop video editor: the user picks a video, chooses where its one-second loop starts by
 * scrolling the frame strip (one frame a second), and the clip from there is cut out without
 * re-encoding and handed to PreviewVideoActivity, which uploads it. Closes itself when the upload
 * succeeds (ACTION_UPLOAD_LOOP_SUCCESS).
 */
public class EditorVideoActivity extends BaseActivity implements BroadcastReceiverHelper.UploadLoopListener {

    /** Length of the loop clip, as TextureVideoView loops it. */
    private static final long CLIP_MS = 1000;

    private EditorVideoBinding binding;
    private int videoType;
    /**
     * Null until a video is picked; onCropClick ignores clicks while it is null, and it is the
     * only state kept in onSaveInstanceState.
     */
    private Uri sourceUri;
    /**
     * Set once in setupFrameStrip; it sizes the strip items and the scaled bitmaps and is the
     * divisor in getStartMs, e.g. 135 px on a 1080 px wide screen.
     */
    private int frameWidth;
    private final List<Bitmap> frames = new ArrayList<>();

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires; a cancelled pick delivers null, which onVideoPicked treats as leaving the editor.
     */
    private final ActivityResultLauncher<String> pickVideo = registerForActivityResult(
            new ActivityResultContracts.GetContent(), this::onVideoPicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditorVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        videoType = getIntent().getIntExtra("INPUT_STRING_VIDEO_TYPE", 0);
        // Removed again in onDestroy, so an upload success broadcast closes this editor while it
        // sits under PreviewVideoActivity.
        BroadcastReceiverHelper.addListener(this);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.cropView.setOnClickListener(this::onCropClick);
        binding.cropView.setEnabled(false);
        // Must run before onVideoPicked, because loadFrames scales bitmaps to the frameWidth set
        // here.
        setupFrameStrip();
        if (savedInstanceState == null) {
            pickVideo.launch("video/*");
        } else {
            Uri savedUri = savedInstanceState.getParcelable("sourceUri");
            if (savedUri != null) {
                onVideoPicked(savedUri);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("sourceUri", sourceUri);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.textureVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.textureVideoView.play();
    }

    @Override
    protected void onDestroy() {
        BroadcastReceiverHelper.removeListener(this);
        binding.textureVideoView.release();
        super.onDestroy();
    }

    @Override
    public void onUploadLoop(Intent intent) {
        finish();
    }

    private void onVideoPicked(Uri uri) {
        if (uri == null) {
            finish();
            return;
        }
        sourceUri = uri;
        // The listener is attached before setDataSource so callbacks for this source reach it;
        // reaching the end needs no action.
        binding.textureVideoView.setMediaPlayerListener(new TextureVideoView.PlaybackCallback() {
            @Override
            public void onEnded() {
            }

            @Override
            public void onError(PlaybackException playbackException) {
                showToast(getString(android.R.string.VideoView_error_text_unknown));
                finish();
            }

            @Override
            public void onReady() {
                // Cutting is enabled only once the player reports the picked video ready.
                binding.cropView.setEnabled(true);
            }
        });
        binding.textureVideoView.setDataSource(uri);
        binding.textureVideoView.play();
        loadFrames(uri);
    }

    /**
     * Frames are as wide as the ThumbnailSelTimeView box (an eighth of the screen); the padding
     * lets the first and the last frame reach the box's left edge, in the screen's middle.
     */
    private void setupFrameStrip() {
        int screenWidth = DensityUtils.getScreenWidth(this);
        // With a 1080 px screen, frameWidth is 135 and the padding is 540 on the left and 405 on
        // the right, so at offset 0 the first frame starts at x = 540 and at full scroll the last
        // frame also starts there.
        frameWidth = screenWidth / 8;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(screenWidth / 2, 0, screenWidth / 2 - frameWidth, 0);
        recyclerView.setAdapter(new FrameAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Seeking only when scrolling settles restarts the preview once at the chosen
                // second instead of on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.textureVideoView.seekTo(getStartMs());
                    binding.textureVideoView.play();
                }
            }
        });
    }

    /** One frame per second of the video, read off the UI thread. */
    private void loadFrames(Uri uri) {
        new Thread(() -> {
            List<Bitmap> loaded = new ArrayList<>();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(this, uri);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // A missing duration becomes 0, so the loop never runs and the strip stays empty.
                long durationMs = duration == null ? 0 : Long.parseLong(duration);
                for (long ms = 0; ms < durationMs; ms += CLIP_MS) {
                    // getFrameAtTime takes microseconds, hence ms * 1000; OPTION_CLOSEST_SYNC
                    // returns the nearest sync frame, so neighbouring strip frames can show the
                    // same picture.
                    Bitmap frame = retriever.getFrameAtTime(ms * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame == null) {
                        continue;
                    }
                    // Keeps the aspect ratio at frameWidth wide: a 1920 x 1080 frame with
                    // frameWidth 135 gets height 1080 * 135 / 1920 = 75; the Math.max calls keep
                    // the divisor and the height at least 1.
                    int height = Math.max(1, frame.getHeight() * frameWidth / Math.max(1, frame.getWidth()));
                    loaded.add(Bitmap.createScaledBitmap(frame, frameWidth, height, true));
                    frame.recycle();
                }
                retriever.release();
            } catch (Exception e) {
                // A video the retriever cannot read keeps an empty strip; the clip then starts at 0.
            }
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                frames.clear();
                frames.addAll(loaded);
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            });
        }).start();
    }

    /** The frame under the box's left edge, one frame a second. */
    private long getStartMs() {
        int offset = binding.recyclerView.computeHorizontalScrollOffset();
        // Rounds to the nearest frame: with frameWidth 135, an offset of 300 gives 2.22, rounded
        // to 2, so the start is 2000 ms.
        return Math.max(0, Math.round((float) offset / frameWidth)) * CLIP_MS;
    }

    private void onCropClick(View view) {
        if (sourceUri == null) {
            return;
        }
        // Read on the UI thread before the worker starts, since the RecyclerView must only be
        // touched from the UI thread.
        long startMs = getStartMs();
        binding.textureVideoView.pause();
        showProgressDialog();
        File out = new File(getCacheDir(), "loop_video.mp4");
        new Thread(() -> {
            // Bounds are in microseconds: a start at 2000 ms gives 2,000,000 to 3,000,000.
            boolean cut = cutClip(sourceUri, startMs * 1000, (startMs + CLIP_MS) * 1000, out);
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dismissProgressDialog();
                if (cut) {
                    ActivityNavigator.openPreviewVideo(this, videoType, Uri.fromFile(out));
                } else {
                    showToast(getString(android.R.string.VideoView_error_text_unknown));
                }
            });
        }).start();
    }

    /**
     * Copies the samples from the sync frame at or before startUs up to endUs into an MP4 file,
     * without re-encoding.
     */
    private boolean cutClip(Uri uri, long startUs, long endUs, File out) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(this, uri, null);
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(this, uri);
            // The rotation tag is read separately and given to the muxer as its orientation hint,
            // so the clip keeps the source's orientation.
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            retriever.release();
            if (rotation != null) {
                muxer.setOrientationHint(Integer.parseInt(rotation));
            }
            int trackCount = extractor.getTrackCount();
            int[] outTracks = new int[trackCount];
            // Starts at 1 MiB and is raised to the largest KEY_MAX_INPUT_SIZE among copied tracks
            // so a sample of that size fits.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // -1 marks tracks that are neither video nor audio; they are not selected and get
                // no muxer track.
                outTracks[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    outTracks[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            // The clip starts at the sync frame at or before startUs, so it may begin up to one
            // key-frame interval early but can be decoded from its first sample.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long firstUs = -1;
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            muxer.start();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                long timeUs = extractor.getSampleTime();
                // Ends at end of data or at the first sample past endUs; since the selected tracks
                // are read interleaved, that sample ends the copy for every track.
                if (size < 0 || timeUs > endUs) {
                    break;
                }
                // Timestamps are shifted so the first sample read is at 0: if the seek lands at
                // 1,950,000 µs, a sample at 2,950,000 µs is written at 1,000,000.
                if (firstUs < 0) {
                    firstUs = timeUs;
                }
                int track = outTracks[extractor.getSampleTrackIndex()];
                // Samples stamped earlier than the first one, which interleaved tracks can produce
                // after the seek, are skipped so no negative time is written.
                if (track >= 0 && timeUs >= firstUs) {
                    info.set(0, size, timeUs - firstUs,
                            (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
            // A cut in which no sample fell in range counts as failed.
            return firstUs >= 0;
        } catch (Exception e) {
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                    // already failed; the caller reports it
                }
            }
        }
    }

    /**
     * Shows the frames list as it is; each item is a frameWidth wide ImageView as tall as the
     * strip, cropped to its centre.
     */
    private class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(frameWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(frames.get(position));
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }
}
