/*
 * Downloads a URL into baseDirectory/subDirName/fileName on one shared background thread and
 * reports the outcome through DownloadCallback. The executor has a single thread, so downloads
 * queue and run one at a time in call order. Both callback methods run on that worker thread, not
 * on the caller's. Requests use the shared OkHttp client through Firebase performance tracing.
 */
package com.torvivex.justdating.helper;

import com.torvivex.justdating.webservice.okhttp.OkHttpClientManager;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public abstract class FileDownloader {

    /**
     * Static and never shut down here, so one worker thread serves every download for the life of
     * the process.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface DownloadCallback {
        void onDownloaded(File file);
        void onFailure(Exception e);
    }

    public static void download(String url,
                                File baseDirectory,
                                String subDirName,
                                String fileName,
                                DownloadCallback callback) {

        executor.execute(() -> {
            OkHttpClient client = OkHttpClientManager.getInstance().getOkHttpClient();

            File targetDir = new File(baseDirectory, subDirName);
            // The mkdirs result is ignored; if the directory can't be made, opening the sink
            // throws an IOException that reaches onFailure.
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }

            File file = new File(targetDir, fileName);

            Request request = new Request.Builder()
                    .url(url)
                    .build();

            try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
                // For a non-2xx status nothing is written, and try-with-resources still closes the
                // response.
                if (!response.isSuccessful()) {
                    callback.onFailure(new IOException("Download failed. Status code: " + response.code()));
                    return;
                }

                // Okio.sink replaces any existing file of that name. A null body leaves an empty
                // file that is still reported as downloaded.
                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    if (response.body() != null) {
                        sink.writeAll(response.body().source());
                    }
                }

                // Called only after the sink's try block has closed it, so the file is fully
                // flushed.
                callback.onDownloaded(file);

            } catch (IOException e) {
                callback.onFailure(e);
            }
        });
    }
}
