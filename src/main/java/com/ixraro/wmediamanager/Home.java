/*
 * Hosts the main screen. Two tab buttons switch a single container between a status file list and
 * a media center, a navigation drawer offers share, rate, contact and placeholder items, and a
 * toolbar button opens a sort menu whose choice goes to the status list. isStatusSelected records
 * the active tab, so a tab button swaps content only when its tab isn't already showing.
 * addNewFragment clears the back stack before each swap, which lets onBackPressed treat a count of
 * one as the last screen and ask before exiting. A rewarded video ad may be requested on start and
 * is shown as soon as it loads.
 */
package com.ixraro.wmediamanager;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ixraro.wmediamanager.fragments.ShowFilesFragment;
import com.ixraro.wmediamanager.fragments.WhatsappMediaCenter;
import com.ixraro.wmediamanager.utilities.CommonTasks;
import com.ixraro.wmediamanager.utilities.DialogEvents;
import com.ixraro.wmediamanager.utilities.ShowType;

/**
 * The activity is its own click listener for the two tab buttons, its own callback for the exit
 * dialog, and its own listener for the sort menu.
 */
public class Home extends AppCompatActivity implements View.OnClickListener, DialogEvents,PopupMenu.OnMenuItemClickListener {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.statusTV)
    TextView statusTV;
    @BindView(R.id.mediaTV)
    TextView mediaTV;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Assigned on each addNewFragment call, which onCreate reaches through loadStatusFragment, so
     * it is set before any back press or sort-menu click reads it.
     */
    private FragmentManager fragmentManager;
    /**
     * True while the status list is showing; both tab actions check it so that tapping the current
     * tab does nothing.
     */
    private Boolean isStatusSelected = true;
    @BindView(R.id.rightIV1)
    ImageView rightIV1;
    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.selectionControlls)
    public RelativeLayout selectionControlls;
    @BindView(R.id.clearAllTV)
    public TextView clearAllTV;
    @BindView(R.id.itemCountsTV)
    public TextView itemCountsTV;
    @BindView(R.id.saveAllTV)
    public TextView saveAllTV;
    @BindView(R.id.shareIV)
    public ImageView shareIV;
    @BindView(R.id.drawerView)
    DrawerLayout drawerView;
    /**
     * Stays null until the first filter tap builds it; later taps reuse the same menu.
     */
    private PopupMenu popupMenu;
    /**
     * Stays null unless setRewardedVideoAd runs, so each lifecycle method checks for null before
     * forwarding to it.
     */
    private RewardedVideoAd rewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must come after setContentView so the binding can find the views; every @BindView field
        // is null before this call.
        ButterKnife.bind(this);
        Answers.getInstance().logCustom(new CustomEvent("App Opened"));
        statusTV.setOnClickListener(this);
        mediaTV.setOnClickListener(this);
        leftIV.setImageResource(R.drawable.ic_menu);
        setTypeFaces();
        loadStatusFragment();
        CommonTasks.loadBannerAdd(findViewById(R.id.adView),this);
        // The rewarded ad is requested only when a connection exists and ShowFullScreenAd.showAds
        // is true.
        if (CommonTasks.checkIntenetConnection(this) && ShowFullScreenAd.showAds) {
            setRewardedVideoAd();
        }
    }

    /**
     * Passes the STATUS enum name under the SHOWTYPE key so the fragment knows what to list; the
     * "ShowFilesFragment" tag is what onMenuItemClick later looks up.
     */
    private void loadStatusFragment() {
        ShowFilesFragment showFilesFragment = new ShowFilesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SHOWTYPE", ShowType.STATUS.name());
        showFilesFragment.setArguments(bundle);
        addNewFragment(showFilesFragment, "ShowFilesFragment");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.statusTV:
                statusClickAction();
                break;
            case R.id.mediaTV:
                mediaClickAction();
                break;

        }
    }

    @OnClick(R.id.rightIV2)
    public void onShareClickEvent() {
        CommonTasks.shareAppUrl(this);
    }

    private void setTypeFaces() {
        titleTV.setText("Home");
        statusTV.setTypeface(AppInitilizer.semiBold);
        mediaTV.setTypeface(AppInitilizer.semiBold);
    }

    /**
     * Acts only when status is showing: it highlights the media button, hides the sort button
     * rightIV1, flips the flag and swaps in the media center.
     */
    private void mediaClickAction() {
        if (isStatusSelected) {
            mediaTV.setBackground(getResources().getDrawable(R.drawable.btn_selected_bg));
            mediaTV.setTextColor(getResources().getColor(R.color.white));
            statusTV.setBackground(getResources().getDrawable(R.drawable.btn_unselected_bg));
            statusTV.setTextColor(getResources().getColor(R.color.white));
            rightIV1.setVisibility(View.GONE);
            isStatusSelected = false;
            addNewFragment(new WhatsappMediaCenter(), "WhatsappMediaCenter");
        }
    }

    /**
     * Mirrors mediaClickAction: it acts only when media is showing, shows the sort button again
     * and reloads a fresh status list.
     */
    private void statusClickAction() {
        if (!isStatusSelected) {
            statusTV.setBackground(getResources().getDrawable(R.drawable.btn_selected_bg));
            statusTV.setTextColor(getResources().getColor(R.color.white));
            mediaTV.setBackground(getResources().getDrawable(R.drawable.btn_unselected_bg));
            mediaTV.setTextColor(getResources().getColor(R.color.white));
            rightIV1.setVisibility(View.VISIBLE);
            isStatusSelected = true;
            loadStatusFragment();
        }
    }

    /**
     * Pops every back stack entry, then replaces the container content and records one new entry,
     * so after each call the stack holds only the current section. The new fragment slides in from
     * the right with no exit animation.
     */
    public void addNewFragment(Fragment fragment, String tag) {
        fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.no_anim);
        transaction.replace(R.id.container, fragment, tag);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // A count of 1 means only the current section remains, so back asks for confirmation with
        // request code 101 instead of popping that last entry.
        if (fragmentManager.getBackStackEntryCount() == 1)
            CommonTasks.createDialog(this, "Are you sure to  exit.", this, 101);
        else
            super.onBackPressed();

    }


    @Override
    public void onOkClickListener(int requestCode) {
        // Only code 101, the exit prompt, closes the activity.
        if (requestCode == 101)
            this.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rebuilds the status list after any permission result, whatever was granted.
        loadStatusFragment();
    }

    /**
     * The listener is registered before loadAd so it is in place when loading finishes; the ad is
     * shown the moment it loads.
     */
    private void setRewardedVideoAd() {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                rewardedVideoAd.show();
                // Stamps the shared timestamp so ShowFullScreenAd's one-minute gap also counts
                // this rewarded ad.
                ShowFullScreenAd.lastAdMillis = System.currentTimeMillis();
                Answers.getInstance().logCustom(new CustomEvent("RewardedVideoAdLoaded"));

            }

            @Override
            public void onRewardedVideoAdOpened() {
                Answers.getInstance().logCustom(new CustomEvent("RewardedVideoAdOpened"));
            }

            @Override
            public void onRewardedVideoStarted() {
                Answers.getInstance().logCustom(new CustomEvent("RewardedVideoStarted"));
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Answers.getInstance().logCustom(new CustomEvent("RewardedVideoAdClosed"));
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Answers.getInstance().logCustom(new CustomEvent("Rewarded"));
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Answers.getInstance().logCustom(new CustomEvent("RewardedVideoAdLeftApplication"));
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Answers.getInstance().logCustom(new CustomEvent("RewardedVideoAdFailedToLoad"));
            }
        });
        rewardedVideoAd.loadAd(getResources().getString(R.string.addMob_rewarded_video), new AdRequest.Builder().build());
    }

    @Override
    protected void onResume() {
        // Lifecycle calls are forwarded to the ad only when one was created.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.resume(this);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.pause(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }

    @OnClick(R.id.leftIV)
    public void onMenuClickEvent() {
        // Toggles the left drawer; the drawer items below call this so it closes before they act.
        if(drawerView.isDrawerOpen(Gravity.LEFT)) {
            drawerView.closeDrawer(Gravity.LEFT);
        } else {
            drawerView.openDrawer(Gravity.LEFT);
        }
    }

    @OnClick(R.id.settingsView)
    public void onSettingClickEvent() {
      CommonTasks.showToastMessage("Comming Soon");
    }

    @OnClick(R.id.howToUseView)
    public void onHowToUseEvent() {
      CommonTasks.showToastMessage("Comming Soon");
    }

    @OnClick(R.id.shareView)
    public void onShareEvent() {
        onMenuClickEvent();
        CommonTasks.shareAppUrl(this);
    }

    @OnClick(R.id.moreAppsView)
    public void onMoreAppsEvent() {
        onMenuClickEvent();
      CommonTasks.openPlayStore(this,"DevStudio",false);
    }

    @OnClick(R.id.contactUsView)
    public void onContactUsEvent() {

        // Builds a mailto intent; the placeholder subject is replaced by one carrying the app's
        // version name when the package lookup succeeds, and stays as it is otherwise.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto","contact@devstudio.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@devstudio.example"});
        try {
            String vname = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Contact Us("+vname+")");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // When no app can handle the intent, a toast is shown in place of the chooser.
        try {
            startActivity(Intent.createChooser(intent, "Contact Us"));
        } catch (ActivityNotFoundException ex) {
          CommonTasks.showToastMessage("No Email Client Found.");
        }
    }



    @OnClick(R.id.rateUsView)
    public void onRateUsEvent() {
        onMenuClickEvent();
        CommonTasks.openPlayStore(this,"com.ixraro.wmediamanager",true);
    }



    /**
     * The first tap builds and shows the menu; later taps show the same instance again.
     */
    @OnClick(R.id.rightIV1)
    public void onFilterEvent() {
        if(popupMenu==null)
            setUpPopUpMenu();
        else
            popupMenu.show();
    }

    private void setUpPopUpMenu() {
        popupMenu=new PopupMenu(this,rightIV1);
        popupMenu.getMenu().add("Photos First");
        popupMenu.getMenu().add("Videos First");
        popupMenu.getMenu().add("Newest First");
        popupMenu.getMenu().add("Oldest First");
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(this);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
     // Finds the status list by its tag and passes it the chosen item's title; when that fragment
     // isn't present, a toast appears instead.
     Fragment fragment = fragmentManager.findFragmentByTag("ShowFilesFragment");
     ShowFilesFragment showFilesFragment= fragment instanceof ShowFilesFragment ? (ShowFilesFragment) fragment : null;
       if(showFilesFragment!=null) {

           showFilesFragment.onMenuItemClick(item.getTitle().toString());
       }
       else
           CommonTasks.showToastMessage("NULL");

        // Returning false tells the popup menu the click was not consumed.
        return false;
    }

}
