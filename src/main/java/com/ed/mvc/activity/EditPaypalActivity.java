/*
 * Lets the user enter and save a PayPal e-mail. The field is prefilled from JustFansConfig, and
 * the save button validates the address before posting it to the cash account endpoint. The reply
 * arrives in handler as message 11. On success, handler calls JustFansConfig.load_cash with this
 * handler and the code 1, and case 1 shows a toast and leaves the screen.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.model.justfuns.JustFansConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class EditPaypalActivity extends IpartActivity {

    @BindView(R.id.edt_paypal_account)
    EditText edt_paypal_account;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * A plain start with no result expected.
     */
    public static void lunch(Activity a){
        Intent intent = new Intent(a, EditPaypalActivity.class);
        a.startActivity(intent);
    }

    /**
     * Uses request code 0 so the fragment's onActivityResult runs when this screen closes.
     */
    public static void lunch(Fragment f){
        Intent intent = new Intent(f.getActivity(), EditPaypalActivity.class);
        f.startActivityForResult(intent,0);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_jf_paypal);
        ButterKnife.bind(this);

        edt_paypal_account.setText(JustFansConfig.getInstance().paypal_mail);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                
                // An empty field, or an address that fails isEmailValid, only shows a toast and
                // nothing is sent.
                if( edt_paypal_account.getText().length() <= 0 || !isEmailValid(edt_paypal_account.getText().toString())){
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000068));
                }else
                    save();
            }
        });
    }

    private void save(){
        // acc_type "1" is sent along with the mail. The ids 11 and -11 are the message codes given
        // to handler, which acts on 11.
        new HttpLoader(WebServiceHostCenter.getServiceHost()+ "/justfans/cash_account.php?",handler,11,-11)
                .set_paraData("do", "set_account")
                .set_paraData("acc_type", "1")
                .set_paraData("paypal_mail", edt_paypal_account.getText().toString()).setPost().start();
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what ){
                case 1:
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000459));
                    onBackPressed();
                    break;
                case 11:
                    try {
                        JSONObject obj = new JSONObject(msg.getData().getString("result"));
                        // isNull is true both for a missing key and for JSON null, so either case
                        // reads as 0 and is reported as a failure.
                        int s = obj.isNull("s")?0:obj.optInt("s");
                        if( s == 1){
                            // The code 1 passed here matches case 1 of this same handler.
                            JustFansConfig.getInstance().load_cash(handler, 1);
                        }else {
                            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    }
                    break;
            }
        }
    };

    private boolean isEmailValid(String email) {
        boolean isValid = false;
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        CharSequence inputStr = email;
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

}
