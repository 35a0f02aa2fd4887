/*
 * Shows a menu that sets who may see a post and whether messages are allowed. Both are kept as a
 * bit mask in OptionVal. Each audience button leaves one audience bit, plus CanMsg when
 * CanMsgONOFF is on. The starting mask comes from the "optionVal" extra and is saved in
 * startOption. Tapping the background and pressing back share one exit path: only when the mask
 * differs from the start is it returned as the result code, with a toast. Either way the screen
 * closes with a slide-down animation.
 */
package com.galsarex.murmur;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.torvivex.justdating.R;
import com.galsarex.function.RareFunction;
import com.galsarex.part.TransparentActivity;

public class MurMurPrivateSetting extends TransparentActivity {

    /**
     * Each flag is a single bit, so flags combine with | and are tested with &; for example,
     * PublishFriend | CanMsg is 0x0A.
     */
    private final byte PublishAll = (byte) 0x01,
                       PublishFriend = (byte) 0x02,
                       PublishSelf = (byte) 0x04,
                       CanMsg = (byte) 0x08;
    private boolean CanMsgONOFF = true;

    /**
     * OptionVal is the mask being edited. startOption keeps its value at open and is compared on
     * exit to decide whether to report a result.
     */
    private byte OptionVal, nowType,startOption;
    Bundle data = null;
    /**
     * Read from the optional "index" extra; it stays 0 when the extra is absent.
     */
    int pos = 0;
    private boolean isChange = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.share_me_private_menu, null);
        setContentView(view);

        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("index"))
            pos = bundle.getInt("index");
        // With no mask passed, the default is PublishAll | CanMsg, which is 0x01 | 0x08 = 0x09.
        OptionVal = bundle.containsKey("optionVal") ? bundle.getByte("optionVal") : (byte) (PublishAll | CanMsg);
        startOption = OptionVal;
        RareFunction.debug("AiOut", "mur setting = " + OptionVal, 2);

        // Messaging is tracked apart from the mask so the audience buttons can add CanMsg back
        // after they replace the whole mask.
        CanMsgONOFF = ((OptionVal & CanMsg) == CanMsg) ? true : false;
        view.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                RareFunction.debug("OptionVal = "+OptionVal);
                if(startOption != OptionVal)
                {
                    // The mask itself becomes the result code, so the caller reads the new byte
                    // from resultCode. When the mask is unchanged, no result is set and the
                    // activity keeps its default result.
                    setResult(OptionVal,getIntent());
                    RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000250));
                }

                finish();
                // This must follow finish() so the slide-down animation replaces the default exit
                // transition.
                overridePendingTransition(R.anim.not_move,R.anim.slid_down_out);
            }
        });

        Button btn1 = (Button) findViewById(R.id.btn1);
        Button btn2 = (Button) findViewById(R.id.btn2);
        Button btn3 = (Button) findViewById(R.id.btn3);
        Button btn4 = (Button) findViewById(R.id.btn4);

        final ImageView iv1 = (ImageView) findViewById(R.id.iv1);
        final ImageView iv2 = (ImageView) findViewById(R.id.iv2);
        final ImageView iv3 = (ImageView) findViewById(R.id.iv3);
        final ImageView iv4 = (ImageView) findViewById(R.id.iv4);

        // Each indicator shows when its bit is set. The > 0 test works because every flag is below
        // 0x80 and stays positive after the & widens the byte to int.
        iv1.setVisibility((OptionVal & PublishAll) > 0 ? View.VISIBLE : View.INVISIBLE);
        iv2.setVisibility((OptionVal & PublishFriend) > 0 ? View.VISIBLE : View.INVISIBLE);
        iv3.setVisibility((OptionVal & PublishSelf) > 0 ? View.VISIBLE : View.INVISIBLE);
        iv4.setVisibility((OptionVal & CanMsg) > 0 ? View.VISIBLE : View.INVISIBLE);

        btn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the whole mask, which drops any other audience bit: 0x09 with messaging
                // on, otherwise 0x01.
                OptionVal = CanMsgONOFF ? (byte) (CanMsg | PublishAll) : PublishAll;
                iv1.setVisibility((OptionVal & PublishAll) > 0 ? View.VISIBLE : View.INVISIBLE);
                iv2.setVisibility((OptionVal & PublishFriend) > 0 ? View.VISIBLE : View.INVISIBLE);
                iv3.setVisibility((OptionVal & PublishSelf) > 0 ? View.VISIBLE : View.INVISIBLE);
                iv4.setVisibility((OptionVal & CanMsg) > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        btn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionVal = CanMsgONOFF ? (byte) (CanMsg | PublishFriend) : PublishFriend;
                iv1.setVisibility((OptionVal & PublishAll) > 0 ? View.VISIBLE : View.INVISIBLE);
                iv2.setVisibility((OptionVal & PublishFriend) > 0 ? View.VISIBLE : View.INVISIBLE);
                iv3.setVisibility((OptionVal & PublishSelf) > 0 ? View.VISIBLE : View.INVISIBLE);
                iv4.setVisibility((OptionVal & CanMsg) > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        btn3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the other audience buttons, here for the self-only bit: 0x0C with
                // messaging on, 0x04 without.
                OptionVal = CanMsgONOFF ? (byte) (CanMsg | PublishSelf) : PublishSelf;
                iv1.setVisibility((OptionVal & PublishAll) > 0 ? View.VISIBLE : View.INVISIBLE);
                iv2.setVisibility((OptionVal & PublishFriend) > 0 ? View.VISIBLE : View.INVISIBLE);
                iv3.setVisibility((OptionVal & PublishSelf) > 0 ? View.VISIBLE : View.INVISIBLE);
                iv4.setVisibility((OptionVal & CanMsg) > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        btn4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the mask around whichever audience bit is set, so only the messaging
                // indicator needs a refresh. If the mask has no audience bit, the ifs below leave
                // it unchanged even though the flag toggles.
                CanMsgONOFF = !CanMsgONOFF;
                if ((OptionVal & PublishAll) > 0)
                    OptionVal = CanMsgONOFF ? (byte) (PublishAll | CanMsg) : PublishAll;
                if ((OptionVal & PublishFriend) > 0)
                    OptionVal = CanMsgONOFF ? (byte) (PublishFriend | CanMsg) : PublishFriend;
                if ((OptionVal & PublishSelf) > 0)
                    OptionVal = CanMsgONOFF ? (byte) (PublishSelf | CanMsg) : PublishSelf;
                iv4.setVisibility(CanMsgONOFF ? View.VISIBLE:View.INVISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // Same exit path as tapping the background, so pressing back also reports a changed mask
        // instead of discarding it.
        RareFunction.debug("OptionVal = "+OptionVal);
        if(startOption != OptionVal)
        {
            setResult(OptionVal,getIntent());
            RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000250));
        }

        finish();
        overridePendingTransition(R.anim.not_move,R.anim.slid_down_out);
    }
}
