/*
 * Tests the feedback detail page's action menu against AppServer, which is started once for the
 * class. signIn puts a fresh user on a new account server. openDetail goes home, settings,
 * feedback and then the history list, waits until the list holds exactly this user's feedback ids
 * from the server, lays out the RecyclerView so that its rows have view holders, and opens the
 * chosen feedback. pickAction opens the title bar menu, chooses an item and optionally confirms
 * it. Assertions read the server's stored feedback maps through mine and find, and settled waits
 * for the app's reload before the next test signs another user in.
 */
package com.dorratec.remote.set.help;

import static com.dorratec.remote.Waits.currentPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.FastClickUtil;
import com.dorratec.remote.HomeFragment;
import com.dorratec.remote.MainActivity;
import com.dorratec.remote.Waits;
import com.dorratec.remote.data.PagingRequestHelper;
import com.dorratec.remote.data.database.model.Feedback;
import com.dorratec.remote.data.me.local.SettingPreference;
import com.dorratec.remote.set.SetFragment;
import com.dorratec.remote.set.help.list.FeedbackListFragment;
import com.dorratec.remote.splash.SplashFragment;
import com.dorratec.ui.BottomListDialog;
import com.dorratec.ui.ConfirmDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import account.viewmodel.AccountTestSupport;
import app.account.AccountRepository;
import app.binding.FeedbackFragmentBindingImpl;
import app.binding.SetBindingImpl;
import app.databinding.ConfirmDialogBinding;
import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDetailFragmentTest {
    /**
     * Shared by both tests; its feedback store grows across them, which is why mine filters by the
     * signed-in user.
     */
    private static AppServer server;
    private static int users;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A user signs in; gives the user's id. */
    private static int signIn() throws Exception {
        // a fresh account server of this class: earlier tests may have stopped theirs or taken its numbers
        if (AccountTestSupport.server != null) {
            AccountTestSupport.server.stop();
            AccountTestSupport.server = null;
        }
        AccountTestSupport.startServer();
        // The 1370000 prefix is not used by the other classes here, and the counter keeps numbers
        // unique within this class.
        AccountTestSupport.register("1370000" + String.format("%04d", ++users), "pass1234");
        return AccountRepository.getInstance().getUserId();
    }

    /** The signed-in user opens the detail of a feedback from the feedback page's list, which shows the user's own. */
    private static FeedbackDetailFragment openDetail(MainActivity[] opened, int feedbackId) throws Exception {
        SettingPreference.saveAgreePrivatePlayed(true);
        SettingPreference.saveGuidePlayed(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Hands the activity back through the array, because the method's return value is the
        // detail fragment.
        opened[0] = activity;
        Waits.idle(SplashFragment.SPLASH_TIME);
        ((HomeFragment) currentPage(activity)).binding.userAvatar.performClick();
        Waits.idle(0);
        ((SetBindingImpl) ((SetFragment) currentPage(activity)).binding).labelOne.performClick();
        Waits.idle(0);
        FeedbackFragmentBindingImpl feedbackPage = (FeedbackFragmentBindingImpl) ((FeedbackFragment) currentPage(activity)).binding;
        // The history link only becomes visible once the page knows that the user has feedback, so
        // the test waits for it before tapping.
        Waits.until("my feedback", () -> feedbackPage.tvHistory.getVisibility() == View.VISIBLE);
        feedbackPage.tvHistory.performClick();
        Waits.idle(0);
        FeedbackListFragment list = (FeedbackListFragment) currentPage(activity);
        RecyclerView rows = list.binding.recyclerView;
        // the list first shows what the phone kept, then the server's page
        Waits.until("the list of the user's own feedback", () -> list.adapter.getCurrentList() != null
                && new HashSet<>(ids(list.adapter.getCurrentList())).equals(new HashSet<>(ids(mine()))));
        // The view is measured and laid out at 1080x1920 so that rows are bound and
        // findViewHolderForAdapterPosition returns a holder.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Row 0 is a header, so list index 1 becomes adapter position 2.
        int position = ids(list.adapter.getCurrentList()).indexOf(feedbackId) + 1; // after the header row
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        Waits.idle(0);
        FeedbackDetailFragment detail = (FeedbackDetailFragment) currentPage(activity);
        Waits.until("the detail", () -> detail.viewModel.feedback.getValue() != null && detail.viewModel.feedback.getValue().getId() == feedbackId);
        return detail;
    }

    private static void pickAction(FeedbackDetailFragment detail, int index, boolean confirm) {
        FastClickUtil.updateLastClickTime(-10000); // a user's taps are more than the debounce's 500 ms apart
        detail.binding.titlebarRightImage.performClick();
        Waits.until("the actions", () -> detail.getChildFragmentManager().findFragmentByTag(BottomListDialog.class.getName()) != null);
        ((BottomListDialog) detail.getChildFragmentManager().findFragmentByTag(BottomListDialog.class.getName())).onItemClickListener.onItemClick(index);
        Waits.idle(0);
        if (confirm) {
            // The newest child fragment is taken as the confirm dialog, because the action sheet
            // may still be in the list before it.
            ConfirmDialog dialog = (ConfirmDialog) detail.getChildFragmentManager().getFragments().get(detail.getChildFragmentManager().getFragments().size() - 1);
            ((ConfirmDialogBinding) DataBindingUtil.getBinding(dialog.requireView())).positiveButton.performClick();
        }
    }

    @Test
    public void detailOfAFeedbackToConfirmCanBeWithdrawn() throws Exception {
        int me = signIn();
        // Feedback from another user (me + 1) is added so that the list is shown to hold only the
        // signed-in user's own.
        server.addFeedback(me + 1, "other", "Another user's idea");
        server.addFeedback(me, "other", "Older idea");
        int id = server.addFeedback(me, "advice", "Add a night mode");
        FeedbackDetailFragment detail = openDetail(new MainActivity[1], id);
        assertEquals(id, detail.viewModel.feedback.getValue().getId());

        pickAction(detail, 0, true);
        // Withdrawal removes the feedback on the server, so only "Older idea" remains for this
        // user.
        Waits.until("the withdrawal", () -> mine().size() == 1);
        settled(detail);
        assertEquals("Older idea", mine().get(0).get("title"));
    }

    @Test
    public void closedFeedbackIsReopenedAndInProgressFeedbackGetsAFollowUp() throws Exception {
        int closed = server.addFeedback(signIn(), "other", "Closed question");
        // Action 0 on this feedback, once confirmed, must change the server's dealStatus from 4 to
        // 2.
        server.setDealStatus(closed, 4);
        FeedbackDetailFragment detail = openDetail(new MainActivity[1], closed);
        pickAction(detail, 0, true);
        Waits.until("the reopening", () -> Integer.valueOf(2).equals(find(closed).get("dealStatus")));
        settled(detail);

        // With dealStatus 3 the detail is opened again, and action 0 now leads straight to a
        // follow-up page with no confirmation.
        server.setDealStatus(closed, 3);
        MainActivity[] activity = new MainActivity[1];
        FeedbackDetailFragment inProgress = openDetail(activity, closed);
        pickAction(inProgress, 0, false);
        FeedbackEditAddFragment followUp = (FeedbackEditAddFragment) currentPage(activity[0]);
        // Commit stays disabled until content has been typed.
        assertFalse(followUp.binding.commitText.isEnabled());
        followUp.binding.contentEditText.setText("It happens again after the update.");
        followUp.binding.commitText.performClick();
        Waits.until("the follow-up", () -> !((List<?>) find(closed).get("extras")).isEmpty());
        assertTrue(((List<?>) find(closed).get("extras")).toString().contains("after the update"));
    }

    /** The app has the server's answer and has reloaded the detail (before the next test signs another user in). */
    private static void settled(FeedbackDetailFragment detail) {
        // Done once no submit is pending and the detail's reload is no longer running.
        Waits.until("the reload", () -> Boolean.FALSE.equals(detail.viewModel.submitting.getValue())
                && detail.viewModel.requestStatus.getValue().status != PagingRequestHelper.Status.RUNNING);
    }

    /** The signed-in user's feedback on the server. */
    private static List<Map<String, Object>> mine() {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> feedback : server.feedbacks()) {
            // The server stores userId as a string, so the app's numeric id is compared in string
            // form.
            if (String.valueOf(AccountRepository.getInstance().getUserId()).equals(feedback.get("userId"))) {
                mine.add(feedback);
            }
        }
        return mine;
    }

    private static List<Integer> ids(List<?> feedbacks) {
        List<Integer> ids = new ArrayList<>();
        for (Object feedback : feedbacks) {
            // Accepts both the app's Feedback rows and the server's maps, so the two lists can be
            // compared by id.
            ids.add(feedback instanceof Feedback ? ((Feedback) feedback).getId() : (Integer) ((Map<?, ?>) feedback).get("id"));
        }
        return ids;
    }

    private static Map<String, Object> find(int id) {
        for (Map<String, Object> feedback : server.feedbacks()) {
            if (Integer.valueOf(id).equals(feedback.get("id"))) {
                return feedback;
            }
        }
        // Fails the test when the server holds no feedback with that id.
        throw new AssertionError("no feedback " + id);
    }
}
