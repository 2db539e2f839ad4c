package com.obvadex.crashhandler.core;

import android.os.Message;

/**
 * Activity各生命周期补偿程序
 *
 */
public interface IActivityLifecycleCrashHandler {
  /**
   * 进入到OnCreate生命周期中
   */
  void finishLaunchActivity(Message msg);

  /**
   * 进入到OnPause生命周期中
   *
   * @param msg Message消息
   */
  void finishPauseActivity(Message msg);

  /**
   * 进入到OnStop生命周期中
   *
   * @param msg Message消息
   */
  void finishStopActivity(Message msg);

  /**
   * 进入到OnResume生命周期中
   *
   * @param msg Message消息
   */
  void finishResumeActivity(Message msg);
}
