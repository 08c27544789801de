/*
 * Shows one button per stage label, with stages numbered up to unlockedStages drawn unlocked and
 * the later ones drawn locked. getView reuses or inflates the item view and sets the button id to
 * the one-based stage number. It then attaches a click listener that either plays the unlock
 * animation and reports the stage number to the listener, or plays the locked animation.
 * unlockedStages is read only at construction and is not changed in this class.
 */
package com.dorlerel.edukasi.bubble;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;

public class StageAdapter extends BaseAdapter {
    public interface StageSelectedListener {
        void onStageSelected(int stageNumber);
    }
    LayoutInflater inflater;
    ArrayList<String> stageLabels;
    Activity activity;
    int unlockedStages;
    StageSelectedListener listener;

    /**
     * Stages 1 to unlockedStages count as unlocked, so unlockedStages 3 unlocks positions 0, 1 and
     * 2.
     */
    public StageAdapter(Game_Activity gameActivity, ArrayList<String> labels, StageSelectedListener stageListener, int unlockedStages) {
        activity = gameActivity;
        stageLabels = labels;
        inflater = (LayoutInflater) gameActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = stageListener;
        this.unlockedStages = unlockedStages;

        Log.e("Number of Stage Clear", unlockedStages + "");

    }

    @Override
    public int getCount() {
        return stageLabels.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item, so callers work from the position or from getItemId, which is the
        // position itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        final Button button;

        if (convertView == null) {
            // The root of the inflated layout is cast straight to Button, so that layout's root
            // must be a Button.
            convertView = inflater.inflate(R.layout.bubblestage_item, parent, false);

            button = (Button) convertView;

        } else {
            button = (Button) convertView;
        }

        button.setText(stageLabels.get(position));
        // The id becomes the one-based stage number: position 0 gives id 1. It is reset on every
        // bind, so a recycled button never keeps an old stage's id.
        button.setId(position + 1);
        if (button.getId() <= unlockedStages) {
            button.setBackgroundResource(R.drawable.unlocked);
        } else {
            button.setBackgroundResource(R.drawable.locked);
        }


        // The listener is replaced on every bind, so a recycled button reports its current
        // position and not the one it was first inflated for.
        button.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                Log.e("id", button.getId() + "");
                if (button.getId() <= unlockedStages) {
                    v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.unlock));
                    // position + 1 matches the button id, which is the stage number compared
                    // against unlockedStages.
                    listener.onStageSelected(position + 1);
                } else {
                    // Stage is locked, show error animation
                    v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.loked));
                }
            }
        });
        return convertView;
    }
}
