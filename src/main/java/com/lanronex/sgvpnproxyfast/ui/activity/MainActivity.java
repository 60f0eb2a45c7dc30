/*
 * Runs the VPN client's main screen. onCreate binds the layout by hand, starts async fetches of ad
 * settings and, on first launch, of a default server, loads a native ad, and registers a local
 * receiver for "connectionState" broadcasts. refreshSavedData copies saved server values, read
 * through getViewModel(), into the username, password, config, country, flag and ipAddress fields,
 * and startVpn later fills the config template from them. handleConnectionState turns the static
 * OpenVPNService.state and each broadcast state into UI changes and the connected flag, then
 * re-requests the IP lookup. The receiver is registered in onCreate and removed in onDestroy.
 */
package com.lanronex.sgvpnproxyfast.ui.activity;

import Modder.Hub;

import app.activities.ActionClickListener;
import app.activities.AdLoadedListener;
import app.activities.AdsCallback;
import app.activities.CredentialCallback;
import app.activities.InterstitialLoadCallback;
import app.activities.IpObserver;
import app.activities.MainActivityBase;
import activities.MenuClickListener;
import app.activities.NativeAdListener;
import activities.SelectServerClickListener;

import app.prefs.SharedPrefsHolder;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.splashscreen.SplashScreen;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.lanronex.sgvpnproxyfast.R;
import com.lanronex.sgvpnproxyfast.api.Apiclient;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnThread;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import com.kongzue.dialogx.dialogs.WaitDialog;

import app.databinding.ActivityMainBinding;

import effects.ViewEffect;

import launch.VpnLauncher;

import network.IpRequest;

import vpn.VpnProcess;

public final class MainActivity extends MainActivityBase {

    public static final int DEFAULT_VALUE;

    public ActivityMainBinding binding;
    public String username;
    public String password;
    public String config;
    public String ipAddress;
    public String flag;
    public String country;
    /**
     * True after a CONNECTED state or a startVpn call that returns normally; false after
     * DISCONNECTED or a successful stopVpn.
     */
    public boolean connected;
    /**
     * Set together with connected in handleConnectionState, so the two differ only when startVpn
     * or stopVpn has changed connected alone.
     */
    public boolean connectedAdShown;
    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    public MaxInterstitialAd maxInterstitialAd;
    public final String tag;
    /**
     * A locally constructed instance. onCreate only reads its vpnThread, to stop that thread when
     * the shared state is NONETWORK.
     */
    public final OpenVPNService vpnService;
    public BroadcastReceiver stateReceiver;

    static {
        DEFAULT_VALUE = 0;
    }

    public MainActivity() {
        tag = "MainActivity";
        vpnService = new OpenVPNService();
        // Each broadcast carries a "state" extra for handleConnectionState and byte counters for
        // the stat labels. The two steps have separate try blocks, so a failure in one still lets
        // the other run.
        stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    MainActivity.this.handleConnectionState(intent.getStringExtra("state"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    intent.getStringExtra("duration");
                    intent.getStringExtra("lastPacketReceive");
                    String byteIn = intent.getStringExtra("byteIn");
                    String byteOut = intent.getStringExtra("byteOut");
                    // A missing counter shows "00/Kbps" instead of leaving the label empty.
                    if (byteIn == null) {
                        byteIn = "00/Kbps";
                    }
                    if (byteOut == null) {
                        byteOut = "00/Kbps";
                    }
                    MainActivity.this.binding.tvDownloadStat.setText(byteIn);
                    MainActivity.this.binding.tvUploadStat.setText(byteOut);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The splash screen is installed before super.onCreate, as the AndroidX splash screen
        // requires.
        SplashScreen.Companion.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        // Inflated without a parent so it can become the content view below; the bind block then
        // checks every required child.
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Holds the ID of the latest lookup, so when the block is left early the exception below
        // names the view that was missing.
        int id;
        // leaving this block early means a required view is missing from the layout
        bindViews: {
            id = R.id.animConnected;
            LottieAnimationView animConnected = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
            if (animConnected == null) {
                break bindViews;
            }
            id = R.id.animDisconnected;
            AppCompatImageView animDisconnected = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (animDisconnected == null) {
                break bindViews;
            }
            id = R.id.currentIpAdress;
            AppCompatTextView currentIpAdress = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (currentIpAdress == null) {
                break bindViews;
            }
            id = R.id.frameAds;
            FrameLayout frameAds = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (frameAds == null) {
                break bindViews;
            }
            id = R.id.frameAdsContainer;
            FrameLayout frameAdsContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (frameAdsContainer == null) {
                break bindViews;
            }
            id = R.id.ivFlag;
            CircleImageView ivFlag = (CircleImageView) ViewBindings.findChildViewById(root, id);
            if (ivFlag == null) {
                break bindViews;
            }
            id = R.id.ivMenu;
            AppCompatImageView ivMenu = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (ivMenu == null) {
                break bindViews;
            }
            id = R.id.llMainConnect;
            LinearLayout llMainConnect = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llMainConnect == null) {
                break bindViews;
            }
            id = R.id.llSelectServer;
            LinearLayout llSelectServer = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llSelectServer == null) {
                break bindViews;
            }
            id = R.id.rlHeaderMain;
            RelativeLayout rlHeaderMain = (RelativeLayout) ViewBindings.findChildViewById(root, id);
            if (rlHeaderMain == null) {
                break bindViews;
            }
            id = R.id.shimerNative;
            ShimmerFrameLayout shimerNative = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, id);
            if (shimerNative == null) {
                break bindViews;
            }
            id = R.id.tvConnectBtn;
            AppCompatTextView tvConnectBtn = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (tvConnectBtn == null) {
                break bindViews;
            }
            id = R.id.tvCountry;
            AppCompatTextView tvCountry = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (tvCountry == null) {
                break bindViews;
            }
            id = R.id.tvDownloadStat;
            AppCompatTextView tvDownloadStat = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (tvDownloadStat == null) {
                break bindViews;
            }
            id = R.id.tvTapToConnect;
            AppCompatTextView tvTapToConnect = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (tvTapToConnect == null) {
                break bindViews;
            }
            id = R.id.tvUploadStat;
            AppCompatTextView tvUploadStat = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (tvUploadStat == null) {
                break bindViews;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            this.binding = new ActivityMainBinding(rootLayout, animConnected, animDisconnected, currentIpAdress,
                    frameAds, frameAdsContainer, ivFlag, ivMenu, llMainConnect, llSelectServer, rlHeaderMain,
                    shimerNative, tvConnectBtn, tvCountry, tvDownloadStat, tvTapToConnect, tvUploadStat);
            this.setContentView(rootLayout);
            Apiclient.Companion companion = Apiclient.Companion;
            // The ad settings arrive asynchronously; AdsCallback receives the response after
            // onCreate has returned.
            companion.create().getAds().enqueue(new AdsCallback(this));
            // Starts the first IP lookup; later lookups are started from handleConnectionState.
            this.observeState();
            // MobileAds is initialised before the native ad request below.
            MobileAds.initialize(this);
            SharedPreferences prefs = SharedPrefsHolder.prefs;
            String nativeUnitId = prefs.getString("zAdmobNative", "");
            // The null guard keeps a null unit ID from reaching the AdLoader; an empty ID still
            // reaches it unchanged.
            if (nativeUnitId == null) {
                nativeUnitId = "";
            }

            // The loaded ad is delivered to AdLoadedListener, and other ad events go to
            // NativeAdListener.
            AdLoader.Builder adLoader = new AdLoader.Builder(this, nativeUnitId);
            adLoader.forNativeAd(new AdLoadedListener(this));
            VideoOptions videoOptions = (new VideoOptions.Builder()).build();
            NativeAdOptions adOptions = (new NativeAdOptions.Builder()).setVideoOptions(videoOptions).build();
            adLoader.withNativeAdOptions(adOptions);
            adLoader.withAdListener(new NativeAdListener(this)).build().loadAd((new AdRequest.Builder()).build());
            // "zIsFirstTime" defaults to true, so a fresh install shows a wait dialog and fetches
            // the default server through CredentialCallback. Later launches read the saved values
            // instead, and onResume reads them again in both cases.
            if (prefs.getBoolean("zIsFirstTime", true)) {
                WaitDialog.show(this, "");
                companion.create().getDefaultServer().enqueue(new CredentialCallback(this));
            } else {
                this.refreshSavedData();
            }

            // OpenVPNService.state is static and outlives the activity. A leftover NONETWORK stops
            // the controller, destroys the process and stops the VPN thread before the UI is
            // updated.
            if (OpenVPNService.state.equals("NONETWORK")) {
                VpnProcess.controller.stop();
                VpnProcess.process.destroy();
                VpnThread vpnThread = this.vpnService.vpnThread;
                if (vpnThread != null) {
                    vpnThread.stop(true);
                }
            }

            // Applying the current state here makes the UI match a connection that already
            // existed, since broadcasts only arrive after the registration below.
            this.handleConnectionState(OpenVPNService.state);
            // Registered only after binding exists, because the receiver writes to binding views.
            LocalBroadcastManager.getInstance(this).registerReceiver(this.stateReceiver, new IntentFilter("connectionState"));

            this.binding.llSelectServer.setOnClickListener(new SelectServerClickListener(this));
            this.binding.tvConnectBtn.setOnClickListener(new ActionClickListener(this, 0));
            this.binding.ivMenu.setOnClickListener(new MenuClickListener(this));
            return;
        }

        // Reached only through an early break. For example, a missing ivMenu gives a message
        // ending in the full resource name of R.id.ivMenu.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onResume() {
        Hub.Mod(this);
        super.onResume();
        // Runs on every resume, so server values changed while the activity was hidden appear on
        // return.
        this.refreshSavedData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the VPN consent screen: the VPN starts only once consent is given.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            this.startVpn();
        } else if (requestCode == 1) {
            WaitDialog.dismiss();
            this.binding.tvConnectBtn.setText(this.getResources().getString(R.string.connect));
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate; without it the local broadcast manager would keep
        // holding the receiver and, through it, this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.stateReceiver);
        super.onDestroy();
    }

    public final String getLogTag() {
        return tag;
    }

    public final void observeState() {
        // Each call makes a new IpRequest and adds a new observer tied to this activity's
        // lifecycle, so observers are removed when the activity is destroyed.
        new IpRequest(this, 1, null).result.observe(this, new IpObserver(this));
    }

    /**
     * Loads the saved server fields that startVpn and the header depend on, with an empty string
     * as the fallback for any missing key.
     */
    public final void refreshSavedData() {
        LinearLayout selectServer = this.binding.llSelectServer;
        new ViewEffect(selectServer);
        this.username = this.getViewModel().getString("zUsername", "");
        this.password = this.getViewModel().getString("zPassword", "");
        this.config = this.getViewModel().getString("zConfig", "");
        this.country = this.getViewModel().getString("zCountry", "");
        this.getViewModel().getString("zCity", "");
        this.flag = this.getViewModel().getString("zFlag", "");
        this.ipAddress = this.getViewModel().getString("zIpAdress", "");

        this.binding.tvCountry.setText(this.country);
        // Glide loads the flag string as an image source into ivFlag, with the request tied to
        // this activity.
        RequestBuilder<Drawable> flagRequest = Glide.get(this).getRequestManagerRetriever().get(this).load(this.flag);
        flagRequest.into(this.binding.ivFlag);
        Log.d(this.tag, this.username + ", " + this.country + ", " + this.flag);
    }

    /**
     * Only "CONNECTED" and "DISCONNECTED" change anything. A null or any other state returns
     * without touching the UI or starting a new IP lookup.
     */
    @SuppressLint({"ResourceAsColor"})
    public final void handleConnectionState(String state) {
        if (state != null) {
            switch (state) {
                case "CONNECTED":
                    // A connection triggers an interstitial load with the unit ID saved under
                    // "zAdmobIntestitial"; InterstitialLoadCallback receives the result.
                    AdRequest adRequest = (new AdRequest.Builder()).build();
                    String interstitialUnitId = SharedPrefsHolder.prefs.getString("zAdmobIntestitial", "");
                    InterstitialAd.load(this, interstitialUnitId != null ? interstitialUnitId : "", adRequest, new InterstitialLoadCallback(this));
                    this.binding.animConnected.setVisibility(View.VISIBLE);
                    this.binding.animDisconnected.setVisibility(View.GONE);
                    this.connected = true;
                    this.connectedAdShown = true;
                    // While connected, the button shows the stopped string and the hint switches
                    // to tap-to-disconnect.
                    this.binding.tvConnectBtn.setText(this.getResources().getString(R.string.stopped));
                    this.binding.tvTapToConnect.setText(this.getResources().getString(R.string.text_tap_to_disconnect));
                    Log.d(this.tag, "Connected " + this.connected + " + " + this.connectedAdShown);
                    // Closes the wait dialog shown while connecting or on first launch.
                    WaitDialog.dismiss();
                    break;
                case "DISCONNECTED":
                    this.binding.animConnected.setVisibility(View.GONE);
                    this.binding.animDisconnected.setVisibility(View.VISIBLE);
                    this.connected = false;
                    this.connectedAdShown = false;
                    // Clears the static state so a later onCreate finds an empty state, which this
                    // method ignores.
                    OpenVPNService.state = "";
                    this.binding.tvConnectBtn.setText(this.getResources().getString(R.string.connect));
                    this.binding.tvTapToConnect.setText(this.getResources().getString(R.string.text_tap_to_connect));
                    Log.d(this.tag, "Disconnected " + this.connected + " + " + this.connectedAdShown);
                    break;
                default:
                    return;
            }

            // Reached only for the two handled states, so the displayed IP is refreshed after each
            // connect or disconnect.
            this.observeState();
        }
    }

    public final void startVpn() {
        // The protocol defaults to "udp" when none is saved and is written into the config below.
        String protocol = this.getViewModel().getString("zProtocol", "udp");
        Log.d(this.tag, "protocol is " + protocol);
try {
	String template = this.config;
	String vpnConfig;
	// A null template passes a null config to VpnLauncher.start unchanged.
	if (template == null) {
		vpnConfig = null;
	} else {
		// fill the placeholders of the stored config template
		String withBreaks = template.replace("spasse", "\n");
		String ip = this.ipAddress;
		vpnConfig = withBreaks.replace("xxxxxxx", ip).replace("xxprotocoxx", protocol);
	}

	Log.d("CONFIGG", String.valueOf(vpnConfig));
	// VpnLauncher.start receives the filled config together with country and the saved
	// credentials. Only IOException and RemoteException from it are caught here.
	VpnLauncher.start(this, vpnConfig, this.country, this.username, this.password);
	// connected becomes true as soon as the launch call returns, before any CONNECTED broadcast
	// arrives; after a caught exception it keeps its earlier value.
	this.connected = true;
		}
	catch (IOException e) {
		e.printStackTrace();
		Log.d(this.tag, "Start  " + e);
	}
	catch (RemoteException e) {
		e.printStackTrace();
		Log.d(this.tag, "Start " + e);
	}

}

	/**
	 * Returns true only when both the controller stop and the process destroy complete. On any
	 * exception the flag and button label stay unchanged and false is returned.
	 */
	public final boolean stopVpn() {
		try {
			VpnProcess.controller.stop();
			VpnProcess.process.destroy();
			this.binding.tvConnectBtn.setText(this.getResources().getString(R.string.connect));
			this.connected = false;
			return true;
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			return false;
		}
}
