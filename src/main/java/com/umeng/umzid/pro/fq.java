package com.umeng.umzid.pro;

/**
 * An empty base that BaseRxActivity instantiates once as it is built; it holds nothing.
 */
public class fq {
}
