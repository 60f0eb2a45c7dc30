/*
 * Shows regions in a RecyclerView, each row holding a flag, a name, an arrow and a nested city
 * list backed by its own CityAdapter. Arrow taps go to RegionToggleListener and row taps to
 * ExpandToggleListener; both flip the region's expanded flag. ExpandToggleListener also moves
 * expandedPosition and previousExpandedPosition, which onBindViewHolder uses to set the arrow and
 * the city list's visibility. The adapter is itself the city click listener. A tapped city is
 * copied into ServerActivity, then either saved through its view model before the activity
 * finishes, or, for VIP cities, answered with a dialog.
 */
package app.servers;

import app.activities.FinishOnTouchListener;
import app.activities.RewardAdShowListener;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.lanronex.sgvpnproxyfast.R;
import com.lanronex.sgvpnproxyfast.api.model.CityList;
import com.lanronex.sgvpnproxyfast.api.model.Other;
import com.lanronex.sgvpnproxyfast.ui.activity.ServerActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

import app.databinding.RegionItemBinding;
import com.kongzue.dialogx.dialogs.MessageDialog;
import kotlin.jvm.internal.Intrinsics;

public final class RegionAdapter extends RecyclerView.Adapter implements CityAdapter.OnCityClickListener {
    /**
     * Shared by all rows and replaced on every bind, so it holds the animation from the latest
     * bind.
     */
    public RotateAnimation arrowAnimation;
    /**
     * Same object as context; it is cast to ServerActivity in onCityClick, so city taps need the
     * constructor's context to be a ServerActivity.
     */
    public Context activityContext;
    public Context context;
    /**
     * Position of the row last tapped through ExpandToggleListener, or -1. Only that row shows its
     * city list.
     */
    public int expandedPosition;
    public boolean hideVip;
    /**
     * Stays -1 until the first row tap; ExpandToggleListener uses it to refresh the row that was
     * expanded before.
     */
    public int previousExpandedPosition;
    public List<Other> regions;

    public static final class RegionViewHolder extends RecyclerView.ViewHolder {
        public RegionViewHolder(RegionItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        public final RegionItemBinding binding;
    }

    /**
     * Both positions start at -1, so no row matches at first and every city list starts hidden.
     */
    public RegionAdapter(Context context, List<Other> data, boolean hideVip) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.hideVip = hideVip;
        this.regions = data;
        this.activityContext = context;
        this.expandedPosition = -1;
        this.previousExpandedPosition = -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.item_country, parent, false);
        // i follows the ID being looked up, so a failure below names the missing child view.
        int i = R.id.arrowView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.arrowView);
        if (appCompatImageView != null) {
            i = R.id.flagView;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.flagView);
            if (circleImageView != null) {
                i = R.id.linearLayoutRegion;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutRegion);
                if (linearLayout != null) {
                    i = R.id.recylerViewCity;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recylerViewCity);
                    if (recyclerView != null) {
                        i = R.id.tvRegion;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRegion);
                        if (textView != null) {
                            LinearLayout linearLayout2 = (LinearLayout) rootView;
                            return new RegionViewHolder(new RegionItemBinding(linearLayout2, appCompatImageView, circleImageView, linearLayout, recyclerView, textView));
                        }
                    }
                }
            }
        }
        // Thrown only when one of the five lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Other item = this.regions.get(position);
        RegionViewHolder regionViewHolder = (RegionViewHolder) holder;
        regionViewHolder.binding.tvRegion.setText(item.getRegion());
        Glide.with(this.context).load(item.getFlag()).into(regionViewHolder.binding.flagView);
        // An arrow tap flips the flag and rebinds all rows. A row tap flips it and also moves
        // expandedPosition.
        regionViewHolder.binding.arrowView.setOnClickListener(new RegionToggleListener(this, regionViewHolder, item, position));
        regionViewHolder.binding.linearLayoutRegion.setOnClickListener(new ExpandToggleListener(item, this, position));
        // A new CityAdapter and layout manager are built on each bind with this adapter as click
        // listener, so the nested list always shows the region now bound.
        CityAdapter cityAdapter = new CityAdapter(this.activityContext, item.getCityList(), this, this.hideVip);
        regionViewHolder.binding.recylerViewCity.setAdapter(cityAdapter);
        regionViewHolder.binding.recylerViewCity.setLayoutManager(new LinearLayoutManager(this.activityContext));
        // Expanded regions animate from 180 to 0 degrees and collapsed ones from -180 to 0. Both
        // turn about the arrow's center, at 0.5 of its own width and height.
        if (item.isExpanded()) {
            this.arrowAnimation = new RotateAnimation(180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            this.arrowAnimation = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        RotateAnimation rotateAnimation = this.arrowAnimation;
        RotateAnimation rotateAnimation2 = null;
        // Runs for 200 ms, and setFillAfter keeps the final angle once it ends.
        rotateAnimation.setDuration(200L);
        RotateAnimation rotateAnimation3 = this.arrowAnimation;
        if (rotateAnimation3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animtaion");
        } else {
            rotateAnimation2 = rotateAnimation3;
        }
        rotateAnimation2.setFillAfter(true);
        // The row at expandedPosition gets its arrow set to 180 degrees, and its city list ends up
        // visible.
        if (position == this.expandedPosition) {
            regionViewHolder.binding.arrowView.setRotation(180.0f);
            if (!(regionViewHolder.binding.arrowView.getRotation() != 180.0f)) {
                Log.d("animation", "Not Animate");
            } else {
                ImageView imageView = regionViewHolder.binding.arrowView;
                RotateAnimation rotateAnimation4 = this.arrowAnimation;
                if (rotateAnimation4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("animtaion");
                } else {
                    rotateAnimation2 = rotateAnimation4;
                }
                imageView.startAnimation(rotateAnimation2);
            }
            if (item.isExpanded()) {
                regionViewHolder.binding.recylerViewCity.setVisibility(View.GONE);
            }
            regionViewHolder.binding.recylerViewCity.setVisibility(View.VISIBLE);
            return;
        }
        // Every other row resets the arrow to 0, plays the rotate animation and hides its city
        // list.
        regionViewHolder.binding.arrowView.setRotation(0.0f);
        ImageView imageView2 = regionViewHolder.binding.arrowView;
        RotateAnimation rotateAnimation5 = this.arrowAnimation;
        if (rotateAnimation5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animtaion");
        } else {
            rotateAnimation2 = rotateAnimation5;
        }
        imageView2.startAnimation(rotateAnimation2);
        regionViewHolder.binding.recylerViewCity.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.regions.size();
    }

    /**
     * Copies the city's IP, flag, country and name into the activity fields before branching, so
     * both outcomes leave them set.
     */
    @Override
    public void onCityClick(CityList item) {
        ServerActivity serverActivity = (ServerActivity) this.activityContext;
        String clickIP = item.getIp();
        String clickFlags = item.getFlags();
        String clickCountry = item.getCountry();
        String clickCity = item.getName();
        Objects.requireNonNull(serverActivity);
        serverActivity.ipAddress = clickIP;
        serverActivity.flag = clickFlags;
        serverActivity.country = clickCountry;
        serverActivity.city = clickCity;
        // VIP cities stop here: a dialog opens with OK wired to RewardAdShowListener and cancel to
        // FinishOnTouchListener, and nothing is saved.
        if (item.getVip()) {
            MessageDialog messageDialog = new MessageDialog("Blocked Servers", "This Server Is Blocked By Alexmoor Due To The Security Issues", "", "OK");
            messageDialog.show();
            messageDialog.setOkButton(new RewardAdShowListener(serverActivity));
            messageDialog.setCancelButton(new FinishOnTouchListener(serverActivity));
            return;
        }
        // Non-VIP cities are saved under four fixed keys through the view model, then the activity
        // finishes and the user leaves the list.
        serverActivity.getViewModel().saveString("zIpAdress", clickIP);
        serverActivity.getViewModel().saveString("zFlag", clickFlags);
        serverActivity.getViewModel().saveString("zCountry", clickCountry);
        serverActivity.getViewModel().saveString("zCity", clickCity);
        serverActivity.finish();
    }
}
