/*
 * Holds typed references to the seventeen views of the activity_login layout under a
 * RelativeLayout root. These are account and password inputs, two pairs of login and register
 * buttons, layouts for phone, email, mobile code and each step, a progress bar and three text
 * views. Both inflate overloads end in bind, which looks the views up in a fixed order and throws
 * with the resource name of the first one missing. A layout lacking any single view therefore
 * makes the whole binding fail.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only field whose name carries the activityLogin_ prefix of its ID; the others mirror
     * shorter snake_case IDs.
     */
    @NonNull
    public final ImageView activityLoginMailImageView;

    @NonNull
    public final RelativeLayout divAccount;

    @NonNull
    public final RelativeLayout divAccountEmail;

    @NonNull
    public final LinearLayout divMobileCode;

    @NonNull
    public final RelativeLayout divPhone;

    @NonNull
    public final LinearLayout divStep1;

    @NonNull
    public final LinearLayout divStep2;

    @NonNull
    public final AutoCompleteTextView edtAc;

    @NonNull
    public final EditText edtPw;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Button step1BtnLogin;

    @NonNull
    public final Button step1BtnReg;

    @NonNull
    public final Button step2BtnLogin;

    @NonNull
    public final Button step2BtnReg;

    @NonNull
    public final TextView tvChangeLogintype;

    @NonNull
    public final TextView tvForgotPw;

    @NonNull
    public final TextView tvMobileCode;

    /**
     * Called only from bind, with all seventeen views already found, which is what makes every
     * public field non-null.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView,
                                 @NonNull ImageView activityLoginMailImageView,
                                 @NonNull RelativeLayout divAccount, @NonNull RelativeLayout divAccountEmail,
                                 @NonNull LinearLayout divMobileCode, @NonNull RelativeLayout divPhone,
                                 @NonNull LinearLayout divStep1, @NonNull LinearLayout divStep2,
                                 @NonNull AutoCompleteTextView edtAc, @NonNull EditText edtPw,
                                 @NonNull ProgressBar progress, @NonNull Button step1BtnLogin,
                                 @NonNull Button step1BtnReg, @NonNull Button step2BtnLogin,
                                 @NonNull Button step2BtnReg, @NonNull TextView tvChangeLogintype,
                                 @NonNull TextView tvForgotPw, @NonNull TextView tvMobileCode) {
        this.rootView = rootView;
        this.activityLoginMailImageView = activityLoginMailImageView;
        this.divAccount = divAccount;
        this.divAccountEmail = divAccountEmail;
        this.divMobileCode = divMobileCode;
        this.divPhone = divPhone;
        this.divStep1 = divStep1;
        this.divStep2 = divStep2;
        this.edtAc = edtAc;
        this.edtPw = edtPw;
        this.progress = progress;
        this.step1BtnLogin = step1BtnLogin;
        this.step1BtnReg = step1BtnReg;
        this.step2BtnLogin = step2BtnLogin;
        this.step2BtnReg = step2BtnReg;
        this.tvChangeLogintype = tvChangeLogintype;
        this.tvForgotPw = tvForgotPw;
        this.tvMobileCode = tvMobileCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's LayoutParams; the false flag keeps the
        // return value the layout root.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, so the two arguments go together.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check breaks out of this labeled block with id left on the view just looked
        // up.
        missingId: {
            id = R.id.activityLogin_mailImageView;
            ImageView activityLoginMailImageView = rootView.findViewById(id);
            if (activityLoginMailImageView == null) {
                break missingId;
            }

            // The div_ containers differ in type, some RelativeLayout and some LinearLayout; each
            // local's type must match the class in the layout or the assignment throws
            // ClassCastException.
            id = R.id.div_account;
            RelativeLayout divAccount = rootView.findViewById(id);
            if (divAccount == null) {
                break missingId;
            }

            id = R.id.div_account_email;
            RelativeLayout divAccountEmail = rootView.findViewById(id);
            if (divAccountEmail == null) {
                break missingId;
            }

            id = R.id.div_mobile_code;
            LinearLayout divMobileCode = rootView.findViewById(id);
            if (divMobileCode == null) {
                break missingId;
            }

            id = R.id.div_phone;
            RelativeLayout divPhone = rootView.findViewById(id);
            if (divPhone == null) {
                break missingId;
            }

            id = R.id.div_step_1;
            LinearLayout divStep1 = rootView.findViewById(id);
            if (divStep1 == null) {
                break missingId;
            }

            id = R.id.div_step_2;
            LinearLayout divStep2 = rootView.findViewById(id);
            if (divStep2 == null) {
                break missingId;
            }

            // The account field is an AutoCompleteTextView rather than a plain EditText, so it can
            // show suggestions from an adapter.
            id = R.id.edt_ac;
            AutoCompleteTextView edtAc = rootView.findViewById(id);
            if (edtAc == null) {
                break missingId;
            }

            // Declared as a plain EditText, so any EditText subclass under edt_pw also satisfies
            // the cast.
            id = R.id.edt_pw;
            EditText edtPw = rootView.findViewById(id);
            if (edtPw == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            // The two login and two register buttons are four separate IDs, and each one is
            // required.
            id = R.id.step1_btn_login;
            Button step1BtnLogin = rootView.findViewById(id);
            if (step1BtnLogin == null) {
                break missingId;
            }

            id = R.id.step1_btn_reg;
            Button step1BtnReg = rootView.findViewById(id);
            if (step1BtnReg == null) {
                break missingId;
            }

            id = R.id.step2_btn_login;
            Button step2BtnLogin = rootView.findViewById(id);
            if (step2BtnLogin == null) {
                break missingId;
            }

            id = R.id.step2_btn_reg;
            Button step2BtnReg = rootView.findViewById(id);
            if (step2BtnReg == null) {
                break missingId;
            }

            id = R.id.tv_change_logintype;
            TextView tvChangeLogintype = rootView.findViewById(id);
            if (tvChangeLogintype == null) {
                break missingId;
            }

            id = R.id.tv_forgot_pw;
            TextView tvForgotPw = rootView.findViewById(id);
            if (tvForgotPw == null) {
                break missingId;
            }

            // Last of the seventeen checks; getting past it means every view exists.
            id = R.id.tv_mobile_code;
            TextView tvMobileCode = rootView.findViewById(id);
            if (tvMobileCode == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new ActivityLoginBinding((RelativeLayout) rootView, activityLoginMailImageView,
                    divAccount, divAccountEmail, divMobileCode, divPhone, divStep1, divStep2, edtAc,
                    edtPw, progress, step1BtnLogin, step1BtnReg, step2BtnLogin, step2BtnReg,
                    tvChangeLogintype, tvForgotPw, tvMobileCode);
        }
        // Example: if every view up to edt_pw is found but progress is missing, id holds
        // R.id.progress, the message names it, and the seven later lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the package:type/entry form, so the message identifies the exact
        // missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
