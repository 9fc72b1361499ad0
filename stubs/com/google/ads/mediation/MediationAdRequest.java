package com.google.ads.mediation;

/** Stand-in for the older AdMob SDK's mediation request: it carries nothing. */
public class MediationAdRequest {
}
