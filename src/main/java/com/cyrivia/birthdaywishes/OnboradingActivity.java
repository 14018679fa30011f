/*
 * Runs a four-page onboarding pager in the stored app language. onCreate sets the window and
 * status bar styling, applies the locale and inflates the layout. It then gives the pager an
 * adapter built from four images and four translated captions. A page-change listener records the
 * selected page and highlights the matching one of four dot views. The next button is handed to a
 * NavigationClickListener with this activity.
 */
package com.cyrivia.birthdaywishes;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import ads2.AdPrefs;

import app.clicklisteners.NavigationClickListener;

import app.ui.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class OnboradingActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public RelativeLayout nextLayout;
    public ArrayList<Integer> photoIds = new ArrayList<>();
    public int currentPosition = 0;
    public AppCompatImageView dot1, dot2, dot3, dot4;

    @Override
    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the window extend past the screen decorations, so the pager artwork can sit under
        // the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // The insets controller exists from API 30. Passing 0 with the light-status-bar mask
        // clears that appearance, so status bar icons are drawn light; older versions keep their
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getDecorView().getWindowInsetsController().setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }

        // The language is applied before the layout is inflated, so the layout and the page texts
        // fetched below resolve in the stored language.
        Locale locale = new Locale(AdPrefs.getLanguageCode(this));
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        config.setLayoutDirection(locale);
        setContentView(R.layout.activity_onborading);

        viewPager = findViewById(R.id.viewpager);
        dot1 = findViewById(R.id.image_1);
        dot2 = findViewById(R.id.image_2);
        dot3 = findViewById(R.id.image_3);
        dot4 = findViewById(R.id.image_4);
        nextLayout = findViewById(R.id.rl_next);

        // Order matters: index n of this list and of the caption array describe page n, and dot1
        // to dot4 stand for pages 0 to 3.
        photoIds.add(R.drawable.onborading_one);
        photoIds.add(R.drawable.onborading_two);
        photoIds.add(R.drawable.onborading_three);
        photoIds.add(R.drawable.onborading_four);

        // The adapter receives captions and images as parallel sequences, and both hold four
        // entries here.
        String[] platfromTxt = {getString(R.string.add_photo_on_cake), getString(R.string.impress_with_boirthday_quotes), getString(R.string.directly_share_birthday_card), getString(R.string.calculator_your_age_easily)};
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, photoIds, platfromTxt);
        viewPager.setAdapter(adapter);
        // Only onPageSelected does work; the scroll callbacks are required by the interface and
        // left empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int p0, float p1, int p2) {

            }

            @Override
            public void onPageScrollStateChanged(int p0) {

            }

            @Override
            public void onPageSelected(int pos) {

                // currentPosition starts at 0, matching the pager's first page, and is updated on
                // every selection before the dots change.
                currentPosition = pos;
                // Exactly one dot gets select_dot for pages 0 to 3; any other position leaves all
                // four dots as they were.
                if (pos == 0) {

                    dot1.setImageResource(R.drawable.select_dot);
                    dot2.setImageResource(R.drawable.unselect_dot);
                    dot3.setImageResource(R.drawable.unselect_dot);
                    dot4.setImageResource(R.drawable.unselect_dot);
                } else if (pos == 1) {

                    dot1.setImageResource(R.drawable.unselect_dot);
                    dot2.setImageResource(R.drawable.select_dot);
                    dot3.setImageResource(R.drawable.unselect_dot);
                    dot4.setImageResource(R.drawable.unselect_dot);
                } else if (pos == 2) {

                    dot1.setImageResource(R.drawable.unselect_dot);
                    dot2.setImageResource(R.drawable.unselect_dot);
                    dot3.setImageResource(R.drawable.select_dot);
                    dot4.setImageResource(R.drawable.unselect_dot);
                } else if (pos == 3) {

                    dot1.setImageResource(R.drawable.unselect_dot);
                    dot2.setImageResource(R.drawable.unselect_dot);
                    dot3.setImageResource(R.drawable.unselect_dot);
                    dot4.setImageResource(R.drawable.select_dot);
                }
            }
        });

        nextLayout.setOnClickListener(new NavigationClickListener(this, 2));

    }
}
