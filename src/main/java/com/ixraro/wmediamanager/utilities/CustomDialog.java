/*
 * Builds a non-cancelable confirm dialog with an optional checkbox, configured through setters
 * before createDialog. createDialog reads the checkbox settings once while building the view, so
 * changes made afterwards do not reach the dialog on screen. OK dismisses and reports to the
 * DialogEvents given by setDialogEvents; the user's checkbox choice is read from the public
 * chackBoxView, since getChecked only returns the initial value that was set.
 */
package com.ixraro.wmediamanager.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixraro.wmediamanager.AppInitilizer;
import com.ixraro.wmediamanager.R;

public class CustomDialog {
    private Dialog dialog;
    private AlertDialog.Builder builder;
    private Activity activity;
    private DialogEvents events;
    private TextView messageTV;
    private TextView cancelTV;
    private TextView okTV;
    private int code;
    private String checkboxMessage;
    /**
     * Null until createDialog runs and replaced by each call; read its isChecked() inside the OK
     * callback to get the user's choice.
     */
    public CheckBox chackBoxView;
    private Boolean showCheckBox = false;
    private Boolean isChecked = false;

    public CustomDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Views must be loaded before showMessage and showCheckBox, which write into the fields
     * createBuilderAndLoadView fills; setDialogEvents must have been called before OK is tapped,
     * because the OK listener calls events directly.
     */
    public void createDialog(String message) {
        createBuilderAndLoadView();
        showMessage(message);
        showCheckBox();
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                events.onOkClickListener(code);
            }
        });
    }

    private void createBuilderAndLoadView(){
        builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.custom_dialog_view, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        messageTV = dialogView.findViewById(R.id.messageTV);
        cancelTV = dialogView.findViewById(R.id.cancelTV);
        okTV = dialogView.findViewById(R.id.okTV);
        chackBoxView = dialogView.findViewById(R.id.chackBoxView);
        messageTV.setTypeface(AppInitilizer.regular);
        cancelTV.setTypeface(AppInitilizer.regular);
        okTV.setTypeface(AppInitilizer.regular);
        chackBoxView.setTypeface(AppInitilizer.regular);
    }

    private void showMessage(String message){
        messageTV.setText(message);
    }

    private void showCheckBox(){
        if (showCheckBox){
            chackBoxView.setVisibility(View.VISIBLE);
            chackBoxView.setText(checkboxMessage);
            // Only the initial state; later taps change chackBoxView, not isChecked.
            chackBoxView.setChecked(isChecked);
        } else {
            // GONE rather than INVISIBLE, so the hidden box takes no room in the layout.
            chackBoxView.setVisibility(View.GONE);
        }
    }

    public void setDialogEvents(DialogEvents callback){
        events = callback;
    }

    public String getCheckboxMessage() {
        return checkboxMessage;
    }

    public void setCheckboxMessage(String checkboxMessage) {
        this.checkboxMessage = checkboxMessage;
    }

    public Boolean getShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(Boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }
}
