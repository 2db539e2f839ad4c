// Stand-in for Unity's com.unity3d.player.IUnityPlayerLifecycleEvents (the Unity engine's Android library,
// not served): what the player tells its host activity about unloading and quitting.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
