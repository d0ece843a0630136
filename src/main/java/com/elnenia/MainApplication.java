/*
 * Concrete application with no startup work, a fixed title, a 400 by 600 window and debug mode
 * off, so uncaught errors show dialogs.
 */
package com.elnenia;

public class MainApplication extends BaseApplicaton{
    @Override
    public void start() {

    }

    @Override
    public String stageName() {
        return "packet-master_sender";
    }

    @Override
    public double[] initStageSize() {
        return new double[]{400,600};
    }

    @Override
    public boolean isInDebug() {
        return false;
    }


}
