/*
 * Holds seven consecutive integer constants, each one greater than the last, for use by other
 * code.
 */
package com.google.android.gms.ads.d;

public final class a_2 {
	public static final int s1 = 2131296265;
	public static final int s2 = 2131296266;
	public static final int s3 = 2131296267;
	public static final int s4 = 2131296268;
	public static final int s5 = 2131296269;
	public static final int s6 = 2131296270;
	public static final int s7 = 2131296271;
}
