/*
 * Turns a list of players into leaderboard rows for an Android list view. The constructor sorts
 * the given list in place from highest to lowest score, gives each player a rank in which equal
 * scores share one rank, and decodes each name. It also writes the rank of the player whose name
 * matches the session name into the dialog's rank text. getView then draws each row from those
 * stored fields, recycling row views through ViewHolder.
 */
package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.R;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync.Player;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Dialog;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Session;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LeaderBoardAdapter extends BaseAdapter {

    private List<Player> mPlayers;
    private Resources mRes;
    private NumberFormat mFormat;
    private LayoutInflater mInflater;

    /**
     * Changes the caller's list and Player objects in place: the order, each rank and each name,
     * so the list passed in must be modifiable for the sort.
     */
    public LeaderBoardAdapter(Activity activity, List<Player> players) {

        this.mPlayers = players;
        this.mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mRes = activity.getResources();

        mFormat = DecimalFormat.getInstance(Locale.US);

        // Descending order: when o2 has the higher score the result is positive, so o1 goes after
        // o2 and scores 100, 500, 300 become 500, 300, 100.
        Collections.sort(this.mPlayers, new Comparator<Player>() {
            public int compare(Player o1, Player o2) {
                return (int) (o2.score - o1.score);
            }
        });

        // playerRank stays 0 unless some name matches the session name.
        int playerRank = 0, pre_score = 0, score;
        for (int i = 0; i < this.mPlayers.size(); i++) {
            Player player_current = this.mPlayers.get(i);
            Player player_previous = null;
            // At i = 0 the lookup of index -1 throws and is caught, which leaves player_previous
            // null and sends the first player to the else branch with rank 1.
            try {
                player_previous = this.mPlayers.get(i - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            score = (int) player_current.score;
            try {
                pre_score = (int) player_previous.score;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Equal scores share the earlier player's rank, and the next distinct score takes its
            // own position, so scores 500, 300, 300, 100 get ranks 1, 2, 2, 4.
            if (player_previous != null && pre_score == score) {
                try {
                    this.mPlayers.get(i).rank = player_previous.rank;
                } catch (Exception e) {

                }
            } else {
                this.mPlayers.get(i).rank = i + 1;
            }
            try {
                // Names are decoded here, once per construction. Building another adapter on the
                // same players decodes them again, which changes names containing '%' or '+'. A name
                // that is no valid encoding, such as "100%", is kept as it is.
                this.mPlayers.get(i).name = URLDecoder.decode(this.mPlayers.get(i).name, "utf-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }

            // Matching ignores case and runs after decoding; if several names match, the last one
            // in sorted order sets playerRank.
            if (this.mPlayers.get(i).name.equalsIgnoreCase(Session.getName())) {
                playerRank = this.mPlayers.get(i).rank;
            }
        }
        // When no name matches, the dialog's rank text is left as it was.
        if (playerRank != 0) Dialog.mTxtRank.setText("" + playerRank);
    }

    @Override
    public int getCount() {
        return mPlayers.size();
    }

    @Override
    public Object getItem(int position) {
        return mPlayers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Without a recycled row a new one is inflated, and its three text views are looked up
        // once and cached in the tag; recycled rows reuse that holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_player, null);

            holder = new ViewHolder();
            holder.txtName = convertView.findViewById(R.id.txt_name);
            holder.txtScore = convertView.findViewById(R.id.txt_score);
            holder.txtRank = convertView.findViewById(R.id.txt_rank);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Player player = mPlayers.get(position);

        holder.txtName.setText(player.name);
        // The US locale fixes the digit grouping, so a score of 12345 shows as 12,345 whatever the
        // device locale.
        holder.txtScore.setText(mFormat.format(player.score));
        holder.txtRank.setText("" + player.rank);

        // Both branches set every colour and the background because a recycled row may still carry
        // the other style; even positions, the top row included, get blue text on light blue.
        if (position % 2 == 0) {
            holder.txtName.setTextColor(mRes.getColor(R.color.blue));
            holder.txtScore.setTextColor(mRes.getColor(R.color.blue));
            holder.txtRank.setTextColor(mRes.getColor(R.color.blue));
            convertView.setBackgroundResource(R.drawable.list_lightblue);
        } else {
            holder.txtName.setTextColor(mRes.getColor(R.color.white));
            holder.txtScore.setTextColor(mRes.getColor(R.color.white));
            holder.txtRank.setTextColor(mRes.getColor(R.color.white));
            convertView.setBackgroundResource(R.drawable.list_darkblue);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView txtName, txtScore, txtRank;
    }
}
