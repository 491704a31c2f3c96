/*
 * Splash loader callbacks: go to the main page, or report failure.
 */
package com.welbeno.deer.foundation.ttad;

public interface TTAdLoadListener {

  void onJumpMainPage();

  void onFailed(String code, String msg);
}
