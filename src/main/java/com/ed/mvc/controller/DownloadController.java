/*
 * Downloads a URL into the app's files directory, or reuses a file already there. Two modes exist:
 * a silent one run by start, which names the file by url.hashCode() and records the finish time in
 * preferences, and a progress one run by startWithProgress, which names the file by the MD5 of the
 * URL and reports onStart, onProgress, onFinish or onError, then onStop through the listener.
 * Listener calls are posted to the given Handler, since OkHttp callbacks run on a worker thread.
 * Each object handles one URL and starts its work from its constructor.
 */
package com.ed.mvc.controller;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.galsarex.function.RareFunction;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadController{

    /**
     * Thread whose queue runs the listener calls; for the progress constructor it must not be
     * null.
     */
    Handler handler;
    private OnDownloadListener listener;
    private Context context;
    private String url;
    /**
     * Bytes written so far; it is written on the network thread and read by the posted progress
     * runnables.
     */
    private long sum;

    public DownloadController(final Context context, final String url){
        this.context = context;
        this.url = url;
        // An empty URL starts nothing. The cache name is the decimal hashCode, e.g. a URL hashing
        // to -12345 is stored as file -12345.
        if(!"".equals(url)){
            if(!new File(context.getFilesDir(), String.valueOf(url.hashCode())).exists()) start();
            else Log.d("debug", "exist url:" + url);
        }
    }

    public DownloadController(final Context context, final String url, OnDownloadListener listener, Handler handler){
        this.context = context;
        this.url = url;
        this.listener = listener;
        this.handler = handler;
        // This file is named by MD5, not by the hashCode name start uses, so the two modes look
        // for different files.
        final File file = getFileFromUrl(url);
        if(file.exists()){
            // Even a cached file is reported by a posted message, so onFinish runs after the
            // constructor returns and on the handler's thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish(file);
                }
            }, 0);
        }else{
            startWithProgress(file);
        }
    }

    private File getFileFromUrl(String url){
        String filename = RareFunction.getMD5(url);
        File file = new File(context.getFilesDir(), filename);
        return file;
    }

    // check = 【是否刷新】
    public DownloadController(final Context context, final String url, boolean check){
        this.context = context;
        this.url = url;
        if(!"".equals(url)){
            // check true deletes any cached copy and downloads again; false behaves like the
            // two-argument constructor.
            if(check){
                File file = new File(context.getFilesDir(), String.valueOf(url.hashCode()));
                if(file.exists()) file.delete();
                start();
            }else{
                if(!new File(context.getFilesDir(), String.valueOf(url.hashCode())).exists()) start();
                else Log.d("debug", "exist url:" + url);
            }
        }
    }

    /**
     * Field initialisers run before any constructor body, so client is ready when a constructor
     * calls start.
     */
    private final OkHttpClient client = new OkHttpClient();
    private int failureCount = 0;

    public void start(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    Request request = new Request.Builder().url(url).build();
                    final Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                    // Only status 200 is saved; other codes and any exception are printed and
                    // leave no file.
                    if(response.isSuccessful() && response.code() == 200){
                        File file = new File(context.getFilesDir(), String.valueOf(url.hashCode()));
                        FileOutputStream fos = new FileOutputStream(file);
                        try{
                            // The whole body is read into memory and written at once; on a write
                            // error the partial file is closed and deleted before the error is
                            // rethrown to the outer catch.
                            fos.write(response.body().bytes());
                            fos.close();
                        }catch(Exception e){
                            try{
                                fos.close();
                            }catch(IOException ignored){
                            }
                            file.delete();
                            throw e;
                        }
                        // Stamps the finish time under downloadAnimation in the ipart preferences;
                        // commit writes synchronously on this background thread.
                        context.getSharedPreferences("ipart", Context.MODE_PRIVATE).edit().putLong("downloadAnimation", System.currentTimeMillis()).commit();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void startWithProgress(final File file) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Request request = new Request.Builder().url(url).build();
                // 异步请求
                Call call = client.newCall(request);
                // callback里面回调的方法，是运行在子线程中的，外部有任何ui操作的话，需要发送到主线程进行操作
                FirebasePerfOkHttpClient.enqueue(call, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // 外部有任何ui操作的话，需要发送到主线程进行操作
                        if(listener != null){
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError();
                                }
                            });
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // With no listener the response body is never read and no file is written.
                        if(listener != null){
                            int len;
                            byte[] buf = new byte[2048];

                            InputStream is = null;
                            FileOutputStream os = null;

                            try{
                                is = response.body().byteStream();
                                // A non-success status becomes an IOException, so the catch
                                // deletes the file and posts onError.
                                if(!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                                final long total = response.body().contentLength();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onStart(String.valueOf(url.hashCode()), url, total);
                                    }
                                });

                                os = new FileOutputStream(file);

                                sum = 0;
                                while((len = is.read(buf)) != -1){
                                    os.write(buf, 0, len);
                                    sum += len;
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Percent of total, e.g. 2048 of 10000 bytes gives 20.
                                            // The runnable reads sum when it runs, so it may show
                                            // a later value than at posting.
                                            int progress = (int) (sum * 1.0f / total * 100);
                                            listener.onProgress(progress);
                                        }
                                    });
                                }

                                os.flush();

                                // Posted after all progress messages on the same handler, so
                                // onFinish follows the last onProgress; the file is looked up
                                // again from the URL by the same MD5 name.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        final File file = getFileFromUrl(url);
                                        listener.onFinish(file);
                                    }
                                }, 0);

                            }catch(Exception e){
                                file.delete();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError();
                                    }
                                });
                            }finally{
                                try{
                                    if(is != null) is.close();
                                }catch(IOException ignored){
                                }
                                try{
                                    if(os != null) os.close();
                                }catch(IOException ignored){
                                }
                                // Posted after onFinish or onError, so on the response path onStop
                                // arrives last.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onStop();
                                    }
                                });
                            }
                        }

                    }
                });
            }
        }).start();



    }

    public interface OnDownloadListener{
        /**
         * apkName receives the URL's hashCode as text, while the file itself is named by MD5.
         */
        void onStart(String apkName, String url, long total);
        /**
         * Receives the percentage computed in startWithProgress, not a byte count.
         */
        void onProgress(long sum);
        void onFinish(File file);
        void onError();
        void onStop();
    }

}
