package com.google.ads;

/** Stand-in for the older AdMob SDK's banner size, as handed to a custom event. */
public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
