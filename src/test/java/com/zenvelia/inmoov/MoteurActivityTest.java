/*
 * Robolectric tests that drive MoteurActivity against a local HTTP server, ServiceRobot, that
 * records each joint's last position. Each test starts a fresh server on a free port and points
 * the host and port preferences at it. Some tests also seed saved positions in the "PREFS_NAME"
 * store. The screen is then opened through the app's launch intent. Sends happen on other threads
 * and their replies come back on the main looper, so tests poll with await.
 */
package com.zenvelia.inmoov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.ServiceRobot;

@RunWith(RobolectricTestRunner.class)
public class MoteurActivityTest {
    /**
     * One servo. path is the joint segment the screen puts in the request URL, and key is the
     * joint's position in PREFS_NAME. preset is the value used when nothing is saved and the value
     * that reset restores. bar and label are view ids, and text is the caption that prefixes the
     * label.
     */
    record Joint(String path, String key, int preset, int bar, int label, int text) {}

    /**
     * Must list exactly the joints the screen sends, since several tests wait for
     * robot.positions.size() to equal JOINTS.length, 23 here.
     */
    static final Joint[] JOINTS = {
        new Joint("i01.head.rothead", "rotationtete", 90, R.id.seekBarrotationtete, R.id.textRotationtete, R.string.rotationtete),
        new Joint("i01.head.neck", "rotationcoup", 90, R.id.seekBarCoup, R.id.textCoup, R.string.coup),
        new Joint("i01.head.eyeX", "eyex", 90, R.id.seekBarEyex, R.id.textEyeX, R.string.eyex),
        new Joint("i01.head.eyeY", "eyey", 90, R.id.seekBarEyeY, R.id.textEyeY, R.string.eyey),
        new Joint("i01.rightArm.bicep", "bicepdroit", 0, R.id.seekBarBicepDroit, R.id.textBicepDroit, R.string.bicepdroit),
        new Joint("i01.rightArm.rotate", "brasdroit", 0, R.id.seekBarRotationDroit, R.id.textRotationDroit, R.string.rotationbrasdroit),
        new Joint("i01.rightArm.shoulder", "epauledroite", 30, R.id.seekBarEpauleDroit, R.id.textEpauleDroit, R.string.epauledroit),
        new Joint("i01.rightHand.wrist", "poignetdroit", 90, R.id.seekBarPoignetDroit, R.id.textPoignetDroit, R.string.poignetdroit),
        new Joint("i01.rightHand.thumb", "poucedroit", 30, R.id.seekBarPouceD, R.id.textPouceD, R.string.poucedroit),
        new Joint("i01.rightHand.index", "indexdroit", 30, R.id.seekBarIndexD, R.id.textIndexD, R.string.indexdroit),
        new Joint("i01.rightHand.majeure", "majeurdroit", 30, R.id.seekBarMajeurD, R.id.textMajeurD, R.string.majeurdroit),
        new Joint("i01.rightHand.ringFinger", "ringdroit", 30, R.id.seekBarRingD, R.id.textRingD, R.string.ringdroit),
        new Joint("i01.rightHand.pinky", "pingdroit", 30, R.id.seekBarPingD, R.id.textPingD, R.string.pingdroit),
        new Joint("i01.leftArm.bicep", "bicepgauche", 0, R.id.seekBarBicepGauche, R.id.textBicepGauche, R.string.bicepgauche),
        new Joint("i01.leftArm.rotate", "brasgauche", 0, R.id.seekBarRotationGauche, R.id.textRotationGauche, R.string.rotationbrasgauche),
        new Joint("i01.leftArm.shoulder", "epaulegauche", 30, R.id.seekBarEpauleGauche, R.id.textEpauleGauche, R.string.epaulegauche),
        new Joint("i01.leftHand.wrist", "poignetgauche", 90, R.id.seekBarPoignetGauche, R.id.textPoignetGauche, R.string.poignetgauche),
        new Joint("i01.leftHand.thumb", "poucegauche", 30, R.id.seekBarPouceG, R.id.textPouceG, R.string.poucegauche),
        new Joint("i01.leftHand.index", "indexgauche", 30, R.id.seekBarIndexG, R.id.textIndexG, R.string.indexgauche),
        new Joint("i01.leftHand.majeure", "majeurgauche", 30, R.id.seekBarMajeurG, R.id.textMajeurG, R.string.majeurgauche),
        new Joint("i01.leftHand.ringFinger", "ringgauche", 30, R.id.seekBarRingG, R.id.textRingG, R.string.ringgauche),
        new Joint("i01.leftHand.pinky", "pinggauche", 30, R.id.seekBarPingG, R.id.textPingG, R.string.pinggauche),
        new Joint("i01.torso.midStom", "bassin", 90, R.id.seekBarBassin, R.id.textBassin, R.string.hanche),
    };
    /** Positions saved before some tests open the screen; the other joints keep their defaults. */
    static final Map<String, Integer> SAVED = Map.of("rotationtete", 45, "bicepdroit", 120, "bassin", 170);

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences positions = context.getSharedPreferences("PREFS_NAME", Context.MODE_PRIVATE);
    private ServiceRobot robot;

    @Before
    public void startRobot() throws Exception {
        // Port 0 lets the OS choose a free port, which tests read back with robot.port().
        robot = new ServiceRobot(0);
    }

    @After
    public void stopRobot() {
        // Stops the server so each test's listener does not outlive it.
        robot.stop();
    }

    /**
     * Stored as strings, the form the settings screen's text fields write. commit is synchronous,
     * so the screen reads them when it opens.
     */
    private void pointAt(int port) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("adresseip", "127.0.0.1").putString("adport", String.valueOf(port)).commit();
    }

    private void saveSome() {
        SharedPreferences.Editor editor = positions.edit();
        // Writes only the three SAVED joints; every other key stays absent, so the screen falls
        // back to the preset.
        SAVED.forEach(editor::putInt);
        editor.commit();
    }

    private static int expected(Joint joint) {
        // For example, rotationtete gives 45 from SAVED, while eyex, not saved, gives its preset
        // 90.
        return SAVED.getOrDefault(joint.key(), joint.preset());
    }

    /** Starts the screen that the app's launch intent names, which must be MoteurActivity. */
    private ActivityController<MoteurActivity> launch() {
        // Resolves the activity the manifest marks as the launcher, so the assert below fails if
        // another screen is the entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MoteurActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs create, start, resume and makes the window visible, so the screen's opening
        // sends have begun when this returns.
        return Robolectric.buildActivity(MoteurActivity.class, launch).setup();
    }

    private MoteurActivity open() {
        return launch().get();
    }

    /** Live Volley dispatcher threads: one request queue has five. */
    private static long dispatchers() {
        // Matched by class name, not thread name, and counted as a snapshot. Threads from any
        // other queue still alive would be counted too, so tests compare against a count taken
        // before.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getClass().getName().startsWith("com.android.volley.")).count();
    }

    private static String text(MoteurActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Volley replies come on the main looper: idle it until done holds, for 10 s at most. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Checks done first, so it returns at once if it already holds. Between checks it sleeps
        // 20 ms to let server and network threads progress.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the callbacks posted to the main thread, which is where the replies and error
            // callbacks land.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** J1: the launcher opens this screen, showing saved positions or defaults and no status. */
    @Test
    public void launcherOpensScreenWithSavedOrDefaultPositions() {
        pointAt(robot.port());
        saveSome();
        MoteurActivity activity = open();
        for (Joint joint : JOINTS) {
            assertEquals(joint.key(), expected(joint), ((SeekBar) activity.findViewById(joint.bar())).getProgress());
            // Label format is caption + value + " / 180", for example the rotationtete caption
            // followed by "45 / 180".
            assertEquals(activity.getString(joint.text()) + expected(joint) + " / 180", text(activity, joint.label()));
        }
        assertEquals("", text(activity, R.id.Talertemoteur));
    }

    /** J2: opening the screen sends all 23 saved or default positions through one queue, stopped at destroy. */
    @Test
    public void openingSendsEverySavedPosition() throws Exception {
        pointAt(robot.port());
        saveSome();
        // Taken before launch, so the difference below counts only threads this screen starts.
        long before = dispatchers();
        ActivityController<MoteurActivity> screen = launch();
        // The map holds one entry per path, so this waits for 23 distinct joints, not 23 requests.
        await(() -> robot.positions.size() == JOINTS.length);
        for (Joint joint : JOINTS) {
            // Values arrive as URL text, so they are compared as strings, for example "170" at
            // i01.torso.midStom.
            assertEquals(joint.path(), String.valueOf(expected(joint)), robot.positions.get(joint.path()));
        }
        // At most five new dispatcher threads means one shared queue. A queue per request would
        // add five threads each.
        assertTrue(dispatchers() - before <= 5);
        screen.pause().stop().destroy();
        // Dispatcher threads end asynchronously after the queue stops, so this polls until the
        // count returns to its starting value. It times out if the queue was never stopped.
        await(() -> dispatchers() == before);
    }

    /** J3: a moved bar saves and relabels at once, and sends its joint on release only. */
    @Test
    public void movedBarSavesAndSendsOnRelease() throws Exception {
        pointAt(robot.port());
        MoteurActivity activity = open();
        await(() -> robot.positions.size() == JOINTS.length);
        // Drops the opening sends so only what the bar triggers is seen.
        robot.positions.clear();

        SeekBar bar = activity.findViewById(R.id.seekBarEpauleGauche);
        // A change made from code reaches onProgressChanged with fromUser false. The asserts below
        // require the screen to save, relabel and show the in-progress status anyway.
        bar.setProgress(123);
        assertEquals(123, positions.getInt("epaulegauche", -1));
        assertEquals(activity.getString(R.string.epaulegauche) + "123 / 180", text(activity, R.id.textEpauleGauche));
        assertEquals(activity.getString(R.string.CMDencours), text(activity, R.id.Talertemoteur));
        // Nothing has been sent yet: moving the bar alone does not send.
        assertTrue(robot.positions.isEmpty());

        // Calls the release callback directly, as lifting a finger would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        await(() -> !robot.positions.isEmpty());
        // Exact equality checks that only this joint was sent, with value 123.
        assertEquals(Map.of("i01.leftArm.shoulder", "123"), robot.positions);
    }

    /** J4: the layout's reset button sends, shows and saves every default, the hip at its own path. */
    @Test
    public void resetButtonRestoresDefaults() throws Exception {
        pointAt(robot.port());
        saveSome();
        MoteurActivity activity = open();
        await(() -> robot.positions.size() == JOINTS.length);
        robot.positions.clear();

        // The reset button has no id in use here; it is found as the first child of the status
        // view's parent, so reordering that layout breaks this test.
        ViewGroup column = (ViewGroup) activity.findViewById(R.id.Talertemoteur).getParent();
        column.getChildAt(0).performClick();
        await(() -> robot.positions.size() == JOINTS.length);
        // The hip must go to i01.torso.midStom, never to a bare i01.torso path.
        assertFalse(robot.positions.containsKey("i01.torso"));
        for (Joint joint : JOINTS) {
            assertEquals(joint.path(), String.valueOf(joint.preset()), robot.positions.get(joint.path()));
            assertEquals(joint.key(), joint.preset(), ((SeekBar) activity.findViewById(joint.bar())).getProgress());
            // Read with the preset as default, so a key that was removed counts as restored, as
            // does one rewritten. For example, bassin must read 90, not the saved 170.
            assertEquals(joint.key(), joint.preset(), positions.getInt(joint.key(), joint.preset()));
        }
    }

    /** J5: a request that gets no answer shows the no-reply status. */
    @Test
    public void unansweredRequestShowsNoReply() throws Exception {
        // Binds a free port and closes it before the screen opens, leaving nothing listening
        // there, so requests fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            pointAt(closed.getLocalPort());
        }
        MoteurActivity activity = open();
        String noReply = activity.getString(R.string.CMDnoreponse);
        // Waits until the error path has set the no-reply status on the main thread.
        await(() -> noReply.equals(text(activity, R.id.Talertemoteur)));
    }

    /** J6: the up arrow closes the screen. */
    @Test
    public void upArrowFinishes() {
        pointAt(robot.port());
        MoteurActivity activity = open();
        // Delivers the up-arrow selection to the screen's menu handling, which must finish the
        // activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    /** J7: the host and port set on the settings screen are where the moves go. */
    @Test
    public void settingsPointMovesAtTheRobot() throws Exception {
        // setText persists to the default preferences under the same keys pointAt writes. This
        // test never calls pointAt, so the sends reach the server only if the screen reads what
        // the settings screen stored.
        ReglagesActivity settings = Robolectric.buildActivity(ReglagesActivity.class).setup().get();
        ((EditTextPreference) settings.findPreference("adresseip")).setText("127.0.0.1");
        ((EditTextPreference) settings.findPreference("adport")).setText(String.valueOf(robot.port()));

        open();
        await(() -> robot.positions.size() == JOINTS.length);
    }
}
