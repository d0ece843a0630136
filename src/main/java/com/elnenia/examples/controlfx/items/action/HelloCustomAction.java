/*
 * Extends the ControlsFX reflective annotated action so each invocation prints a line to standard
 * output before and after delegating to the base handling, and sends failures to standard error.
 */
package com.elnenia.examples.controlfx.items.action;

import java.lang.reflect.Method;

import javafx.event.ActionEvent;

import org.controlsfx.control.action.AnnotatedAction;

/**
 * Annotated action that logs before and after handling, and prints the stack trace on failure.
 *
 */
public class HelloCustomAction extends AnnotatedAction {

    public HelloCustomAction(String text, Method method, Object target) {
        super(text, method, target);
    }

    @Override protected void handleAction(ActionEvent ae) {
        System.out.println("About to handle action");
        // The base class invokes the annotated method on the target object.
        super.handleAction(ae);
        System.out.println("Finished handling action");
    }

    /**
     * Prints a message and the full stack trace to standard error.
     */
    protected void handleActionException(ActionEvent ae, Throwable ex) {
        System.err.println("Shouldn't you be doing something more than just printing the stack trace?");
        ex.printStackTrace();
    }
}
