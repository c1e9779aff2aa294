/*
 * Builds and shows the leaderboard dialog: it displays the stored name and credits, lets the
 * player tap the name to edit it, and loads the player list in the background. Editing swaps the
 * name TextView for an EditText. Finishing with the keyboard's Done action, or by losing focus,
 * sends the trimmed name through RecordAsync, whose result restores the TextView on success.
 * AllPlayersAsync fetches the list after a short delay behind a progress dialog, which it later
 * dismisses. Stored state lives in Session, which the constructor initialises.
 */
package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.R;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync.AllPlayersAsync;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync.NetworkManager;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync.RecordAsync;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Dialog {

    private Activity mActivity;

    /**
     * Static, so it points at the rank view of the most recently shown leaderboard; each call
     * replaces it.
     */
    public static TextView mTxtRank;

    public Dialog(Activity activity) {
        this.mActivity = activity;

        // Every Session call below reads through the Utils set here, so this must run before
        // showLeaderboard.
        Session.init(this.mActivity);
    }

    public void showLeaderboard() {
        final ProgressDialog progressDialog = new ProgressDialog(this.mActivity);
        progressDialog.setMessage(Constants.PLEASE_WAIT);
        // The user cannot cancel it; AllPlayersAsync closes it once loading finishes.
        progressDialog.setCancelable(false);

        AlertDialog dialog = new AlertDialog.Builder(this.mActivity).create();
        final InputMethodManager imm = (InputMethodManager) this.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // A transparent window background lets the inflated layout define the dialog's visible
        // shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        LayoutInflater inflater = (LayoutInflater) this.mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_leaderboard, null);

        final ListView listPlayer = view.findViewById(R.id.list_player);

        final TextView txtName = view.findViewById(R.id.txt_name);
        TextView txtScore = view.findViewById(R.id.txt_score);
        mTxtRank = view.findViewById(R.id.txt_rank);

        final EditText editName = view.findViewById(R.id.edit_name);

        // An empty stored name means no player has been named yet, so a prompt is shown in its
        // place.
        if (Session.getName().equals("")) {
            txtName.setText(this.mActivity.getResources().getString(R.string.tap_to_enter));
        } else {
            txtName.setText(Session.getName());
        }

        // Fixed to US grouping so credits read the same on every device; for example, 12345
        // becomes 12,345.
        NumberFormat format = DecimalFormat.getInstance(Locale.US);
        txtScore.setText(format.format(Session.getCredits()));

        txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtName.setVisibility(View.GONE);
                editName.setVisibility(View.VISIBLE);

                editName.requestFocus();
                // Forcing the keyboard open lets the player type right after the tap.
                imm.showSoftInput(editName, InputMethodManager.SHOW_FORCED);
            }
        });

        editName.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isActionDone = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // A blank entry cancels the edit: the EditText is hidden and the previous name
                    // or prompt is restored, with no request sent.
                    if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                        editName.setVisibility(View.GONE);
                        txtName.setVisibility(View.VISIBLE);

                        if (Session.getName().equals("")) {
                            txtName.setText(Dialog.this.mActivity.getResources().getString(R.string.tap_to_enter));
                        } else {
                            txtName.setText(Session.getName());
                        }

                        imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
                    } else {
                        // While no name is stored, the prompt stays visible; otherwise the typed
                        // name is shown at once. The EditText stays visible until RecordAsync
                        // either swaps it back on success or marks it with an error.
                        if (Session.getName().equals("")) {
                            txtName.setText(Dialog.this.mActivity.getResources().getString(R.string.tap_to_enter));
                        } else if (!TextUtils.isEmpty(editName.getText().toString().trim()))
                            txtName.setText(editName.getText().toString().trim());
                        else
                            txtName.setText(Session.getName());

                        imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);

                        // Offline, nothing is sent and the EditText stays open with its text.
                        if (NetworkManager.isConnected(Dialog.this.mActivity)) {
                            RecordAsync recordAsync = new RecordAsync(Dialog.this.mActivity, txtName, editName);
                            // The trimmed text is sent, so surrounding spaces never reach the
                            // server or Session.
                            recordAsync.execute(editName.getText().toString().trim());
                        }
                    }

                    // Only the Done action is consumed; other editor actions fall through to
                    // default handling.
                    isActionDone = true;

                }

                return isActionDone;
            }
        });

        listPlayer.setOnTouchListener(new ListView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the list outside the EditText drops its focus, which in turn fires
                // the focus listener below and submits or cancels the edit.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (editName.isFocused()) {
                        Rect outRect = new Rect();
                        editName.getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            editName.clearFocus();
                            imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
                        }
                    }
                }
                // Returning false passes the touch on, so the list still handles it.
                return false;
            }
        });

        editName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The visibility check keeps focus changes of a hidden EditText from submitting
                // anything.
                if (editName.getVisibility() == View.VISIBLE) {
                    // Losing focus repeats the Done handling above: a blank entry cancels, and
                    // anything else is shown and sent if online.
                    if (!hasFocus) {
                        if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                            editName.setVisibility(View.GONE);
                            txtName.setVisibility(View.VISIBLE);

                            if (Session.getName().equals("")) {
                                txtName.setText(Dialog.this.mActivity.getResources().getString(R.string.tap_to_enter));
                            } else {
                                txtName.setText(Session.getName());
                            }

                            imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
                        } else {
                            if (Session.getName().equals("")) {
                                txtName.setText(Dialog.this.mActivity.getResources().getString(R.string.tap_to_enter));
                            } else if (!TextUtils.isEmpty(editName.getText().toString().trim()))
                                txtName.setText(editName.getText().toString().trim());
                            else
                                txtName.setText(Session.getName());

                            imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);

                            if (NetworkManager.isConnected(Dialog.this.mActivity)) {
                                RecordAsync recordAsync = new RecordAsync(Dialog.this.mActivity, txtName, editName);
                                recordAsync.execute(editName.getText().toString().trim());
                            }
                        }
                    }
                }
            }
        });

        dialog.setView(view);
        dialog.show();

        // Offline, only a message is shown and the progress dialog never opens, so the list stays
        // empty.
        if (!NetworkManager.isConnected(this.mActivity)) {
            Toast.makeText(this.mActivity, Constants.INTERNET, Toast.LENGTH_LONG).show();
        } else {
            progressDialog.show();
            Handler handler = new Handler();
            // The fetch starts 1500 ms after the dialog appears, with the progress dialog already
            // showing.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AllPlayersAsync allPlayersAsync = new AllPlayersAsync(Dialog.this.mActivity, listPlayer, progressDialog);
                    allPlayersAsync.execute();
                }
            }, 1500);
        }

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }
}
