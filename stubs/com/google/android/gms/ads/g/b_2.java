// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.g;

public class b_2 {
}
