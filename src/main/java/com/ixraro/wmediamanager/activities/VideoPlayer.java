/*
 * Plays one video file full screen and offers back, share, save, delete and move actions on it.
 * The path comes from the PATH extra; the presence of the SHOW_SAVE extra decides whether the save
 * or the delete button shows, and a false SHOW_MOVE_FLAG hides the move button. A MediaController
 * subclass shows and hides the custom control bar together with its own controls. After a delete,
 * or a move with the delete-original box checked, deleteFlag makes onBackPressed return RESULT_OK
 * with REFERSH set so the calling list reloads.
 */
package com.ixraro.wmediamanager.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ixraro.wmediamanager.AppInitilizer;
import com.ixraro.wmediamanager.R;
import com.ixraro.wmediamanager.ShowFullScreenAd;
import com.ixraro.wmediamanager.utilities.CustomDialog;
import com.ixraro.wmediamanager.utilities.DialogEvents;
import com.ixraro.wmediamanager.utilities.WhatsappDirectories;

import java.io.File;
import java.io.IOException;

public class VideoPlayer extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.controllsView)
    RelativeLayout controllsView;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.saveIV)
    ImageView saveIV;
    @BindView(R.id.binIV)
    ImageView binIV;
    @BindView(R.id.shareIV)
    ImageView shareIV;
    @BindView(R.id.moveFileIV)ImageView moveFileIV;
    private MediaController mediaController;
    /**
     * Playback position saved in onPause and restored in onResume; 0 means nothing to restore.
     */
    private int pausePosition;
    private String videoPath;
    /**
     * Set after a delete, or after a move that deletes the source; read by onBackPressed.
     */
    private Boolean deleteFlag=false;
    /**
     * Limits saveAction to one interstitial request per player screen.
     */
    private Boolean showAd=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        // getPreviousData changes moveFileIV, so it must come after ButterKnife.bind.
        getPreviousData();
        // Only the presence of SHOW_SAVE counts, not its value; when present the save button
        // replaces the delete button and onMoveAction neither offers the delete-original checkbox
        // nor deletes the source.
        if (getIntent().hasExtra("SHOW_SAVE")){
            saveIV.setVisibility(View.VISIBLE);
            binIV.setVisibility(View.GONE);
        }else {
            saveIV.setVisibility(View.GONE);
            binIV.setVisibility(View.VISIBLE);
        }
        videoPath = getIntent().getStringExtra("PATH");
        // The overrides tie controllsView to the controller's visibility, so the two appear and
        // disappear together.
        mediaController=new MediaController(this){
            @Override
            public void show() {
                super.show();
                controllsView.setVisibility(View.VISIBLE);
            }

            @Override
            public void hide() {
                super.hide();
                controllsView.setVisibility(View.GONE);
            }
        };
        mediaController.setAnchorView(videoView);
        Uri videoUri= Uri.parse(videoPath);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(videoUri);
        videoView.requestFocus();
        videoView.start();
        // moveFileIV is absent here because its click reaches onMoveAction through the @OnClick
        // binding.
        backIV.setOnClickListener(this);
        binIV.setOnClickListener(this);
        saveIV.setOnClickListener(this);
        shareIV.setOnClickListener(this);
    }
    private void getPreviousData(){
        if (getIntent().hasExtra("SHOW_MOVE_FLAG")){
            if (!getIntent().getBooleanExtra("SHOW_MOVE_FLAG",true)){
                moveFileIV.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onClick(View v) {
        // Each action except back logs an Answers event after it runs.
        switch (v.getId()){
            case R.id.backIV:
                onBackPressed();
                break;
            case R.id.binIV:
                binAction();
                Answers.getInstance().logCustom(new CustomEvent("Video Player Delete Clicked"));
                break;
            case R.id.saveIV:
                saveAction();
                Answers.getInstance().logCustom(new CustomEvent("Video Player Save Clicked"));
                break;
            case R.id.shareIV:
                shareAction();
                Answers.getInstance().logCustom(new CustomEvent("Video Player Share Clicked"));
                break;
        }

    }
    /**
     * Copies the video into the manager directory under its own file name and keeps the source;
     * the toast and the first-time ad happen only if copyFile returns without throwing, and any
     * exception is printed and swallowed.
     */
    private void saveAction(){
        try {
            File sourceFile=new File(videoPath);
            File destinationFile=new File(WhatsappDirectories.getManagerDir()+"/"+sourceFile.getName());
            WhatsappDirectories.copyFile(sourceFile,destinationFile);

            Toast.makeText(this,"Saved to "+destinationFile.getPath(), Toast.LENGTH_SHORT).show();
            if (showAd){
                new ShowFullScreenAd().loadInterstitialAd();
                showAd=false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sends a file URI of the video to the system share chooser with a video MIME type.
     */
    private void shareAction(){
        try {
            Intent shareIntent=new Intent(Intent.ACTION_SEND);
            Uri uri = Uri.fromFile(new File(videoPath));
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
            startActivity(Intent.createChooser(shareIntent,"Share"));
        }catch (ActivityNotFoundException e){
            e.printStackTrace();
        }
    }
    /**
     * Sets deleteFlag so that onBackPressed reports REFERSH and ShowFiles reloads. The toast shows
     * even if the file did not exist; a file that could not be deleted keeps the player open.
     */
    private void binAction(){
        try {
            File file=new File(videoPath);
            if (file.exists()){
                if (!file.delete()) return;
            }
            Toast.makeText(this,"File Deleted Successfully", Toast.LENGTH_SHORT).show();
            deleteFlag=true;
            onBackPressed();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        pausePosition =videoView.getCurrentPosition();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pausePosition>0){
            videoView.seekTo(pausePosition);
            videoView.pause();
        }

    }

    @Override
    public void onBackPressed() {
        if (deleteFlag){
            Intent intent=new Intent();
            intent.putExtra("REFERSH",true);
            setResult(RESULT_OK,intent);
        }
        super.onBackPressed();
        new ShowFullScreenAd().loadInterstitialAd();
    }

    @OnClick(R.id.moveFileIV)
    public void onMoveAction() {
        Boolean moveFlag= AppInitilizer.sharedPreferences.getBoolean("MOVE_FLAG",false);
        final CustomDialog dialog=new CustomDialog(this);
        dialog.setCheckboxMessage("Delete Original File");
        dialog.setChecked(moveFlag);
        if (!getIntent().hasExtra("SHOW_SAVE")){
            dialog.setShowCheckBox(true);
        }
        dialog.createDialog("Move this video to W-Manager Directory. You can access it from home W-Manager button.");
        dialog.setDialogEvents(new DialogEvents() {
            @Override
            public void onOkClickListener(int dialogId) {
                new ShowFullScreenAd().loadInterstitialAd();
                File sourceFile=new File(videoPath);
                File destinationFile=new File(WhatsappDirectories.getManagerFilesDir()+"/"+sourceFile.getName());
                try {
                    WhatsappDirectories.copyFile(sourceFile,destinationFile);
                }catch (IOException e){
                    e.printStackTrace();
                    // A failed copy keeps the source file.
                    return;
                }
                // With SHOW_SAVE present the preference is not updated and the source stays.
                if (getIntent().hasExtra("SHOW_SAVE")) return;
                AppInitilizer.editor.putBoolean("MOVE_FLAG", dialog.chackBoxView.isChecked());
                AppInitilizer.editor.apply();
                if (dialog.chackBoxView.isChecked()){
                    if (sourceFile.exists()){
                        sourceFile.delete();
                    }
                    // onBackPressed then returns the refresh result.
                    deleteFlag=true;
                    onBackPressed();
                }
            }
        });

    }
}
