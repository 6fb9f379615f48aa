package com.lanvonor.ReachTo2048;

 /**
  * Receives the ads SDK startup result; the activity reference is kept but not used.
  */
 class AdsInitializationListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
   final MainActivity topActivity;

   AdsInitializationListener(MainActivity topActivity) {
     this.topActivity = topActivity;
   }

   @Override
   public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus report) {
     // Nothing to do once the ads SDK is ready.
   }
 }
