package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.gold.Credits;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.gold.GoldType;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.gold.Item;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.gold.Winnings;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync.NetworkManager;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync.RestoreAsync;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Constants;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Dialog;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Random;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Session;

/**
 * The game screen: three reels, the credits, bet and winnings, and the Spin, Bet and Leaderboard
 * buttons.
 */
public class MainActivity extends Activity {

    /** Credits given on the first launch. */
    public static final int START_CREDITS = 100;

    private Credits mCredits;
    Winnings mWinnings;
    private Item mItem;
    private Dialog mDialog;
    private MediaPlayer mMediaPlayer;

    private ImageView[] mReels;
    private TextView mTxtCredits;
    private TextView mTxtBet;
    private TextView mTxtWinnings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.mCredits = new Credits(this);
        this.mWinnings = new Winnings(this);
        this.mItem = new Item(this);
        this.mDialog = new Dialog(this);
        this.mMediaPlayer = MediaPlayer.create(this, R.raw.win);

        Constants.shuffelItems();

        if (Session.getAppCount() == 1) {
            Session.setCredits(START_CREDITS);
        }
        Session.setAppCount(Session.getAppCount() + 1);

        this.mReels = new ImageView[]{findViewById(R.id.img_reel_1),
                findViewById(R.id.img_reel_2), findViewById(R.id.img_reel_3)};
        this.mTxtCredits = findViewById(R.id.txt_credits);
        this.mTxtBet = findViewById(R.id.txt_bet);
        this.mTxtWinnings = findViewById(R.id.txt_winnings);

        for (int i = 0; i < this.mReels.length; i++) {
            this.mReels[i].setImageResource(Constants.items[i]);
        }
        this.mTxtCredits.setText("" + Session.getCredits());
        this.mTxtBet.setText("" + Session.getBet());
        this.mTxtWinnings.setText("" + Session.getWinnings());

        findViewById(R.id.btn_spin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spin();
            }
        });
        findViewById(R.id.btn_bet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Session.setBet(MainActivity.this.mTxtBet);
            }
        });
        findViewById(R.id.btn_leaderboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.mDialog.showLeaderboard();
            }
        });

        if (NetworkManager.isConnected(this)) {
            new RestoreAsync(this).execute();
        }
    }

    private void spin() {
        if (Session.getCredits() < Session.getBet()) {
            Toast.makeText(this, R.string.not_enough_credits, Toast.LENGTH_SHORT).show();
            return;
        }
        this.mTxtCredits.setText(this.mCredits.reduceCredits());

        int[] slots = new int[this.mReels.length];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = Random.random.nextInt(Constants.items.length);
            this.mReels[i].setImageResource(Constants.items[slots[i]]);
        }

        GoldType gold = this.mWinnings.getGold(slots[0], slots[1], slots[2]);
        if (gold == null) {
            Session.setWinnings(0);
            this.mTxtWinnings.setText("0");
            return;
        }

        this.mWinnings.oldCredits = Session.getCredits();
        switch (gold) {
            case JACKPOT:
                this.mItem.setJackpot();
                break;
            case SEVEN:
                this.mItem.setSeven();
                break;
            case DOLLAR:
                this.mItem.setDollar();
                break;
            case CHERRY:
                this.mItem.setCherry();
                break;
            case BELL:
                this.mItem.setBell();
                break;
            case BAR:
                this.mItem.setBar();
                break;
            case ANY_TWO_CHERRY:
                this.mItem.setAnyTwoCherry();
                break;
            case ANY_ONE_CHERRY:
                this.mItem.setAnyOneCherry();
                break;
        }
        this.mWinnings.playSound(this.mMediaPlayer, this.mTxtWinnings);
        this.mWinnings.updateCredits(this.mTxtCredits);
    }
}
