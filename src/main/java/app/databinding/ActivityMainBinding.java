/*
 * Holds direct references to the views of the main screen so callers reach them as fields instead
 * of looking them up again. The constructor receives the views already found and stores each one
 * unchanged. The class does no inflation or lookup itself, so whoever builds it must pass views
 * from the same inflated tree.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of the main screen (activity_main).
 */
public final class ActivityMainBinding {
    /**
     * Every field is public and final, so each reference is fixed for the binding's life; showing
     * a different tree needs a new binding.
     */
    public final ConstraintLayout rootView;
    /**
     * The connected and disconnected visuals are two different view types, a Lottie animation and
     * a plain image, so each state is shown or hidden as its own view.
     */
    public final LottieAnimationView animConnected;
    public final AppCompatImageView animDisconnected;
    public final AppCompatTextView currentIpAdress;
    public final FrameLayout frameAds;
    public final FrameLayout frameAdsContainer;
    public final CircleImageView ivFlag;
    public final AppCompatImageView ivMenu;
    public final LinearLayout llMainConnect;
    public final LinearLayout llSelectServer;
    public final RelativeLayout rlHeaderMain;
    /**
     * The Shimmer library's layout, which draws a moving shine over its children while the shimmer
     * runs.
     */
    public final ShimmerFrameLayout shimerNative;
    public final AppCompatTextView tvConnectBtn;
    public final AppCompatTextView tvCountry;
    public final AppCompatTextView tvDownloadStat;
    public final AppCompatTextView tvTapToConnect;
    public final AppCompatTextView tvUploadStat;

    /**
     * Arguments are matched by position only, and several share a type: six are AppCompatTextView,
     * and both frameAds and frameAdsContainer are FrameLayout. Passing two same-typed views in
     * swapped order still compiles but wires the wrong views.
     */
    public ActivityMainBinding(ConstraintLayout rootView, LottieAnimationView animConnected,
            AppCompatImageView animDisconnected, AppCompatTextView currentIpAdress, FrameLayout frameAds,
            FrameLayout frameAdsContainer, CircleImageView ivFlag, AppCompatImageView ivMenu,
            LinearLayout llMainConnect, LinearLayout llSelectServer, RelativeLayout rlHeaderMain,
            ShimmerFrameLayout shimerNative, AppCompatTextView tvConnectBtn, AppCompatTextView tvCountry,
            AppCompatTextView tvDownloadStat, AppCompatTextView tvTapToConnect, AppCompatTextView tvUploadStat) {
        this.rootView = rootView;
        this.animConnected = animConnected;
        this.animDisconnected = animDisconnected;
        this.currentIpAdress = currentIpAdress;
        this.frameAds = frameAds;
        this.frameAdsContainer = frameAdsContainer;
        this.ivFlag = ivFlag;
        this.ivMenu = ivMenu;
        this.llMainConnect = llMainConnect;
        this.llSelectServer = llSelectServer;
        this.rlHeaderMain = rlHeaderMain;
        this.shimerNative = shimerNative;
        this.tvConnectBtn = tvConnectBtn;
        this.tvCountry = tvCountry;
        this.tvDownloadStat = tvDownloadStat;
        this.tvTapToConnect = tvTapToConnect;
        this.tvUploadStat = tvUploadStat;
    }
}
