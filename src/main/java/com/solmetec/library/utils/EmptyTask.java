/*
 * A Runnable whose run method does nothing when invoked.
 */
package com.solmetec.library.utils;

final class EmptyTask implements Runnable {
  @Override
  public void run() {
  }
}
