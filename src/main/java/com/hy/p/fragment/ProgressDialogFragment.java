/*
 * Shows a modal dialog with a spinner and one message line, both set up from the fragment
 * arguments; callers can later hide the spinner or change the message once the view exists.
 */
package com.hy.p.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hy.app.R;

/**
 * A spinning progress dialog. Arguments: extra_dialog_title_key (the title) and
 * extra_dialog_cancelable (false keeps back and outside taps from closing it).
 */
public class ProgressDialogFragment extends DialogFragment {
    private ProgressBar progressBar;
    private TextView messageTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // This is read in onCreate, before the dialog is built. Without the key it defaults to
            // true, so the dialog stays cancelable.
            setCancelable(args.getBoolean("extra_dialog_cancelable", true));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_progress, container, false);
        progressBar = view.findViewById(R.id.dialog_progress_bar);
        messageTv = view.findViewById(R.id.dialog_message_tv);
        Bundle args = getArguments();
        if (args != null) {
            // The title argument becomes the message text. A missing key gives null, which leaves
            // the line empty.
            messageTv.setText(args.getString("extra_dialog_title_key"));
        }
        return view;
    }

    /**
     * progressBar and messageTv are only assigned in onCreateView, so this method and setMessage
     * need the view to have been created first.
     */
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void setMessage(int resId) {
        messageTv.setText(resId);
    }
}
