/*
 * Drives a remote robot's joints over HTTP from a screen of seek bars, with one bar and one label
 * per joint. On creation, positions saved in the "PREFS_NAME" preference file are loaded into the
 * bars and labels and then sent for every joint. The listeners are attached after that, so the
 * restore does not trigger them. During a drag, each new value is written back to that file and
 * shown on the label, but a GET request goes out only when the finger lifts. Requests go through
 * one Volley queue to a host and port taken from the default shared preferences, and the callbacks
 * only touch the status label.
 */
package com.zenvelia.inmoov;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * Acts as both the success listener and the error listener for every request it queues, so
 * sendPosition can pass this activity twice to each StringRequest; Volley delivers both callbacks
 * on the main thread, which lets them update views directly.
 */
public class MoteurActivity extends AppCompatActivity implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Each joint has a bar and a label. The bar's progress is the position sent to the service,
     * and the label shows the joint's text resource, the value and the bar's max, formatted with
     * "{0}{1} / {2}".
     */
    private SeekBar headRotationSeekBar;
    private TextView headRotationLabel;
    private SeekBar neckSeekBar;
    private TextView neckLabel;
    private SeekBar eyeXSeekBar;
    private TextView eyeXLabel;
    private SeekBar eyeYSeekBar;
    private TextView eyeYLabel;
    private SeekBar rightBicepSeekBar;
    private TextView rightBicepLabel;
    private SeekBar rightRotateSeekBar;
    private TextView rightRotateLabel;
    private SeekBar rightShoulderSeekBar;
    private TextView rightShoulderLabel;
    private SeekBar rightWristSeekBar;
    private TextView rightWristLabel;
    private SeekBar rightThumbSeekBar;
    private TextView rightThumbLabel;
    private SeekBar rightIndexSeekBar;
    private TextView rightIndexLabel;
    private SeekBar rightMajeureSeekBar;
    private TextView rightMajeureLabel;
    private SeekBar rightRingSeekBar;
    private TextView rightRingLabel;
    private SeekBar rightPinkySeekBar;
    private TextView rightPinkyLabel;
    private SeekBar leftBicepSeekBar;
    private TextView leftBicepLabel;
    private SeekBar leftRotateSeekBar;
    private TextView leftRotateLabel;
    private SeekBar leftShoulderSeekBar;
    private TextView leftShoulderLabel;
    private SeekBar leftWristSeekBar;
    private TextView leftWristLabel;
    private SeekBar leftThumbSeekBar;
    private TextView leftThumbLabel;
    private SeekBar leftIndexSeekBar;
    private TextView leftIndexLabel;
    private SeekBar leftMajeureSeekBar;
    private TextView leftMajeureLabel;
    private SeekBar leftRingSeekBar;
    private TextView leftRingLabel;
    private SeekBar leftPinkySeekBar;
    private TextView leftPinkyLabel;
    /**
     * Shows the in-progress text while a bar moves and the no-response text after a failed
     * request; sendPosition empties it each time it queues a request.
     */
    private TextView statusLabel;
    private SeekBar hipSeekBar;
    private TextView hipLabel;
    /**
     * Holds the URL-encoded position only while sendPosition runs, and is set back to an empty
     * string right after the request is queued.
     */
    public String encodedValue ="";
    /** The one request queue of this screen, made in onCreate and stopped in onDestroy. */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout: findViewById returns null for a
        // missing id, and the first use of that field would then throw.
        setContentView(R.layout.activity_moteur);

        headRotationSeekBar = findViewById(R.id.seekBarrotationtete);
        headRotationLabel = findViewById(R.id.textRotationtete);
        neckSeekBar = findViewById(R.id.seekBarCoup);
        neckLabel = findViewById(R.id.textCoup);
        eyeXSeekBar = findViewById(R.id.seekBarEyex);
        eyeXLabel = findViewById(R.id.textEyeX);
        eyeYSeekBar = findViewById(R.id.seekBarEyeY);
        eyeYLabel = findViewById(R.id.textEyeY);
        rightBicepSeekBar = findViewById(R.id.seekBarBicepDroit);
        rightBicepLabel = findViewById(R.id.textBicepDroit);
        rightRotateSeekBar = findViewById(R.id.seekBarRotationDroit);
        rightRotateLabel = findViewById(R.id.textRotationDroit);
        rightShoulderSeekBar = findViewById(R.id.seekBarEpauleDroit);
        rightShoulderLabel = findViewById(R.id.textEpauleDroit);
        rightWristSeekBar = findViewById(R.id.seekBarPoignetDroit);
        rightWristLabel = findViewById(R.id.textPoignetDroit);
        rightThumbSeekBar = findViewById(R.id.seekBarPouceD);
        rightThumbLabel = findViewById(R.id.textPouceD);
        rightIndexSeekBar = findViewById(R.id.seekBarIndexD);
        rightIndexLabel = findViewById(R.id.textIndexD);
        rightMajeureSeekBar = findViewById(R.id.seekBarMajeurD);
        rightMajeureLabel = findViewById(R.id.textMajeurD);
        rightRingSeekBar = findViewById(R.id.seekBarRingD);
        rightRingLabel = findViewById(R.id.textRingD);
        rightPinkySeekBar = findViewById(R.id.seekBarPingD);
        rightPinkyLabel = findViewById(R.id.textPingD);
        leftBicepSeekBar = findViewById(R.id.seekBarBicepGauche);
        leftBicepLabel = findViewById(R.id.textBicepGauche);
        leftRotateSeekBar = findViewById(R.id.seekBarRotationGauche);
        leftRotateLabel = findViewById(R.id.textRotationGauche);
        leftShoulderSeekBar = findViewById(R.id.seekBarEpauleGauche);
        leftShoulderLabel = findViewById(R.id.textEpauleGauche);
        leftWristSeekBar = findViewById(R.id.seekBarPoignetGauche);
        leftWristLabel = findViewById(R.id.textPoignetGauche);
        leftThumbSeekBar = findViewById(R.id.seekBarPouceG);
        leftThumbLabel = findViewById(R.id.textPouceG);
        leftIndexSeekBar = findViewById(R.id.seekBarIndexG);
        leftIndexLabel = findViewById(R.id.textIndexG);
        leftMajeureSeekBar = findViewById(R.id.seekBarMajeurG);
        leftMajeureLabel = findViewById(R.id.textMajeurG);
        leftRingSeekBar = findViewById(R.id.seekBarRingG);
        leftRingLabel = findViewById(R.id.textRingG);
        leftPinkySeekBar = findViewById(R.id.seekBarPingG);
        leftPinkyLabel = findViewById(R.id.textPingG);
        // The hip bar is stored under the key "bassin" and drives the torso joint, not a leg
        // joint.
        hipSeekBar = findViewById(R.id.seekBarBassin);
        hipLabel = findViewById(R.id.textBassin);

        // Shows the up arrow in the action bar; pressing it reaches onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // statusLabel must be bound before sendSavedPositions runs below, because that method and
        // every sendPosition call write to it.
        statusLabel = findViewById(R.id.Talertemoteur);
        // The queue has to exist before sendSavedPositions is called, since each sendPosition adds
        // to it at once.
        requestQueue = Volley.newRequestQueue(this);


        // Joint positions live in the private file "PREFS_NAME", which is separate from the
        // default preferences that hold the host and port read in sendPosition.
        SharedPreferences prefs = getSharedPreferences("PREFS_NAME", MODE_PRIVATE);

        // No listener is attached yet, so this setProgress fires no callback: nothing is written
        // back and the label has to be set by hand. setProgress clamps to the bar's range, but the
        // label shows the stored value itself. With no saved key the default 90 applies, giving
        // progress 90 and a label made of the head text, then "90 / " and the max.
        headRotationSeekBar.setProgress(prefs.getInt("rotationtete", 90));
        // MessageFormat formats {1} and {2} as locale numbers, so a value of 1000 would show with
        // a grouping separator, such as "1,000" in English.
        headRotationLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.rotationtete),
                prefs.getInt("rotationtete", 90),
                headRotationSeekBar.getMax()));

        // The key "rotationcoup" must match the one the neck listener saves and the one
        // sendSavedPositions reads, or a restore would fall back to 90 instead of the saved value.
        neckSeekBar.setProgress(prefs.getInt("rotationcoup", 90));
        neckLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.coup),
                prefs.getInt("rotationcoup", 90),
                neckSeekBar.getMax()));

        // Eye X and eye Y both default to 90 wherever a default is read, and initmoteur also
        // resets both to 90.
        eyeXSeekBar.setProgress(prefs.getInt("eyex", 90));
        eyeXLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.eyex),
                prefs.getInt("eyex", 90),
                eyeXSeekBar.getMax()));

        eyeYSeekBar.setProgress(prefs.getInt("eyey", 90));
        eyeYLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.eyey),
                prefs.getInt("eyey", 90),
                eyeYSeekBar.getMax()));

        // Per-joint defaults are 0 for arm bicep and rotation, 30 for shoulders and fingers, and
        // 90 for head, wrists and hip. The same table appears in sendSavedPositions and
        // initmoteur, and all three must be changed together.
        rightBicepSeekBar.setProgress(prefs.getInt("bicepdroit", 0));
        rightBicepLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.bicepdroit),
                prefs.getInt("bicepdroit", 0),
                rightBicepSeekBar.getMax()));

        rightRotateSeekBar.setProgress(prefs.getInt("brasdroit", 0));
        rightRotateLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.rotationbrasdroit),
                prefs.getInt("brasdroit", 0),
                rightRotateSeekBar.getMax()));

        // The right shoulder key ends in "droite" while the other right-side keys end in "droit";
        // the listener and sendSavedPositions use this exact spelling.
        rightShoulderSeekBar.setProgress(prefs.getInt("epauledroite", 30));
        rightShoulderLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.epauledroit),
                prefs.getInt("epauledroite", 30),
                rightShoulderSeekBar.getMax()));

        rightWristSeekBar.setProgress(prefs.getInt("poignetdroit", 90));
        rightWristLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.poignetdroit),
                prefs.getInt("poignetdroit", 90),
                rightWristSeekBar.getMax()));

        // The five right-finger bars read keys ending in "droit" and all default to 30.
        rightThumbSeekBar.setProgress(prefs.getInt("poucedroit", 30));
        rightThumbLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.poucedroit),
                prefs.getInt("poucedroit", 30),
                rightThumbSeekBar.getMax()));

        rightIndexSeekBar.setProgress(prefs.getInt("indexdroit", 30));
        rightIndexLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.indexdroit),
                prefs.getInt("indexdroit", 30),
                rightIndexSeekBar.getMax()));

        rightMajeureSeekBar.setProgress(prefs.getInt("majeurdroit", 30));
        rightMajeureLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.majeurdroit),
                prefs.getInt("majeurdroit", 30),
                rightMajeureSeekBar.getMax()));

        rightRingSeekBar.setProgress(prefs.getInt("ringdroit", 30));
        rightRingLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.ringdroit),
                prefs.getInt("ringdroit", 30),
                rightRingSeekBar.getMax()));

        rightPinkySeekBar.setProgress(prefs.getInt("pingdroit", 30));
        rightPinkyLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.pingdroit),
                prefs.getInt("pingdroit", 30),
                rightPinkySeekBar.getMax()));

        // The left side mirrors the right, with keys ending in "gauche" and the same defaults as
        // its right counterpart.
        leftBicepSeekBar.setProgress(prefs.getInt("bicepgauche", 0));
        leftBicepLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.bicepgauche),
                prefs.getInt("bicepgauche", 0),
                leftBicepSeekBar.getMax()));

        leftRotateSeekBar.setProgress(prefs.getInt("brasgauche", 0));
        leftRotateLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.rotationbrasgauche),
                prefs.getInt("brasgauche", 0),
                leftRotateSeekBar.getMax()));

        // Unlike the right shoulder's "epauledroite", this key has no trailing e; it matches the
        // left shoulder listener and sendSavedPositions.
        leftShoulderSeekBar.setProgress(prefs.getInt("epaulegauche", 30));
        leftShoulderLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.epaulegauche),
                prefs.getInt("epaulegauche", 30),
                leftShoulderSeekBar.getMax()));

        leftWristSeekBar.setProgress(prefs.getInt("poignetgauche", 90));
        leftWristLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.poignetgauche),
                prefs.getInt("poignetgauche", 90),
                leftWristSeekBar.getMax()));

        leftThumbSeekBar.setProgress(prefs.getInt("poucegauche", 30));
        leftThumbLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.poucegauche),
                prefs.getInt("poucegauche", 30),
                leftThumbSeekBar.getMax()));

        leftIndexSeekBar.setProgress(prefs.getInt("indexgauche", 30));
        leftIndexLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.indexgauche),
                prefs.getInt("indexgauche", 30),
                leftIndexSeekBar.getMax()));

        leftMajeureSeekBar.setProgress(prefs.getInt("majeurgauche", 30));
        leftMajeureLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.majeurgauche),
                prefs.getInt("majeurgauche", 30),
                leftMajeureSeekBar.getMax()));

        leftRingSeekBar.setProgress(prefs.getInt("ringgauche", 30));
        leftRingLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.ringgauche),
                prefs.getInt("ringgauche", 30),
                leftRingSeekBar.getMax()));

        // The pinky keys are spelled "pingdroit" and "pinggauche" everywhere they are read or
        // written.
        leftPinkySeekBar.setProgress(prefs.getInt("pinggauche", 30));
        leftPinkyLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.pinggauche),
                prefs.getInt("pinggauche", 30),
                leftPinkySeekBar.getMax()));

        // The hip label uses R.string.hanche while the key is "bassin"; both the listener and
        // sendSavedPositions use the same pair.
        hipSeekBar.setProgress(prefs.getInt("bassin", 90));
        hipLabel.setText(MessageFormat.format("{0}{1} / {2}",
                getString(R.string.hanche),
                prefs.getInt("bassin", 90),
                hipSeekBar.getMax()));

        // The status is cleared before sending. sendSavedPositions then sets the in-progress text,
        // which its first sendPosition call clears again.
        statusLabel.setText("");

        // Pushes the restored positions to the service so the robot matches the bars shown. This
        // happens before any listener exists, so no extra saves occur.
        sendSavedPositions();

        // Attached last so the restore above does not run onProgressChanged. If they were attached
        // earlier, every bar that moved off 0 would rewrite its key and show the in-progress text.
        setupSeekBarListeners();
    }

    /**
     * Reads each joint's saved position, using the same defaults as onCreate, and queues one
     * request per joint. One failed request sets the no-response text but does not stop the
     * others.
     */
    public void sendSavedPositions() {
        // This text lasts only until the first sendPosition call below, which empties the status
        // label.
        statusLabel.setText(getString(R.string.CMDencours));

        SharedPreferences prefs = getSharedPreferences("PREFS_NAME", MODE_PRIVATE);

        // Values are read from the preference file rather than from the bars, so each stored
        // number is sent as it is, without the clamping that setProgress applies to the bar.
        sendPosition("i01.head.rothead", String.valueOf(prefs.getInt("rotationtete", 90)));
        sendPosition("i01.head.neck", String.valueOf(prefs.getInt("rotationcoup", 90)));
        sendPosition("i01.head.eyeX", String.valueOf(prefs.getInt("eyex", 90)));
        sendPosition("i01.head.eyeY", String.valueOf(prefs.getInt("eyey", 90)));

        // Arm rotation is stored under "brasdroit" and "brasgauche", and the shoulder under
        // "epauledroite" and "epaulegauche".
        sendPosition("i01.rightArm.bicep", String.valueOf(prefs.getInt("bicepdroit", 0)));
        sendPosition("i01.rightArm.rotate", String.valueOf(prefs.getInt("brasdroit", 0)));
        sendPosition("i01.rightArm.shoulder", String.valueOf(prefs.getInt("epauledroite", 30)));
        sendPosition("i01.rightHand.wrist", String.valueOf(prefs.getInt("poignetdroit", 90)));

        // The finger joints sit under rightHand and leftHand, and the ring finger's joint name is
        // ringFinger while its keys are "ringdroit" and "ringgauche".
        sendPosition("i01.rightHand.thumb", String.valueOf(prefs.getInt("poucedroit", 30)));
        sendPosition("i01.rightHand.index", String.valueOf(prefs.getInt("indexdroit", 30)));
        sendPosition("i01.rightHand.majeure", String.valueOf(prefs.getInt("majeurdroit", 30)));
        sendPosition("i01.rightHand.ringFinger", String.valueOf(prefs.getInt("ringdroit", 30)));
        sendPosition("i01.rightHand.pinky", String.valueOf(prefs.getInt("pingdroit", 30)));

        sendPosition("i01.leftArm.bicep", String.valueOf(prefs.getInt("bicepgauche", 0)));
        sendPosition("i01.leftArm.rotate", String.valueOf(prefs.getInt("brasgauche", 0)));
        sendPosition("i01.leftArm.shoulder", String.valueOf(prefs.getInt("epaulegauche", 30)));
        sendPosition("i01.leftHand.wrist", String.valueOf(prefs.getInt("poignetgauche", 90)));

        sendPosition("i01.leftHand.thumb", String.valueOf(prefs.getInt("poucegauche", 30)));
        sendPosition("i01.leftHand.index", String.valueOf(prefs.getInt("indexgauche", 30)));
        sendPosition("i01.leftHand.majeure", String.valueOf(prefs.getInt("majeurgauche", 30)));
        sendPosition("i01.leftHand.ringFinger", String.valueOf(prefs.getInt("ringgauche", 30)));
        sendPosition("i01.leftHand.pinky", String.valueOf(prefs.getInt("pinggauche", 30)));

        // The torso joint takes the hip bar's value, stored under "bassin".
        sendPosition("i01.torso.midStom", String.valueOf(prefs.getInt("bassin", 90)));

    }


    /**
     * This queues one request that moves joint to position. It returns at once, and the
     * result arrives later in onResponse or onErrorResponse. No range check is done here; callers
     * pass bar progress or fixed values.
     */
    public void sendPosition(String joint, String position) {

        // Emptying the label here drops any earlier no-response text, so the label then reflects
        // only failures of requests queued after this point.
        statusLabel.setText("");

        // Host and port come from the default shared preferences rather than "PREFS_NAME". Both
        // are read as strings and fall back to built-in values when absent.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        String adresseip = prefs.getString("adresseip", "192.168.1.50");
        String port = prefs.getString("adport", "8888");
        // UTF-8 is a charset every Java platform must support, so the catch branch only prints a
        // stack trace.
        try {
            encodedValue = URLEncoder.encode(position, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // Every call shares the screen's request queue, whose dispatcher threads run requests side
        // by side, so they reach the service in no fixed order. The position becomes the last path
        // segment. For joint "i01.head.neck" and position "90", the path is
        // /api/service/i01.head.neck/moveTo/90 on the configured host and port. This activity gets
        // both the response and the error callback.
        requestQueue.
                add(new StringRequest(Request.Method.GET, "http://" + adresseip + ":" + port + "/api/service/" + joint + "/moveTo/" + position, this, this));

        // The URL was already built as an immutable string for the request, so clearing the field
        // does not affect what is sent.
        encodedValue = "";


    }

    /**
     * Volley calls this for a failed request, such as a timeout or no connection. The text stays
     * until the next sendPosition call empties the label.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        statusLabel.setText(getString(R.string.CMDnoreponse));
    }

    /**
     * Volley passes the response body as a String; it goes to showResponse, and the status label
     * is not changed on success.
     */
    @Override
    public void onResponse(String result) {
        showResponse(result);
    }

    public void showResponse(String response) {
    }

    /**
     * Stores one int under key in "PREFS_NAME". apply updates the in-memory values at once and
     * writes to disk in the background, so a read right after already sees the new value.
     * Listeners call this on every progress change, so one drag can write many times.
     */
    public void saveProgress(String key, int value) {
        SharedPreferences prefs = getSharedPreferences("PREFS_NAME", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }



    /**
     * Each listener keeps the latest progress in its own field, saves every change and refreshes
     * the label, and sends only in onStopTrackingTouch. A drag from 90 to 120 therefore saves each
     * value in between but sends one request, with 120. onProgressChanged also runs for
     * programmatic setProgress, where fromUser is false and is ignored; that is how initmoteur's
     * defaults get saved. onStopTrackingTouch runs only for touch, so those changes send nothing.
     */
    public void setupSeekBarListeners() {
        headRotationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Belongs to this bar's listener alone. It starts at 0 and is the value sent when the
            // drag ends.
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                // Saved on every change, not only when the drag ends, so the next onCreate
                // restores the bar even if the request was never sent.
                saveProgress("rotationtete", progress);
                headRotationLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.rotationtete), progress, headRotationSeekBar.getMax()));
                // The in-progress text stays until sendPosition empties the label at drag end or
                // an error replaces it.
                statusLabel.setText(getString(R.string.CMDencours));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Renders the final value once more before sending, so the label and the request
                // carry the same number.
                headRotationLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.rotationtete), progress, headRotationSeekBar.getMax()));
                // Sent once per drag; String.valueOf turns the int into digits, so progress 45
                // becomes the last path segment "45".
                sendPosition("i01.head.rothead", String.valueOf(progress));
            }


        });

        // Same pattern as the head listener. Renaming this key means changing it in onCreate and
        // sendSavedPositions too, or the neck will restore to 90.
        neckSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("rotationcoup", progress);
                neckLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.coup), progress, neckSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                neckLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.coup), progress, neckSeekBar.getMax()));
                sendPosition("i01.head.neck", String.valueOf(progress));
            }
        });

        // Eye X keeps its own progress field, so dragging it never changes the value the eye Y
        // listener sends.
        eyeXSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("eyex", progress);
                eyeXLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.eyex), progress, eyeXSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                eyeXLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.eyex), progress, eyeXSeekBar.getMax()));
                sendPosition("i01.head.eyeX", String.valueOf(progress));
            }
        });

        // Eye Y saves under "eyey", the key onCreate reads to restore this bar.
        eyeYSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("eyey", progress);
                eyeYLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.eyey), progress, eyeYSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                eyeYLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.eyey), progress, eyeYSeekBar.getMax()));
                sendPosition("i01.head.eyeY", String.valueOf(progress));
            }
        });

        // The bicep defaults to 0, so with no saved value this bar starts at 0 and
        // sendSavedPositions sends "0" for it.
        rightBicepSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("bicepdroit", progress);
                rightBicepLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.bicepdroit), progress, rightBicepSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                rightBicepLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.bicepdroit), progress, rightBicepSeekBar.getMax()));
                sendPosition("i01.rightArm.bicep", String.valueOf(progress));
            }

        });

        // The rotation bar shares the bicep's default of 0 and saves under "brasdroit".
        rightRotateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progass, boolean fromUser) {
                this.progress = progass;
                saveProgress("brasdroit", progress);
                rightRotateLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.rotationbrasdroit), progress, rightRotateSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                rightRotateLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.rotationbrasdroit), progress, rightRotateSeekBar.getMax()));
                sendPosition("i01.rightArm.rotate", String.valueOf(progress));
            }
        });

        // The key "epauledroite" keeps its trailing e here, matching onCreate and
        // sendSavedPositions.
        rightShoulderSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("epauledroite", progress);
                rightShoulderLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.epauledroit), progress, rightShoulderSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                rightShoulderLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.epauledroit), progress, rightShoulderSeekBar.getMax()));
                sendPosition("i01.rightArm.shoulder", String.valueOf(progress));
            }
        });

        // The wrist is saved among the arm keys but drives a rightHand joint, defaulting to 90.
        rightWristSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("poignetdroit", progress);
                rightWristLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.poignetdroit), progress, rightWristSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                rightWristLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.poignetdroit), progress, rightWristSeekBar.getMax()));
                sendPosition("i01.rightHand.wrist", String.valueOf(progress));
            }
        });

        // The five right-finger listeners differ only in key, label string and joint name; each
        // defaults to 30 elsewhere.
        rightThumbSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("poucedroit", progress);
                rightThumbLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.poucedroit), progress, rightThumbSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                rightThumbLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.poucedroit), progress, rightThumbSeekBar.getMax()));
                sendPosition("i01.rightHand.thumb", String.valueOf(progress));
            }
        });

        rightIndexSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("indexdroit", progress);
                rightIndexLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.indexdroit), progress, rightIndexSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                rightIndexLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.indexdroit), progress, rightIndexSeekBar.getMax()));
                sendPosition("i01.rightHand.index", String.valueOf(progress));
            }
        });

        // The key "majeurdroit" pairs with the joint name majeure; both spellings must stay as
        // written to match the restore and the service path.
        rightMajeureSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("majeurdroit", progress);
                rightMajeureLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.majeurdroit), progress, rightMajeureSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                rightMajeureLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.majeurdroit), progress, rightMajeureSeekBar.getMax()));
                sendPosition("i01.rightHand.majeure", String.valueOf(progress));
            }
        });

        // The key "ringdroit" pairs with the joint ringFinger, the same pairing used in
        // sendSavedPositions and initmoteur.
        rightRingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("ringdroit", progress);
                rightRingLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.ringdroit), progress, rightRingSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                rightRingLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.ringdroit), progress, rightRingSeekBar.getMax()));
                sendPosition("i01.rightHand.ringFinger", String.valueOf(progress));
            }
        });

        // The pinky saves under "pingdroit", the same spelling onCreate reads.
        rightPinkySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("pingdroit", progress);
                rightPinkyLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.pingdroit), progress, rightPinkySeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                rightPinkyLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.pingdroit), progress, rightPinkySeekBar.getMax()));
                sendPosition("i01.rightHand.pinky", String.valueOf(progress));
            }
        });

        // The left-side listeners mirror the right, with keys ending in "gauche" and leftArm or
        // leftHand joints.
        leftBicepSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("bicepgauche", progress);
                leftBicepLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.bicepgauche), progress, leftBicepSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                leftBicepLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.bicepgauche), progress, leftBicepSeekBar.getMax()));
                sendPosition("i01.leftArm.bicep", String.valueOf(progress));
            }
        });

        // Left arm rotation saves under "brasgauche" and defaults to 0, like the right side.
        leftRotateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("brasgauche", progress);
                leftRotateLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.rotationbrasgauche), progress, leftRotateSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                leftRotateLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.rotationbrasgauche), progress, leftRotateSeekBar.getMax()));
                sendPosition("i01.leftArm.rotate", String.valueOf(progress));
            }
        });

        // The left shoulder key "epaulegauche" has no trailing e, unlike the right shoulder's key.
        leftShoulderSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("epaulegauche", progress);
                leftShoulderLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.epaulegauche), progress, leftShoulderSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                leftShoulderLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.epaulegauche), progress, leftShoulderSeekBar.getMax()));
                sendPosition("i01.leftArm.shoulder", String.valueOf(progress));
            }
        });

        // The left wrist drives a leftHand joint and defaults to 90.
        leftWristSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("poignetgauche", progress);
                leftWristLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.poignetgauche), progress, leftWristSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                leftWristLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.poignetgauche), progress, leftWristSeekBar.getMax()));
                sendPosition("i01.leftHand.wrist", String.valueOf(progress));
            }
        });

        // The left-finger bars default to 30, as the right ones do.
        leftThumbSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("poucegauche", progress);
                leftThumbLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.poucegauche), progress, leftThumbSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                leftThumbLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.poucegauche), progress, leftThumbSeekBar.getMax()));
                sendPosition("i01.leftHand.thumb", String.valueOf(progress));
            }
        });

        leftIndexSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("indexgauche", progress);
                leftIndexLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.indexgauche), progress, leftIndexSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                leftIndexLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.indexgauche), progress, leftIndexSeekBar.getMax()));
                sendPosition("i01.leftHand.index", String.valueOf(progress));
            }
        });

        leftMajeureSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("majeurgauche", progress);
                leftMajeureLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.majeurgauche), progress, leftMajeureSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                leftMajeureLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.majeurgauche), progress, leftMajeureSeekBar.getMax()));
                sendPosition("i01.leftHand.majeure", String.valueOf(progress));
            }
        });

        // The key "ringgauche" pairs with the joint leftHand.ringFinger.
        leftRingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("ringgauche", progress);
                leftRingLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.ringgauche), progress, leftRingSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                leftRingLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.ringgauche), progress, leftRingSeekBar.getMax()));
                sendPosition("i01.leftHand.ringFinger", String.valueOf(progress));
            }
        });

        // The left pinky saves under "pinggauche", matching onCreate and sendSavedPositions.
        leftPinkySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("pinggauche", progress);
                leftPinkyLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.pinggauche), progress, leftPinkySeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                leftPinkyLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.pinggauche), progress, leftPinkySeekBar.getMax()));
                sendPosition("i01.leftHand.pinky", String.valueOf(progress));
            }
        });

        // The hip saves under "bassin", labels with R.string.hanche and drives i01.torso.midStom;
        // its default is 90.
        hipSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                saveProgress("bassin", progress);
                hipLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.hanche), progress, hipSeekBar.getMax()));
                statusLabel.setText(getString(R.string.CMDencours));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                hipLabel.setText(MessageFormat.format("{0}{1} / {2}",
                        getString(R.string.hanche), progress, hipSeekBar.getMax()));
                sendPosition("i01.torso.midStom", String.valueOf(progress));
            }
        });
    }
    /**
     * Takes a View so it can be bound as a click handler from the layout. The requests are queued
     * first, then the bars are moved. Each setProgress that changes a bar runs its
     * onProgressChanged, which saves the default and shows the in-progress text. A bar already at
     * its default gets no callback and writes nothing. No onStopTrackingTouch runs, so the
     * defaults are sent only by the calls here.
     */
    public void initmoteur(View view) {
        // Send commands to reset all servos to default positions
        sendPosition("i01.head.rothead", "90");
        // These values must match the defaults in onCreate and sendSavedPositions, so a reset
        // followed by a restart restores the same pose.
        sendPosition("i01.head.neck", "90");
        sendPosition("i01.head.eyeX", "90");
        sendPosition("i01.head.eyeY", "90");

        sendPosition("i01.rightArm.bicep", "0");
        sendPosition("i01.rightArm.rotate", "0");
        sendPosition("i01.rightArm.shoulder", "30");
        sendPosition("i01.rightHand.wrist", "90");

        sendPosition("i01.rightHand.thumb", "30");
        sendPosition("i01.rightHand.index", "30");
        sendPosition("i01.rightHand.majeure", "30");
        sendPosition("i01.rightHand.ringFinger", "30");
        sendPosition("i01.rightHand.pinky", "30");

        sendPosition("i01.leftArm.bicep", "0");
        sendPosition("i01.leftArm.rotate", "0");
        sendPosition("i01.leftArm.shoulder", "30");
        sendPosition("i01.leftHand.wrist", "90");

        sendPosition("i01.leftHand.thumb", "30");
        sendPosition("i01.leftHand.index", "30");
        sendPosition("i01.leftHand.majeure", "30");
        sendPosition("i01.leftHand.ringFinger", "30");
        sendPosition("i01.leftHand.pinky", "30");

        sendPosition("i01.torso.midStom", "90");

        // Update SeekBars and save the progress
        headRotationSeekBar.setProgress(90);
        // These callbacks run after the sends above emptied the status label, so it ends on the
        // in-progress text whenever at least one bar changed.
        neckSeekBar.setProgress(90);
        eyeXSeekBar.setProgress(90);
        eyeYSeekBar.setProgress(90);

        rightBicepSeekBar.setProgress(0);
        rightRotateSeekBar.setProgress(0);
        rightShoulderSeekBar.setProgress(30);
        rightWristSeekBar.setProgress(90);

        rightThumbSeekBar.setProgress(30);
        rightIndexSeekBar.setProgress(30);
        rightMajeureSeekBar.setProgress(30);
        rightRingSeekBar.setProgress(30);
        rightPinkySeekBar.setProgress(30);

        leftBicepSeekBar.setProgress(0);
        leftRotateSeekBar.setProgress(0);
        leftShoulderSeekBar.setProgress(30);
        leftWristSeekBar.setProgress(90);

        leftThumbSeekBar.setProgress(30);
        leftIndexSeekBar.setProgress(30);
        leftMajeureSeekBar.setProgress(30);
        leftRingSeekBar.setProgress(30);
        leftPinkySeekBar.setProgress(30);

        hipSeekBar.setProgress(90);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatcher threads, so requests still waiting are not
        // dispatched once the activity is being destroyed.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // This is the up arrow enabled in onCreate; finish closes this screen.
        if (id == android.R.id.home)
        {
            finish();
        }


        // The item is still passed to the superclass, and its return value is what the caller
        // gets.
        return super.onOptionsItemSelected(item);
    }
}
