package com.torvivex.justdating.activity.login;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding2.FragmentEmailLoginBinding;

import com.torvivex.justdating.manager.UserPreferences;

/**
 * Email page of the login sheet: the email and password fields with a show-password toggle.
 * LoginDialogActivity reads the fields when its login button is pressed.
 */
public class EmailLoginFragment extends Fragment {

    private FragmentEmailLoginBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEmailLoginBinding.inflate(inflater, container, false);
        // The last email account used is filled in again.
        binding.emailEditText.setText(UserPreferences.getInstance().getEmailAccount());
        binding.visiblePasswordImageView.setOnClickListener(view -> togglePasswordVisibility(view, binding.emailPasswordEditText));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public String getEmail() {
        return binding == null ? "" : binding.emailEditText.getText().toString().trim();
    }

    public String getPassword() {
        return binding == null ? "" : binding.emailPasswordEditText.getText().toString();
    }

    public static void togglePasswordVisibility(View view, EditText passwordEditText) {
        view.setSelected(!view.isSelected());
        // A null transformation shows the password in plain text; a new PasswordTransformationMethod
        // masks it again.
        passwordEditText.setTransformationMethod(view.isSelected() ? null : new PasswordTransformationMethod());
        passwordEditText.setSelection(passwordEditText.getText().length());
    }
}
