/*
 * One-method contract for an activation step that runs without arguments.
 */
package com.ixdevel.mwsdk.internal.biz;

/**
 * 激活动作
 */
public interface ActiveAction {
    void activate();
}
