/*
 * Walks the user through an account-deletion confirmation. init asks the server, with t=apply, for
 * a confirmation code, a title and a list of reasons. When handler receives a response whose s is
 * 1, it shows the code and only then attaches deleteClick to the delete button. deleteClick
 * requires the typed code to equal that number before it opens DeleteAccountReportActivity with
 * the data, and a result code of 999 from that screen is passed on to this activity's caller
 * before it finishes. The account field offers autocomplete built from device account names plus
 * the typed text joined with common mail domains.
 */
package com.ed.mvc.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeleteAccountActvity extends IpartActivity
{
    private TextView tv_code;
    private EditText edt_code;
    private AutoCompleteTextView edt_act;
    private ProgressDialog m_progress;
    private JSONArray reason;
    private String title;
    /**
     * Stays -1 until a successful response supplies the real code; the delete button has no
     * listener before then.
     */
    private int code = -1;
    /**
     * Domain suffixes that setTip appends to the current account text to build suggestions.
     */
    final String[] base = {"@gmail.com", "@hotmail.com", "@yahoo.com.tw"};

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_deleteaccount);
        init();
    }

    void init()
    {
        // Reuses an existing dialog if init runs again.
        if (m_progress == null)
            m_progress = new ProgressDialog(self);
        m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));

        TextView msg = findViewById(R.id.msg);
        edt_act = findViewById(R.id.edt_act);
        edt_code = findViewById(R.id.edt_code);
        tv_code = findViewById(R.id.tv_code);

        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });
        // The "##" markers in the string resource become paragraph breaks.
        msg.setText(getString(R.string.justdating_string00000383).replaceAll("##", "\n\n"));
        setTip();
        // The reply arrives on handler as what 1, which is what fills code, title and reason.
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_user_blockdata.php?", handler, 1, -1).set_paraData("t", "apply").setPost().start();

    }

    void setTip()
    {
        Account[] accounts = AccountManager.get(self).getAccounts();
        String[] account = new String[accounts.length + base.length];

        for (byte i = 0; i < accounts.length; i++)
            account[i] = accounts[i].name;
        for (byte i = 0; i < base.length; i++)
            account[accounts.length + i] = edt_act.getText().toString() + base[i];
        // A threshold of 1 shows suggestions from the first typed character.
        edt_act.setThreshold(1);
        edt_act.setFilters(new InputFilter[]{filter});
        edt_act.setAdapter(new ArrayAdapter<>(self, android.R.layout.simple_dropdown_item_1line, account));
    }

    InputFilter filter = new InputFilter()
    {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
            // The filter runs before the typed text is applied, so when exactly "@" is typed,
            // setTip builds suggestions from the text before it; returning null keeps the input
            // unchanged.
            if ("@".equals(source.toString()))
                setTip();
            return null;
        }
    };


    View.OnClickListener deleteClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // An empty code field gives a toast; non-numeric text makes Integer.valueOf throw.
            if (edt_code.getText().length() == 0)
            {
                RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000386));
            }
            else if (Integer.valueOf(edt_code.getText().toString()) != code)
            {
                RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000387));
            }
            else
            {
                // Only a matching code reaches here; reason is passed as its JSON text because an
                // Intent extra cannot hold a JSONArray directly.
                Intent intent = new Intent(self, DeleteAccountReportActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("reason", reason.toString());
                intent.putExtra("code", code);
                startActivityForResult(intent, 0);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 999 is acted on: it is forwarded to this activity's caller and the
        // screen closes, while any other result keeps the user here.
        if (resultCode == 999)
        {
            setResult(999);
            finish();
        }
    }

    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                // Both failure codes show the same general error toast.
                case -2:
                case -1:
                    RareFunction.ToastMsg(self, getString(R.string.justdating_string00000236));
                    break;
                case 1:
                    try
                    {
                        JSONObject json = new JSONObject(msg.getData().getString("result"));
                        RareFunction.debug("Delete AC json = " + json);
                        // The fields are stored only when s is 1; a missing title or reason throws
                        // JSONException, caught below, which leaves code at -1 and the delete
                        // button without a listener.
                        if (json.optInt("s", -1) == 1)
                        {
                            String s = json.optString("code", "-1");
                            title = json.getString("title");
                            reason = json.getJSONArray("reason");
                            code = Integer.valueOf(s);
                            tv_code.setText(code + "");
                            findViewById(R.id.btn_delete).setOnClickListener(deleteClick);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try
                    {
                        JSONObject json = new JSONObject(msg.getData().getString("result"));
                        // When s is 1, the progress dialog is dismissed and 999 is returned to the
                        // caller, the same code onActivityResult forwards; any other s or a parse
                        // error shows the error toast.
                        if (json.optInt("s", -1) == 1)
                        {
                            m_progress.dismiss();
                            setResult(999);
                            finish();
                        }
                        else
                            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    }
                    break;
            }
        }
    };
}
