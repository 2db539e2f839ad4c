// Stand-in for Unity's com.unity3d.player.UnityPlayer (the Unity engine's Android view, not served). Not an
// engine: a plain view that shows the level the app sent it (gotoLevel) and keeps every UnitySendMessage.
// The game's answers (unityLoadead, levelWon, restar, revive, obtainProp, openRedPacket, …) are public
// methods of the host activity, which a run calls as the engine's scripts would. Only the members the app calls.
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** The activity of the latest player, as in Unity. */
    public static Activity currentActivity;
    private static UnityPlayer current;

    private final IUnityPlayerLifecycleEvents events;
    private final TextView scene;
    private final List<String> messages = new ArrayList<>();

    public UnityPlayer(Activity activity, IUnityPlayerLifecycleEvents events) {
        super(activity);
        this.events = events;
        currentActivity = activity;
        current = this;
        setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        scene = new TextView(activity);
        scene.setTextColor(Color.WHITE);
        scene.setTextSize(24);
        scene.setGravity(Gravity.CENTER);
        scene.setText("Unity");
        addView(scene, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sends a message to a method of a game object of the scene; the latest player takes it. */
    public static void UnitySendMessage(String gameObject, String methodName, String arg) {
        UnityPlayer player = current;
        if (player == null) {
            return;
        }
        player.messages.add(gameObject + "." + methodName + "(" + arg + ")");
        if ("gotoLevel".equals(methodName)) {
            player.post(() -> player.scene.setText("Unity: 第 " + arg + " 关"));
        }
    }

    /** The messages this player took, as "object.method(arg)", oldest first. */
    public List<String> messages() {
        return messages;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        if (current == this) {
            current = null;
        }
        if (events != null) {
            events.onUnityPlayerQuitted();
        }
    }

    public void newIntent(Intent intent) {
    }

    public boolean injectEvent(KeyEvent event) {
        return false;
    }

    public boolean injectEvent(MotionEvent event) {
        return false;
    }

    public void lowMemory() {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }
}
