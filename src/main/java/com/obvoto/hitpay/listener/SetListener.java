/*
 * Fans reader-update events out to every open UpdateTerminalActivity: a lazily created singleton
 * receives progress, completion, failure and time-estimate calls and forwards each one to all
 * activities in the shared static list that UpdateTerminalActivity keeps.
 */
package com.obvoto.hitpay.listener;

import com.obvoto.hitpay.terminal.UpdateTerminalActivity;

public class SetListener {

    private static SetListener instance;

    /**
     * The constructor stores itself, so getInstance only constructs once and afterwards returns the
     * stored instance.
     */
    private SetListener() {
        instance = this;
    }

    public static SetListener getInstance(){
        if(instance == null){
            // The new object is discarded because the constructor already assigns instance.
            new SetListener();
        }
        return instance;
    }


    public void updateTerminal(int percent){
        // Iterates the live registry directly, so with no update screen open the call does
        // nothing.
        for(UpdateTerminalActivity activity: UpdateTerminalActivity.getInstances()){
            activity.updateTerminal(percent);
        }
    }

    public void completeUpdate(){

        for(UpdateTerminalActivity activity: UpdateTerminalActivity.getInstances()){
            activity.completeUpdate();
        }
    }

    public void updateFail(String failMessage){

        for(UpdateTerminalActivity activity: UpdateTerminalActivity.getInstances()){
            activity.updateFail(failMessage);
        }
    }

    public void timeEstimate(String timeEstimate){

        for(UpdateTerminalActivity activity: UpdateTerminalActivity.getInstances()){
            activity.timeEstimate(timeEstimate);
        }
    }
}
