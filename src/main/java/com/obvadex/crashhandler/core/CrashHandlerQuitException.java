/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.obvadex.crashhandler.core;

/**
 * 退出异常
 *
 */
public class CrashHandlerQuitException extends RuntimeException {
  public CrashHandlerQuitException(String message) {
    super(message);
  }
}
