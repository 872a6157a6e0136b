/*
 * Full-screen screen that shows the "parks" extra as centered white text. When the "aired" extra
 * is positive, it waits that many milliseconds, returns RESULT_OK with an extra keyed by the
 * "lucent" preference, and finishes. On create it copies "regime" into "mckinney", a value
 * groove's onResume accepts for staying open.
 */
package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class operates
        extends Activity {
    SharedPreferences prefs;
    String resultKey;
    Bundle intentExtras;
    String message;
    long durationMillis;
    CountDownTimer countDownTimer;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        intentExtras = getIntent().getExtras();

        // With no extras the duration is 0, so no timer starts and the screen stays until it is
        // closed.
        if (intentExtras == null) {
            durationMillis = 0L;
            message = "";
        } else {
            durationMillis = intentExtras.getLong("aired");
            message = intentExtras.getString("parks");
        }

        prefs = getSharedPreferences("viewed", Context.MODE_PRIVATE);

        resultKey = prefs.getString("lucent", "");

        prefs.edit()
                .putString("mckinney", prefs.getString("regime", ""))
                .apply();

        // Window features must be requested before setContentView, which is called later in this
        // method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // create relative layout parent view group
        RelativeLayout relLayout = new RelativeLayout(this);

        // create text view to hold message
        TextView myMessage = new TextView(this);

        // set parent view group layout fill screen
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relLayout.setLayoutParams(layoutParams);

        // set text for text view
        myMessage.setText(message);
        // set text size and color
        myMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        myMessage.setTextColor(Color.WHITE);
        // create layout param for text view and set to center
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relLayout.addView(myMessage, textLayoutParams);
        setContentView(relLayout);
        if (durationMillis > 0) {
            // The tick interval equals the whole duration, and onTick is empty, so only onFinish
            // does any work.
            countDownTimer = new CountDownTimer(durationMillis, durationMillis) {
                public void onFinish() {

                    Intent resultIntent = new Intent();

                    resultIntent.putExtra(resultKey, "");

                    // The extra's key is the "lucent" value and its payload is "".
                    operates.this.setResult(RESULT_OK, resultIntent);
                    finish();
                }

                public void onTick(long millisUntilFinished) {
                }
            };
            countDownTimer.start();
        }
    }

    protected void onDestroy() {
        // A screen closed or recreated before the countdown ends gives no result.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();

    }
}
