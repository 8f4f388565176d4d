package com.velralio.myelong.activity.order.activity;

/** Stands in for the plugin's order list screen. */
public class MyElongOrderListActivity extends android.app.Activity {}
