/*
 * Joins several MP4 files into one. It reads each file as a movie, appends all their sound tracks
 * into one track and all their video tracks into another, in the order of the given paths, and
 * writes the combined movie to the output path.
 */
package app.util;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class Mp4Utils {
    /**
     * 將多個 MP4 軌道合併成單一 MP4。
     *
     * @param paths      欲合併的影像路徑
     * @param outputPath 合併後的影片儲存路徑
     */
    public static void mergeTracksToMp4(List<String> paths, String outputPath) throws IOException {
        List<Movie> movies = new ArrayList<>();
        for (String filename : paths) {
            movies.add(MovieCreator.build(filename));
        }

        List<Track> audioTracks = new LinkedList<>();
        List<Track> videoTracks = new LinkedList<>();
        for (Movie m : movies) {
            for (Track t : m.getTracks()) {
                // Tracks are sorted by handler type, and tracks with any other handler are left
                // out of the result.
                if ("soun".equals(t.getHandler())) {
                    audioTracks.add(t);
                }
                if ("vide".equals(t.getHandler())) {
                    videoTracks.add(t);
                }
            }
        }

        Movie result = new Movie();
        // A side with no tracks is left out, so sound-only inputs give a sound-only file.
        if (!audioTracks.isEmpty()) {
            result.addTrack(new AppendTrack(audioTracks.toArray(new Track[0])));
        }
        if (!videoTracks.isEmpty()) {
            result.addTrack(new AppendTrack(videoTracks.toArray(new Track[0])));
        }

        Container out = new DefaultMp4Builder().build(result);
        FileChannel fc = new RandomAccessFile(String.format(outputPath), "rw").getChannel();
        out.writeContainer(fc);
        // Cuts the file at the written length, so bytes left from a longer earlier file at that
        // path are removed.
        fc.truncate(fc.position());
        fc.close();
    }
}
