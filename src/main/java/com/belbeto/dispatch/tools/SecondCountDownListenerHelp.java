/*
 * Holds one process-wide set of second-interval listeners that callers add, remove, clear or read;
 * the class runs no timer of its own.
 */
package com.belbeto.dispatch.tools;

import java.util.HashSet;

/**
 * 描  述: 秒倒计时工具类
 */
public class SecondCountDownListenerHelp {

    /**
     * Because this is a HashSet, adding the same listener twice keeps one entry, and removal
     * matches by equals/hashCode.
     */
    private HashSet<IonCountDownTimeListener> listenerList = new HashSet<>();

    private SecondCountDownListenerHelp() {
    }

    /**
     * The instance is created on the first instance() call, and class initialization makes that
     * happen only once.
     */
    private static class SecondCountDownHelpHolder {
        private static final SecondCountDownListenerHelp S_INSTANCE = new SecondCountDownListenerHelp();
    }

    public static SecondCountDownListenerHelp instance() {
        return SecondCountDownHelpHolder.S_INSTANCE;
    }

    public interface IonCountDownTimeListener {
        void onSecondInterval();
    }

    public void addOnCountDownTimeListener(IonCountDownTimeListener secondListener) {
        listenerList.add(secondListener);
    }

    public void removeOnCountDownTimeListener(IonCountDownTimeListener secondListener) {
        listenerList.remove(secondListener);
    }

    /**
     * Returns the internal set itself, not a copy, so changes made through it change the
     * registrations.
     */
    public HashSet<IonCountDownTimeListener> getOnCountDownTimeListeners() {
        return listenerList;
    }

    public void clearCountDownTimeListener() {
        listenerList.clear();
    }
}
