/*
 * Declares eight void methods without bodies, with a overloaded to take either an int or a b_2.
 */
package com.google.android.gms.ads.g;

public interface d {
	public void S();
	public void aa();
	public void b();
	public void c();
	public void W();
	public void X();
	public void a(int p0);
	public void a(b_2 p0);
}
