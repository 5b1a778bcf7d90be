package com.solmetec.library.base.activity;

/** A plain BaseRxActivity that the base library's tests show their fragments and views in. */
public class HostActivity extends BaseRxActivity {
}
