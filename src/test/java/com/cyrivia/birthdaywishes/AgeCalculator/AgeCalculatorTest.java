/*
 * Drives the age calculator screen under Robolectric by typing dates into its six fields and
 * tapping Calculate, then reading the age, the time to the next birthday, the weekdays of coming
 * birthdays and the error line. A helper fills the fields in day, month, year order for birth and
 * then today, so each case reads as two dd-mm-yyyy strings.
 */
package com.cyrivia.birthdaywishes.AgeCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cyrivia.birthdaywishes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorTest {
    private AgeCalculatorActivity activity;

    @Before
    public void open() {
        // The US locale keeps weekday names in English, so the expected "Thursday" and "Tuesday"
        // match.
        Locale.setDefault(Locale.US);
        activity = Robolectric.buildActivity(AgeCalculatorActivity.class).setup().get();
    }

    // Types birth and today in field order (day, month, year), taps Calculate and reads
    // "age years months days / next birthday months days".
    private String calculate(String birth, String today) {
        TextView[] fields = {activity.etbdate, activity.etbmonth, activity.etbyear, activity.curday, activity.curMonth, activity.curYear};
        // Joining with a dash and then splitting gives six values in field order: "15-08-2000" and
        // "10-03-2024" give 15, 08, 2000, 10, 03, 2024.
        String[] values = (birth + "-" + today).split("-");
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
        }
        activity.findViewById(R.id.calculateage).performClick();
        return activity.textyear.getText() + " " + activity.textmonth.getText() + " " + activity.txtday.getText()
                + " / " + activity.txtnbdaymonth.getText() + " " + activity.txtnbdayday.getText();
    }

    @Test
    public void calculatesAgeNextBirthdayAndWeekdaysFromPrefilledToday() {
        Calendar now = Calendar.getInstance();
        assertEquals(String.format("%02d", now.get(Calendar.DAY_OF_MONTH)), activity.curday.getText().toString());
        assertEquals(String.format("%02d", now.get(Calendar.MONTH) + 1), activity.curMonth.getText().toString());
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), activity.curYear.getText().toString());
        // Focus starts on the birth day, and each filled field hands focus to the next, so a user
        // can type both dates straight through.
        assertTrue(activity.etbdate.isFocused());
        activity.etbdate.setText("15");
        assertTrue(activity.etbmonth.isFocused());
        activity.etbmonth.setText("08");
        assertTrue(activity.etbyear.isFocused());
        activity.etbyear.setText("2000");
        assertTrue(activity.curday.isFocused());
        activity.curday.setText("10");
        assertTrue(activity.curMonth.isFocused());
        activity.curMonth.setText("03");
        assertTrue(activity.curYear.isFocused());

        // 23 years because the August birthday has not come by March; the 26 days equal 10 − 15 +
        // 31, the 6 months equal 3 − 1 − 8 + 12, and the next birthday is 5 months 5 days from 10
        // March to 15 August.
        assertEquals("23 06 26 / 05 05", calculate("15-08-2000", "10-03-2024"));
        // nd1 holds the next birthday and nd5 the one four years later, each paired with its
        // weekday.
        assertEquals("15-8-2024 Thursday", activity.nd1.getText() + " " + activity.nv1.getText());
        assertEquals("15-8-2028 Tuesday", activity.nd5.getText() + " " + activity.nv5.getText());

        // Clear empties the birth fields and resets every result to 00.
        activity.btnclear.performClick();
        assertEquals("", activity.etbdate.getText().toString() + activity.etbmonth.getText() + activity.etbyear.getText());
        assertEquals("00 00 00 / 00 00", activity.textyear.getText() + " " + activity.textmonth.getText() + " "
                + activity.txtday.getText() + " / " + activity.txtnbdaymonth.getText() + " " + activity.txtnbdayday.getText());
    }

    @Test
    public void sameDayCasesComputeAndBadDatesShowTheError() {
        // same day, later month: a later year, and the same year
        assertEquals("24 05 00 / 07 00", calculate("10-03-2000", "10-08-2024"));
        assertEquals("00 05 00 / 07 00", calculate("10-03-2024", "10-08-2024"));
        // When the birthday falls on today, the age is a whole 24 years and the next birthday
        // shows as 12 months away.
        assertEquals("24 00 00 / 12 00", calculate("10-03-2000", "10-03-2024"));
        // same day, the birth month still ahead in a later year
        assertEquals("23 07 00 / 05 00", calculate("10-08-2000", "10-03-2024"));
        // The error line stays empty through all four valid cases.
        assertEquals("", activity.texterror.getText().toString());

        String error = activity.getString(R.string.check_dates);
        // A birth date equal to today and a birth date after today are both rejected.
        for (String[] dates : new String[][]{{"01-01-2025", "01-01-2025"}, {"10-03-2025", "10-03-2024"}}) {
            // Clearing the error first proves that each case writes it itself.
            activity.texterror.setText("");
            // A rejected pair leaves every result at 00.
            assertEquals("00 00 00 / 00 00", calculate(dates[0], dates[1]));
            assertEquals(error, activity.texterror.getText().toString());
        }
    }
}
