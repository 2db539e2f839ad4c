/*
 * Looks up fields and methods by name through native functions in the safe-reflection library. The
 * static block loads that library once, when the class is initialized.
 */
package com.obvadex.crashhandler.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection methods implemented in native code.
 *
 */
class ReflectionNative {
  static {
    // If the library cannot be loaded, loadLibrary throws UnsatisfiedLinkError and the class
    // cannot be used.
    System.loadLibrary("safe-reflection");
  }

  private ReflectionNative() {
    /* Do not allow instances. */
  }

  public static native Field getDeclaredField(Object clazz, String name);

  public static native Method getDeclaredMethod(Object clazz, String name,
                                                Class<?>[] argTypes);

  public static native Method getMethod(Object clazz, String name,
                                        Class<?>[] argTypes);
}
