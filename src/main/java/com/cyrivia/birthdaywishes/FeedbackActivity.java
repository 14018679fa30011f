/*
 * Shows a feedback form with a title input, a description input and a send control, and keeps the
 * soft keyboard closed when the screen opens. The back icon and the send control are each handed
 * to a shared click-listener class together with this activity and a mode value of 1. The input
 * and send views are public fields, so any class holding this activity can reach them.
 */
package com.cyrivia.birthdaywishes;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.clicklisteners.MainClickListener;
import app.clicklisteners.OptionClickListener;

public class FeedbackActivity extends AppCompatActivity{
    public static final int DEFAULT_VALUE = 0;
    public TextView sendEmailView;
    public EditText descriptionInput;
    public EditText titleInput;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        TextView titleText = findViewById(R.id.TitleText);
        TextView descriptionText = findViewById(R.id.DescriptionTitle);
        titleInput = findViewById(R.id.TextTitle);
        descriptionInput = findViewById(R.id.TextDescription);
        sendEmailView = findViewById(R.id.SendEmail);
        ((ImageView) findViewById(R.id.imageViewBack)).setOnClickListener(new OptionClickListener(this, 1));
        sendEmailView.setOnClickListener(new MainClickListener(this, 1));

        // This window flag only stops the keyboard from opening on its own when the window shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // This also hides a keyboard already open for a focused view. Right after setContentView
        // nothing may have focus yet, and then there is nothing to hide.
        try {
            View view = FeedbackActivity.this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
                // A flag value of 0 puts no extra conditions on hiding the keyboard.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
