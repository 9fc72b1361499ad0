package com.inmobi.monetization;

/** Stand-in for InMobi's request error codes. */
public enum IMErrorCode {
	NO_FILL
}
