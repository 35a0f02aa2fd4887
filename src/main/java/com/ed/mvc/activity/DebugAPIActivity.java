/*
 * Load-tests a chosen web API by sending repeated requests from a fixed thread pool and logging
 * each result on screen. The start button reads the request count and the thread count, creates
 * the pool and calls checkAPI once per thread. checkAPI submits the request for the spinner's
 * current entry, and each startXAPI method runs on a pool thread and reports back through handler
 * with what 1 (bundle returned) or -1 (null). handleMessage runs on the main thread, updates the
 * shared counters and appends a log line. While running is set and runcount is below totalCount,
 * it schedules the next checkAPI after 100 ms, so each of the threadCount chains keeps one request
 * going.
 */
package com.ed.mvc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.config.SearchConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.tool.GPSTool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DebugAPIActivity extends IpartActivity
{
    @BindView(R.id.api_spinner)
    Spinner api_spinner;
    @BindView(R.id.api_Protocol_spinner)
    Spinner api_Protocol_spinner;
    @BindView(R.id.count)
    EditText count;
    @BindView(R.id.touno)
    EditText touno;
    @BindView(R.id.div_content)
    LinearLayout div_content;
    @BindView(lib.image.R.id.scrollView)
    ScrollView scrollView;
    @BindView(lib.image.R.id.start)
    Button start;
    @BindView(R.id.stop)
    Button stop;
    @BindView(R.id.clear)
    Button clear;
    @BindView(R.id.msg)
    TextView message;
    @BindView(R.id.thread_count)
    EditText thread_count;
    /**
     * Recreated on each start with threadCount threads; checkAPI submits to it, so no request can
     * be sent before the first start.
     */
    ExecutorService queue;
    /**
     * Cleared by the stop button; this only stops new requests from being scheduled, and requests
     * already submitted still report back.
     */
    boolean running = false;
    /**
     * Sum of usedtime over successful requests only; it is divided by successCount for the average
     * shown.
     */
    long totalusetime = 0;
    /**
     * runcount counts every reported result, success or failure, and is compared with totalCount
     * to decide whether another request is scheduled.
     */
    int totalCount = 0, runcount = 0, successCount = 0, threadCount = 1;
    /**
     * Created on the main thread without a Looper argument, so its messages are handled there;
     * this lets results from the worker threads update views and counters.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            TextView tv = new TextView(self);
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            tv.setPadding(10, 0, 10, 0);
            tv.setTextColor(getResources().getColor(R.color.bg_ff));
            Date date = new Date(System.currentTimeMillis());
            // A failure message is sent empty, so here usedtime reads as 0 and no url is present.
            long usedtime = msg.getData().getLong("usedtime");
            switch (msg.what)
            {
                // Failure: counts toward runcount but not toward successCount or the total time.
                case -1:
                    runcount++;
                    tv.setTextColor(getResources().getColor(R.color.color_basic8));
                    tv.setText(msg.getData().getString("url") + "\n " + dateFormatter.format(date) + " ---- " + usedtime);
                    div_content.addView(tv);
                    scrollView.fullScroll(View.FOCUS_DOWN);
                    // The success rate uses integer division, e.g. 3 successes out of 4 runs gives
                    // 300 / 4 = 75; the average is guarded because a failure can arrive before any
                    // success, when successCount is still 0.
                    message.setText("成功率 " + (successCount * 100) / runcount + "% 平均時間 " + (successCount > 0 ? totalusetime / successCount : 0) + " (" + runcount + "/" + totalCount + ")");
                    // Each reported result schedules one follow-up request, which keeps
                    // threadCount chains going until the target is reached or stop is pressed.
                    if (runcount < totalCount && running)
                    {
                        handler.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                checkAPI();
                            }
                        }, 100);
                    }
                    break;
                case 1:
                    // Success: the elapsed time is added to the total before the average is
                    // recomputed.
                    totalusetime += usedtime;
                    runcount++;
                    successCount++;
                    tv.setText(msg.getData().getString("url") + "\n" + dateFormatter.format(date) + " ---- " + usedtime);
                    div_content.addView(tv);
                    scrollView.fullScroll(View.FOCUS_DOWN);
                    // successCount was just incremented, so this average never divides by zero.
                    message.setText("成功率 " + (successCount * 100) / runcount + "% 平均時間 " + totalusetime / successCount + " (" + runcount + "/" + totalCount + ")");
                    if (runcount < totalCount && running)
                    {
                        handler.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                checkAPI();
                            }
                        }, 100);
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_debugapi);
        ButterKnife.bind(this);
        start.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // An empty count field does nothing; non-numeric text makes Integer.valueOf throw.
                if (count.getText().length() > 0)
                {
                    totalCount = Integer.valueOf(count.getText().toString());
                    // The counters are reset for each run, so the success rate and average cover
                    // only the current run.
                    totalusetime = 0;
                    runcount = 0;
                    successCount = 0;
                    running = true;

                    // A blank thread field falls back to one thread, meaning one request at a
                    // time.
                    if (thread_count.getText().length() > 0)
                    {
                        threadCount = Integer.valueOf(thread_count.getText().toString());
                        queue = Executors.newFixedThreadPool(threadCount);
                    }
                    else
                    {
                        threadCount = 1;
                        queue = Executors.newFixedThreadPool(threadCount);
                    }
                    RareFunction.debug("debug api", "threadCount = " + threadCount);
                    // Starts threadCount parallel chains; all further requests come from handler
                    // callbacks.
                    for (int i = 0; i < threadCount; i++)
                    {
                        RareFunction.debug("debug api", "i = " + i);
                        checkAPI();
                    }
                }
            }
        });
        stop.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Requests already in the pool still finish and are logged; only the rescheduling
                // in handleMessage checks this flag.
                running = false;
            }
        });

        clear.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Removes only the log lines; the counters and the summary text stay until the
                // next start.
                div_content.removeAllViews();
            }
        });
        initAPISpinner();
    }


    /**
     * The position numbers must match the entry order built in initAPISpinner: 0 nearby, 1
     * profile, 2 chat, 3 IMTest.
     */
    private void checkAPI()
    {
        if (api_spinner.getSelectedItemPosition() == 0)
        {
            queue.submit(new Runnable()
            {
                @Override
                public void run()
                {
                    startNearByAPI();
                }
            });
        }
        else if (api_spinner.getSelectedItemPosition() == 1)
        {
            queue.submit(new Runnable()
            {
                @Override
                public void run()
                {
                    startProfileAPI();
                }
            });
        }
        else if (api_spinner.getSelectedItemPosition() == 2 && touno.getText().length() > 0)
        {
            // The chat test is submitted only when a target number has been entered in touno;
            // otherwise nothing is submitted, no result arrives, and that chain stops.
            queue.submit(new Runnable()
            {
                @Override
                public void run()
                {
                    startChatAPI();
                }
            });
        }
        else if (api_spinner.getSelectedItemPosition() == 3)
        {
            queue.submit(new Runnable()
            {
                @Override
                public void run()
                {
                    startIMTestAPI();
                }
            });
        }
    }

    /**
     * Index 0 of the protocol spinner is HTTPS, as built in initAPISpinner, and any other
     * selection gives plain HTTP. Only the chat and IMTest requests use it, while profile and
     * nearby build their URLs from WebServiceHostCenter.getServiceHost().
     */
    private String getHttpProtocol()
    {
        if (api_Protocol_spinner.getSelectedItemPosition() == 0)
            return "https://";
        else
            return "http://";
    }

    private void initAPISpinner()
    {
        // This entry order defines the positions tested in checkAPI; Pair.toString supplies the
        // label the adapter shows.
        Pair[] entity = {new Pair("附近"), new Pair("個人檔案"), new Pair("聊天"), new Pair("IMTest")};

        ArrayAdapter<Pair> dataAdapter = new ArrayAdapter<Pair>(self, R.layout.spinner_location_item, entity);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        api_spinner.setAdapter(dataAdapter);

        // HTTPS must stay first and HTTP second to match getHttpProtocol.
        Pair[] entity1 = {new Pair("HTTPS"), new Pair("HTTP")};
        ArrayAdapter<Pair> dataAdapter1 = new ArrayAdapter<Pair>(self, R.layout.spinner_location_item, entity1);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        api_Protocol_spinner.setAdapter(dataAdapter1);
    }

    /**
     * 測試四 IMTest
     */
    private void startIMTestAPI()
    {
        String url = getHttpProtocol() + "im.example/chat/Test/";
        // The POST returns its result bundle directly to this pool thread; a non-null bundle
        // counts as a success and null as a failure.
        Bundle bundle = new HttpLoader(url, handler, 1).set_appendData("url", url).setPost().RunINMainThread(false);
        if (bundle != null)
        {
            Message msg = new Message();
            msg.what = 1;
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
        else
            handler.sendEmptyMessage(-1);
    }


    /**
     * 測試三 聊天(chat)
     */
    private void startChatAPI()
    {
        String url = getHttpProtocol() + AppConfig.HOST_DOMAIN_IMAPI;
        // The msg text carries a timestamp and this request's place in the run, e.g. "(4 / 10)"
        // after three results of 10 have been reported; temp_key is also set to the current time.
        Bundle bundle = new HttpLoader(url, handler, 1).set_paraData("rno", touno.getText().toString()).set_paraData("type", "sendmsg").set_paraData("CCUID", UserConfig.getInstance().CCUID).set_paraData("lang", UserConfig.getInstance().mobile_charset).set_paraData("msg", System.currentTimeMillis() + " (" + (runcount + 1) + " / " + totalCount + ")").set_paraData("temp_key", System.currentTimeMillis()).set_appendData("url", url).setPost().RunINMainThread(false);
        if (bundle != null)
        {
            Message msg = new Message();
            msg.what = 1;
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
        else
            handler.sendEmptyMessage(-1);
    }

    /**
     * 測試二 個人檔案
     */
    private void startProfileAPI()
    {
        String url = WebServiceHostCenter.getServiceHost() + "/gt3/user?";
        // Sends UserConfig's UNO as fno over GET, with the same success and failure reporting as
        // the other tests.
        Bundle bundle = new HttpLoader(url, handler, 1, -1).set_paraData("fno", UserConfig.getInstance().UNO).set_appendData("url", url).setGet().RunINMainThread(false);
        if (bundle != null)
        {
            Message msg = new Message();
            msg.what = 1;
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
        else
            handler.sendEmptyMessage(-1);
    }

    /**
     * 測試一 附近
     */
    private void startNearByAPI()
    {
        // The location is optional: with no activity reference, or no location returned, the
        // request is sent without lat and lng.
        GPSTool gps = self != null ? new GPSTool(self) : null;
        GPSTool.LocationModel location = null;
        if (gps != null)
            location = gps.getLocation();

        String url = WebServiceHostCenter.getServiceHost() + "/gt/location/index.php?";
        HttpLoader loader = new HttpLoader(url, handler, 1, -1);
        loader.set_appendData("url", url);
        loader.set_paraData("type", "searchNearby");

        // isOpen must also be true, so a location model that exists but is not open adds no
        // coordinates.
        if (location != null && location.isOpen)
        {
            loader.set_paraData("lat", location.lat);
            loader.set_paraData("lng", location.lng);
        }

        // 搜尋異性
        if (UserConfig.getInstance().isFemale())
        {
            loader.set_paraData("gender", "M");
        }
        else
        {
            loader.set_paraData("gender", "F");
        }
        loader.set_paraData("size", 45);

        // 年齡區間 test
        if (SearchConfig.AgeStart > 0)
        {
            // The age bounds are sent only as a pair and only when AgeStart is positive; AgeEnd
            // itself is not checked.
            loader.set_paraData("age_s", SearchConfig.AgeStart);
            loader.set_paraData("age_e", SearchConfig.AgeEnd);
        }

        RareFunction.debug("near NearByOption:" + SearchConfig.NearByOption, 2);
        // Maps the option code to the d distance that the debug lines log in km, e.g. 4 sends d=30
        // and 0 sends d=0; any other code leaves d out.
        switch (SearchConfig.NearByOption)
        {
            case 16:
                RareFunction.debug("near 1000km", 2);
                loader.set_paraData("d", 1000);
                break;
            case 8:
                RareFunction.debug("near 100km", 2);
                loader.set_paraData("d", 100);
                break;
            case 4:
                RareFunction.debug("near 30km", 2);
                loader.set_paraData("d", 30);
                break;
            case 2:
                RareFunction.debug("near 10km", 2);
                loader.set_paraData("d", 10);
                break;
            case 1:
                RareFunction.debug("near 5km", 2);
                loader.set_paraData("d", 5);
                break;
            case 0:
                loader.set_paraData("d", 0);
                RareFunction.debug("near 距離不限", 2);
                break;
        }

        // Reports the result the same way as the other tests: a bundle means success and null
        // means failure.
        Bundle bundle = loader.setGet().RunINMainThread(false);
        if (bundle != null)
        {
            Message msg = new Message();
            msg.what = 1;
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
        else
            handler.sendEmptyMessage(-1);
    }

    /**
     * Wraps one spinner label; toString returns key so that ArrayAdapter shows it as the item
     * text.
     */
    public class Pair
    {
        public String key;

        public Pair(String s)
        {
            key = s;
        }

        @Override
        public String toString()
        {
            return key;
        }
    }
}
