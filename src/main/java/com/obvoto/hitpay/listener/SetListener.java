package com.obvoto.hitpay.listener;

import com.obvoto.hitpay.terminal.UpdateTerminalActivity;

/**
 * Relays reader-update events to every open UpdateTerminalActivity. With none open, each call does
 * nothing.
 */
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
            new SetListener();
        }
        return instance;
    }


    public void updateTerminal(int percent){
        for(UpdateTerminalActivity fragment: UpdateTerminalActivity.getInstances()){
            fragment.updateTerminal(percent);
        }
    }

    public void completeUpdate(){

        for(UpdateTerminalActivity fragment: UpdateTerminalActivity.getInstances()){
            fragment.completeUpdate();
        }
    }

    public void updateFail(String failMessage){

        for(UpdateTerminalActivity fragment: UpdateTerminalActivity.getInstances()){
            fragment.updateFail(failMessage);
        }
    }

    public void timeEstimate(String timeEstimate){

        for(UpdateTerminalActivity fragment: UpdateTerminalActivity.getInstances()){
            fragment.timeEstimate(timeEstimate);
        }
    }
}
