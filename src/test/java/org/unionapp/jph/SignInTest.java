package org.unionapp.jph;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.unionapp.jph.databinding.Fragment1v2Binding;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SignInTest extends AppRun {

    /** Waits for the week's dialog and gives the number of days shown as signed in, checking today's. */
    private static int signedDays() {
        // The wait needs an AlertDialog that is showing. The previous call dismissed its own
        // dialog, so a second call only passes once a new week dialog opens.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ViewGroup week = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The day list is not looked up by id. findList searches the dialog's decor view
        // depth-first for the first RecyclerView.
        RecyclerView cells = findList(week);
        // Rows are bound only after layout, so the loop waits until all seven cells exist.
        // ShopServer always answers seven days, Monday first.
        until(() -> cells.getChildCount() == 7);
        // MM.dd is the same pattern ShopServer uses for each day's date, so today's cell can be
        // matched by its text.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("MM.dd"));
        int signed = 0;
        for (int i = 0; i < 7; i++) {
            TextView circle = cells.getChildAt(i).findViewById(R.id.tv_cicle);
            // White circle text is the only thing read to decide that a day is signed.
            boolean isSigned = circle.getCurrentTextColor() == Color.WHITE;
            // The tap has just signed in, so the cell dated today must be signed.
            if (today.equals(((TextView) cells.getChildAt(i).findViewById(R.id.tv_time)).getText().toString())) {
                assertTrue(isSigned);
            }
            signed += isSigned ? 1 : 0;
        }
        // Dismissing lets the next call's wait tell this dialog apart from the next one.
        ShadowDialog.getLatestDialog().dismiss();
        return signed;
    }

    /**
     * Searches depth-first and returns the first RecyclerView in pre-order, or null if there is
     * none. The loop condition doubles as the ViewGroup check, so a leaf view falls straight
     * through to null.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theReminderBarSignsInOnceADayAndShowsTheWeek() {
        login(TOKEN);
        Fragment1v2Binding home = startHome();
        assertEquals(View.VISIBLE, home.relBottom.getVisibility());
        home.relBottom.performClick();
        // Tapping the bar both signs in and hides the bar.
        assertEquals(View.GONE, home.relBottom.getVisibility());
        assertEquals(1, signedDays());
        // the sign_in slot of the bar signs in too; today stays one sign-in
        pause();
        // A second sign-in on the same day still counts one day, because the server keeps each
        // user's days in a Set.
        home.rIvmessage.performClick();
        assertEquals(1, signedDays());
    }

    @Test
    public void theCloseIconHidesTheBarWithoutSigningIn() {
        login(TOKEN);
        Fragment1v2Binding home = startHome();
        home.imgClose.performClick();
        assertEquals(View.GONE, home.relBottom.getVisibility());
        pause();
        // requests logs every path and query, so searching the whole list shows that no sign-in
        // request was made.
        assertFalse(server.requests.toString().contains("signIn"));
    }

    @Test
    public void anUnknownTokenIsNotSignedIn() {
        // This token is not among the server's users. The server answers code 40001 with its login
        // message, and the app shows that message as a toast.
        login("tk-unknown");
        Fragment1v2Binding home = startHome();
        home.relBottom.performClick();
        until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // the last dialog is still the page's loading indicator: no week was shown
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }
}
