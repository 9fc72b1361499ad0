package com.qq.e.feedsad;

/** Stand-in type of the QQ feeds SDK, named by FeedsAdViewFactory, which the QQ plug-in host implements. */
public interface CustomFeedsViewBuilder {}
